/*
 * Forwards values from a source LiveData only while this LiveData has active observers. onActive
 * and onInactive write to activeState. attachSource observes activeState with the given owner and
 * adds or removes one observer on the source in response. As a result, the source is watched only
 * while the owner's lifecycle is active and this LiveData has observers.
 */
package cn.selrora.common.util

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import cn.selrora.log.L

/**
 * 可附带数据源的[LiveData].
 *
 * 相对正常[LiveData],当其[onInactive]之后可及时释放[source]所持有的资源;
 * 当其[onActive]之后可重新监听[source].
 */
class SourceLiveData<T> : LiveData<T>() {

    private val activeState = MutableLiveData<Boolean>()

    override fun onActive() {
        super.onActive()
        activeState.value = true
    }

    override fun onInactive() {
        super.onInactive()
        activeState.value = false
    }

    fun attachSource(owner: LifecycleOwner, source: LiveData<T>) {
        // The same Observer instance is added and removed, so removeObserver undoes exactly the
        // earlier observe call.
        val onSourceChanged = Observer<T> { value -> this.value = value }

        activeState.observe(owner) { isActive ->
            if (logger.isLoggable(Log.DEBUG, null)) {
                logger.performLog(Log.DEBUG, null, null, "activeState: $isActive")
            }
            if (isActive) {
                source.observe(owner, onSourceChanged)
            } else {
                source.removeObserver(onSourceChanged)
            }
        }
    }

    companion object {

        private val logger = L.withTag("SourceLiveData")
    }
}
