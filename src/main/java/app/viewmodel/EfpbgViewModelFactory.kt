/*
 * Builds view models that get a SavedStateHandle from the given registry owner, and passes the
 * shared fetcher into them. No default arguments are given to the base factory.
 */
package app.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.repository2.FpbgDocumentFetcher

@Suppress("UNCHECKED_CAST")
class EfpbgViewModelFactory(private val fpbgRepository: FpbgDocumentFetcher, savedStateRegistryOwner: SavedStateRegistryOwner) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {
    /**
     * Compares exact Class objects, so only EfpbgDocumentSelectionViewModel is built. Any other
     * class, including a subclass, throws IllegalArgumentException naming it.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = when(modelClass) {
        EfpbgDocumentSelectionViewModel::class.java -> EfpbgDocumentSelectionViewModel(fpbgRepository, handle) as T
        else -> throw IllegalArgumentException("Cannot find ViewModel for ${modelClass.name}")
    }
}
