package cn.selrora.common.util

import android.os.SystemClock

import androidx.lifecycle.MutableLiveData

private inline fun <T> MutableLiveData<in TimeEvent<out T>>.sendEvent(data: T) {
    // This uses setValue, so call it only on the main thread. A new TimeEvent wraps each send.
    this.value = TimeEvent(data)
}

/**
 * An event that remembers when it was made (SystemClock.elapsedRealtime).
 */
class TimeEvent<T>(private val data: T) {

    private val time = SystemClock.elapsedRealtime()

    /**
     * [data] if [time] is earlier than this event, else null.
     */
    fun getDataIfLessThanTime(time: Long): T? = if (time < this.time) data else null
}
