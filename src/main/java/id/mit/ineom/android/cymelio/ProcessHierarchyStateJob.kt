/*
 * Runs the binding extension collectSourceState; with(self) supplies the fragment as its dispatch
 * receiver.
 */
package id.mit.ineom.android.cymelio

import app.binding.AssetHierarchyListBinding

suspend fun processHierarchyStateJob(
    self: AssetHierarchyListContainerFragment,
    binding: AssetHierarchyListBinding
): Unit {


    with(self) { binding.collectSourceState() }
}
