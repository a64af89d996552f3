package com.fentevik.motorcycle.util

import androidx.lifecycle.Observer

/**
 * Hands each event's data to [onEvent] once, even when the event is observed again.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>?) {
        if (event != null && !event.handled) {
            event.handled = true
            onEvent(event.data)
        }
    }
}
