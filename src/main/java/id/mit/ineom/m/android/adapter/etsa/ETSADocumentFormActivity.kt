/*
 * Form screen whose back press closes the activity directly.
 */
package id.mit.ineom.m.android.adapter.etsa

import id.mit.ineom.android.form.FormActivity

class ETSADocumentFormActivity : FormActivity() {

    override fun onBackPressed() {
        finish()
    }
}
