/*
 * Plain holder of public text and image view references for one photo item; nothing here assigns
 * them.
 */
package vellario.ui;

import android.widget.ImageView;
import android.widget.TextView;

public class PhotoItemViews {

    public TextView titleText;
    public TextView subtitleText;
    public TextView positionText;
    public TextView statusText;
    public TextView detailText;
    public ImageView photoImage;
}
