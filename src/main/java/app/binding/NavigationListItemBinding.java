/*
 * Binds the navigation list item layout, whose root is a LinearLayout, to thirty-five typed child
 * references. These are groups, cards, checkboxes, image views, text views, a frame layout, a
 * constraint layout, a progress bar and two plain views. inflate builds the view tree from the
 * layout and passes the root to bind. bind resolves the children one id at a time in a fixed
 * sequence, each lookup nested inside the success of the one before, and calls the private
 * constructor only when all are present. The first missing id ends the chain, and the exception
 * names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

/**
 * Wrapper view binding untuk navigation list item.
 */
public final class NavigationListItemBinding implements ViewBinding {
    /**
     * Private, so callers reach it through getRoot, which returns it typed as LinearLayout. bind
     * sets it by casting the view it received.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ConstraintLayout Group from asset_info_group: setting its visibility applies to every view
     * it references, not to a single widget.
     */
    @NonNull
    public final Group assetInfoGroup;

    /**
     * One of four CardView fields, alongside childContainer, imageContainer and
     * imageIconContainer. This one comes from badge_container.
     */
    @NonNull
    public final CardView badgeContainer;

    /**
     * badgeCompletedIcon, badgeEditedIcon and badgeMovedIcon come from badge_icon_completed,
     * badge_icon_edited and badge_icon_moved. They are separate ImageViews, so each can be shown
     * or hidden on its own.
     */
    @NonNull
    public final ImageView badgeCompletedIcon;

    @NonNull
    public final ImageView badgeEditedIcon;

    @NonNull
    public final ImageView badgeMovedIcon;

    /**
     * One of two CheckBox fields. This one comes from checkbox_asset_checklist and
     * selectionCheckbox from checkbox_selection, so check which one a listener belongs on.
     */
    @NonNull
    public final CheckBox assetChecklistCheckbox;

    @NonNull
    public final CheckBox selectionCheckbox;

    /**
     * FrameLayout from container_checkbox_selection, held apart from selectionCheckbox so the
     * wrapper and the box can be changed separately.
     */
    @NonNull
    public final FrameLayout selectionContainer;

    /**
     * CardView from container_child. Its counterpart parentContainer, from container_parent, is a
     * ConstraintLayout, not a card.
     */
    @NonNull
    public final CardView childContainer;

    @NonNull
    public final ConstraintLayout parentContainer;

    /**
     * Comes from the id icon. It is unrelated to imageIconContainer, which comes from image_icon
     * and is a CardView.
     */
    @NonNull
    public final ImageView iconView;

    /**
     * ImageView from image_asset, distinct from iconView and from the card imageContainer taken
     * from image_container.
     */
    @NonNull
    public final ImageView assetImage;

    /**
     * Comes from image_children_icon. childrenCountText, from text_children_count, is a separate
     * TextView.
     */
    @NonNull
    public final ImageView childrenIcon;

    @NonNull
    public final CardView imageContainer;

    /**
     * Typed as CardView even though its id is image_icon, because bind casts whatever view has
     * that id to CardView.
     */
    @NonNull
    public final CardView imageIconContainer;

    @NonNull
    public final ImageView moreImage;

    /**
     * stateImage, from image_state, has its own field apart from the stateContainer LinearLayout,
     * so the container and the image are reached through different references.
     */
    @NonNull
    public final ImageView stateImage;

    /**
     * LinearLayout from image_state_container. stateImage and stateText, from image_state and
     * image_text_state, are bound as their own fields.
     */
    @NonNull
    public final LinearLayout stateContainer;

    @NonNull
    public final TextView stateText;

    /**
     * Bound from the id imageView35. The field and id names differ, so look for that id when
     * editing this view in the layout.
     */
    @NonNull
    public final ImageView secondaryImage;

    /**
     * mapAvailableIcon and mapAvailableText come from location_2d_map_available and
     * location_2d_map_available_text. map2dGroup is a Group looked up separately from
     * map_2d_group.
     */
    @NonNull
    public final ImageView mapAvailableIcon;

    @NonNull
    public final TextView mapAvailableText;

    @NonNull
    public final Group map2dGroup;

    /**
     * The only ProgressBar in the row, taken from progress_bar.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView rejectionIcon;

    /**
     * Group from secondary_subtitle_group. Its companion text, secondarySubtitleText, is bound
     * separately from text_secondary_subtitle.
     */
    @NonNull
    public final Group secondarySubtitleGroup;

    /**
     * Typed as a plain View, so any widget class under subtitle_divider is accepted.
     */
    @NonNull
    public final View subtitleDivider;

    /**
     * badgeText1 and badgeText2 map to text_badge_1 and text_badge_2 respectively.
     */
    @NonNull
    public final TextView badgeText1;

    @NonNull
    public final TextView badgeText2;

    /**
     * TextView from text_children_count, separate from childrenIcon so the count and the icon are
     * updated through different fields.
     */
    @NonNull
    public final TextView childrenCountText;

    /**
     * One of nine TextView fields; this one comes from text_primary_info.
     */
    @NonNull
    public final TextView primaryInfoText;

    @NonNull
    public final TextView secondarySubtitleText;

    /**
     * subtitleText from text_subtitle and secondarySubtitleText from text_secondary_subtitle are
     * distinct views. subtitleDivider, from subtitle_divider, is a third view and is typed as a
     * plain View.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Plain View bound from the id view22; the field and id names differ.
     */
    @NonNull
    public final View footerDivider;

    /**
     * Private, so bind is the only way to obtain an instance. The parameter order must match the
     * argument order in bind exactly, because many parameters share a type and a swap would still
     * compile.
     */
    private NavigationListItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull Group assetInfoGroup,
            @NonNull CardView badgeContainer,
            @NonNull ImageView badgeCompletedIcon,
            @NonNull ImageView badgeEditedIcon,
            @NonNull ImageView badgeMovedIcon,
            @NonNull CheckBox assetChecklistCheckbox,
            @NonNull CheckBox selectionCheckbox,
            @NonNull FrameLayout selectionContainer,
            @NonNull CardView childContainer,
            @NonNull ConstraintLayout parentContainer,
            @NonNull ImageView iconView,
            @NonNull ImageView assetImage,
            @NonNull ImageView childrenIcon,
            @NonNull CardView imageContainer,
            @NonNull CardView imageIconContainer,
            @NonNull ImageView moreImage,
            @NonNull ImageView stateImage,
            @NonNull LinearLayout stateContainer,
            @NonNull TextView stateText,
            @NonNull ImageView secondaryImage,
            @NonNull ImageView mapAvailableIcon,
            @NonNull TextView mapAvailableText,
            @NonNull Group map2dGroup,
            @NonNull ProgressBar progressBar,
            @NonNull ImageView rejectionIcon,
            @NonNull Group secondarySubtitleGroup,
            @NonNull View subtitleDivider,
            @NonNull TextView badgeText1,
            @NonNull TextView badgeText2,
            @NonNull TextView childrenCountText,
            @NonNull TextView primaryInfoText,
            @NonNull TextView secondarySubtitleText,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull View footerDivider
    ) {
        // Only stores references; each argument has already passed a null check in bind.
        this.rootView = rootView;
        this.assetInfoGroup = assetInfoGroup;
        this.badgeContainer = badgeContainer;
        this.badgeCompletedIcon = badgeCompletedIcon;
        this.badgeEditedIcon = badgeEditedIcon;
        this.badgeMovedIcon = badgeMovedIcon;
        this.assetChecklistCheckbox = assetChecklistCheckbox;
        this.selectionCheckbox = selectionCheckbox;
        this.selectionContainer = selectionContainer;
        this.childContainer = childContainer;
        this.parentContainer = parentContainer;
        this.iconView = iconView;
        this.assetImage = assetImage;
        this.childrenIcon = childrenIcon;
        this.imageContainer = imageContainer;
        this.imageIconContainer = imageIconContainer;
        this.moreImage = moreImage;
        this.stateImage = stateImage;
        this.stateContainer = stateContainer;
        this.stateText = stateText;
        this.secondaryImage = secondaryImage;
        this.mapAvailableIcon = mapAvailableIcon;
        this.mapAvailableText = mapAvailableText;
        this.map2dGroup = map2dGroup;
        this.progressBar = progressBar;
        this.rejectionIcon = rejectionIcon;
        this.secondarySubtitleGroup = secondarySubtitleGroup;
        this.subtitleDivider = subtitleDivider;
        this.badgeText1 = badgeText1;
        this.badgeText2 = badgeText2;
        this.childrenCountText = childrenCountText;
        this.primaryInfoText = primaryInfoText;
        this.secondarySubtitleText = secondarySubtitleText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.footerDivider = footerDivider;
    }

    @NonNull
    public static NavigationListItemBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a miss it holds the id just searched. For
        // example, if every lookup through location_2d_map_available succeeds and
        // location_2d_map_available_text is absent, the message names
        // location_2d_map_available_text. The later thirteen ids are then never searched.
        int id = ViewIds.asset_info_group;
        // findChildViewById returns its generic type, so the cast to Group happens at this
        // assignment. A view of another class under the id throws ClassCastException instead of
        // yielding null, and the same holds for every later lookup.
        Group assetInfoGroup = ViewBindings.findChildViewById(rootView, id);
        if (assetInfoGroup != null) {
            // The lookup order only decides which missing id is reported. When all ids are
            // present, the result is the same whatever the order.
            id = ViewIds.badge_container;
            CardView badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer != null) {
                id = ViewIds.badge_icon_completed;
                ImageView badgeCompletedIcon = ViewBindings.findChildViewById(rootView, id);
                if (badgeCompletedIcon != null) {
                    id = ViewIds.badge_icon_edited;
                    ImageView badgeEditedIcon = ViewBindings.findChildViewById(rootView, id);
                    if (badgeEditedIcon != null) {
                        id = ViewIds.badge_icon_moved;
                        ImageView badgeMovedIcon = ViewBindings.findChildViewById(rootView, id);
                        if (badgeMovedIcon != null) {
                            id = ViewIds.checkbox_asset_checklist;
                            // The two checkbox lookups run back to back. If
                            // checkbox_asset_checklist is found but checkbox_selection is not, the
                            // message names checkbox_selection.
                            CheckBox assetChecklistCheckbox = ViewBindings.findChildViewById(rootView, id);
                            if (assetChecklistCheckbox != null) {
                                id = ViewIds.checkbox_selection;
                                CheckBox selectionCheckbox = ViewBindings.findChildViewById(rootView, id);
                                if (selectionCheckbox != null) {
                                    id = ViewIds.container_checkbox_selection;
                                    FrameLayout selectionContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (selectionContainer != null) {
                                        id = ViewIds.container_child;
                                        CardView childContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (childContainer != null) {
                                            id = ViewIds.container_parent;
                                            // Assigned to ConstraintLayout, so the view under
                                            // container_parent must be a ConstraintLayout or a
                                            // subclass of it.
                                            ConstraintLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
                                            if (parentContainer != null) {
                                                id = ViewIds.icon;
                                                ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                                                if (iconView != null) {
                                                    id = ViewIds.image_asset;
                                                    ImageView assetImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (assetImage != null) {
                                                        id = ViewIds.image_children_icon;
                                                        ImageView childrenIcon = ViewBindings.findChildViewById(rootView, id);
                                                        if (childrenIcon != null) {
                                                            id = ViewIds.image_container;
                                                            CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
                                                            if (imageContainer != null) {
                                                                id = ViewIds.image_icon;
                                                                // A ClassCastException at this step means the view
                                                                // under image_icon is not a CardView.
                                                                CardView imageIconContainer = ViewBindings.findChildViewById(rootView, id);
                                                                if (imageIconContainer != null) {
                                                                    id = ViewIds.image_more;
                                                                    ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
                                                                    if (moreImage != null) {
                                                                        id = ViewIds.image_state;
                                                                        ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
                                                                        if (stateImage != null) {
                                                                            id = ViewIds.image_state_container;
                                                                            // Typed as LinearLayout, like the root; a different
                                                                            // layout class under image_state_container throws
                                                                            // ClassCastException.
                                                                            LinearLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
                                                                            if (stateContainer != null) {
                                                                                id = ViewIds.image_text_state;
                                                                                TextView stateText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (stateText != null) {
                                                                                    id = ViewIds.imageView35;
                                                                                    ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (secondaryImage != null) {
                                                                                        id = ViewIds.location_2d_map_available;
                                                                                        ImageView mapAvailableIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (mapAvailableIcon != null) {
                                                                                            id = ViewIds.location_2d_map_available_text;
                                                                                            TextView mapAvailableText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (mapAvailableText != null) {
                                                                                                id = ViewIds.map_2d_group;
                                                                                                // Second of three Group lookups; the others are
                                                                                                // asset_info_group and secondary_subtitle_group.
                                                                                                Group map2dGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (map2dGroup != null) {
                                                                                                // Indentation stops growing from here, but each
                                                                                                // following if is still nested inside the previous
                                                                                                // one. The run of closing braces after the
                                                                                                // constructor call closes them all.
                                                                                                id = ViewIds.progress_bar;
                                                                                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (progressBar != null) {
                                                                                                id = ViewIds.rejection_icon;
                                                                                                ImageView rejectionIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rejectionIcon != null) {
                                                                                                id = ViewIds.secondary_subtitle_group;
                                                                                                Group secondarySubtitleGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (secondarySubtitleGroup != null) {
                                                                                                id = ViewIds.subtitle_divider;
                                                                                                // Typed as a plain View, so only absence, not the
                                                                                                // view's class, can fail this step.
                                                                                                View subtitleDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (subtitleDivider != null) {
                                                                                                id = ViewIds.text_badge_1;
                                                                                                // text_badge_1 is lookup twenty-eight. It is
                                                                                                // searched, and reported if missing, only after all
                                                                                                // twenty-seven earlier ids, including the badge card
                                                                                                // and badge icons, were found.
                                                                                                TextView badgeText1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (badgeText1 != null) {
                                                                                                id = ViewIds.text_badge_2;
                                                                                                TextView badgeText2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (badgeText2 != null) {
                                                                                                id = ViewIds.text_children_count;
                                                                                                TextView childrenCountText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (childrenCountText != null) {
                                                                                                id = ViewIds.text_primary_info;
                                                                                                TextView primaryInfoText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (primaryInfoText != null) {
                                                                                                id = ViewIds.text_secondary_subtitle;
                                                                                                TextView secondarySubtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (secondarySubtitleText != null) {
                                                                                                id = ViewIds.text_subtitle;
                                                                                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (subtitleText != null) {
                                                                                                id = ViewIds.text_title;
                                                                                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (titleText != null) {
                                                                                                id = ViewIds.view22;
                                                                                                // Last of the thirty-five lookups; the constructor
                                                                                                // runs only once footerDivider from view22 is also
                                                                                                // found.
                                                                                                View footerDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerDivider != null) {
                                                                                                // The root is cast only after all children are
                                                                                                // found. A root that is not a LinearLayout throws
                                                                                                // ClassCastException here.
                                                                                                return new NavigationListItemBinding(
                                                                                                        (LinearLayout) rootView,
                                                                                                        assetInfoGroup,
                                                                                                        badgeContainer,
                                                                                                        badgeCompletedIcon,
                                                                                                        badgeEditedIcon,
                                                                                                        badgeMovedIcon,
                                                                                                        assetChecklistCheckbox,
                                                                                                        selectionCheckbox,
                                                                                                        selectionContainer,
                                                                                                        childContainer,
                                                                                                        parentContainer,
                                                                                                        iconView,
                                                                                                        assetImage,
                                                                                                        childrenIcon,
                                                                                                        imageContainer,
                                                                                                        imageIconContainer,
                                                                                                        moreImage,
                                                                                                        stateImage,
                                                                                                        stateContainer,
                                                                                                        stateText,
                                                                                                        secondaryImage,
                                                                                                        mapAvailableIcon,
                                                                                                        mapAvailableText,
                                                                                                        map2dGroup,
                                                                                                        progressBar,
                                                                                                        rejectionIcon,
                                                                                                        secondarySubtitleGroup,
                                                                                                        subtitleDivider,
                                                                                                        badgeText1,
                                                                                                        badgeText2,
                                                                                                        childrenCountText,
                                                                                                        primaryInfoText,
                                                                                                        secondarySubtitleText,
                                                                                                        subtitleText,
                                                                                                        titleText,
                                                                                                        footerDivider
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

        // Reached only through a failed null check. getResourceName turns the saved int id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    @NonNull
    public static NavigationListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated against parent without attaching, so the row gets layout params from parent. It
        // is added to parent only when attachToParent is true, and bind runs on the same root
        // either way.
        View root = inflater.inflate(LayoutIds.cymelio_layout_navigation_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the root stored by bind; the covariant return type spares callers a cast from
        // View.
        return rootView;
    }
}
