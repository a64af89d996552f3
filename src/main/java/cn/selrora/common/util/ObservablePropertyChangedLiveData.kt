package cn.selrora.common.util

import androidx.databinding.Observable
import androidx.lifecycle.LiveData

/**
 * The id of each property that [observable] reports changed. It listens only while active, so
 * changes made while inactive are not seen.
 */
class ObservablePropertyChangedLiveData(private val observable: Observable) : LiveData<Int>() {

    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            value = propertyId
        }
    }

    override fun onActive() {
        observable.addOnPropertyChangedCallback(callback)
    }

    override fun onInactive() {
        observable.removeOnPropertyChangedCallback(callback)
    }
}
