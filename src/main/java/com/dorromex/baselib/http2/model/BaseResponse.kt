/*
 * Holds an API reply's status code, raw JSON payload and message, and parses that payload on
 * demand into typed objects or single string fields, printing any parse failure and returning null
 * instead of throwing.
 */
package com.dorromex.baselib.http2.model

import android.text.TextUtils
import com.google.gson.JsonElement
import com.dorromex.baselib.INoProguard
import base.http.api.json.JsonParser2
import org.json.JSONObject
import java.io.Serializable
import java.lang.reflect.Type

data class BaseResponse(val code: Int, val data: JsonElement?, val msg: String?) : Serializable, INoProguard {

    fun <T> convert(type: Class<T>): T? {
        return try {
            JsonParser2.fromJson(data.toString(), type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> convert(type: Type): T? {
        return try {
            JsonParser2.fromJson(data.toString(), type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    fun isSuccess(): Boolean {
        return code == 0
    }

    fun toDataJson():String?{
        return JsonParser2.toJson(data)
    }

    /**
     * Serializes the payload, parses it as a JSON object and reads one key; an empty key or empty
     * JSON skips parsing, and a missing key or a payload that is not an object is caught, so null
     * comes back.
     */
    fun toJsonValue(key: String): String? {
        var value: String? = null
        val jsonStr = toDataJson()
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(jsonStr)) {
            try {
                val objects = JSONObject(jsonStr)
                value = objects.getString(key)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return value
    }
}
