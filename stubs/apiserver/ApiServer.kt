// Stand-in for the app's API server, which can't be had: on the JDK's HttpServer at a free port of
// this machine, it answers the token-refresh call with a newly made token.
package apiserver

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

class ApiServer : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/refresh-token") { exchange ->
            val body = """{"token":"${UUID.randomUUID()}"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
