/*
 * Holds one of four load states as a bindable int and derives isLoadingState from it.
 */
package com.fentevik.motorcycle.ui.base

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fentevik.motorcycle.BR

/**
 * The state of a load, for bindings.
 */
class LoadState2 : BaseObservable() {

    @get:Bindable
    var state = IDLE
        set(value) {
            field = value
            // Both properties are notified here because isLoadingState has no field of its own and
            // changes only through state.
            notifyPropertyChanged(BR.state)
            notifyPropertyChanged(BR.loadingState)
        }

    @get:Bindable
    val isLoadingState: Boolean
        get() = state == LOADING

    companion object {
        const val IDLE = 0
        const val LOADING = 1
        const val SUCCESS = 2
        const val FAILED = 3
    }
}
