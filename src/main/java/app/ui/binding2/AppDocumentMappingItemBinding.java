/*
 * Wraps the inflated document-mapping list item and holds typed references to its card container,
 * icon image and title text. inflate builds the view tree from item_app_document_mapping,
 * optionally attaches it, then hands it to bind. bind looks up each child by id and either returns
 * a fully populated binding or throws, naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AppDocumentMappingItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final CardView iconContainer;

    public final ImageView iconImage;

    public final TextView titleText;

    private AppDocumentMappingItemBinding(ConstraintLayout root, CardView iconContainer,
            ImageView iconImage, TextView titleText) {
        this.root = root;
        this.iconContainer = iconContainer;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static AppDocumentMappingItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout params. When
        // LayoutInflater attaches, it returns the parent instead of the layout root, so attaching
        // separately keeps the returned view the item root.
        View view = inflater.inflate(LayoutIds.item_app_document_mapping, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(view);
        }
        return bind(view);
    }

    public static AppDocumentMappingItemBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ViewIds.icon_container;
            CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = ViewIds.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast runs only after every child lookup succeeds; a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new AppDocumentMappingItemBinding((ConstraintLayout) rootView,
                    iconContainer, iconImage, tvTitle);
        }
        // id still holds the constant set before the failed lookup, so an absent icon_image is the
        // one named, in the package:type/entry form getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
