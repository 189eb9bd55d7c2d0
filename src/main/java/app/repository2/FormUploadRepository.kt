/*
 * Repository that hands form submissions unchanged to its FormSubmitApi and adds no logic of its
 * own.
 */
package app.repository2

import app.form4.FieldRecord
import app.result.Result
import kotlinx.coroutines.flow.Flow

class FormUploadRepository(private val dataSource: FormSubmitApi) : FormSubmitRepository {

    /**
     * Returns the data source's Flow as is.
     */
    override fun submitForm(
        inputFormValueList: List<FieldRecord>,
        fileFormValueList: List<FieldRecord>
    ): Flow<Result<Unit>> = dataSource.submitForm(inputFormValueList, fileFormValueList)
}
