package base

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.dorromex.outad.OutAdManager
import java.util.concurrent.Executor

/**
 * The application: sets up what the code reads through it.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        Utils.init(this)
        OutAdManager.preInit(this)
        OutAdManager.init(this)
    }

    /**
     * Off unless the "app.debug" setting is "true".
     */
    fun isDebug(): Boolean = System.getProperty("app.debug") == "true"

    companion object {
        private lateinit var application: BaseApplication
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun getApplication(): BaseApplication = application

        @JvmStatic
        fun getContext(): Context = application

        /**
         * Runs each task on the main thread.
         */
        @JvmStatic
        fun mainExecutor(): Executor = Executor { mainHandler.post(it) }
    }
}
