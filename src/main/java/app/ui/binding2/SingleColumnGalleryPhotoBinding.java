/*
 * Binds a single gallery item: a RelativeLayout root with an action LinearLayout, a main
 * ImageView, two more ImageViews named for add-to and delete, and a date text. inflate inflates
 * the layout, optionally adds it to a parent, and passes the root to bind. bind looks up the five
 * children in order and builds the binding only when all are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class SingleColumnGalleryPhotoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout containerAction;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageAddTo;

    @NonNull
    public final ImageView imageDelete;

    /**
     * Returned by getRoot as a RelativeLayout; bind casts the root to that type only after all
     * five lookups succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textDate;

    private SingleColumnGalleryPhotoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout containerAction, @NonNull ImageView image, @NonNull ImageView imageAddTo, @NonNull ImageView imageDelete, @NonNull TextView textDate) {
        this.rootView = rootView;
        this.containerAction = containerAction;
        this.image = image;
        this.imageAddTo = imageAddTo;
        this.imageDelete = imageDelete;
        this.textDate = textDate;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. When a parent is given, the root's
     * layout params come from inflating against it, even if the root is not attached.
     */
    @NonNull
    public static SingleColumnGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the item root, not parent; with true, bind
        // would search and cast the parent.
        View root = inflater.inflate(LayoutIds.layout_single_column_gallery_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree containing these five ids. Lookups stop at the first missing view, so the
     * views after it are never searched.
     */
    @NonNull
    public static SingleColumnGalleryPhotoBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so it names the first view not found; for example,
        // if image_delete is absent, id equals ViewIds.image_delete when the throw is reached.
        int id = ViewIds.container_action;
        LinearLayout containerAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerAction != null) {
            id = ViewIds.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = ViewIds.image_add_to;
                ImageView imageAddTo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageAddTo != null) {
                    id = ViewIds.image_delete;
                    ImageView imageDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageDelete != null) {
                        id = ViewIds.text_date;
                        TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textDate != null) {
                            // Reached only when all five lookups returned non-null; the arguments
                            // follow the constructor's parameter order.
                            return new SingleColumnGalleryPhotoBinding((RelativeLayout) rootView, containerAction, image, imageAddTo, imageDelete, textDate);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message, or throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
