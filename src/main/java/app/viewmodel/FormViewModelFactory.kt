/*
 * Creates WorkingPermitViewModel with a form-document repository rooted at the given directory.
 * Any other requested class throws IllegalArgumentException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.json.ServiceLocator

class FormViewModelFactory(private val formDocumentRootDir: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = when(modelClass) {
        // Each create call builds a new repository from the service locator.
        WorkingPermitViewModel::class.java -> WorkingPermitViewModel(ServiceLocator.createFormDocumentRepository(formDocumentRootDir)) as T
        else -> throw IllegalArgumentException("$modelClass is not registered in this factory")
    }
}
