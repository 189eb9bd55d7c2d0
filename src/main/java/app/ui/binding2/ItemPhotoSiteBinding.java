/*
 * Binds a site photo item: a ConstraintLayout root with an image and two text views for the photo
 * group and remark. inflate builds the item and passes its root to bind. bind checks the three
 * children in order and throws with the resource name of the first one missing, so a returned
 * binding never holds a null view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPhotoSiteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imagePhoto;

    @NonNull
    public final TextView photoGroup;

    @NonNull
    public final TextView remark;

    private ItemPhotoSiteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imagePhoto,
            @NonNull TextView photoGroup, @NonNull TextView remark) {
        this.rootView = rootView;
        this.imagePhoto = imagePhoto;
        this.photoGroup = photoGroup;
        this.remark = remark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoSiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation. Attaching is done
        // afterwards by hand, and with attachToParent true that requires a non-null parent.
        View root = inflater.inflate(LayoutIds.item_photo_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoSiteBinding bind(@NonNull View rootView) {
        // Written before each lookup, so the error path knows which view was not found.
        int id;
        missingId: {
            // For example, if image_photo is found but photo_group is not, id is
            // ViewIds.photo_group at the break and remark is never looked up.
            id = ViewIds.image_photo;
            ImageView imagePhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imagePhoto == null) {
                break missingId;
            }

            id = ViewIds.photo_group;
            TextView photoGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (photoGroup == null) {
                break missingId;
            }

            id = ViewIds.remark;
            TextView remark = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remark == null) {
                break missingId;
            }

            // All three views exist here. A root that is not a ConstraintLayout throws
            // ClassCastException at this cast.
            return new ItemPhotoSiteBinding((ConstraintLayout) rootView, imagePhoto, photoGroup,
                    remark);
        }
        // Only reached by break, and names the missing view's resource in the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
