/*
 * Process-wide entry point that gates navigation on a one-time attach: attach registers the docker
 * with the app context, runs SdkInitializer, then sets inited. navigationTo is synchronized and
 * acts only once that flag is set.
 */
package novel.sdk

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.novel.data.source.DataSource
import com.bytedance.novel.proguard.ia
import novel.sdk.docker.NovelDocker

object NovelSdk {

    private var debug: Boolean = false

    private var inited: Boolean = false

    @Synchronized
    public fun navigationTo(
        context: Context,
        uri: Uri,
        bundle: Bundle?,
        dataSource: DataSource?
    ) {
        // Calls made before attach are silently dropped.
        if (inited) {
            ia().a(context, uri, bundle, dataSource)
        }
    }

    public fun attach(docker: NovelDocker, app: Context) {
        // Repeated attach calls are ignored once the first succeeds.
        if (inited) {
            return
        }
        NovelDocker.attach(docker, app)
        SdkInitializer.initialize()
        inited = true
    }

    fun isDebug(): Boolean {
        return debug
    }

    fun isInited(): Boolean {
        return inited
    }
}
