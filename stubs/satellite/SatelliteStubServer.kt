// Stand-in for the satellite API: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver).
// GET /v1/satellite_list?NORAD_CAT_ID=<id> answers the JSON array of the element sets with that
// NORAD id from a data file (stubs/data/satellite_elements.json, or the file given to start):
// an empty array for an unknown id; without the parameter, every element set.
package satellite

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

object SatelliteStubServer {
    const val DEFAULT_PORT = 18081
    private var server: HttpServer? = null

    /** Requests served so far (path and query of each). */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    @JvmOverloads
    fun start(port: Int = DEFAULT_PORT, dataFile: File = File("stubs/data/satellite_elements.json")) {
        stop()
        val elements = JsonParser.parseString(dataFile.readText()).asJsonArray
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/v1/satellite_list") { exchange -> handle(exchange, elements) }
        http.start()
        server = http
    }

    private fun handle(exchange: HttpExchange, elements: JsonArray) {
        exchange.use {
            val query = it.requestURI.rawQuery
            requests += it.requestURI.path + (query?.let { q -> "?$q" } ?: "")
            val params = query.orEmpty().split('&').filter { p -> p.isNotEmpty() }.associate { p ->
                val key = URLDecoder.decode(p.substringBefore('='), "UTF-8")
                key to URLDecoder.decode(p.substringAfter('=', ""), "UTF-8")
            }
            val (code, body) = when {
                it.requestMethod != "GET" -> 405 to """{"error":"method"}"""
                else -> {
                    val id = params["NORAD_CAT_ID"]?.trim()
                    val answer = JsonArray()
                    elements.forEach { element ->
                        val noradId = element.asJsonObject.get("NORAD_CAT_ID")?.asString?.trim()
                        if (id == null || noradId?.toIntOrNull() == id.toIntOrNull() && noradId != null) answer.add(element)
                    }
                    200 to answer.toString()
                }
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
        println("satellite stub server on 127.0.0.1:${args.getOrNull(0) ?: DEFAULT_PORT}")
    }
}
