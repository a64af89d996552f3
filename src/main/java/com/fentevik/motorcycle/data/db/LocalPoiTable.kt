package com.fentevik.motorcycle.data.db

/**
 * A row of ph_location; an id of 0 lets the database choose one.
 */
data class LocalPoiTable(val id: Int, val poi: LocalPoi?, val ll: SinCosRadiansLatLng?)
