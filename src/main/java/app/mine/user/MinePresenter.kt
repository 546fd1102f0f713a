/*
 * Runs the user page's three loads. Each one sends a single UserApi request and gives it an
 * anonymous callback, and the callback either turns the response into a bean for the attached view
 * or reports a failure. The loads share no state beyond the view. Every view call uses a safe
 * call, so nothing is shown if no view is attached when the callback fires.
 */
package app.mine.user

import app.api.UserApi
import app.util.JsonUtils
import base.http.api.HttpApi
import base.http.json.JsonParser2
import base.mvp.presenter.BasePresenter
import com.google.gson.reflect.TypeToken
import com.dorromex.baselib.http2.model.BaseResponse
import com.dorromex.weather.bean.MineToolBean
import com.dorromex.weather.bean.UserInfoBean

class MinePresenter : BasePresenter<MineView>() {

    fun loadUserInfo(token: String) {
        UserApi.getInstance().getUserInfo(token, object : HttpApi.ResponseCallback {
            override fun onError(code: Int, msg: String?) {
                view?.showUserInfoError(code, msg)
            }

            override fun onSuccess(response: BaseResponse?) {
                // The whole response is converted to UserInfoBean. The other two loads first pull
                // out one nested field.
                val userInfo = response?.convert(UserInfoBean::class.java)
                if (userInfo != null) {
                    view?.showUserInfo(userInfo)
                } else {
                    // A failed conversion goes through this callback's own onError with code -100,
                    // so the view gets it through showUserInfoError like a request error.
                    onError(-100, "用户信息解析失败")
                }
            }
        })
    }

    fun loadUser() {
        UserApi.getInstance().getUser(object : HttpApi.ResponseCallback {
            override fun onError(code: Int, msg: String?) {
                view?.showUserError(code, msg)
            }

            override fun onSuccess(response: BaseResponse?) {
                val userJson = JsonUtils.extract(response?.toDataJson(), "user")
                val user = JsonParser2.parse<UserInfoBean.User>(
                    userJson,
                    object : TypeToken<UserInfoBean.User>() {}.type
                )
                if (user != null) {
                    view?.showUser(user)
                } else {
                    onError(-100, "解析用户数据异常")
                }
            }
        })
    }

    fun loadTools() {
        UserApi.getInstance().getTools(object : HttpApi.ResponseCallback {
            override fun onError(code: Int, msg: String?) {
                view?.showToolsError(code, msg)
            }

            override fun onSuccess(response: BaseResponse?) {
                // Without data JSON, extract is skipped and toolsJson stays null.
                val toolsJson = response?.toDataJson()?.let { JsonUtils.extract(it, "tools") }
                val tools = JsonParser2.parse<List<MineToolBean>>(
                    toolsJson,
                    object : TypeToken<List<MineToolBean>>() {}.type
                )
                // An empty list counts as a failure, the same as a failed parse, and is reported
                // with code -100.
                if (tools != null && tools.isNotEmpty()) {
                    view?.showTools(tools)
                } else {
                    onError(-100, "用户信息解析失败")
                }
            }
        })
    }
}
