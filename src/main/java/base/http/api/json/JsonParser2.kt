/*
 * Every method goes through the single shared Gson. The Type overload of fromJson keeps generic
 * arguments, such as a List's element type, that a Class loses.
 */
package base.http.api.json

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The app's one JSON helper, on one shared Gson.
 */
object JsonParser2 {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson

    @JvmStatic
    fun toJson(any: Any?): String? = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = gson.fromJson(json, type)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson(json, type)
}
