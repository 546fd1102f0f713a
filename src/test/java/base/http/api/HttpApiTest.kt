/*
 * Runs HttpApi requests against the shared test server from Api, and against a throwaway recording
 * HttpServer for the request methods. Result records what either callback receives and whether it
 * ran on the main thread. call reaches Api.server first, sends the request and waits until a
 * callback has fired. The checks cover delivery on the main thread, server codes reaching onError,
 * code 10100 clearing the saved token, and local codes for empty bodies, refused connections and
 * unparsable text. They also cover BaseResponse's conversions.
 */
package base.http.api

import android.os.Looper
import app.user.UserSession
import com.dorromex.baselib.http2.model.BaseResponse
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import testing.Api
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class HttpApiTest {
    private class Result : HttpApi.ResponseCallback() {
        var response: BaseResponse? = null
        var code: Int? = null
        var msg: String? = null
        var onMain = false

        override fun onSuccess(response: BaseResponse?) {
            this.response = response
            onMain = Looper.myLooper() == Looper.getMainLooper()
        }

        override fun onError(code: Int, msg: String?) {
            this.code = code
            this.msg = msg
            onMain = Looper.myLooper() == Looper.getMainLooper()
        }

        /**
         * Done once either callback has set its field; a success with a null response would not
         * count.
         */
        fun done() = response != null || code != null
    }

    private fun call(block: (Result) -> Unit): Result {
        Api.server
        val result = Result()
        block(result)
        Api.await { result.done() }
        return result
    }

    @Test
    fun postedDataComesBackFromFetch() {
        // The fetch returns what the earlier post stored, as JSON data whose code is 0.
        assertTrue(call { HttpApi.INSTANCE.postData("{\"city\":\"北京\"}", it) }.onMain)
        val fetched = call { HttpApi.INSTANCE.fetch(it) }
        assertTrue(fetched.onMain)
        assertEquals("北京", fetched.response!!.toJsonValue("city"))
        assertEquals(0, fetched.response!!.code)
    }

    @Test
    fun serverCodeGoesToOnErrorAndExpiredSessionIsCleared() {
        Api.server.route("/test/refused") { throw ApiServer.ApiError(7, "refused") }
        val refused = call { HttpApi.INSTANCE.get("test/refused", it) }
        assertEquals(7, refused.code)
        assertEquals("refused", refused.msg)
        assertTrue(refused.onMain)

        // The session is logged in before the call, so the null token afterwards shows that 10100
        // cleared it.
        UserSession.saveToken("t1")
        assertTrue(UserSession.isLogin())
        Api.server.route("/test/expired") { throw ApiServer.ApiError(10100, "expired") }
        assertEquals(10100, call { HttpApi.INSTANCE.get("test/expired", it) }.code)
        assertNull(UserSession.getToken())
    }

    @Test
    fun postSendsItsDataInAPostAndGetAsksWithAGet() {
        val requests = ArrayList<String>()
        // Port 0 lets the system choose a free port. Each request is logged as its method, a space
        // and its raw body.
        val recorder = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        recorder.createContext("/") { exchange ->
            requests.add(exchange.requestMethod + " " + String(exchange.requestBody.readAllBytes()))
            val body = "{\"code\":0}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        recorder.start()
        val url = "http://127.0.0.1:${recorder.address.port}/data"
        call { HttpApi.INSTANCE.post(null, url, hashMapOf("data" to "1"), callback = it) }
        call { HttpApi.INSTANCE.get(url, it) }
        recorder.stop(0)
        // The post body arrives form-encoded as data=1; the get carries no body.
        assertEquals(listOf("POST data=1", "GET "), requests)
    }

    @Test
    fun emptyBodyAndTransportFailureGiveLocalCodes() {
        assertEquals(HttpErrorCode.EMPTY_BODY, call { HttpApi.INSTANCE.get("no/such/path", it) }.code)
        // The shared server has nothing at no/such/path, which gives EMPTY_BODY. Nothing listens
        // on port 1, so the transport fails and yields -10000.
        assertEquals(-10000, call { HttpApi.INSTANCE.get("http://127.0.0.1:1/data/fetch", it) }.code)
    }

    @Test
    fun unparsableAnswerGivesNoServerCode() {
        val result = Result()
        result.parseResponse("not json")
        Api.await { result.done() }
        assertEquals(HttpErrorCode.NO_SERVER_CODE, result.code)
        assertEquals("请求数据异常", result.msg)
    }

    @Test
    fun baseResponseConvertsItsData() {
        val response = BaseResponse(0, JsonParser.parseString("{\"n\":3}"), null)
        // Gson reads JSON numbers into a Map as Double, hence 3.0. toJsonValue gives a field's
        // string form, and null for a missing field or for array data, just as convert does.
        assertEquals(3.0, response.convert(Map::class.java)!!["n"])
        assertEquals("3", response.toJsonValue("n"))
        assertNull(response.toJsonValue("missing"))
        val array = BaseResponse(0, JsonParser.parseString("[1]"), null)
        assertNull(array.convert(Map::class.java))
        assertNull(array.toJsonValue("n"))
    }
}
