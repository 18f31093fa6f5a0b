package dao

/** The type converters the satellite database needs: every column is a plain type, so none. */
object SatelliteConverterList {
    @JvmStatic
    fun getConverters(): List<Class<*>> = emptyList()
}
