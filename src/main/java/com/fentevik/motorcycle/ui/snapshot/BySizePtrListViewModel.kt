package com.fentevik.motorcycle.ui.snapshot

import androidx.lifecycle.ViewModel
import com.fentevik.motorcycle.ui.base.LoadDataViewModel
import io.reactivex.Observable

/**
 * A list loaded in pages of [mMaxSize]: a refresh replaces the list, load more appends to it, and a
 * shorter page ends loading more.
 */
abstract class BySizePtrListViewModel<T>(protected val mMaxSize: Int) : ViewModel() {

    val list = ArrayList<T>()

    var hasMore = false
        private set

    val refreshVm = LoadDataViewModel({ createLoadDataObservable(false) }) { onPage(it, false) }

    val loadMoreVm = LoadDataViewModel({ createLoadDataObservable(true) }) { onPage(it, true) }

    abstract fun createLoadDataObservable(loadMore: Boolean): Observable<List<T>>

    private fun onPage(page: List<T>, loadMore: Boolean) {
        if (!loadMore) {
            list.clear()
        }
        list.addAll(page)
        hasMore = page.size >= mMaxSize
    }

    override fun onCleared() {
        refreshVm.cancel()
        loadMoreVm.cancel()
    }
}
