/*
 * Returns a new HomeFragment3 on every call, also as a Java static.
 */
package app.dashboard2

object ViewModelFactory {
    @JvmStatic
    fun create(): HomeFragment3 {
        return HomeFragment3()
    }
}
