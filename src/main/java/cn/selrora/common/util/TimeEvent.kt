package cn.selrora.common.util

import androidx.lifecycle.MutableLiveData

private inline fun <T> MutableLiveData<in TimeEvent<out T>>.sendEvent(data: T) {
    // This uses setValue, so call it only on the main thread. A new TimeEvent wraps each send.
    this.value = TimeEvent(data)
}
