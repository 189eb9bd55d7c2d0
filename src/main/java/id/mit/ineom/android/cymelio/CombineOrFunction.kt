/*
 * Gives a suspending two-flag combine that returns what AssetHierarchyListFragment.awaitBothFlags
 * gives.
 */
package id.mit.ineom.android.cymelio

internal object CombineOrFunction {

    /** Suspending adapter for `Boolean::and`. */
    suspend fun combine(flag1: Boolean, flag2: Boolean): Boolean = AssetHierarchyListFragment.awaitBothFlags(flag1, flag2)
}
