import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import base.http.api.json.JsonParser2
import com.alibaba.android.arouter.facade.annotation.Autowired
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ApiServer
import testing.CityGeocoder
import testing.locate
import java.io.File
import java.io.Serializable

/**
 * The start command, not a test: starts the stub server on stubs/server/sample-data.json, puts the
 * device at the data's first city, launches MainActivity (or the manifest's activity named by
 * -Dscreen, with extras from -Dextras=key=value,key=value; a value for an @Autowired field of
 * another type than String is read as its JSON) under Robolectric, taps the view named by -Dclick if
 * given (then shows the screen that tap opens) and writes a PNG of the screen shown to target/<its class name>.png.
 * mvn -q test -Dtest=Start -Dscreen=MainActivity -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [CityGeocoder::class])
class Start {
    @Test
    fun start() {
        val server = ApiServer.start(File("stubs/server/sample-data.json"))
        System.setProperty("api.base.url", server.url())
        val city = server.data().getAsJsonArray("weather_cities")[0].asJsonObject
        locate(city["lat"].asDouble, city["lng"].asDouble, city["name"].asString)
        val screen = System.getProperty("screen") ?: "MainActivity"
        val app = RuntimeEnvironment.getApplication()
        val name = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
            .map { it.name }.first { it == screen || it.endsWith(".$screen") }
        @Suppress("UNCHECKED_CAST") val type = Class.forName(name) as Class<Activity>
        val intent = Intent(app, type)
        (System.getProperty("extras") ?: "").split(Regex(",(?=\\w+=)")).filter { '=' in it }.forEach {
            val (key, value) = it.substringBefore('=') to it.substringAfter('=')
            val field = type.declaredFields.firstOrNull { f -> f.getAnnotation(Autowired::class.java)?.name == key }
            if (field == null || field.type == String::class.java) intent.putExtra(key, value)
            else intent.putExtra(key, JsonParser2.fromJson(value, field.type) as Serializable)
        }
        var activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        System.getProperty("click")?.let { id ->
            activity.findViewById<View>(activity.resources.getIdentifier(id, "id", app.packageName)).performClick()
            val next = shadowOf(activity).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            settle()
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/${activity.javaClass.simpleName}.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote $png")
        server.stop()
    }

    private fun settle() {
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
