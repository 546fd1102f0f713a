/*
 * Covers the help screen and the share screen. The help screen's video player shows a cover,
 * closes on back, and follows the activity's pause and resume. The share screen loads a share card
 * from the test server, fills it from cached weather and the located city, and shares or saves the
 * card image. openShare serves the card and its image files, caches the weather JSON in SPUtils
 * and sets the location before building the screen. Saving needs both storage permissions; when
 * they are denied, the screen requests them and toasts on refusal.
 */
package com.dorromex.weather

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Environment
import cn.jzvd.JZMediaInterface
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import testing.Api
import testing.CityGeocoder
import testing.Gallery
import testing.locate
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CityGeocoder::class, Gallery::class])
class HelpShareScreensTest {
    /**
     * Share data the test server returns: a card image and a code image, both read from the served
     * files, plus the text used for sharing.
     */
    private val card = """{"share":{"image":"share_card.png","code":"share_code.png","content":"扫码看天气"}}"""
    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Test
    fun helpShowsThePlayerWithItsCoverAndBackCloses() {
        val help = Robolectric.buildActivity(HomeHelpActivity::class.java).setup().get()
        Api.await { help.videoView.posterImageView.drawable != null }
        help.onBackPressed()
        assertTrue(help.isFinishing)

        val other = Robolectric.buildActivity(HomeHelpActivity::class.java).setup().get()
        other.backButton.performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun helpVideoPausesWithTheScreenAndGoesOnWhenItComesBack() {
        val screen = Robolectric.buildActivity(HomeHelpActivity::class.java).setup()
        val video = screen.get().videoView
        // The shadow media player needs a known duration for the URL before it can prepare. The
        // static SAVED_SURFACE is reset so that no earlier surface is reused.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.jzDataSource.currentUrl.toString()), ShadowMediaPlayer.MediaInfo(60_000, 0))
        JZMediaInterface.SAVED_SURFACE = null
        video.startVideo()
        // The surface is handed over by hand and preparing follows; the rendering-start info event
        // then brings the player to STATE_PLAYING.
        video.mediaInterface.onSurfaceTextureAvailable(SurfaceTexture(false), 1, 1)
        Api.await { video.state == Jzvd.STATE_PREPARED }
        shadowOf((video.mediaInterface as JZMediaSystem).mediaPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        Api.await { video.state == Jzvd.STATE_PLAYING && video.mediaInterface.isPlaying }

        // Pausing the screen sets STATE_PAUSE at once; the media player itself is awaited.
        screen.pause()
        assertEquals(Jzvd.STATE_PAUSE, video.state)
        Api.await { !video.mediaInterface.isPlaying }
        screen.resume()
        Api.await { video.state == Jzvd.STATE_PLAYING && video.mediaInterface.isPlaying }
        screen.pause().stop().destroy()
        assertNull(Jzvd.CURRENT_JZVD)
    }

    private fun openShare(share: String, weather: String): HomeShareActivity {
        Api.serve(JsonParser.parseString(share).asJsonObject).serveFiles(File("stubs/server/files"))
        SPUtils.getInstance().put("weather_data", weather)
        locate(39.9, 116.4, "北京")
        return Robolectric.buildActivity(HomeShareActivity::class.java).setup().get()
    }

    @Test
    fun shareCardSharesAndSavesWithTheStoragePermission() {
        val share = openShare(card, """{"weatherToday":{"tempLow":18.6,"tempHigh":27.2,"date":"06月04日"}}""")
        Api.await { share.dataLoaded && share.shareImage.drawable != null && share.shareCode.drawable != null }
        assertEquals("扫码看天气", share.contentText.text.toString())
        assertEquals("北京 06月04日", share.positionText.text.toString())
        // Temperatures are truncated, so 18.6 and 27.2 show as 18~27°C. The position joins the
        // city name and the cached date.
        assertEquals("18~27°C", share.numberText.text.toString())

        share.shareButton.performClick()
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("扫码看天气", send.getStringExtra(Intent.EXTRA_TEXT))
        // The shared image's content id equals the number of images in the shadowed gallery at
        // this point.
        assertEquals("content://media/external/images/media/${Gallery.images.size}", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storage)
        // The target folder is made first. A successful save writes the card there and adds its
        // path last in the gallery.
        val saved = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/AuthCode.png")
        saved.parentFile!!.mkdirs()
        share.downloadButton.performClick()
        Api.await { ShadowToast.getTextOfLatestToast() == "图片保存成功" }
        assertTrue(saved.length() > 0)
        assertEquals(saved.path, Gallery.images.last())

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*storage)
        share.downloadButton.performClick()
        assertEquals(storage.toList(), shadowOf(share).lastRequestedPermission.requestedPermissions.toList())
        // Answering request 1 with both permissions denied gives the permission toast.
        share.onRequestPermissionsResult(1, storage, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertEquals("请先开启读写权限", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun beforeTheDataTheButtonsOnlyToastLoadingAndWithoutCachedWeatherTheCardStillShares() {
        // With {} the card never loads: both buttons only toast, and nothing is started or
        // requested.
        val failed = openShare("{}", """{"weatherToday":{"tempLow":18,"tempHigh":27,"date":"06月04日"}}""")
        failed.shareButton.performClick()
        failed.downloadButton.performClick()
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("加载中...", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(failed).nextStartedActivity)
        assertNull(shadowOf(failed).lastRequestedPermission)

        val uncached = openShare(card, "")
        Api.await { uncached.dataLoaded }
        assertEquals("扫码看天气", uncached.contentText.text.toString())
        // An empty cached weather string leaves the temperature blank, but sharing still opens the
        // chooser.
        assertEquals("", uncached.numberText.text.toString())
        uncached.shareButton.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(uncached).nextStartedActivity.action)
    }
}
