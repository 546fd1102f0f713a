package testing

import android.os.Looper
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/**
 * The stub API server for this run, started once; the app's "api.base.url" setting points at it.
 */
object Api {
    val server: ApiServer by lazy {
        ApiServer.start(JsonObject()).also { System.setProperty("api.base.url", it.url()) }
    }

    /** The server with the test's own data in place of what it held. */
    fun serve(data: JsonObject): ApiServer {
        server.data().entrySet().map { it.key }.forEach { server.data().remove(it) }
        data.entrySet().forEach { server.data().add(it.key, it.value) }
        return server
    }

    /** Idles the main looper until [done], for the app's background requests. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", done())
    }
}
