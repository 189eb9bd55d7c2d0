/*
 * Sends a working permit form by splitting its records into file fields and plain values, then
 * passing both lists to the repository.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.form4.FieldRecord
import app.repository2.FormSubmitRepository
import app.result.Result
import kotlinx.coroutines.flow.Flow

class WorkingPermitViewModel(
    private val workingPermitRepository: FormSubmitRepository,
) : ViewModel() {

    fun submitForm(formValueList: List<FieldRecord>): Flow<Result<Unit>> {
        // File fields are handed over separately from the plain values
        val listFile = formValueList.filter { it.fieldUI == "file" }

        // The file records are removed first, so block and collection records are dropped only
        // from the plain values. A file record of either type still goes into listFile.
        val listExcept = formValueList.minus(listFile.toSet())
            .filterNot { it.fieldType == "block" || it.fieldType == "collection" }

        return workingPermitRepository.submitForm(listExcept, listFile)
    }
}
