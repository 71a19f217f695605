/*
 * Keeps a component alive inside a ViewModel for as long as its ViewModelStore holds it; the
 * nested factory builds only this class, and onClearedLiveData signals when the store clears the
 * model.
 */
package com.galrotro.dagger.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * companion view model to be used with i.e. [scopingViewModel]
 */
class ScopingViewModel<Component>(val component: Component) : ViewModel() {

    /**
     * @see scopingViewModel for usages of [onClearedLiveData]
     */
    val onClearedLiveData = MutableLiveData<Unit?>(null)

    override fun onCleared() {
        // Moves the value from its initial null to Unit, so observers can tell a cleared model
        // from a live one.
        onClearedLiveData.postValue(Unit)
        super.onCleared()
    }

    class Factory<out Component>(
        private val component: Component
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass == ScopingViewModel::class.java) {
                @Suppress("UNCHECKED_CAST")
                return ScopingViewModel(component) as T
            }

            throw IllegalArgumentException("Expected ScopingViewModel; not ${modelClass.name}.")
        }
    }
}
