/*
 * Plain holder for one row's root view, five text views, an icon and four cards; it has no
 * behavior and package-visible fields.
 */
package app.ui4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

class ItemViewHolder {
    View rootView;
    TextView nameView;
    TextView plateView;
    TextView statusView;
    TextView dateView;
    TextView typeView;
    ImageView iconView;
    CardView cardOne;
    CardView cardTwo;
    CardView cardThree;
    CardView cardFour;
}
