/*
 * Declares five string constants for the approve, approve-all, reject, verify and default actions.
 */
package id.mit.ineom.m.android.model.assetreview

const val ACTION_APPROVE = "APPROVE"
const val ACTION_APPROVE_ALL = "APPROVE_ALL"
const val ACTION_REJECT = "REJECT"
const val ACTION_VERIFY = "VERIFY"
const val ACTION_DEFAULT = "DEFAULT"
