/*
 * Sends a form to the server as one request built on the common parameters. Text records go in
 * under their field name with their value. File records go in as File objects under
 * formDocumentRootDir. The outcome comes back as a Flow of Result<Unit>.
 */
package app.repository2

import api.json.ApiClient
import api.json.HttpRequestService
import app.extensions2.normalizeText
import app.form4.FieldRecord
import app.result.Result
import app.result.resultFlowToReceiver
import kotlinx.coroutines.flow.Flow
import java.io.File

class FormUploadService(
    private val formDocumentRootDir: String,
    private val appService: HttpRequestService
) : FormSubmitApi {
    override fun submitForm(
        inputFormValueList: List<FieldRecord>,
        fileFormValueList: List<FieldRecord>
    ): Flow<Result<Unit>> {
        val params = ApiClient.getCommonParams()
        for (formValue in inputFormValueList) {
            params.put(formValue.fieldName, formValue.value)
        }
        for (formValue in fileFormValueList) {
            // The record's value is read as a path relative to the root, so root /data/forms and
            // value a.jpg give /data/forms/a.jpg.
            val `file` = File("${formDocumentRootDir}/${formValue.value}")
            params.put(formValue.fieldName, `file`)
        }
        params.setAutoCloseInputStreams(true)
        val url = "add_userhelper.json".normalizeText()
        return resultFlowToReceiver {
            emitSuccess(appService.requestTyped(url,
                params,
                Unit::class.java
            ))
        }
    }
}
