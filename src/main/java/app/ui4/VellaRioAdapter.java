package app.ui4;

import id.mit.ineom.m.android.model.NEPhysical;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

/**
 * Adapter type of the physical check (VellaRio) expandable lists, as their hosts
 * (app.callbacks3.ExpandableListHost) expose it.
 */
public abstract class VellaRioAdapter extends AnimatedExpandableListView.AnimatedAdapter {

    /**
     * Runs when a dismantle from the group is confirmed on an NE card (VellaRioMenuListener).
     */
    public abstract void openNeDetail(NEPhysical ne);

    /**
     * Runs when a repair is confirmed on an NE card: an NE ticket is uploaded for it.
     */
    public abstract void uploadNeTicket(NEPhysical ne);
}
