/*
 * Extension functions on NavDestinationsBuilder, each setting up one toolbar icon with a fixed
 * numeric id and drawable. Three of them also set a title from the passed Resources, and
 * setBackStartAction sets the start icon instead of adding an action.
 */
package cymelio.res

import android.content.res.Resources
import app.res3.DrawableIds
import id.mit.ineom.android.cymelio.NavDestinationsBuilder

public fun NavDestinationsBuilder.addMappingAction(res: Resources) {
  addActionIcon {
    setId(8)
    setIcon(DrawableIds.flowui_ic_fill_grid_square_four_3)
    setTitle(res.getString(StringIds.cymelio_2d_mapping))
  }
}

public fun NavDestinationsBuilder.addPhoto360Action(res: Resources) {
  addActionIcon {
    setId(9)
    setIcon(DrawableIds.flowui_ic_fill_360_1)
    setTitle(res.getString(StringIds.cymelio_360_photo))
  }
}

public fun NavDestinationsBuilder.setBackStartAction() {
  setStartActionIcon {
    setId(-1)
    setIcon(DrawableIds.flowui_ic_back)
  }
}

public fun NavDestinationsBuilder.addRefreshAction(res: Resources) {
  addActionIcon {
    setId(15)
    setIcon(DrawableIds.flowui_ic_reload)
    // This title comes from app.res3.StringIds, whereas the other titles use this package's
    // StringIds.
    setTitle(res.getString(app.res3.StringIds.flowui_text_refresh))
  }
}

public fun NavDestinationsBuilder.addSearchAction() {
  addActionIcon {
    setId(-2)
    setIcon(DrawableIds.flowui_ic_search_1)
  }
}
