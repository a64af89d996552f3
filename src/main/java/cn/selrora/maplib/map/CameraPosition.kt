package cn.selrora.maplib.map

/**
 * A map camera: where it looks and how close.
 */
data class CameraPosition(val latitude: Double, val longitude: Double, val zoom: Float)
