package com.fentevik.motorcycle.util

import io.reactivex.ObservableTransformer

object RxUtil {

    /**
     * Maps each element of every list that passes.
     */
    @JvmStatic
    fun <T, R> mapList(mapper: (T) -> R): ObservableTransformer<List<T>, List<R>> =
        ObservableTransformer { upstream -> upstream.map { it.map(mapper) } }
}
