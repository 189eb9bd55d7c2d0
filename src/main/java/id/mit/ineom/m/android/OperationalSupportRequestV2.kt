package id.mit.ineom.m.android

import app.base2.BaseActivity

/**
 * New operational support request screen, opened with the request type under
 * "partrequesttype". The closing and summary screens extend it.
 */
open class OperationalSupportRequestV2 : BaseActivity() {
    open fun getRequestType(): String? = intent.getStringExtra("partrequesttype")
}
