package cn.selrora.common.util

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * A [MediatorLiveData] whose value is never null: without one it reads [default].
 */
class NotNullLiveData<T>(private val default: T) : MediatorLiveData<T>() {

    override fun getValue(): T = super.getValue() ?: default
}

fun <T> liveDataOf(value: T): MutableLiveData<T> = MutableLiveData<T>().apply { this.value = value }
