/*
 * Binds a chip-style item: a LinearLayout root with a container layout, a selection image, a count
 * text and a title text. inflate builds it from the layout_chips_2 resource and passes the root to
 * bind. bind finds the four children in order and throws with the name of the first one missing,
 * so no field of a returned binding is null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutChips2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerChips;

    @NonNull
    public final ImageView imageSelected;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final TextView textTitle;

    private LayoutChips2Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerChips, @NonNull ImageView imageSelected,
            @NonNull TextView textCount, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.containerChips = containerChips;
        this.imageSelected = imageSelected;
        this.textCount = textCount;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChips2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters. The view is attached afterwards by addView
        // when requested, and that needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_chips_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChips2Binding bind(@NonNull View rootView) {
        // Each lookup stores its id here first, for use by the error path.
        int id;
        missingId: {
            // Lookups go container_chips, image_selected, text_count, text_title. For example, if
            // text_count is missing, id holds ViewIds.text_count and text_title is never searched.
            id = ViewIds.container_chips;
            LinearLayout containerChips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerChips == null) {
                break missingId;
            }

            id = ViewIds.image_selected;
            ImageView imageSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSelected == null) {
                break missingId;
            }

            id = ViewIds.text_count;
            TextView textCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textCount == null) {
                break missingId;
            }

            id = ViewIds.text_title;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed. The root must be a LinearLayout or this
            // cast throws ClassCastException.
            return new LayoutChips2Binding((LinearLayout) rootView, containerChips, imageSelected,
                    textCount, textTitle);
        }
        // Reached by break, and puts the missing view's resource name after the fixed prefix of
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
