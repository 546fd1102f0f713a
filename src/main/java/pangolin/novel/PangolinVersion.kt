/*
 * Reports the ad SDK's version string, read from one of two SDK managers depending on ds.a().
 */
package pangolin.novel

import com.bykv.vk.openvk.TTVfSdk
import com.bytedance.novel.proguard.ds
import com.bytedance.sdk.openadsdk.TTAdSdk

object PangolinVersion {

    /**
     * sdk 版本号
     */
    val sdkVersion: String
        get() = if (ds.a()) TTVfSdk.getVfManager().sdkVersion else TTAdSdk.getAdManager().sdkVersion
}
