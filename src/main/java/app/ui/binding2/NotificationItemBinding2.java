/*
 * Wraps the item_notification_list layout in an object that holds typed references to its views,
 * so callers reach them through fields instead of repeated lookups. inflate builds the view tree
 * from the layout, adds it to a parent only when asked, and passes the root to bind. bind looks up
 * nineteen children by id in a fixed order, stops at the first one missing, and throws a
 * NullPointerException carrying that view's resource name. Only when every lookup succeeds does
 * bind call the private constructor, so each field of a built instance is non-null. The root must
 * be a ConstraintLayout, and notificationLayout refers to that same root object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * ViewBinding untuk item_notification_list.xml
 */
public final class NotificationItemBinding2 implements ViewBinding {

    /**
     * The top view of the inflated layout, returned by getRoot; bind casts the view it is given to
     * ConstraintLayout before storing it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by ViewIds.divider and typed as a plain View, so only View methods are available
     * without a cast.
     */
    @NonNull
    public final View divider;
    /**
     * Found by ViewIds.notification_action_button; actionButtonNegative is a separate card found
     * by the id with the _negative suffix, so each can be shown or styled on its own.
     */
    @NonNull
    public final MaterialCardView actionButton;
    @NonNull
    public final MaterialCardView actionButtonNegative;
    /**
     * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout notificationLayout;
    @NonNull
    public final CardView creatorAvatar;
    @NonNull
    public final TextView creatorInitial;
    @NonNull
    public final TextView creatorLabel;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView extraInfo;
    @NonNull
    public final TextView groupCount;
    @NonNull
    public final ImageView iconCategory;
    /**
     * A CardView found by ViewIds.notification_indicator.
     */
    @NonNull
    public final CardView indicator;
    @NonNull
    public final TextView message;
    /**
     * The four views propActionIcon, propActionIconNegative, propActionText and
     * propActionTextNegative come from four distinct ids, so changing one leaves the others
     * untouched.
     */
    @NonNull
    public final ImageView propActionIcon;
    @NonNull
    public final ImageView propActionIconNegative;
    @NonNull
    public final TextView propActionText;
    @NonNull
    public final TextView propActionTextNegative;
    @NonNull
    public final TextView title;
    /**
     * A CircleImageView from the de.hdodenhof library, found by ViewIds.profile_image, an id
     * without the notification_ prefix used by most other lookups here.
     */
    @NonNull
    public final CircleImageView profileImage;
    /**
     * Found by ViewIds.selected_background, the last id bind checks; if only this view is absent,
     * the exception names this id.
     */
    @NonNull
    public final LinearLayout selectedBackground;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor itself only stores the references.
     */
    private NotificationItemBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull MaterialCardView actionButton,
            @NonNull MaterialCardView actionButtonNegative,
            @NonNull ConstraintLayout notificationLayout,
            @NonNull CardView creatorAvatar,
            @NonNull TextView creatorInitial,
            @NonNull TextView creatorLabel,
            @NonNull TextView date,
            @NonNull TextView extraInfo,
            @NonNull TextView groupCount,
            @NonNull ImageView iconCategory,
            @NonNull CardView indicator,
            @NonNull TextView message,
            @NonNull ImageView propActionIcon,
            @NonNull ImageView propActionIconNegative,
            @NonNull TextView propActionText,
            @NonNull TextView propActionTextNegative,
            @NonNull TextView title,
            @NonNull CircleImageView profileImage,
            @NonNull LinearLayout selectedBackground
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.actionButton = actionButton;
        this.actionButtonNegative = actionButtonNegative;
        this.notificationLayout = notificationLayout;
        this.creatorAvatar = creatorAvatar;
        this.creatorInitial = creatorInitial;
        this.creatorLabel = creatorLabel;
        this.date = date;
        this.extraInfo = extraInfo;
        this.groupCount = groupCount;
        this.iconCategory = iconCategory;
        this.indicator = indicator;
        this.message = message;
        this.propActionIcon = propActionIcon;
        this.propActionIconNegative = propActionIconNegative;
        this.propActionText = propActionText;
        this.propActionTextNegative = propActionTextNegative;
        this.title = title;
        this.profileImage = profileImage;
        this.selectedBackground = selectedBackground;
    }

    /**
     * Satisfies ViewBinding by returning the root with its concrete ConstraintLayout type, so
     * callers can use layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent is passed to the inflater so the root gets layout parameters generated for that
     * parent, but it is not added yet; when attachToParent is true, parent must be non-null
     * because addView is called on it directly.
     */
    @NonNull
    public static NotificationItemBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent,
        // which is what bind needs; attaching, if requested, happens in the next step.
        View root = inflater.inflate(LayoutIds.item_notification_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Views inflated here and roots supplied by callers go through the same bind checks.
        return bind(root);
    }

    /**
     * Each lookup writes its id into the shared id variable before searching, so when a lookup
     * returns null the nested ifs fall through with id still naming that view. For example, if
     * divider and both action buttons are found but notification_creator_avatar is not, control
     * skips to the end with id equal to ViewIds.notification_creator_avatar.
     */
    @NonNull
    public static NotificationItemBinding2 bind(@NonNull View rootView) {
        // Lookups run in this fixed order; reordering them changes which id is reported when
        // several views are missing, since only the first failure is named.
        int id = ViewIds.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = ViewIds.notification_action_button;
            // findChildViewById is generic, so its result is cast to the declared type; a view
            // with this id but of a different class raises ClassCastException instead of the
            // missing-view message.
            MaterialCardView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = ViewIds.notification_action_button_negative;
                MaterialCardView actionButtonNegative = ViewBindings.findChildViewById(rootView, id);
                if (actionButtonNegative != null) {
                    // The root is cast here, partway through the chain, so a root of another class
                    // throws ClassCastException before the remaining ids are checked.
                    ConstraintLayout notificationLayout = (ConstraintLayout) rootView;

                    id = ViewIds.notification_creator_avatar;
                    CardView creatorAvatar = ViewBindings.findChildViewById(rootView, id);
                    if (creatorAvatar != null) {
                        id = ViewIds.notification_creator_initial;
                        TextView creatorInitial = ViewBindings.findChildViewById(rootView, id);
                        if (creatorInitial != null) {
                            id = ViewIds.notification_creator_label;
                            TextView creatorLabel = ViewBindings.findChildViewById(rootView, id);
                            if (creatorLabel != null) {
                                id = ViewIds.notification_date;
                                TextView date = ViewBindings.findChildViewById(rootView, id);
                                if (date != null) {
                                    id = ViewIds.notification_extra_info;
                                    TextView extraInfo = ViewBindings.findChildViewById(rootView, id);
                                    if (extraInfo != null) {
                                        id = ViewIds.notification_group_count;
                                        TextView groupCount = ViewBindings.findChildViewById(rootView, id);
                                        if (groupCount != null) {
                                            id = ViewIds.notification_icon_category;
                                            ImageView iconCategory = ViewBindings.findChildViewById(rootView, id);
                                            if (iconCategory != null) {
                                                id = ViewIds.notification_indicator;
                                                CardView indicator = ViewBindings.findChildViewById(rootView, id);
                                                if (indicator != null) {
                                                    id = ViewIds.notification_message;
                                                    TextView message = ViewBindings.findChildViewById(rootView, id);
                                                    if (message != null) {
                                                        id = ViewIds.notification_prop_action_icon;
                                                        ImageView propActionIcon = ViewBindings.findChildViewById(rootView, id);
                                                        if (propActionIcon != null) {
                                                            id = ViewIds.notification_prop_action_icon_negative;
                                                            ImageView propActionIconNegative = ViewBindings.findChildViewById(rootView, id);
                                                            if (propActionIconNegative != null) {
                                                                id = ViewIds.notification_prop_action_text;
                                                                TextView propActionText = ViewBindings.findChildViewById(rootView, id);
                                                                if (propActionText != null) {
                                                                    id = ViewIds.notification_prop_action_text_negative;
                                                                    TextView propActionTextNegative = ViewBindings.findChildViewById(rootView, id);
                                                                    if (propActionTextNegative != null) {
                                                                        id = ViewIds.notification_title;
                                                                        TextView title = ViewBindings.findChildViewById(rootView, id);
                                                                        if (title != null) {
                                                                            id = ViewIds.profile_image;
                                                                            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
                                                                            if (profileImage != null) {
                                                                                id = ViewIds.selected_background;
                                                                                LinearLayout selectedBackground = ViewBindings.findChildViewById(rootView, id);
                                                                                if (selectedBackground != null) {
                                                                                    // Reached only when all nineteen lookups returned
                                                                                    // non-null; the root is cast again for the rootView
                                                                                    // argument, giving the same object as
                                                                                    // notificationLayout.
                                                                                    return new NotificationItemBinding2(
                                                                                            (ConstraintLayout) rootView,
                                                                                            divider,
                                                                                            actionButton,
                                                                                            actionButtonNegative,
                                                                                            notificationLayout,
                                                                                            creatorAvatar,
                                                                                            creatorInitial,
                                                                                            creatorLabel,
                                                                                            date,
                                                                                            extraInfo,
                                                                                            groupCount,
                                                                                            iconCategory,
                                                                                            indicator,
                                                                                            message,
                                                                                            propActionIcon,
                                                                                            propActionIconNegative,
                                                                                            propActionText,
                                                                                            propActionTextNegative,
                                                                                            title,
                                                                                            profileImage,
                                                                                            selectedBackground
                                                                                    );
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the int id into its full "package:type/entry" name for a readable
        // message; if the id is unknown to the resources it throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals that the inflated tree lacks a view this binding requires; no partly built
        // instance is ever returned.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
