/*
 * Holds typed references to the four views of one attendee icon item, either inflated from
 * LayoutIds.item_attendee_icon or bound to an existing tree. inflate passes the new root to bind,
 * which looks up each child in order and throws, naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAttendeeIconBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CardView avatarContainer;

    public final CardView mainContainer;

    public final CircleImageView profileImage;

    /**
     * Filled from ViewIds.tv_initial; the field and ID names differ.
     */
    public final TextView initialsText;

    private ItemAttendeeIconBinding(
            LinearLayout rootView,
            CardView avatarContainer,
            CardView mainContainer,
            CircleImageView profileImage,
            TextView initialsText) {
        this.rootView = rootView;
        this.avatarContainer = avatarContainer;
        this.mainContainer = mainContainer;
        this.profileImage = profileImage;
        this.initialsText = initialsText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAttendeeIconBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot
    ) {
        // Inflated unattached so the call returns the item's own root rather than parent; parent
        // only supplies layout params. When attachToRoot is true, the root is added to parent by
        // hand, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.item_attendee_icon, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Checks avatar_container, main_container, profile_image and tv_initial in that order. A null
     * lookup breaks to the throw, and a root that is not a LinearLayout fails the cast in the
     * return.
     */
    public static ItemAttendeeIconBinding bind(View rootView) {
        int id;
        missingId: {

            id = ViewIds.avatar_container;
            CardView avatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (avatarContainer == null) {
                break missingId;
            }

            id = ViewIds.main_container;
            CardView mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = ViewIds.profile_image;
            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = ViewIds.tv_initial;
            TextView initialsText = ViewBindings.findChildViewById(rootView, id);
            if (initialsText == null) {
                break missingId;
            }

            return new ItemAttendeeIconBinding((LinearLayout) rootView, avatarContainer, mainContainer, profileImage, initialsText);
        }

        // id still holds the failed lookup, so a missing profile image yields a message ending in
        // :id/profile_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
