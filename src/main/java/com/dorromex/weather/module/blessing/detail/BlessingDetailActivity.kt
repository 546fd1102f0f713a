/*
 * Shows a blessing video with a looping preview and lets the user save it to the device, sometimes
 * behind a rewarded video ad. A tap on the download button checks the ad cache. With no cached ad,
 * it asks the presenter for the video URL at once. With a cached ad, it checks storage
 * permissions, shows the ad, and asks for the URL once the ad closes or fails. The URL arrives in
 * onVideoUrlReady, which starts ApkDownloadTask with this activity as its DownloadCallback, so
 * download progress and results come back through the callback overrides below.
 */
package com.dorromex.weather.module.blessing.detail

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.reflect.TypeToken
import com.dorromex.baselib.base.mvp.BaseMVPActivity
import com.dorromex.weather.R
import com.dorromex.weather.bean.ToolBlessingBean
import com.dorromex.weather.bean.UserInfoBean
import app.core.ads.loader.AdLoader
import app.core.base.config.AdConfig
import app.core.base.file.download.ApkDownloadTask
import app.download.callback.DownloadCallback
import app.log.LogTool
import app.user.UserSession
import app.core.base.text.StringUtil
import app.core.weather.ad.AdSendEnum
import app.core.weather.ad.RewardAdListener
import app.core.weather.analytics.event.AdSendType
import app.core.weather.analytics.event.AdStatReporter
import app.router.ids.stat.ViewEvent
import app.core.weather.module.blessing.detail.BlessingDetailPresenter
import app.core.weather.module.blessing.detail.BlessingDetailView
import app.core.weather.util.EventTracker
import modules.core.base.utils.ImageLoader
import app.core.weather.util.ToastUtil
import app.core.weather.widget.dialog.LoadingDialogs
import app.core.weather.widget.dialog.ResultDialogs
import app.mediation.sdk.cache.AdCacheManager
import app.mediation.sdk.model.AdDetailType
import app.mediation.sdk.model.AdRequest
import app.mediation.sdk.model.AdType
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import java.io.File

/**
 * Routed by ARouter at this path; the class is both the presenter's BlessingDetailView and the
 * download task's callback.
 */
@Route(path = "/weather/mine_tool_benediction/detail")
class BlessingDetailActivity : BaseMVPActivity<BlessingDetailPresenter>(),
    BlessingDetailView, DownloadCallback {
    
    /**
     * Injected under the name "mBlessingDetail", the same key onCreate reads from the intent
     * extras when the field is still null; it supplies the id, title and preview URI used
     * throughout.
     */
    @JvmField
    @Autowired(name = "mBlessingDetail")
    var blessingDetail: ToolBlessingBean.BlessingSubBean? = null

    /**
     * Created only in initVideoPlayer when a detail exists, so it stays null otherwise; the pause
     * and release calls use safe calls for that reason.
     */
    private var player: SimpleExoPlayer? = null
    private var handler: Handler? = null
    /**
     * Created on first use in initClickListeners, where init() runs before any download can start;
     * onDestroy releases it.
     */
    private val downloadApkTask by lazy {
        ApkDownloadTask()
    }

    override fun createPresenter(): BlessingDetailPresenter {
        return BlessingDetailPresenter()
    }

    /**
     * Receives the resolved video URL through the BlessingDetailView contract, unlocks the button
     * and hands the URL straight to the download.
     */
    override fun onVideoUrlReady(videoUrl: String) {
        findViewById<TextView>(R.id.blessing_detail_download)?.isEnabled = true
        downloadVideo(videoUrl)
    }

    private fun downloadVideo(videoUrl: String?) {

        if (!videoUrl.isNullOrEmpty()) {
            LoadingDialogs.showMessage("正在准备资源...")

            // The file name is the prefix plus the blessing id, or the current time in
            // milliseconds when there is no detail. For example, id 42 gives
            // "comexampleweatherapp42".
            val id: Number = blessingDetail?.id ?: System.currentTimeMillis()
            val fileNamePrefix = "com.example.weatherapp".replace(".", "")
            downloadApkTask.download(
                videoUrl,
                fileNamePrefix + id, this
            )
        } else {
            // An empty or null URL ends the flow here with a toast and no loading dialog.
            ToastUtil.showToast("视频地址为空", this)
        }
    }

    private fun initVideoPlayer() {
        // 检查广告是否可用
        val adDelivery = AdCacheManager.getInstance()
        val ad = adDelivery.getAd("10022rewardVideoTU")

        // With no cached reward ad, the button switches to the plain download text, matching the
        // click path that skips the ad.
        if (ad == null) {
            // 广告不可用，修改按钮文案
            findViewById<TextView>(R.id.blessing_detail_download)?.setText(StringUtil.getResString(R.string.blessing_download_video, this))
        }

        val blessingDetail: ToolBlessingBean.BlessingSubBean? = blessingDetail
        if (blessingDetail != null) {
            player = SimpleExoPlayer.Builder(this).build()
            val playerView = findViewById<StyledPlayerView>(R.id.blessing_player_view)
            playerView.setPlayer(player)
            val mediaItem = MediaItem.Builder()
                .setMediaId(blessingDetail.id.toString())
                .setUri(blessingDetail.video)
                .build()
            player?.setMediaItem(mediaItem)
            // 循环播放全部
            player?.setRepeatMode(Player.REPEAT_MODE_ALL)
            player?.prepare()
            player?.play()
            // Playback starts automatically and loops over the single item, with the controller
            // hidden so the preview plays unobstructed.
            findViewById<StyledPlayerView>(R.id.blessing_player_view)?.hideController()

        }

    }


    private fun initClickListeners() {

        downloadApkTask.init()
        findViewById<TextView>(R.id.blessing_detail_download)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Disabled to block repeat taps while the flow runs. It is re-enabled in
                // onVideoUrlReady, onSuccess, onFailure, onDownloadFailed, onAdClose, onAdError
                // and when the storage permission is denied.
                v.setEnabled(false)
                // 检查广告是否可用
                val adDelivery = AdCacheManager.getInstance()
                // The same cache lookup as in initVideoPlayer, repeated on each tap because the
                // cache can change after the screen opens.
                val ad = adDelivery.getAd("10022rewardVideoTU")
                if (ad == null) {
                    val blessingDetail = blessingDetail
                    if (blessingDetail != null) {
                        LoadingDialogs.show(this@BlessingDetailActivity)
                        // No cached ad means no permission check on this path; the URL request
                        // alone drives the download through onVideoUrlReady.
                        presenter?.requestBlessingVideo(blessingDetail.id)
                    }
                } else {
                    // A cached ad leads to the permission check, which either shows the ad or
                    // requests permissions with code 1.
                    checkStoragePermission()

                }
            }
        })

        // 拦截点击，不做处理
        findViewById<View?>(R.id.blessing_detail_panel)
            ?.setOnClickListener(View.OnClickListener { })
    }

    private fun initTitleBar() {
        // The title bar is transparent; the title text and back icon are made white to match.
        findViewById<View>(R.id.base_title_layout).setBackgroundColor(Color.TRANSPARENT)
        findViewById<View>(R.id.tv_base_title_linear).setVisibility(View.GONE)
        findViewById<TextView>(R.id.tv_title_txt).setTextColor(Color.WHITE)
        findViewById<TextView>(R.id.tv_title_txt).setText(blessingDetail?.title ?: "祝福详情")
        findViewById<ImageView>(R.id.iv_title_back).setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.mipmap.ic_back_white
            )
        )
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
    }

    /**
     * Saves the downloaded file to the gallery and then asks the media scanner to index it.
     */
    private fun saveVideoToGallery(file: File, name: String) {
        try {
            MediaStore.Images.Media.insertImage(
                applicationContext.contentResolver,
                file.absolutePath, name, null
            )
        } catch (e: Exception) {
            // A failure here is only logged, so the scan below still runs.
            e.printStackTrace()
        }
        // 最后通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Both the absolute and the given path are scanned; when the scan completes, a
                // scan-file broadcast for the absolute path follows.
                MediaScannerConnection.scanFile(
                    this, arrayOf(file.getAbsolutePath(), file.getPath()),
                    null
                ) { path, uri ->
                    sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse(file.absolutePath)
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Before KitKat, a media-mounted broadcast for the parent directory triggers the
            // rescan instead; a file without a parent throws at the !!.
            sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_MOUNTED,
                    Uri.fromFile(File(file.parent!!).absoluteFile)
                )
            )
        }
    }

    override fun onStart(url: String?) {
        // Replaces the "preparing" message shown by downloadVideo, reusing the same loading
        // dialog.
        LoadingDialogs.showMessage("正在下载中...")
    }

    override fun onSuccess(url: String?, file: File, name: String) {

        findViewById<TextView>(R.id.blessing_detail_download)?.isEnabled = true

        // Saving runs before the dialog is dismissed, so the loading message stays up while the
        // gallery insert runs.
        saveVideoToGallery(file, name)
        LoadingDialogs.dismiss()
        ResultDialogs.Builder()
            .setTitle("视频保存完成")
            .setContent("当前祝福视频已生成并且下载完成，请您打开系统相册，自行观看！")
            .setButton("我知道了").create(this).show()

    }

    /**
     * Shows a whole-number percentage. For example, offset 512 of length 2048 gives 0.25 × 100,
     * which is shown as "25/100". A length of 0 makes the double division give NaN (shown as 0) or
     * Infinity (shown as Int.MAX_VALUE).
     */
    override fun onProgress(url: String?, offset: Long, length: Long) {
        LoadingDialogs
            .showMessage(((offset.toDouble() / length) * 100).toInt().toString() + "/100")
    }

    override fun onFailure(url: String?, file: File, name: String) {

        findViewById<TextView>(R.id.blessing_detail_download)?.isEnabled = true

        LoadingDialogs.showMessage("视频保存异常，请重新操作")
        // 延迟关闭加载框
        Handler().postDelayed({ LoadingDialogs.dismiss() }, 500L)
        ToastUtil.showToast("视频保存异常，请重新操作", this)
    }

    override fun onDownloadFailed(code: Int, msg: String?) {
        findViewById<TextView>(R.id.blessing_detail_download)?.isEnabled = true
        LoadingDialogs.dismiss()

        // A null message closes the dialog silently.
        if (msg != null) {
            ToastUtil.showToast(msg,this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_blessing_detail)

        // A missing extra casts null to a non-null type and throws, and a wrong type throws
        // ClassCastException; both are swallowed, leaving the field null.
        try {
            if (blessingDetail == null) {
                blessingDetail =
                    getIntent().getSerializableExtra("mBlessingDetail") as ToolBlessingBean.BlessingSubBean
            }
        } catch (e: Exception) {
        }

        LogTool.debug("祝福详情", blessingDetail)

        // finish() only schedules closing, so the init calls below still run; each of them handles
        // a null detail.
        if (blessingDetail == null) {
            ToastUtil.showError("详情数据异常")
            finish()
        }

        // The player is set up before the listeners, so initVideoPlayer's button text is in place
        // before any tap.
        initVideoPlayer()
        initClickListeners()
        initTitleBar()

        EventTracker.track(ViewEvent.MINE_BLESSING_DETAIL_SHOW)
    }

    override fun onDestroy() {
        // Download, player and dialog resources are released before super.onDestroy.
        downloadApkTask.release()
        // 播放器释放
        player?.release()
        LoadingDialogs.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops the looping preview in the background; onResume does not restart it.
        player?.pause()
    }

    private fun checkStoragePermission() {
        try {
            val hasReadPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val hasWritePermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Both read and write must already be granted to go straight to the ad.
            if (hasReadPermission == PackageManager.PERMISSION_GRANTED && hasWritePermission == PackageManager.PERMISSION_GRANTED) {
                showRewardVideoAd()
            } else {
                // 没有权限，需要向用户申请权限
                ActivityCompat.requestPermissions(
                    this, arrayOf<String>(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 1
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showRewardVideoAd() {
        val loader = AdLoader()
        val detailType = AdDetailType.REWARDVIDEOAD
        // The user key comes from the device id through AdConfig.resolveKey, and the ad id matches
        // the one checked in the cache.
        loader.load(this, AdRequest.Builder()
                .setUserKey(AdConfig.resolveKey(this, AdConfig.deviceId(this)))
                .setAdId("10022rewardVideoTU")
                .setDetailType(detailType)
                .setListener(object : RewardAdListener(detailType) {
                    // Reports the view as complete or not complete from isRewarded, then requests
                    // the video in either case.
                    override fun onAdClose(adType: AdType?, isRewarded: Boolean) {
                        findViewById<TextView>(R.id.blessing_detail_download)?.isEnabled = true
                        AdStatReporter.report(
                            adType,
                            AdDetailType.REWARDVIDEOAD,
                            if (isRewarded) AdSendType.COMPLETE else AdSendType.NOTCOMPLETE
                        )
                        val blessingDetail = blessingDetail
                        if (blessingDetail != null) {
                            LoadingDialogs.show(this@BlessingDetailActivity)
                            presenter?.requestBlessingVideo(blessingDetail.id)
                        }
                    }

                    // An ad failure also ends in the video request, after a warning toast, so the
                    // user can still download.
                    override fun onAdError(
                        adType: AdType?, adId: String?,
                        errorMessage: String?,
                        adPlatform: String?,
                        isParallel: Boolean
                    ) {
                        super.onAdError(adType, adId, errorMessage, adPlatform, isParallel)
                        findViewById<TextView>(R.id.blessing_detail_download)?.isEnabled = true
                        ToastUtil.showWarning("视频异常，请重新点击", this@BlessingDetailActivity)
                        val blessingDetail = blessingDetail
                        if (blessingDetail != null) {
                            LoadingDialogs.show(this@BlessingDetailActivity)
                            presenter?.requestBlessingVideo(blessingDetail.id)
                        }
                        LogTool.debug("激励视频", "onError:"+adType)
                    }

                    override fun onAdShow(adType: AdType?) {
                        super.onAdShow(adType)
                        // Pauses the preview so its sound does not play over the ad.
                        player?.pause()
                    }

                    // Both keys come from BLESSING_VIDEO_AD, so stats for this ad are grouped
                    // under that entry.
                    override fun buildAdKey(adType: AdType): String {
                        return AdSendEnum.BLESSING_VIDEO_AD.formatKey(adType)
                    }

                    override fun buildSendKey(
                        adType: AdType, detailType: AdDetailType,
                        sendType: AdSendType
                    ): String {
                        return AdSendEnum.BLESSING_VIDEO_AD.formatSendKey(detailType, sendType)
                    }
                }).build())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        when (requestCode) {
            // Only the first result, which is READ_EXTERNAL_STORAGE in the requested order, is
            // checked; an empty array (a cancelled request) takes the denied branch.
            1 -> if (grantResults.size > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    showRewardVideoAd()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                findViewById<TextView>(R.id.blessing_detail_download)?.isEnabled = true
                Toast.makeText(this, "请先开启读写权限", Toast.LENGTH_SHORT).show()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // The session is read again on every resume, so the avatar and name reflect changes made
        // on other screens; when there is no user, the layout's defaults stay.
        val user = UserSession.getUserInfo<UserInfoBean.User>(object : TypeToken<UserInfoBean.User>() {}.type)
        if (user != null) {
            // Falls back to the default avatar drawable when the user's avatar cannot be shown.
            ImageLoader.load(
                findViewById<ShapeableImageView>(R.id.blessing_detail_user_avatar),
                user.avatar,
                R.drawable.ic_default_avatar
            )
            findViewById<TextView>(R.id.blessing_detail_user_name).setText(user.name)
        }
    }
}
