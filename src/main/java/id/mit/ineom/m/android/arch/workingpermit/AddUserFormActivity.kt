/*
 * Submits the stored form field records through WorkingPermitViewModel and reports the outcome in
 * dialogs. The view model is built lazily on first access by a factory given the form documents
 * directory, so a missing directory surfaces as an exception at that first use. uploadFormValues
 * detaches the Realm results, then collects the submission flow. A loading state shows a wait
 * message, while success and failure both clear the display with showEmptyState before opening
 * their dialog.
 */
package id.mit.ineom.m.android.arch.workingpermit

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.form4.FieldRecord
import app.resources.CommonStringIds
import app.resources3.StringIds
import app.result.Result
import app.viewmodel.FormViewModelFactory
import app.viewmodel.WorkingPermitViewModel
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.android.form.FormActivity
import api.json.ResponseParser.ResponseException
import id.mit.ineom.mobile.android.util.StorageDirs
import io.realm.RealmResults
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AddUserFormActivity : FormActivity() {
    private val viewModel by viewModels<WorkingPermitViewModel> {
        val formDocumentDir = StorageDirs.getFormDocumentsDir(this)
            ?: throw Exception("Cannot create form document dir")
        FormViewModelFactory(formDocumentDir)
    }
    
    override fun uploadFormValues(formValueList: RealmResults<FieldRecord>) {
        lifecycleScope.launch {
            val realm = realmHelper.realm
            // copyFromRealm returns unmanaged copies, so the values handed to submitForm no longer
            // depend on the Realm instance or its thread.
            val values = realm.copyFromRealm(formValueList)
            viewModel.submitForm(values!!).collectLatest {
                when (it) {
                    Result.Loading -> showCount(StringResourceIds.info_please_wait)
                    is Result.Success -> {
                        showEmptyState()
                        AlertDialog.Builder(this@AddUserFormActivity)
                            .setTitle(StringResourceIds.alert_title_success)
                            .setMessage(getString(StringResourceIds.text_user_add_success))
                            .setCancelable(false)
                            .setPositiveButton(StringIds.text_ok) { _, _ ->
                                deleteUnsavedValues()
                                // The result is set before finish so the calling screen receives
                                // RESULT_OK; since the dialog is not cancelable, this button is
                                // the only way to dismiss it after a success.
                                setResult(RESULT_OK)
                                finish()
                            }.show()
                    }

                    is Result.Failure -> {
                        showEmptyState()
                        // A ResponseException's own message is shown; any other throwable falls
                        // back to the generic add-failed text.
                        val message = when(val throwable = it.throwable) {
                            is ResponseException -> throwable.message
                            else -> getString(StringResourceIds.text_user_add_failed)
                        }
                        AlertDialog.Builder(this@AddUserFormActivity)
                            .setTitle(StringResourceIds.text_failed)
                            .setMessage(message)
                            .setPositiveButton(CommonStringIds.text_close) { _, _ ->
                            }.show()
                    }
                }
            }
        }
    }
}
