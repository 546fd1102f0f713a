/*
 * Runs a one-tap login flow. login starts QuickLoginManager and shows a loading dialog. On success
 * the token is exchanged through UserApi for user info, which is saved to UserSession. Every
 * outcome reaches callers through notifyResult, which clears the in-progress flag and reports to
 * the caller and to any callbacks queued during the run. Because this is a singleton object, the
 * flags, the dialog and the queue are shared by all callers.
 */
package app.login

import android.content.Context
import app.ads.RouteUrls
import app.net.UserApi
import app.route.PageRouter
import app.widget.dialog.LoadingDialog
import base.http.api.HttpApi
import app.user.UserSession
import app.log.LogTool
import com.dorromex.baselib.http2.model.BaseResponse
import com.dorromex.weather.bean.UserInfoBean
import quicklogin.QuickLogin
import quicklogin.manager.QuickLoginManager

object LoginHelper {

    /**
     *切换到验证码登录回调码
     */
    const val CUT_LOGIN_MANNER_CODE = 700001

    /**
     * 阿里一键登录是否初始化
     */
    private var isInitAli = false

    interface LoginCallback {
        fun onLoginSuccess(bean: UserInfoBean)
        fun onLoginFailure(code: Int, msg: String?)
    }

    /**
     * True from the start of a login until notifyResult or onLoginAborted runs; while it is true,
     * further login calls only queue their callbacks.
     */
    private var isLoginProgress = false

    /**
     * Holds callbacks from calls made while a login was running. Each one receives the same result
     * as the first caller, and then the list is emptied.
     */
    private val mLoginListenerList by lazy { ArrayList<LoginCallback>() }

    /**
     * callback: 回调, 在其他页面监听登录情况
     */
    fun login(context: Context?, callback: LoginCallback) {
        // A second call during a login starts no flow and shows no dialog; its callback waits for
        // the first login's result.
        if (isLoginProgress) {
            mLoginListenerList.add(callback)
            return
        }
        if (context == null) {
            // -100 is the failure code used for every locally produced failure in this object.
            callback.onLoginFailure(-100, "context not null")
            return
        }

        // Set before the SDK call so that login calls arriving meanwhile are queued.
        isLoginProgress = true
        showLoading(context)

        QuickLoginManager.getInstance().login(context, object : QuickLogin.Callback {
            override fun onStart() {

            }

            override fun onSuccess(token: String) {
                // The loading dialog stays up until the server exchange finishes.
                requestLogin(token, callback)
            }

            override fun onError(code: String, msg: String?, data: String?) {
                LogTool.debug("阿里一键登录异常", code + "-" + msg + "-" + data)
                //使用短信验证码登录
                PageRouter.open(RouteUrls.MINE_LOGIN_CODE, context)
                notifyResult(listener = callback, code = -100, msg = "登录异常请使用验证码登录")
                dismissLoading()
            }

            // An abort clears the flag and tells the caller and the queued listeners.
            override fun onLoginAborted() {
                dismissLoading()
                isLoginProgress = false
                notifyResult(listener = callback, code = -100, msg = "登录已取消")
            }

            override fun onSwitchToCodeLogin() {
                PageRouter.open(RouteUrls.MINE_LOGIN_CODE, context)
                // Uses CUT_LOGIN_MANNER_CODE instead of -100 so callers can tell a switch of login
                // method from an error.
                notifyResult(listener = callback, code = CUT_LOGIN_MANNER_CODE, msg = "切换登录方式")
                dismissLoading()
            }
        })
    }

    /**
     * Only one dialog is kept; showLoading dismisses any previous one first.
     */
    private var loadingDialog: LoadingDialog? = null

    private fun showLoading(context: Context?) {
        loadingDialog?.dismiss()
        loadingDialog = null
        context?.let {
            val dialog = LoadingDialog(context)
            loadingDialog = dialog
            dialog.show("登录加载中请稍后...")
        }
    }

    private fun dismissLoading() {
        loadingDialog?.let {
            it.dismiss()
            loadingDialog = null
        }
    }

    private fun requestLogin(
        token: String,
        callback: LoginCallback,
    ) {
        UserApi.getInstance().loginWithToken(token, object : HttpApi.ResponseCallback() {
            override fun onSuccess(response: BaseResponse?) {
                // If the response is null or the conversion returns null, the elvis branch calls
                // onError, which dismisses the dialog and reports -100.
                response?.convert(UserInfoBean::class.java)?.let {
                    dismissLoading()
                    // The session is saved before listeners run, so they can read the user and
                    // token.
                    UserSession.saveUserInfo(it.user)
                    UserSession.saveToken(it.token)
                    notifyResult(bean = it, listener = callback)
                } ?: onError(-100, "用户信息解析失败")
            }

            override fun onError(code: Int, msg: String?) {
                dismissLoading()
                notifyResult(code = code, msg = msg, listener = callback)
            }
        })
    }

    private fun notifyResult(
        bean: UserInfoBean? = null,
        code: Int? = null,
        msg: String? = null,
        listener: LoginCallback,
    ) {
        // Cleared before listeners are called, so a login started from inside a listener runs
        // instead of being queued.
        isLoginProgress = false
        if (bean != null) {
            listener.onLoginSuccess(bean)
        } else {
            // A missing code defaults to -100.
            listener.onLoginFailure(code ?: -100, msg)
        }
        if (!mLoginListenerList.isNullOrEmpty()) {
            mLoginListenerList.forEach {
                if (bean != null) {
                    it.onLoginSuccess(bean)
                } else {
                    it.onLoginFailure(code ?: -100, msg)
                }
            }
            // Clearing keeps queued callbacks from being called again by a later result.
            mLoginListenerList.clear()
        }
    }

    fun logout() {
        // Resetting the flag lets the next initAli call init the SDK again after release.
        isInitAli = false
        QuickLoginManager.getInstance().release()
    }

    fun initAli(context: Context?) {
        // Init runs only once until logout; a null context skips it without setting the flag.
        if (!isInitAli && context != null) {
            isInitAli = true
            QuickLoginManager.getInstance().init(context)
        }
    }
}
