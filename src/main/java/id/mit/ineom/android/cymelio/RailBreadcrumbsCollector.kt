/*
 * Turns a list of hierarchy rails into breadcrumb items and pushes them to the breadcrumbs
 * navigation in list order, after logging the rails under the RAILS tag.
 */
package id.mit.ineom.android.cymelio

import app.binding.AssetHierarchyListBinding
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.ui.common.BreadCrumbsNavigation
import res.DrawableIds
import timber.log.Timber

internal class RailBreadcrumbsCollector(
    private val binding: AssetHierarchyListBinding,
) {
    suspend operator fun invoke(rails: List<HierarchyRail>) {
        Timber.tag("RAILS").d("Rails is: $rails")
        binding.breadcrumbsNavigation.setBreadCrumbsData(
            rails.mapIndexed { index, rail ->
                BreadCrumbsNavigation.BreadCrumbsItem(
                    id = rail.id,
                    name = rail.name,
                    code = rail.name,
                    icon = if (index == 0) {
                        // Only the rail at index 0 gets the home icon, so for rails [a, b, c] only
                        // a shows it and b and c get null; every item keeps its rail as the tag.
                        DrawableIds.flowui_ic_fill_home_1
                    } else null,
                    tag = rail
                )
            }
        )
    }
}
