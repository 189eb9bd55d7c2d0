/*
 * A singleton function object that returns true for any non-null argument and false for null.
 */
package app.common

object NonNullPredicate : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean  {
        return obj != null
    }
}
