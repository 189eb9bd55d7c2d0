/*
 * Binds a photo grid card whose root is a CardView and exposes seventeen view fields. One of them,
 * rootCard, is the root itself rather than a looked-up child. inflate builds the card from its
 * layout and passes the root to bind. There is no one-argument inflate, so callers must always
 * give a parent and an attach choice. bind searches sixteen children by id in order and throws
 * with the resource name of the first one absent, so a returned binding has every field non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGridPhotoBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView captionContainer;

    @NonNull
    public final CardView cardView16;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final RelativeLayout deleteState;

    @NonNull
    public final TextView editState;

    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView imagePhoto;

    @NonNull
    public final ImageView imageView28;

    /**
     * Not found by id. bind fills it with the root view cast to CardView, so this field and
     * getRoot() refer to one view.
     */
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final TextView mainInfo;

    @NonNull
    public final ConstraintLayout noImageContainer;

    @NonNull
    public final TextView photoGroup;

    @NonNull
    public final LinearLayout poweredBySection;

    @NonNull
    public final TextView remark;

    @NonNull
    public final TextView urlLabel;

    @NonNull
    public final TextView urlTextView;

    /**
     * Private. bind passes the same reference for both the rootView and rootCard arguments.
     */
    private ItemGridPhotoBinding(@NonNull CardView rootView, @NonNull CardView captionContainer,
            @NonNull CardView cardView16, @NonNull ChipGroup chipGroup,
            @NonNull RelativeLayout deleteState, @NonNull TextView editState,
            @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView icon,
            @NonNull ImageView imagePhoto, @NonNull ImageView imageView28,
            @NonNull CardView rootCard, @NonNull TextView mainInfo,
            @NonNull ConstraintLayout noImageContainer, @NonNull TextView photoGroup,
            @NonNull LinearLayout poweredBySection, @NonNull TextView remark,
            @NonNull TextView urlLabel, @NonNull TextView urlTextView) {
        this.rootView = rootView;
        this.captionContainer = captionContainer;
        this.cardView16 = cardView16;
        this.chipGroup = chipGroup;
        this.deleteState = deleteState;
        this.editState = editState;
        this.horizontalScrollView = horizontalScrollView;
        this.icon = icon;
        this.imagePhoto = imagePhoto;
        this.imageView28 = imageView28;
        this.rootCard = rootCard;
        this.mainInfo = mainInfo;
        this.noImageContainer = noImageContainer;
        this.photoGroup = photoGroup;
        this.poweredBySection = poweredBySection;
        this.remark = remark;
        this.urlLabel = urlLabel;
        this.urlTextView = urlTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGridPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the returned view is the card root and not the
        // parent. The manual addView then does the attaching and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_grid_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridPhotoBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that a break leaves it pointing at the view that
        // was missing.
        int id;
        missingId: {
            // Lookups follow field order. For example, if caption_container through imageView28
            // are found but main_info is missing, id equals ViewIds.main_info at the break and the
            // error names it. no_image_container and all later views are then never searched.
            id = ViewIds.caption_container;
            CardView captionContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (captionContainer == null) {
                break missingId;
            }

            id = ViewIds.cardView16;
            CardView cardView16 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView16 == null) {
                break missingId;
            }

            id = ViewIds.chip_group;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = ViewIds.delete_state;
            RelativeLayout deleteState = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (deleteState == null) {
                break missingId;
            }

            id = ViewIds.edit_state;
            TextView editState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editState == null) {
                break missingId;
            }

            id = ViewIds.horizontalScrollView;
            // The cast assumes the view with this id is a HorizontalScrollView. A view of another
            // class throws ClassCastException, not the missing-view error.
            HorizontalScrollView horizontalScrollView =
                    (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView == null) {
                break missingId;
            }

            id = ViewIds.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.image_photo;
            ImageView imagePhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imagePhoto == null) {
                break missingId;
            }

            id = ViewIds.imageView28;
            ImageView imageView28 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView28 == null) {
                break missingId;
            }

            // rootCard needs no null check because it is the root that was passed in. Its cast
            // happens here, before the remaining lookups, so a non-CardView root throws
            // ClassCastException even if a later child such as main_info is also missing.
            CardView rootCard = (CardView) rootView;

            id = ViewIds.main_info;
            TextView mainInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mainInfo == null) {
                break missingId;
            }

            id = ViewIds.no_image_container;
            ConstraintLayout noImageContainer =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (noImageContainer == null) {
                break missingId;
            }

            id = ViewIds.photo_group;
            TextView photoGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (photoGroup == null) {
                break missingId;
            }

            id = ViewIds.powered_by_section;
            LinearLayout poweredBySection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (poweredBySection == null) {
                break missingId;
            }

            id = ViewIds.remark;
            TextView remark = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remark == null) {
                break missingId;
            }

            id = ViewIds.url_label;
            TextView urlLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (urlLabel == null) {
                break missingId;
            }

            id = ViewIds.url_text_view;
            TextView urlTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (urlTextView == null) {
                break missingId;
            }

            // All lookups succeeded. The root is cast again for the rootView argument, giving the
            // same object as rootCard.
            return new ItemGridPhotoBinding((CardView) rootView, captionContainer, cardView16,
                    chipGroup, deleteState, editState, horizontalScrollView, icon, imagePhoto,
                    imageView28, rootCard, mainInfo, noImageContainer, photoGroup, poweredBySection,
                    remark, urlLabel, urlTextView);
        }
        // Reached only by break. The resource name of the last id tried is appended to the fixed
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
