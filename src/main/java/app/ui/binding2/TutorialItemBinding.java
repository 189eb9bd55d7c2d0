/*
 * Gives typed access to the eight child views of the item_tutorial_list layout, whose root is a
 * LinearLayout. inflate creates the tree, adds it to a parent only when asked, and passes the root
 * to bind. bind finds each child by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so a built instance never has a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * ViewBinding untuk layout item_tutorial_list.xml
 */
public final class TutorialItemBinding implements ViewBinding {
    /**
     * Root of the inflated tree, cast to LinearLayout in bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardView containerIcon;
    @NonNull
    public final LinearLayout containerRoundedIcon;
    @NonNull
    public final CardView containerTutorial;
    /**
     * Field names differ from their ids: chevronIcon comes from ic_chevron, and captionText,
     * titleText and totalText come from tv_caption, tv_title and tv_total.
     */
    @NonNull
    public final ImageView chevronIcon;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalText;

    /**
     * Private; only bind calls it, after all eight lookups have returned non-null views.
     */
    private TutorialItemBinding(@NonNull LinearLayout rootView,
                                @NonNull CardView containerIcon,
                                @NonNull LinearLayout containerRoundedIcon,
                                @NonNull CardView containerTutorial,
                                @NonNull ImageView chevronIcon,
                                @NonNull ImageView imageIcon,
                                @NonNull TextView captionText,
                                @NonNull TextView titleText,
                                @NonNull TextView totalText) {
        this.rootView = rootView;
        this.containerIcon = containerIcon;
        this.containerRoundedIcon = containerRoundedIcon;
        this.containerTutorial = containerTutorial;
        this.chevronIcon = chevronIcon;
        this.imageIcon = imageIcon;
        this.captionText = captionText;
        this.titleText = titleText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so the inflated root itself comes back for bind; parent must be
        // non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(LayoutIds.item_tutorial_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static TutorialItemBinding bind(@NonNull View rootView) {
        // Declared without a value and set before each lookup, so after a failed lookup it holds
        // that view's id for the error message.
        int id;
        id = ViewIds.container_icon;
        CardView containerIcon = ViewBindings.findChildViewById(rootView, id);
        if (containerIcon != null) {
            id = ViewIds.container_rounded_icon;
            LinearLayout containerRoundedIcon = ViewBindings.findChildViewById(rootView, id);
            if (containerRoundedIcon != null) {
                id = ViewIds.container_tutorial;
                CardView containerTutorial = ViewBindings.findChildViewById(rootView, id);
                if (containerTutorial != null) {
                    id = ViewIds.ic_chevron;
                    ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
                    if (chevronIcon != null) {
                        id = ViewIds.image_icon;
                        ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
                        if (imageIcon != null) {
                            id = ViewIds.tv_caption;
                            TextView captionText = ViewBindings.findChildViewById(rootView, id);
                            if (captionText != null) {
                                id = ViewIds.tv_title;
                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = ViewIds.tv_total;
                                    TextView totalText = ViewBindings.findChildViewById(rootView, id);
                                    if (totalText != null) {
                                        // The root is cast only here, after all children are
                                        // found, so a root of another class fails with
                                        // ClassCastException rather than the missing-view message.
                                        return new TutorialItemBinding((LinearLayout) rootView,
                                                containerIcon,
                                                containerRoundedIcon,
                                                containerTutorial,
                                                chevronIcon,
                                                imageIcon,
                                                captionText,
                                                titleText,
                                                totalText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_title is missing while the six ids before it are found, id equals
        // ViewIds.tv_title and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
