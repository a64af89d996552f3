/*
 * Passes a TimeEvent's data to onEvent only when the event was created after this observer,
 * comparing SystemClock.elapsedRealtime timestamps.
 */
package cn.selrora.common.util

import android.os.SystemClock

import androidx.lifecycle.Observer

/**
 * 带时间戳的事件观察者.
 *
 * 只会观察那些发生在自己注册之后的事件;
 * 不会观察那些发生在自己注册之前的事件;
 */
@Suppress("FunctionName")
class TimeEventObserver<T>(private val onEvent: (T) -> Unit) : Observer<TimeEvent<out T>> {

    // 我们只关心当前观察者注册之后的事件,不关心观察者注册之前的事件.
    private val observeTime = SystemClock.elapsedRealtime()

    override fun onChanged(event: TimeEvent<out T>?) {
        // The comparison is strict, so an event made in the same millisecond as the observer is
        // dropped.
        event?.getDataIfLessThanTime(observeTime)?.let(onEvent)
    }
}
