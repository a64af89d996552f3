package com.fentevik.motorcycle.util

/**
 * A value sent once through a LiveData.
 */
class Event<T>(val data: T)
