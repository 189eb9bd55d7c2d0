/*
 * Declares an empty singleton object in this package, with no members or state.
 */
package app.common

object SharedInstance
