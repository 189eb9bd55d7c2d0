/*
 * Binds the views of a bottom-sheet layout into one object whose public fields give typed access
 * to two buttons, a drag-handle card, two guidelines, an image and two text views. Callers either
 * call inflate to build the view tree from the layout, or call bind on a tree they already have.
 * Both paths end in the same lookups. bind needs all eight views present and a ConstraintLayout
 * root, or it throws instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class AssetDetailBottomSheetBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
     * casts the root to that class.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton viewAllButton;

    public final MaterialButton zCoordinatesButton;

    public final CardView dragIndicator;

    public final Guideline leftGuideline;

    public final Guideline rightGuideline;

    public final ImageView illustrationImage;

    public final TextView messageText;

    public final TextView titleText;

    private AssetDetailBottomSheetBinding(ConstraintLayout rootView, MaterialButton viewAllButton,
        MaterialButton zCoordinatesButton, CardView dragIndicator, Guideline leftGuideline,
        Guideline rightGuideline, ImageView illustrationImage, TextView messageText,
        TextView titleText) {
        this.rootView = rootView;
        this.viewAllButton = viewAllButton;
        this.zCoordinatesButton = zCoordinatesButton;
        this.dragIndicator = dragIndicator;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.illustrationImage = illustrationImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false even when attaching is requested, so the parent only
     * supplies layout parameters; the root is then added to the parent by hand. With
     * attachToParent true, a null parent makes addView throw. There is no parent-less overload, so
     * a parent argument, possibly null, is always passed.
     */
    public static AssetDetailBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(cymelio.res.LayoutIds.cymelio_fragment_2d_location_item_click_dialog_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up one by one in a fixed order and leaves the labeled block at the first one
     * missing, so only that id is reported. For example, if text_message and text_title are both
     * absent, the message names text_message.
     */
    public static AssetDetailBottomSheetBinding bind(View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = cymelio.res.ViewIds.btn_view_all_assets;
            MaterialButton viewAllButton = ViewBindings.findChildViewById(rootView, id);
            if (viewAllButton == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.btn_view_z_coordinates;
            MaterialButton zCoordinatesButton = ViewBindings.findChildViewById(rootView, id);
            if (zCoordinatesButton == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.draggable_indicator;
            CardView dragIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dragIndicator == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.guideline_left;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.guideline_right;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.image_illustration;
            ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
            if (illustrationImage == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.text_message;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.text_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException rather than
            // with the missing-view NullPointerException.
            return new AssetDetailBottomSheetBinding((ConstraintLayout) rootView, viewAllButton,
                zCoordinatesButton, dragIndicator, leftGuideline, rightGuideline,
                illustrationImage, messageText, titleText);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
