package id.mit.ineom.android.cymelio

import app.binding.AssetHierarchyListBinding
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.ui.common.BreadCrumbsNavigation
import res.DrawableIds

internal class RailBreadcrumbsCollector(
    private val binding: AssetHierarchyListBinding,
) {
    suspend operator fun invoke(rails: List<HierarchyRail>) {
        i70.a_2.a.r("RAILS").a("Rails is: $rails")
        // Rebuilds the whole trail from the list on each call. Only the first rail gets the home
        // icon, and every item carries its rail as data.
        binding.breadcrumbsNavigation.setBreadCrumbsData(
            rails.mapIndexed { index, rail ->
                BreadCrumbsNavigation.BreadCrumbItem(
                    id = rail.id,
                    label = rail.name,
                    argument = rail.name,
                    icon = if (index == 0) {
                        DrawableIds.flowui_ic_fill_home_1
                    } else null,
                    data = rail
                )
            }
        )
    }
}
