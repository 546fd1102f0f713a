import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.ApiServer
import java.io.File

/**
 * The start command, not a test: starts the stub server on stubs/server/sample-data.json, launches
 * MainActivity (or the manifest's activity named by -Dscreen, with string extras from
 * -Dextras=key=value,key=value) under Robolectric and writes a PNG of it to target/<screen>.png.
 * mvn -q test -Dtest=Start -Dscreen=MainActivity -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val server = ApiServer.start(File("stubs/server/sample-data.json"))
        System.setProperty("api.base.url", server.url())
        val screen = System.getProperty("screen") ?: "MainActivity"
        val app = RuntimeEnvironment.getApplication()
        val name = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
            .map { it.name }.first { it == screen || it.endsWith(".$screen") }
        @Suppress("UNCHECKED_CAST") val type = Class.forName(name) as Class<Activity>
        val intent = Intent(app, type)
        (System.getProperty("extras") ?: "").split(',').filter { '=' in it }
            .forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/$screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote $png")
        server.stop()
    }
}
