package com.fentevik.motorcycle.data.pref.bean

/**
 * An ad as last shown; ads themselves are not part of this build.
 */
data class AdInfoBean(val imageUrl: String? = null, val linkUrl: String? = null)
