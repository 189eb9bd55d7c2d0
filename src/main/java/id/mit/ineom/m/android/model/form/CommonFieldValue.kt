/*
 * Empty marker interface that declares no members, so implementers need supply nothing.
 */
package id.mit.ineom.m.android.model.form

interface CommonFieldValue {
}
