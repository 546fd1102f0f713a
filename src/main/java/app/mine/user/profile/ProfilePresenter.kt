/*
 * Sends edits to the user's profile and reports each outcome to the attached view. The three field
 * updates pass one named argument to UserApi.updateUser, and the head update calls
 * UserApi.updateHead. All four read the "user" object from the response's data JSON and pass the
 * parsed user to the view. The field updates share showUpdateSuccess and showUpdateError, so those
 * callbacks do not say which field changed. Head changes report through their own pair of view
 * methods.
 */
package app.mine.user.profile

import app.api.UserApi
import app.util.JsonUtils
import base.http.api.HttpApi
import base.http.json.JsonParser2
import base.mvp.presenter.BasePresenter
import com.google.gson.reflect.TypeToken
import com.dorromex.baselib.http2.model.BaseResponse
import com.dorromex.weather.bean.UserInfoBean

class ProfilePresenter : BasePresenter<ProfileView>() {

    fun updateBirthday(birthday: String) {
        // Only birthday is passed by name, so the other updateUser parameters keep their default
        // values.
        UserApi.getInstance().updateUser(birthday = birthday, callback = object : HttpApi.ResponseCallback {
            override fun onError(code: Int, msg: String?) {
                view.showUpdateError(code, msg)
            }

            override fun onSuccess(response: BaseResponse?) {
                // The "user" field is pulled from the data JSON and parsed as UserInfoBean.User.
                // The TypeToken gives JsonParser2 the target type.
                val userJson = JsonUtils.extract(response?.toDataJson(), "user")
                val user = JsonParser2.parse<UserInfoBean.User>(
                        userJson,
                        object : TypeToken<UserInfoBean.User>() {}.type
                )
                if (user != null) {
                    view.showUpdateSuccess(user)
                } else {
                    // A null parse result goes through this callback's own onError with code -100,
                    // so it reaches showUpdateError just like a request failure.
                    onError(-100, "解析用户数据异常")
                }
            }
        })
    }

    fun updateName(name: String) {
        UserApi.getInstance().updateUser(name = name, callback = object : HttpApi.ResponseCallback {
            override fun onError(code: Int, msg: String?) {
                view.showUpdateError(code, msg)
            }

            override fun onSuccess(response: BaseResponse?) {
                val userJson = JsonUtils.extract(response?.toDataJson(), "user")
                val user = JsonParser2.parse<UserInfoBean.User>(
                        userJson,
                        object : TypeToken<UserInfoBean.User>() {}.type
                )
                if (user != null) {
                    view.showUpdateSuccess(user)
                } else {
                    onError(-100, "解析用户数据异常")
                }
            }
        })
    }

    fun updateGender(type: Int) {
        // type is sent unchanged as the gender argument, and it is not range-checked here.
        UserApi.getInstance().updateUser(gender = type, callback = object : HttpApi.ResponseCallback {
            override fun onError(code: Int, msg: String?) {
                view.showUpdateError(code, msg)
            }

            override fun onSuccess(response: BaseResponse?) {
                val userJson = JsonUtils.extract(response?.toDataJson(), "user")
                val user = JsonParser2.parse<UserInfoBean.User>(
                        userJson,
                        object : TypeToken<UserInfoBean.User>() {}.type
                )
                if (user != null) {
                    view.showUpdateSuccess(user)
                } else {
                    onError(-100, "解析用户数据异常")
                }
            }
        })
    }

    fun updateHead(head: String) {
        // Unlike the field updates, the new head goes through updateHead, and both outcomes go to
        // showHeadSuccess or showHeadError.
        UserApi.getInstance().updateHead(head, object : HttpApi.ResponseCallback {
            override fun onError(code: Int, msg: String?) {
                view.showHeadError(code, msg)
            }

            override fun onSuccess(response: BaseResponse?) {
                val userJson = JsonUtils.extract(response?.toDataJson(), "user")
                val user = JsonParser2.parse<UserInfoBean.User>(
                        userJson,
                        object : TypeToken<UserInfoBean.User>() {}.type
                )
                if (user != null) {
                    view.showHeadSuccess(user)
                } else {
                    // A parse failure here reaches showHeadError with code -100.
                    onError(-100, "解析用户数据异常")
                }
            }
        })
    }
}
