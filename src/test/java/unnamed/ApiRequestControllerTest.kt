/*
 * Runs the controller against a local HTTP server that logs each request's method and URI and
 * answers 200 with a count of 2 for /items and 500 for any other path. Each test points the
 * server-address property at that server and sends through a subclass that passes success and
 * error alike to one callback. It then pumps the main looper until a result arrives.
 */
package unnamed

import com.android.volley.VolleyError
import com.sun.net.httpserver.HttpServer
import com.xm.ark.base.net.BaseNetController
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress

/** The controller against an HTTP server on this machine. */
@RunWith(RobolectricTestRunner::class)
class ApiRequestControllerTest {

    private val requests = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            synchronized(requests) { requests.add("${exchange.requestMethod} ${exchange.requestURI}") }
            val ok = exchange.requestURI.path == "/items"
            val body = (if (ok) """{"count":2}""" else """{"error":"none"}""").toByteArray()
            exchange.sendResponseHeaders(if (ok) 200 else 500, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    private class Controller : ApiRequestController(RuntimeEnvironment.getApplication()) {
        fun send(path: String, onResult: (Any) -> Unit) = sendRequest(path, { onResult(it) }, { onResult(it) })
    }

    @After
    fun stop() = server.stop(0)

    private fun request(path: String): Any {
        // Set before every send, because the request's URL is built from this property.
        System.setProperty(BaseNetController.SERVER_ADDRESS_PROPERTY, "http://127.0.0.1:${server.address.port}")
        var result: Any? = null
        Controller().send(path) { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        // Volley hands its callbacks to the main looper, so the loop sleeps and idles that looper
        // until a callback sets result or ten seconds pass. After a timeout the !! below throws.
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return result!!
    }

    @Test
    fun sendsAGetAndHandsOnTheJson() {
        val json = request("/items") as JSONObject
        assertEquals(2, json.getInt("count"))
        assertEquals(listOf("GET /items"), synchronized(requests) { requests.toList() })
    }

    @Test
    fun anErrorStatusReachesTheErrorListener() {
        val error = request("/missing")
        assertTrue(error is VolleyError)
        assertEquals(500, (error as VolleyError).networkResponse.statusCode)
    }
}
