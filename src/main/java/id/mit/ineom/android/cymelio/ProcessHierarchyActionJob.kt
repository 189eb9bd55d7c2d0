/*
 * Runs the binding extension collectLocationState; with(self) supplies the fragment as its
 * dispatch receiver.
 */
package id.mit.ineom.android.cymelio

import app.binding.AssetHierarchyListBinding

suspend fun processHierarchyActionJob(self: AssetHierarchyListContainerFragment, binding: AssetHierarchyListBinding): Unit {

    with(self) { binding.collectLocationState() }
}
