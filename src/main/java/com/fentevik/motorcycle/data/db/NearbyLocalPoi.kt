package com.fentevik.motorcycle.data.db

/**
 * A place and the cosine of its angular distance from the point asked about (1 at that point).
 */
data class NearbyLocalPoi(val poi: LocalPoi?, val cos_distance_r: Double)
