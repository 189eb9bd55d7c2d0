package vellario.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * A public field bag for a card-style row; nothing here assigns the fields, so the inflating code
 * sets them and reads them back when rebinding.
 */
public class ItemLayoutHolder {

    public LinearLayout rootLayout;
    public CardView cardView;
    public LinearLayout contentLayout;
    public LinearLayout footerLayout;
    public LinearLayout bottomLayout;
    public TextView titleView;
    public FrameLayout frameLayout;
    public TextView subtitleView;
    public ImageView iconView;
    public ImageView arrowIcon;
}
