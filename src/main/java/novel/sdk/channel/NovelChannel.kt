/*
 * A NovelDocker subtype that builds its WebUIProxy during attachApp. The static getInstance
 * returns the registered docker only when it is a NovelChannel, otherwise null.
 */
package novel.sdk.channel

import android.content.Context
import novel.sdk.docker.NovelDocker

@Suppress("MemberVisibilityCanBePrivate")
abstract class NovelChannel(): NovelDocker() {

    companion object  {
        @JvmStatic
        public fun getInstance(): NovelChannel? {
            val docker = NovelDocker.getInstance()
            return if (docker is NovelChannel) {
                docker
            } else {
                null
            }
        }
    }

    public var webUIProxy: WebUIProxy? = null

    override fun attachApp(app: Context) {
        super.attachApp(app)
        // Runs after the base attachApp, so the proxy is built once the app is attached.
        webUIProxy = generateWebUIProxy()
    }

    /**
     * Subclasses may override this to supply their own proxy or null.
     */
    open fun generateWebUIProxy(): WebUIProxy? {
        return DefaultWebUIProxy(context)
    }
}
