/*
 * Receives the result of a conflict check as one boolean.
 */
package app.approval3

interface ConflictCallback {

    fun onConflictChecked(isConflict: Boolean)

}
