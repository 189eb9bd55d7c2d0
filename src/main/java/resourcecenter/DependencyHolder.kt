/*
 * Creates a new DashboardFragment on each call; @JvmStatic lets Java call it as a static method.
 */
package resourcecenter

object DependencyHolder {
    @JvmStatic
    fun create(): DashboardFragment {
        return DashboardFragment()
    }
}
