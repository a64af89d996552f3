package com.fentevik.motorcycle.ui.base

import com.fentevik.motorcycle.App
import com.fentevik.motorcycle.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * Loads a T off the main thread and hands it to [onData] on it. A new load drops the one in flight.
 */
class LoadDataViewModel<T>(private val createObservable: () -> Observable<T>, private val onData: (T) -> Unit) {

    @JvmField
    val loadState = LoadState2()

    /**
     * What the last failed load reported: the server's message, or a network error.
     */
    var error: String? = null
        private set

    private var disposable: Disposable? = null

    fun loadData() {
        disposable?.dispose()
        loadState.state = LoadState2.LOADING
        disposable = createObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onData(it)
                loadState.state = LoadState2.SUCCESS
            }) {
                error = messageOf(it)
                loadState.state = LoadState2.FAILED
            }
    }

    fun cancel() {
        disposable?.dispose()
    }
}

/**
 * What a failed call tells the user: the server's message, or a network error.
 */
fun messageOf(error: Throwable): String = (error as? HttpException)?.response()?.errorBody()?.string()
    ?: App.app().getString(R.string.network_error)
