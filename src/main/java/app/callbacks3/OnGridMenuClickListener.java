/*
 * Receives the dashboard grid menu entry that was clicked.
 */
package app.callbacks3;

import id.mit.ineom.m.android.model.DashboardGridMenu;

public interface OnGridMenuClickListener {
    void onGridMenuClick(DashboardGridMenu dashboardGridMenu);
}
