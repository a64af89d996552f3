package com.fentevik.motorcycle.util

/**
 * A value sent once through a LiveData.
 */
class Event<T>(val data: T) {

    /**
     * Set once an EventObserver has handed [data] on.
     */
    var handled = false
}
