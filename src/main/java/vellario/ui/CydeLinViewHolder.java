package vellario.ui;

import android.view.View;
import android.widget.TextView;

/** The views of an asset movement row, as CydeLinListener fills them. */
public class CydeLinViewHolder {
    public TextView siteSourceView;
    public TextView siteSourceAddressView;
    public TextView siteDestinationView;
    public TextView siteDestinationAddressView;
    public TextView assigneeView;
    public TextView countView;
    public TextView ticketStatusView;
    public View moreButton;
}
