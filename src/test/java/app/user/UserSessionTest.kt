/*
 * Checks that UserSession keeps the token, user id and user info until clear removes all three and
 * isLogin turns false. It also checks that LogTool.debug writes nothing while
 * BaseApplication.isDebug follows the app.debug system property.
 */
package app.user

import app.log.LogTool
import base.BaseApplication
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UserSessionTest {
    @Test
    fun savedSessionRoundTripsUntilCleared() {
        UserSession.clear()
        UserSession.saveToken("token-1")
        UserSession.saveUserId("42")
        UserSession.saveUserInfo(mapOf("name" to "小明"))
        assertEquals("token-1", UserSession.getToken())
        assertEquals("42", UserSession.getUserId())
        // User info is read back through the Type passed in; a Gson TypeToken keeps the Map's type
        // arguments.
        assertEquals("小明", UserSession.getUserInfo<Map<String, String>>(object : TypeToken<Map<String, String>>() {}.type)!!["name"])
        assertTrue(UserSession.isLogin())

        UserSession.clear()
        assertNull(UserSession.getToken())
        assertNull(UserSession.getUserId())
        // After clear, even a raw Map type yields null.
        assertNull(UserSession.getUserInfo<Map<String, String>>(Map::class.java))
        assertFalse(UserSession.isLogin())
    }

    @Test
    fun logToolLogsOnlyInDebug() {
        ShadowLog.clear()
        LogTool.debug("tag", "quiet")
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("quiet") })
        assertFalse(BaseApplication.getApplication().isDebug())
        System.setProperty("app.debug", "true")
        try {
            assertTrue(BaseApplication.getApplication().isDebug())
        } finally {
            // Cleared in finally so that later tests see isDebug as false again, even when the
            // check fails.
            System.clearProperty("app.debug")
        }
    }
}
