/*
 * Checks the glue between the app and the ad SDK. Application start installs an OutAdManager as
 * the SDK handler, with a config whose app info carries the name, version, package, channel and
 * the saved user id and token. An ad request with a context reports REQUEST to AdStats and
 * forwards the loader's no-ad error to the listener. The SDK's two skip activities are listed.
 */
package com.dorromex.outad

import android.view.View
import app.user.UserSession
import base.BaseApplication
import com.yy.appoutad.AppOutADInit
import com.yy.appoutad.listener.AdRequestListener
import com.yy.appoutad.listener.AdRequestSuccess
import lib.app.stat.event.ad.AdStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OutAdManagerTest {
    private val events = mutableListOf<String>()
    /**
     * Each callback appends a word to events, so a test can compare what fired, in order.
     */
    private val listener = object : AdRequestListener {
        override fun onRequestAdSuccess(adView: View, success: AdRequestSuccess) { events.add("success") }
        override fun onRequestAdError(data: String?) { events.add("error $data") }
        override fun onAdShowListener() { events.add("show") }
        override fun onAdClickListener() { events.add("click") }
    }

    @Test
    fun appStartHandsTheSdkAnOutAdManagerWithTheAppInfo() {
        assertTrue(AppOutADInit.handler is OutAdManager)
        UserSession.clear()
        UserSession.saveUserId("42")
        UserSession.saveToken("token-1")
        // onCreate is called again after the session is saved, so the config picks up the id and
        // token.
        BaseApplication.getApplication().onCreate()

        val info = AppOutADInit.config!!.appInfoBean!!
        assertEquals("天气", info.appName)
        assertEquals(30017, info.versionCode)
        assertEquals("2.5.5", info.versionName)
        assertEquals("com.example.app", info.packageName)
        assertEquals("42", info.userId)
        assertEquals("token-1", info.token)
        assertEquals("official", info.channel)
        UserSession.clear()
    }

    @Test
    fun adRequestReportsAndPassesTheLoadersNoAdOn() {
        AdStats.reports.clear()
        val handler = AppOutADInit.handler!!
        // A null context makes the request a no-op: no callback and no report.
        handler.onTriggerAdRequset("unlock", null, listener)
        assertEquals(listOf<String>(), events)
        assertEquals(listOf<String>(), AdStats.reports)

        handler.onTriggerAdRequset("unlock", BaseApplication.getContext(), listener)
        assertEquals(listOf("REQUEST unlock"), AdStats.reports)
        assertEquals(listOf("error 10022templateRD"), events)
    }

    @Test
    fun skipActivitiesAreTheSdksTwo() {
        assertEquals(listOf("PopActivity", "KeepAliveActivity"), OutAdManager.getSkipActivityNames())
    }
}
