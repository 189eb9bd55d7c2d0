package app.ticket3;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.ui4.CydeLinListener;
import id.mit.ineom.m.android.CydeLin;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.AMovement;

/**
 * Menu of an asset movement row (CydeLinListener): "confirm receive" of a movement ticket assigned to me is
 * passed to the screen as code 3 with the movement.
 */
public class CydeLinMenuListener implements PopupMenu.OnMenuItemClickListener {

    private final CydeLin activity;
    private final CydeLinListener adapter;
    private final AMovement movement;

    public CydeLinMenuListener(CydeLin activity, CydeLinListener adapter, AMovement movement) {
        this.activity = activity;
        this.adapter = adapter;
        this.movement = movement;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == ViewIds.action_confirm_receive) {
            activity.onTrigger((byte) 3, movement);
        }
        return true;
    }
}
