/*
 * Binds an attachment row made of a LinearLayout root, an inner LinearLayout container, a file
 * image, and title and caption text views. inflate creates the tree from the layout resource and
 * calls bind. bind looks up the four children by id and stops at the first one missing, throwing
 * with that id's resource name. Here container is a child found under the root by the container
 * id, not the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding class for the item `item_notification_attachment.xml` layout file.
 * The view binder provides type-safe references to the subviews.
 */
public final class ItemNotificationAttachmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A separate child of the root, looked up by the container id; it is a different object from
     * rootView.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView fileImage;

    @NonNull
    public final TextView tvCaption;

    @NonNull
    public final TextView tvTitle;

    private ItemNotificationAttachmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout container,
            @NonNull ImageView fileImage,
            @NonNull TextView tvCaption,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.fileImage = fileImage;
        this.tvCaption = tvCaption;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the call return this layout's root. The optional
        // addView that follows requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_notification_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationAttachmentBinding bind(@NonNull View rootView) {
        // Holds the id being searched, in the order container, file_image, tv_caption, tv_title.
        // If tv_caption is missing, the break leaves id at ViewIds.tv_caption and tv_title is
        // never searched.
        int id;
        missingId:
        {
            id = ViewIds.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.file_image;
            ImageView fileImage = ViewBindings.findChildViewById(rootView, id);
            if (fileImage == null) {
                break missingId;
            }

            id = ViewIds.tv_caption;
            TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvCaption == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }


            // The cast requires the root to be a LinearLayout; otherwise it fails with
            // ClassCastException before any binding is returned.
            return new ItemNotificationAttachmentBinding((LinearLayout) rootView, container, fileImage, tvCaption, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported at bind time, which is what lets every field be marked
        // NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
