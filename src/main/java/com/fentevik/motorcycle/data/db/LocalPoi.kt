package com.fentevik.motorcycle.data.db

/**
 * A place of ph_location: type and subtype are its Class and Subclass, lat and lng its Lat and Lon.
 */
data class LocalPoi(
    val name: String?,
    val name2: String?,
    val name3: String?,
    val country: String?,
    val type: String?,
    val subtype: String?,
    val lat: Double,
    val lng: Double,
)
