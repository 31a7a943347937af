// Stand-in for the app's API server: on a free local port, it answers a token refresh with a new token.
package apiserver

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID

class ApiServer : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/refresh-token") { exchange ->
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write("""{"token":"${UUID.randomUUID()}"}""".toByteArray()) }
        }
        start()
    }

    val url get() = "http://localhost:${server.address.port}/"

    override fun close() = server.stop(0)
}
