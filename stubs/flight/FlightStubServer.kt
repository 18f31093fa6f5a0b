// Stand-in for the flight API: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that computes
// its answers from the data files in stubs/data (flight_*.json):
//   GET /flights?lat=&lng=&distance=        live flights within `distance` km (haversine) of the place;
//                                           no flight there: an answer without "response"
//   GET /nearby?lat=&lng=&distance=          {"airports": [...]} within `distance` km, nearest first, each with its "distance" (km)
//   GET /schedules?dep_iata= | ?arr_iata=    the flights leaving or reaching that airport
//   GET /routes?dep_iata=&arr_iata=&airline_iata=   the routes matching the three codes (an empty list when none)
//   GET /airports, /airlines, /countries[?code=]
// Bad input (a missing or malformed parameter) answers {"error": {"message": ..., "code": "wrong_params"}}.
package flight

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object FlightStubServer {
    const val DEFAULT_PORT = 18082
    private var server: HttpServer? = null

    /** Requests served so far (path and query of each). */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private class Data(dir: File) {
        val airports = read(dir, "flight_airports.json")
        val airlines = read(dir, "flight_airlines.json")
        val countries = read(dir, "flight_countries.json")
        val flights = read(dir, "flight_flights.json")
        val schedules = read(dir, "flight_schedules.json")
        val routes = read(dir, "flight_routes.json")

        private fun read(dir: File, name: String): JsonArray = JsonParser.parseString(File(dir, name).readText()).asJsonArray
    }

    @JvmStatic
    @JvmOverloads
    fun start(port: Int = DEFAULT_PORT, dataDir: File = File("stubs/data")) {
        stop()
        val data = Data(dataDir)
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> handle(exchange, data) }
        http.start()
        server = http
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange, data: Data) {
        exchange.use {
            val query = it.requestURI.rawQuery
            requests += it.requestURI.path + (query?.let { q -> "?$q" } ?: "")
            val params = query.orEmpty().split('&').filter { p -> p.isNotEmpty() }.associate { p ->
                URLDecoder.decode(p.substringBefore('='), "UTF-8") to URLDecoder.decode(p.substringAfter('=', ""), "UTF-8")
            }
            val (code, body) = try {
                when (it.requestURI.path.trimEnd('/')) {
                    "/flights" -> 200 to flights(data, params)
                    "/nearby" -> 200 to nearby(data, params)
                    "/schedules" -> 200 to schedules(data, params)
                    "/routes" -> 200 to routes(data, params)
                    "/airports" -> 200 to wrap(data.airports)
                    "/airlines" -> 200 to wrap(data.airlines)
                    "/countries" -> 200 to wrap(filter(data.countries) { c -> params["code"]?.let { code -> c.str("code") == code.uppercase() } ?: true })
                    else -> 404 to error("unknown_method", "No such method")
                }
            } catch (e: BadInput) {
                200 to error("wrong_params", e.message ?: "Wrong parameters")
            }
            val bytes = body.toString().toByteArray()
            it.responseHeaders.add("Content-Type", "application/json")
            it.sendResponseHeaders(code, bytes.size.toLong())
            it.responseBody.write(bytes)
        }
    }

    private class BadInput(message: String) : Exception(message)

    private fun number(params: Map<String, String>, name: String): Double =
        params[name]?.toDoubleOrNull()?.takeIf { it.isFinite() } ?: throw BadInput("Parameter $name is missing or not a number")

    private fun iata(params: Map<String, String>, name: String): String? =
        params[name]?.trim()?.uppercase()?.also { code ->
            if (!code.matches(Regex("[A-Z0-9]{2,3}"))) throw BadInput("Parameter $name is not an IATA code")
        }

    /** Great-circle distance in km between two points given in degrees. */
    fun haversineKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }

    private fun flights(data: Data, params: Map<String, String>): JsonObject {
        val lat = number(params, "lat")
        val lng = number(params, "lng")
        val distance = number(params, "distance")
        val found = filter(data.flights) { f ->
            val fLat = f.num("lat")
            val fLng = f.num("lng")
            fLat != null && fLng != null && haversineKm(lat, lng, fLat, fLng) <= distance
        }
        val answer = JsonObject()
        answer.add("request", request(params))
        if (found.size() > 0) answer.add("response", found)
        return answer
    }

    private fun nearby(data: Data, params: Map<String, String>): JsonObject {
        val lat = number(params, "lat")
        val lng = number(params, "lng")
        val distance = number(params, "distance")
        val found = data.airports.map { it.asJsonObject }
            .map { a -> a to haversineKm(lat, lng, a.num("lat")!!, a.num("lng")!!) }
            .filter { (_, d) -> d <= distance }
            .sortedBy { (_, d) -> d }
        val airports = JsonArray()
        found.forEach { (a, d) ->
            val copy = a.deepCopy()
            copy.addProperty("distance", Math.round(d * 100) / 100.0)
            airports.add(copy)
        }
        return JsonObject().apply { add("airports", airports) }
    }

    private fun schedules(data: Data, params: Map<String, String>): JsonObject {
        val dep = iata(params, "dep_iata")
        val arr = iata(params, "arr_iata")
        if (dep == null && arr == null) throw BadInput("Parameter dep_iata or arr_iata is required")
        return wrap(filter(data.schedules) { s -> (dep == null || s.str("dep_iata") == dep) && (arr == null || s.str("arr_iata") == arr) }, params)
    }

    private fun routes(data: Data, params: Map<String, String>): JsonObject {
        val dep = iata(params, "dep_iata")
        val arr = iata(params, "arr_iata")
        val airline = iata(params, "airline_iata")
        return wrap(filter(data.routes) { r ->
            (dep == null || r.str("dep_iata") == dep) && (arr == null || r.str("arr_iata") == arr) &&
                (airline == null || r.str("airline_iata") == airline)
        }, params)
    }

    private fun filter(items: JsonArray, keep: (JsonObject) -> Boolean): JsonArray {
        val out = JsonArray()
        items.forEach { if (keep(it.asJsonObject)) out.add(it) }
        return out
    }

    private fun request(params: Map<String, String>): JsonObject = JsonObject().apply {
        addProperty("lang", "en")
        add("params", JsonObject().apply { params.filterKeys { it != "api_key" }.forEach { (k, v) -> addProperty(k, v) } })
    }

    private fun wrap(items: JsonArray, params: Map<String, String> = emptyMap()): JsonObject = JsonObject().apply {
        add("request", request(params))
        add("response", items)
        addProperty("terms", "Local stand-in data")
    }

    private fun error(code: String, message: String): JsonObject = JsonObject().apply {
        add("error", JsonObject().apply {
            addProperty("message", message)
            addProperty("code", code)
        })
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless(JsonElement::isJsonNull)?.asString
    private fun JsonObject.num(name: String): Double? = get(name)?.takeUnless(JsonElement::isJsonNull)?.asDouble

    @JvmStatic
    fun main(args: Array<String>) {
        start(args.getOrNull(0)?.toInt() ?: DEFAULT_PORT)
        println("flight stub server on 127.0.0.1:${args.getOrNull(0) ?: DEFAULT_PORT}")
    }
}
