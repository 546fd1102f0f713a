package com.dorromex.weather.bean

class UserInfoBean {
    /**
     * The signed-in user as saved by UserSession.saveUserInfo.
     */
    data class User(val name: String?, val avatar: String?)
}
