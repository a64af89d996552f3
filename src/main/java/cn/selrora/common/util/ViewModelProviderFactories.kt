/*
 * Wraps a creator lambda in a ViewModelProvider.Factory. The requested modelClass is ignored, and
 * the creator's result is cast to whatever class the provider asks for.
 */
package cn.selrora.common.util

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Keep
@Suppress("UNCHECKED_CAST")
object ViewModelProviderFactories {

    @JvmStatic
    fun <TT : ViewModel> create(creator: () -> TT): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return creator() as T
            }
        }
    }
}
