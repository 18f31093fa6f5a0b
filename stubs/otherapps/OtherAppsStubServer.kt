// Stand-in for the other-apps API: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver).
// GET /v1/{group} with a projectId header answers the JSON list of that group from a data file
// (stubs/data/other_apps.json, or the file given to start); an unknown group gives 404, no projectId 400.
package otherapps

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

object OtherAppsStubServer {
    const val DEFAULT_PORT = 18083
    private var server: HttpServer? = null

    /** Requests served so far (path of each), for whoever wants to see what was asked. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    @JvmOverloads
    fun start(port: Int = DEFAULT_PORT, dataFile: File = File("stubs/data/other_apps.json")) {
        stop()
        requests.clear()
        val groups = JsonParser.parseString(dataFile.readText()).asJsonObject
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/v1/") { exchange -> handle(exchange, groups) }
        http.start()
        server = http
    }

    private fun handle(exchange: HttpExchange, groups: com.google.gson.JsonObject) {
        exchange.use {
            val path = it.requestURI.path
            requests += path
            val group = path.removePrefix("/v1/").trim('/')
            val (code, body) = when {
                it.requestMethod != "GET" -> 405 to """{"error":"method"}"""
                it.requestHeaders.getFirst("projectId").isNullOrBlank() -> 400 to """{"error":"projectId header missing"}"""
                !groups.has(group) -> 404 to """{"error":"unknown group"}"""
                else -> 200 to groups.get(group).toString()
            }
            val bytes = body.toByteArray()
            it.responseHeaders.add("Content-Type", "application/json")
            it.sendResponseHeaders(code, bytes.size.toLong())
            it.responseBody.write(bytes)
        }
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        start(args.getOrNull(0)?.toInt() ?: DEFAULT_PORT)
        println("other-apps stub server on 127.0.0.1:${args.getOrNull(0) ?: DEFAULT_PORT}")
    }
}
