package app.ui4;

import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

/**
 * Adapter type of the physical check (VellaRio) expandable lists, as their hosts
 * (app.callbacks3.ExpandableListHost) expose it.
 */
public abstract class VellaRioAdapter extends AnimatedExpandableListView.AnimatedAdapter {
}
