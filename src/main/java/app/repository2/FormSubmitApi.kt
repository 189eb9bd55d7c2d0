package app.repository2

import app.form4.FieldRecord
import app.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Result carries Unit, so callers learn only whether submission succeeded.
 */
interface FormSubmitApi {
  // submits the input values and the file values
  fun submitForm(
    inputFormValueList: List<FieldRecord>, fileFormValueList: List<FieldRecord>
  ): Flow<Result<Unit>>
}
