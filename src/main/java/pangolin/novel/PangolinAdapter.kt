/*
 * Connects a host app's PangolinConfig to the novel SDK as a NovelChannel. attachApp runs when the
 * app attaches: after the base class runs, it optionally starts in-app logging, sets up crash
 * monitoring, registers a component and hands a deferred task to hp.a. The generate methods then
 * supply the channel's parts: generateAppInfo maps the config into PangolinAppInfo, and the others
 * each return a new proxy instance. The web proxy builds request parameters from
 * NovelChannel.getInstance() rather than from this object, so its values follow whichever channel
 * instance is current.
 */
package pangolin.novel

import android.content.Context
import android.os.Build
import app.crash.monitor.CrashMonitor
import app.reader.applog.InnerAppLog
import app.reader.applog.InnerAppLogConfig
import app.reader.sdk.NovelRegistry
import app.reader.sdk.channel.ChannelProxy
import app.reader.sdk.channel.HttpsUtil
import novel.sdk.channel.NovelChannel
import com.bytedance.novel.proguard.bd
import com.bytedance.novel.proguard.bh
import com.bytedance.novel.proguard.bt
import com.bytedance.novel.proguard.bv
import com.bytedance.novel.proguard.cb
import com.bytedance.novel.proguard.cj
import com.bytedance.novel.proguard.ck
import com.bytedance.novel.proguard.dd
import com.bytedance.novel.proguard.dl
import com.bytedance.novel.proguard.`do`
import com.bytedance.novel.proguard.dq
import com.bytedance.novel.proguard.ds
import com.bytedance.novel.proguard.fa
import com.bytedance.novel.proguard.fd
import com.bytedance.novel.proguard.fe
import com.bytedance.novel.proguard.ff
import com.bytedance.novel.proguard.fg
import com.bytedance.novel.proguard.fh
import com.bytedance.novel.proguard.fi
import com.bytedance.novel.proguard.fj
import com.bytedance.novel.proguard.fk
import com.bytedance.novel.proguard.fl
import com.bytedance.novel.proguard.hp
import com.google.gson.JsonParser
import java.util.HashMap

class PangolinAdapter(
    /**
     * 穿山甲SDK配置
     */
    var pangolinConfig: PangolinConfig
) : NovelChannel() {

    companion object {
        /**
         * Sent both to the crash monitor and to PangolinAppInfo, so both report the same SDK
         * version.
         */
        const val SDK_VERSION_NAME = "3.6.0"
        const val SDK_VERSION_CODE = 360L

        private const val APP_ID = "210361"

        /**
         * Both filter arrays are passed unchanged to CrashMonitor.init.
         */
        val filterPackageList = arrayOf("com.bytedance.novel")
        val filterCrashSo = arrayOf("libnovelencrypt.so")

        /**
         * Used as the log tag when reading the preload setting fails.
         */
        val TAG = cj.a.a("PangolinDocker")
    }

    override fun attachApp(app: Context) {
        // appInfo is read only after the base attach has run.
        super.attachApp(app)
        //初始化applog
        if (appInfo.initInnerApplog) {
            val log = InnerAppLogConfig(appInfo.hostAid, appInfo.channel)
            log.setMode(0)
            log.setEnabled(true)
            InnerAppLog.init(app, log)
        }
        // 提前初始化
        initSdk(app)
        // 注册组件
        NovelRegistry.register(dq())
        // The lambda chooses fd or fe by ds.a(), gives either one the same two names, then passes
        // the app context to fa.a.a; the code here does not run it directly.
        hp.a({
            if (!ds.a()) {
                fd.a.a(arrayListOf("novel", "novel_phoenix"))
            } else {
                fe.a.a(arrayListOf("novel", "novel_phoenix"))
            }
            fa.a.a(app)
        }, 500)
    }

    /**
     * 初始化崩溃监控
     */
    private fun initSdk(context: Context) {
        // Initialises with this adapter's fixed app id, SDK version and filter lists, then sets
        // the host's channel and tags the host app id on the returned instance.
        CrashMonitor.init(
            context,
            APP_ID,
            SDK_VERSION_CODE,
            SDK_VERSION_NAME,
            filterPackageList,
            filterCrashSo
        ).apply {
            config().setChannel(appInfo.channel)
            addTag("host_appid", appInfo.hostAid)
        }
    }

    /**
     * 账号管理
     */
    override fun getAccount(): ff {
        // Returns a new instance on every call; nothing is cached.
        return ff()
    }

    /**
     * 应用信息
     */
    override fun generateAppInfo(): bd {
        // A layoutType of -1 means derive it from the font size: "l" gives 3, any other value or
        // null gives 1. For example, -1 with "l" gives 3, -1 with "n" gives 1, and a configured 2
        // stays 2.
        val layoutType: Int = if (pangolinConfig.layoutType == -1) {
            pangolinConfig.normalFontSize?.let {
                if (it == "l") {
                    3
                } else {
                    1
                }
            } ?: 1
        } else pangolinConfig.layoutType
        //应用信息
        return PangolinAppInfo(
            pangolinConfig.appId,
            pangolinConfig.appName,
            pangolinConfig.appVersionName,
            pangolinConfig.appVersionCode,
            pangolinConfig.channel,
            pangolinConfig.isDebug,
            pangolinConfig.isPreload,
            pangolinConfig.siteId,
            pangolinConfig.preAdCodeId,
            pangolinConfig.midAdCodeId,
            pangolinConfig.endAdCodeId,
            pangolinConfig.excitingAdCodeId,
            pangolinConfig.interstitialCodeId,
            pangolinConfig.bannerAdCodeId,
            SDK_VERSION_NAME,
            pangolinConfig.jsonFileName,
            pangolinConfig.normalFontSize,
            layoutType
        )
    }

    /**
     * 打点上报
     */
    override fun generateReportProxy(): cb {
        // Like the other proxy factories below, this creates a fresh object each time it is
        // called.
        return fk()
    }

    /**
     * 获取书封面Proxy
     */
    override fun generateBookCoverProxy(): bh {
        return fg()
    }

    /**
     * 本地日志工具类
     */
    override fun generateLogger(): bt {
        return fh()
    }

    /**
     * 监控工具
     */
    override fun generateMonitor(): dd {
        return fi()
    }

    /**
     * 网络请求Proxy
     */
    override fun generateNetworkProxy(): bv {
        return fj()
    }

    /**
     * UI Proxy
     */
    override fun generateUIProxy(): ck {
        return fl()
    }

    /**
     * web请求 Proxy
     */
    override fun generateWebUIProxy(): HttpsUtil? {
        // Always returns a new proxy object; it is never null even though the return type allows
        // null.
        return object : ChannelProxy(context) {
            /**
             * App基本信息
             */
            override fun getCommonParams(): HashMap<String, String> {
                val paramMap = HashMap<String, String>()
                // If there is no channel instance or appInfo, the map comes back empty.
                NovelChannel.getInstance()?.appInfo?.apply {
                    paramMap["aid"] = hostAid
                    paramMap["app_name"] = appName
                    val deviceInfo = NovelChannel.getInstance()?.deviceInfo
                    // Missing device info gives empty strings for device_id and bd_did, not
                    // missing keys.
                    val deviceId = deviceInfo?.a() ?: ""
                    paramMap["device_id"] = deviceId
                    val bdDid = deviceInfo?.f() ?: ""
                    paramMap["bd_did"] = bdDid
                    paramMap["channel"] = channel
                    //内置小说SDK版本号
                    paramMap["novel_version"] = novelVersion
                    //穿山甲SDK版本号
                    paramMap["pangolin_version"] = PangolinVersion.sdkVersion
                    // Reports "test" only when PangolinEnv selects the test host, otherwise
                    // "pangolin".
                    paramMap["novel_host"] = if (PangolinEnv.isTestHost()) "test" else "pangolin"
                    paramMap["version_code"] = appVersionCode.toString()
                    paramMap["version_name"] = appVersionName
                    paramMap["device_platform"] = "android"
                    paramMap["release_branch"] =
                        "kotlin.UninitializedPropertyAccessException: lateinit property projectDir has not been initialized"
                    paramMap["novel_ab_vids"] = dl.a.b()
                    // Same flag and "1"/"0" encoding as getPersonalAdFlag.
                    paramMap["personal_recommendation_ad"] =
                        if (`do`.a.b()) "1" else "0"
                    paramMap["os_version"] = Build.VERSION.RELEASE
                    paramMap["device_type"] = Build.MODEL
                }
                return paramMap
            }

            /**
             * 是否启用预加载
             */
            override fun enablePreLoad(callback: ((Boolean) -> Unit)) {
                // The check runs inside the lambda handed to dl.a.a, and the result reaches the
                // caller only through the callback.
                dl.a.a {
                    try {
                        //获取配置并解析
                        val jsonParser = JsonParser().parse(dl.a.c())
                        // Reads web_preload.enable as a string, so {"web_preload":{"enable":"1"}}
                        // gives true, while "0" or any other value gives false.
                        val enable = jsonParser.asJsonObject["web_preload"]
                            .asJsonObject["enable"].asString
                        //1为开启，其他关闭
                        callback.invoke(enable == "1")
                    } catch (e: Throwable) {
                        // A parse error, a missing key or a value that is not an object all end
                        // here, and preloading is reported as off.
                        cj.a.a(TAG, "[enablePreLoad]" + e.message)
                        //默认不启用
                        callback.invoke(false)
                    }
                }
            }

            override fun getSdkUrl(): String {
                // Uses the same ds.a() branch between fe and fd as the delayed task in attachApp.
                return if (!ds.a())
                    fd.a.b()
                else
                    fe.a.b()
            }

            override fun getFontSize(): String {
                // Falls back to "n" when there is no channel, no appInfo, or the font size is
                // null.
                return NovelChannel.getInstance()?.appInfo?.let {
                    it.normalFontSize
                } ?: "n"
            }

            override fun getPersonalAdFlag(): String {
                return if (`do`.a.b()) "1" else "0"
            }
        }
    }
}
