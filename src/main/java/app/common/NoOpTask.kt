/*
 * Singleton () -> Unit that does nothing when invoked, through doNothing.
 */
package app.common

object NoOpTask : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    fun doNothing() {}
}
