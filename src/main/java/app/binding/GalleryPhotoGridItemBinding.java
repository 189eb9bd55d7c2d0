/*
 * Binds a gallery grid cell with a ConstraintLayout root holding a CardView, a file-name text, an
 * image, a MaterialCardView container, a state icon, a state LinearLayout, a state text and a
 * ProgressBar. inflate builds the cell from its layout against the given parent and passes it to
 * bind. bind finds all eight views in a fixed order and either returns a binding with every field
 * set or throws a NullPointerException naming the first id missing, so callers never get a partly
 * bound cell.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Field names follow the layout's ids, except cardView, which comes from the id cardView21.
 */
public final class GalleryPhotoGridItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CardView cardView;

    public final TextView fileNameText;

    public final ImageView imageAsset;

    public final MaterialCardView imageContainer;

    public final ImageView imageState;

    public final LinearLayout imageStateContainer;

    public final TextView imageTextState;

    public final ProgressBar progressBar;

    private GalleryPhotoGridItemBinding(ConstraintLayout rootView, CardView cardView,
        TextView fileNameText, ImageView imageAsset, MaterialCardView imageContainer,
        ImageView imageState, LinearLayout imageStateContainer, TextView imageTextState,
        ProgressBar progressBar) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.fileNameText = fileNameText;
        this.imageAsset = imageAsset;
        this.imageContainer = imageContainer;
        this.imageState = imageState;
        this.imageStateContainer = imageStateContainer;
        this.imageTextState = imageTextState;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and calls addView itself when attachToParent is true, so the binding
     * always wraps the cell root and not the parent. That path needs a non-null parent.
     */
    public static GalleryPhotoGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(cymelio.res.LayoutIds.cymelio_item_gallery_photo_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryPhotoGridItemBinding bind(View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Lookup order is cardView21, file_name, image_asset, image_container, image_state,
        // image_state_container, image_text_state, progress_bar. If image_state and progress_bar
        // are both missing, the error names image_state because the block exits at the first
        // failure.
        missingId: {
            id = cymelio.res.ViewIds.cardView21;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.file_name;
            TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
            if (fileNameText == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.image_asset;
            ImageView imageAsset = ViewBindings.findChildViewById(rootView, id);
            if (imageAsset == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.image_container;
            MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.image_state;
            ImageView imageState = ViewBindings.findChildViewById(rootView, id);
            if (imageState == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.image_state_container;
            LinearLayout imageStateContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageStateContainer == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.image_text_state;
            TextView imageTextState = ViewBindings.findChildViewById(rootView, id);
            if (imageTextState == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; a root other than ConstraintLayout
            // throws ClassCastException here.
            return new GalleryPhotoGridItemBinding((ConstraintLayout) rootView, cardView,
                fileNameText, imageAsset, imageContainer, imageState, imageStateContainer,
                imageTextState, progressBar);
        }
        // Converts the failing numeric id, for instance the one for image_text_state, to its
        // resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
