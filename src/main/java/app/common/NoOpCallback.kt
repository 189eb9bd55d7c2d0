/*
 * Singleton () -> Unit whose invoke only calls the empty doNothing.
 */
package app.common

object NoOpCallback : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    fun doNothing() {}
}
