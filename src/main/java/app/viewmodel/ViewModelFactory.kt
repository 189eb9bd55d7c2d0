/*
 * Creates the two view models that need an UpdateCenterRepository and hands each the same
 * repository instance.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository2.UpdateCenterRepository

/**
 * Factory class for instantiating ViewModels with specific dependencies.
 */
class ViewModelFactory(
    private val repository: UpdateCenterRepository,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when (modelClass) {
            // The when compares class objects for equality, so only these exact classes match and
            // a subclass falls to the error branch.
            UpdateCenterEditEntityViewModel::class.java ->
                UpdateCenterEditEntityViewModel(repository)

            SelectionItemViewModel::class.java ->
                SelectionItemViewModel(repository)

            else -> {
                throw IllegalArgumentException("Cannot find ViewModel associated with class: ${modelClass.name}")
            }
        } as T
    }
}
