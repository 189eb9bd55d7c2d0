package app.ui4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The views of one asset row (group) of AssetListAdapter3; set when the row is inflated.
 */
class GroupViewHolder {
    TextView nameView;
    TextView plateView;
    TextView statusView;
    CardView cardOne;
    CardView cardTwo;
    ImageView iconView;
    View rootView;
    View dateView;
    View cardThree;
    View cardFour;
    TextView typeView;
}
