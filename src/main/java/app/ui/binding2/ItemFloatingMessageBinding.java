/*
 * Wraps an inflated floating-message item and holds direct references to its two text views, its
 * icon and its ConstraintLayout root. inflate builds the view tree from the layout resource and
 * hands the root to bind. bind looks up each required child by id and builds the binding only when
 * all three are found; otherwise it throws, naming the first id it could not find. Callers then
 * read the public fields or getRoot, and all of these refer to views in one tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding class for the item `item_floating_message.xml` layout file.
 * The view binder provides type-safe references to the subviews.
 */
public final class ItemFloatingMessageBinding implements ViewBinding {

    /**
     * Root of the bound tree; the same object is also exposed through the public container field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final TextView contentMessage;

    @NonNull
    public final ImageView icon;

    /**
     * Not looked up by its own id: bind passes the root here, so container and getRoot() return
     * the same ConstraintLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final TextView messageSender;

    private ItemFloatingMessageBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull TextView contentMessage,
            @NonNull ImageView icon,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout container,
            @NonNull TextView messageSender) {
        this.rootView = rootView;
        this.contentMessage = contentMessage;
        this.icon = icon;
        this.container = container;
        this.messageSender = messageSender;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFloatingMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the call returns the new root rather than the
        // parent, while parent still supplies layout parameters. Attaching is then done by hand,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_floating_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFloatingMessageBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the id of the view that
        // was not found. For example, if content_message resolves but icon does not, id is
        // ViewIds.icon when the block exits and message_sender is never searched.
        int id;
        missingId:
        {
            id = ViewIds.content_message;
            TextView contentMessage = ViewBindings.findChildViewById(rootView, id);
            if (contentMessage == null) {
                break missingId;
            }

            id = ViewIds.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.message_sender;
            TextView messageSender = ViewBindings.findChildViewById(rootView, id);
            if (messageSender == null) {
                break missingId;
            }


            // Reached only when all three lookups returned non-null. The root is cast to
            // ConstraintLayout, so a root of another type fails here with ClassCastException.
            return new ItemFloatingMessageBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, contentMessage, icon, (androidx.constraintlayout.widget.ConstraintLayout) rootView, messageSender);
        }
        // Turns the failing id into its package-qualified resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
