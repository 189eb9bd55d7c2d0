/*
 * Gives a suspending two-flag combine that returns what
 * AssetHierarchyListFragment.awaitBothFlagsCopy gives for them.
 */
package id.mit.ineom.android.cymelio

internal object CombineAndFunction {

    /** Suspending adapter for `Boolean::and`. */
    suspend fun combine(flag1: Boolean, flag2: Boolean): Boolean = AssetHierarchyListFragment.awaitBothFlagsCopy(flag1, flag2)
}
