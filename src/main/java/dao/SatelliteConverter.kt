package dao

/** Key under which the satellite database lists its type converters (it needs none). */
class SatelliteConverter
