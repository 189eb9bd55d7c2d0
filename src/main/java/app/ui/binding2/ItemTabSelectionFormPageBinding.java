/*
 * Binds one tab of a tab selection form page: a LinearLayout root with a card, two indicator
 * images, a number text, a number frame and a title. inflate builds the tab from its layout and
 * passes the root to bind. bind checks all six children in a fixed order, so an instance exists
 * only with every field set, and any missing child stops binding with an error that names it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTabSelectionFormPageBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardviewContainer;

    @NonNull
    public final ImageView iconIndicator;

    @NonNull
    public final ImageView selectedIndicator;

    @NonNull
    public final TextView tabNumber;

    @NonNull
    public final FrameLayout tabNumberIcon;

    @NonNull
    public final TextView tabTitle;

    /**
     * Private, so the only way in is bind, after its null checks.
     */
    private ItemTabSelectionFormPageBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardviewContainer, @NonNull ImageView iconIndicator,
            @NonNull ImageView selectedIndicator, @NonNull TextView tabNumber,
            @NonNull FrameLayout tabNumberIcon, @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.cardviewContainer = cardviewContainer;
        this.iconIndicator = iconIndicator;
        this.selectedIndicator = selectedIndicator;
        this.tabNumber = tabNumber;
        this.tabNumberIcon = tabNumberIcon;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabSelectionFormPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind gets the tab root, then attaches manually. A true
        // attachToParent with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(LayoutIds.item_tab_selection_form_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabSelectionFormPageBinding bind(@NonNull View rootView) {
        // Updated ahead of every lookup, so a break leaves the id of the missing view in it.
        int id;
        missingId: {
            // Checks run in field order. For example, if cardview_container, icon_indicator and
            // selected_indicator are found but tab_number is absent, id holds ViewIds.tab_number
            // and tab_number_icon and tab_title are never searched.
            id = ViewIds.cardview_container;
            CardView cardviewContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardviewContainer == null) {
                break missingId;
            }

            id = ViewIds.icon_indicator;
            ImageView iconIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconIndicator == null) {
                break missingId;
            }

            id = ViewIds.selected_indicator;
            ImageView selectedIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectedIndicator == null) {
                break missingId;
            }

            id = ViewIds.tab_number;
            TextView tabNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabNumber == null) {
                break missingId;
            }

            id = ViewIds.tab_number_icon;
            // This cast requires the tab_number_icon view to be a FrameLayout. Another class
            // throws ClassCastException instead of the missing-view error.
            FrameLayout tabNumberIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabNumberIcon == null) {
                break missingId;
            }

            id = ViewIds.tab_title;
            TextView tabTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            // All six children are present. The root is cast to LinearLayout, which throws if the
            // layout's top element has another class.
            return new ItemTabSelectionFormPageBinding((LinearLayout) rootView, cardviewContainer,
                    iconIndicator, selectedIndicator, tabNumber, tabNumberIcon, tabTitle);
        }
        // Reached only by break. It reports the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
