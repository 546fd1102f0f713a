/*
 * Checks the blessing detail screen built from the mBlessingDetail extra. It shows the title,
 * plays the blessing's video URL and shows the saved user's name. Its download button fetches the
 * video the test server names for the blessing id and saves it where the media scanner is told. It
 * then reports success, an unknown id or a missing file. Without the extra, the screen toasts and
 * finishes.
 */
package com.dorromex.weather.module.blessing.detail

import android.app.AlertDialog
import android.content.Intent
import android.widget.TextView
import app.user.UserSession
import base.BaseApplication
import com.dorromex.weather.R
import com.dorromex.weather.bean.ToolBlessingBean
import com.dorromex.weather.bean.UserInfoBean
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.JsonParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import testing.Api
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class BlessingDetailActivityTest {
    /**
     * The player is only checked against this URL; downloads use the path the server gives for id
     * 42.
     */
    private val blessing = ToolBlessingBean.BlessingSubBean(42, "新春祝福", "http://127.0.0.1:1/42.mp4", "")

    /** The server knows blessing 42, whose video is [video] under its files folder. */
    private fun serve(video: String, bytes: ByteArray) {
        // A fresh temp folder holds only 42.mp4, so a server path naming missing.mp4 points at no
        // file.
        val folder = Files.createTempDirectory("files").toFile()
        File(folder, "42.mp4").writeBytes(bytes)
        Api.serve(JsonParser.parseString("{\"blessings\":[{\"id\":42,\"video\":\"files/$video\"}]}").asJsonObject)
            .serveFiles(folder)
    }

    private fun open(detail: ToolBlessingBean.BlessingSubBean?) = Robolectric.buildActivity(
        BlessingDetailActivity::class.java,
        Intent(BaseApplication.getContext(), BlessingDetailActivity::class.java).putExtra("mBlessingDetail", detail)
    ).setup().get()

    private fun BlessingDetailActivity.download() = findViewById<TextView>(R.id.blessing_detail_download)

    @Test
    fun showsTitleVideoAndSavedUser() {
        UserSession.saveUserInfo(UserInfoBean.User("小明", null))
        val activity = open(blessing)
        assertEquals("新春祝福", activity.findViewById<TextView>(R.id.tv_title_txt).text)
        val player = activity.findViewById<StyledPlayerView>(R.id.blessing_player_view).player!!
        assertEquals(blessing.video, player.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertEquals("小明", activity.findViewById<TextView>(R.id.blessing_detail_user_name).text)
        assertEquals("下载视频", activity.download().text)
        // Clearing the session keeps this user out of later tests.
        UserSession.clear()
    }

    @Test
    fun downloadWithoutAdSavesVideoToGallery() {
        val bytes = ByteArray(20_000) { it.toByte() }
        serve("42.mp4", bytes)
        ShadowMediaScannerConnection.reset()
        val activity = open(blessing)
        activity.download().performClick()
        // The button is disabled while the download runs and enabled again when it ends, on
        // success or failure.
        assertFalse(activity.download().isEnabled)
        Api.await { ShadowMediaScannerConnection.getSavedPaths().isNotEmpty() }
        val saved = File(ShadowMediaScannerConnection.getSavedPaths().first())
        // The saved bytes match the served file exactly, and the file name ends with the blessing
        // id, 42.
        assertEquals("comexampleweatherapp42", saved.name)
        assertArrayEquals(bytes, saved.readBytes())
        assertEquals("视频保存完成", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertTrue(activity.download().isEnabled)
    }

    @Test
    fun unknownBlessingAndMissingFileShowTheirErrors() {
        serve("42.mp4", ByteArray(1))
        // Id 7 is unknown to the server: the toast names the id, and the latest dialog is no
        // longer showing.
        val activity = open(blessing.copy(id = 7))
        activity.download().performClick()
        Api.await { activity.download().isEnabled }
        assertEquals("没有这条祝福: 7", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        serve("missing.mp4", ByteArray(1))
        val missing = open(blessing)
        missing.download().performClick()
        Api.await { ShadowToast.getTextOfLatestToast() == "视频保存异常，请重新操作" }
        assertTrue(missing.download().isEnabled)
    }

    @Test
    fun noDetailShowsErrorAndFinishes() {
        // A null extra makes the screen toast and finish right away.
        val activity = open(null)
        assertEquals("详情数据异常", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
