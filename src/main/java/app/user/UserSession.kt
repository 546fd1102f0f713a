/*
 * Keeps the user's login data in SPUtils preference stores. The token and user ID are cached in
 * memory after the first non-empty read. Login state depends only on whether a token exists.
 * `clear` wipes the cache and the `user` store, but not the separate ad store.
 */
package app.user

import android.text.TextUtils
import base.http.api.json.JsonParser2
import com.blankj.utilcode.util.SPUtils
import java.lang.reflect.Type

object UserSession {
    private const val USER_SP = "user"
    private const val USER_INFO_SP = "user_info"
    private const val USER_TEL_SP = "user_tel"
    private const val TOKEN_KEY = "token"
    private const val USER_ID_KEY = "user_id"
    private const val AD_SP = "user_ad"
    private const val AD_TT_TYPE_KEY = "tt_custom_type"
    private var userToken: String? = null
    private var userId: String? = null
    private var userTel: String? = null
    fun getToken(): String? {
        // Storage is read only while the cache is empty. Once a token is cached, later saves are
        // not seen until `clear` runs.
        if (TextUtils.isEmpty(userToken)) {
            val token: String? = SPUtils.getInstance(USER_SP).getString(TOKEN_KEY, null)
            if (!TextUtils.isEmpty(token)) {
                userToken = token
            }
        }
        return userToken
    }

    /***
     * 获取广告自定义类型
     */
    fun getAdCustomType(): String {
        return SPUtils.getInstance(AD_SP).getString(AD_TT_TYPE_KEY, "")
    }

    fun <T> getUserInfo(type: Type): T? {
        val infoJson: String? = SPUtils.getInstance(USER_SP).getString(USER_INFO_SP, null)
        // The caller supplies the Type, which must match what `saveUserInfo` stored.
        return JsonParser2.fromJson<T>(infoJson, type)
    }

    fun getUserId(): String? {
        if (TextUtils.isEmpty(userId)) {
            // The local shadows the field, so `this.userId` is needed to set the cache.
            val userId: String? = SPUtils.getInstance(USER_SP).getString(USER_ID_KEY, null)
            if (!TextUtils.isEmpty(userId)) {
                this.userId = userId
            }
        }
        return userId
    }

    fun refreshToken() {
        // This reloads from storage only when no token is cached.
        getToken()
    }

    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(getToken())
    }

    fun clear() {
        userId = null
        userToken = null
        userTel = null
        SPUtils.getInstance(USER_SP).clear()
    }

    fun saveToken(token: String) {
        // This writes only to storage and leaves the in-memory cache unchanged.
        SPUtils.getInstance(USER_SP).put(TOKEN_KEY, token)
    }

    fun saveAdCustomType(adCustomType: String?) {
        SPUtils.getInstance(AD_SP).put(AD_TT_TYPE_KEY, if (null != adCustomType) adCustomType else "")
    }

    fun <T> saveUserInfo(bean: T?) {
        // A null bean is skipped, so earlier saved info stays in place.
        if (null != bean) {
            SPUtils.getInstance(USER_SP).put(USER_INFO_SP, JsonParser2.toJson(bean))
        }
    }

    fun saveUserId(uid: String) {
        SPUtils.getInstance(USER_SP).put(USER_ID_KEY, uid)
    }
}
