/*
 * Inflates a layout whose root is a CoordinatorLayout and keeps 41 of its descendant views, each
 * found by a ViewIds constant, in public final fields, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind. bind resolves every id in one fixed order and calls
 * the private constructor only after the last lookup succeeds, so no instance ever exists with a
 * view missing. If any id is absent, bind throws a NullPointerException naming the first one it
 * could not find. The root is kept privately and returned by getRoot, and nothing changes after
 * construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Instances come only through bind, directly or via inflate, because the constructor is private.
 * Each instance is tied to a single view tree. Binding the same root twice gives two holders whose
 * fields reference the same view objects, because lookups return the existing views rather than
 * new ones.
 */
public final class ActivityDiscussionDetailBinding implements ViewBinding {
    /**
     * Every public field from here down is non-null in any constructed instance. bind reaches the
     * constructor only after each lookup has returned a view, so callers need no null checks
     * before using them.
     */
    public final LinearLayout actionEdit;
    public final AppBarLayout appBar;
    public final LinearLayout backIconContainer;
    /**
     * Declared as plain View, as lineDivider is, so any view class at bg_overlay satisfies bind;
     * code using it gets only View methods unless it casts.
     */
    public final View bgOverlay;
    public final SubtitleCollapsingToolbarLayout collapseToolbar;
    public final LinearLayout containerAddDescription;
    public final ConstraintLayout containerAddParticipant;
    public final CardView containerAvatar;
    public final ConstraintLayout containerCloseGroup;
    public final ConstraintLayout containerDeleteGroup;
    public final LinearLayout containerDescription;
    public final LinearLayout containerDescriptionContent;
    public final LinearLayout containerEdit;
    public final ConstraintLayout containerExitGroup;
    public final ConstraintLayout containerMuteNotification;
    public final ConstraintLayout containerParticipant;
    public final LinearLayout containerSearch;
    public final ConstraintLayout containerViewMoreParticipant;
    public final FrameLayout fragment;
    public final ImageView imageDiscussion;
    public final ImageView ivIcon;
    public final ImageView ivIcon2;
    public final ImageView ivIcon3;
    public final ImageView ivIcon4;
    public final View lineDivider;
    public final NestedScrollView nestedScrollView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwitchMaterial switchSetting;
    public final Toolbar toolbar;
    /**
     * Despite the name, toolbar2 is a ConstraintLayout, not a Toolbar. It is looked up from its
     * own toolbar2 id and is independent of the toolbar field above.
     */
    public final ConstraintLayout toolbar2;
    public final TextView toolbarTitle;
    public final TextView tvDescription;
    public final TextView tvName;
    public final TextView tvNonActiveDiscussion;
    public final TextView tvTitle;
    /**
     * Field names drop underscores, so tvTitle2 comes from tv_title_2 while ivIcon2 comes from
     * iv_icon2. Check the exact ViewIds constant in bind before renaming either series, because
     * the two follow different id patterns.
     */
    public final TextView tvTitle2;
    public final TextView tvTitle3;
    public final TextView tvTitle4;
    public final TextView tvTotalParticipant;
    public final TextView tvViewMore;
    /**
     * This is the very view passed to bind, cast to CoordinatorLayout. Unlike the public child
     * fields, it stays private and is reachable only through getRoot.
     */
    private final CoordinatorLayout rootView;

    /**
     * Takes the root plus all 41 children in the same order as the field list. Several
     * neighbouring parameters share a type, such as the runs of ConstraintLayout and TextView
     * arguments. A reordering here or in bind's single call would still compile but would put
     * views in the wrong fields, so keep both in step.
     */
    private ActivityDiscussionDetailBinding(CoordinatorLayout rootView, LinearLayout actionEdit,
        AppBarLayout appBar, LinearLayout backIconContainer, View bgOverlay,
        SubtitleCollapsingToolbarLayout collapseToolbar, LinearLayout containerAddDescription,
        ConstraintLayout containerAddParticipant, CardView containerAvatar,
        ConstraintLayout containerCloseGroup, ConstraintLayout containerDeleteGroup,
        LinearLayout containerDescription, LinearLayout containerDescriptionContent,
        LinearLayout containerEdit, ConstraintLayout containerExitGroup,
        ConstraintLayout containerMuteNotification, ConstraintLayout containerParticipant,
        LinearLayout containerSearch, ConstraintLayout containerViewMoreParticipant,
        FrameLayout fragment, ImageView imageDiscussion, ImageView ivIcon, ImageView ivIcon2,
        ImageView ivIcon3, ImageView ivIcon4, View lineDivider, NestedScrollView nestedScrollView,
        ProgressBar progressBar, RecyclerView recyclerView, SwitchMaterial switchSetting,
        Toolbar toolbar, ConstraintLayout toolbar2, TextView toolbarTitle, TextView tvDescription,
        TextView tvName, TextView tvNonActiveDiscussion, TextView tvTitle, TextView tvTitle2,
        TextView tvTitle3, TextView tvTitle4, TextView tvTotalParticipant, TextView tvViewMore) {
        // These are plain assignments with no checks; the arguments are non-null only because bind
        // is the sole caller.
        this.rootView = rootView;
        this.actionEdit = actionEdit;
        this.appBar = appBar;
        this.backIconContainer = backIconContainer;
        this.bgOverlay = bgOverlay;
        this.collapseToolbar = collapseToolbar;
        this.containerAddDescription = containerAddDescription;
        this.containerAddParticipant = containerAddParticipant;
        this.containerAvatar = containerAvatar;
        this.containerCloseGroup = containerCloseGroup;
        this.containerDeleteGroup = containerDeleteGroup;
        this.containerDescription = containerDescription;
        this.containerDescriptionContent = containerDescriptionContent;
        this.containerEdit = containerEdit;
        this.containerExitGroup = containerExitGroup;
        this.containerMuteNotification = containerMuteNotification;
        this.containerParticipant = containerParticipant;
        this.containerSearch = containerSearch;
        this.containerViewMoreParticipant = containerViewMoreParticipant;
        this.fragment = fragment;
        this.imageDiscussion = imageDiscussion;
        this.ivIcon = ivIcon;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.lineDivider = lineDivider;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.switchSetting = switchSetting;
        this.toolbar = toolbar;
        this.toolbar2 = toolbar2;
        this.toolbarTitle = toolbarTitle;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvNonActiveDiscussion = tvNonActiveDiscussion;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
        this.tvTotalParticipant = tvTotalParticipant;
        this.tvViewMore = tvViewMore;
    }

    /**
     * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers get the root
     * without a cast. It returns the same stored reference on every call and never re-inflates.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. Without a parent, the root's
     * layout_ attributes are ignored at inflation time, because LayoutInflater needs a parent to
     * build LayoutParams from them.
     */
    public static ActivityDiscussionDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView directly. With a non-null parent, the root's LayoutParams are built for that
     * parent's type even when the root is not attached.
     */
    public static ActivityDiscussionDetailBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is requested. With false,
        // LayoutInflater returns the inflated root itself, whereas true would return parent. bind
        // must receive the layout's own root so it can cast it to CoordinatorLayout and search
        // beneath it.
        View root = inflater.inflate(LayoutIds.activity_discussion_detail, parent, false);
        // Attaching is a separate step after inflation and appends the root as the last child of
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. When a required view is missing, the exception is thrown
        // with the root already added to parent, and the caller gets the exception instead of a
        // binding.
        return bind(root);
    }

    /**
     * Works on an already inflated tree, so it also serves views inflated elsewhere. rootView must
     * itself be a CoordinatorLayout, or the cast before construction throws ClassCastException,
     * and it must contain all 41 ids beneath it. ViewBindings.findChildViewById searches
     * rootView's descendants, not rootView itself, and returns null when no view carries the id.
     */
    public static ActivityDiscussionDetailBinding bind(View rootView) {
        // One id variable is reassigned before each lookup instead of using each constant inline.
        // When a lookup fails and control falls out of the nested blocks, id still holds the value
        // that failed, so the error path can name it.
        int id = ViewIds.action_edit;
        // findChildViewById is generic, so its result is inferred as the declared local type. A
        // view of an incompatible class at this id shows up as a ClassCastException at this
        // assignment rather than as the missing-view error.
        LinearLayout actionEdit = ViewBindings.findChildViewById(rootView, id);
        // Each null check gates the next lookup, so the first miss skips every remaining lookup
        // and falls through to the error path, and only that first absent id is reported. Example:
        // with app_bar and toolbar both absent, action_edit is found, app_bar returns null and id
        // stays app_bar. toolbar is never searched, so the message names app_bar alone.
        if (actionEdit != null) {
            id = ViewIds.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = ViewIds.back_icon_container;
                LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
                if (backIconContainer != null) {
                    id = ViewIds.bg_overlay;
                    View bgOverlay = ViewBindings.findChildViewById(rootView, id);
                    if (bgOverlay != null) {
                        id = ViewIds.collapse_toolbar;
                        SubtitleCollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
                        if (collapseToolbar != null) {
                            id = ViewIds.container_add_description;
                            // Every remaining id follows the same three steps: reassign id,
                            // search, test for null. Adding a view means inserting one more such
                            // level here plus a matching field, constructor parameter and
                            // argument.
                            LinearLayout containerAddDescription = ViewBindings.findChildViewById(rootView, id);
                            if (containerAddDescription != null) {
                                id = ViewIds.container_add_participant;
                                ConstraintLayout containerAddParticipant = ViewBindings.findChildViewById(rootView, id);
                                if (containerAddParticipant != null) {
                                    id = ViewIds.container_avatar;
                                    CardView containerAvatar = ViewBindings.findChildViewById(rootView, id);
                                    if (containerAvatar != null) {
                                        id = ViewIds.container_close_group;
                                        ConstraintLayout containerCloseGroup = ViewBindings.findChildViewById(rootView, id);
                                        if (containerCloseGroup != null) {
                                            id = ViewIds.container_delete_group;
                                            ConstraintLayout containerDeleteGroup = ViewBindings.findChildViewById(rootView, id);
                                            if (containerDeleteGroup != null) {
                                                id = ViewIds.container_description;
                                                LinearLayout containerDescription = ViewBindings.findChildViewById(rootView, id);
                                                if (containerDescription != null) {
                                                    id = ViewIds.container_description_content;
                                                    LinearLayout containerDescriptionContent = ViewBindings.findChildViewById(rootView, id);
                                                    if (containerDescriptionContent != null) {
                                                        id = ViewIds.container_edit;
                                                        LinearLayout containerEdit = ViewBindings.findChildViewById(rootView, id);
                                                        if (containerEdit != null) {
                                                            id = ViewIds.container_exit_group;
                                                            ConstraintLayout containerExitGroup = ViewBindings.findChildViewById(rootView, id);
                                                            if (containerExitGroup != null) {
                                                                id = ViewIds.container_mute_notification;
                                                                ConstraintLayout containerMuteNotification = ViewBindings.findChildViewById(rootView, id);
                                                                if (containerMuteNotification != null) {
                                                                    id = ViewIds.container_participant;
                                                                    ConstraintLayout containerParticipant = ViewBindings.findChildViewById(rootView, id);
                                                                    if (containerParticipant != null) {
                                                                        id = ViewIds.container_search;
                                                                        LinearLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
                                                                        if (containerSearch != null) {
                                                                            id = ViewIds.container_view_more_participant;
                                                                            ConstraintLayout containerViewMoreParticipant = ViewBindings.findChildViewById(rootView, id);
                                                                            if (containerViewMoreParticipant != null) {
                                                                                id = ViewIds.fragment;
                                                                                // Only presence is tested, never content or
                                                                                // visibility. An empty FrameLayout, or a view marked
                                                                                // gone in the layout, still passes.
                                                                                FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
                                                                                if (fragment != null) {
                                                                                    id = ViewIds.image_discussion;
                                                                                    ImageView imageDiscussion = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (imageDiscussion != null) {
                                                                                        id = ViewIds.iv_icon;
                                                                                        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (ivIcon != null) {
                                                                                            id = ViewIds.iv_icon2;
                                                                                            ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (ivIcon2 != null) {
                                                                                                id = ViewIds.iv_icon3;
                                                                                                ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ivIcon3 != null) {
                                                                                                    id = ViewIds.iv_icon4;
                                                                                                    ImageView ivIcon4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (ivIcon4 != null) {
                                                                                                        id = ViewIds.line_divider;
                                                                                                        View lineDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (lineDivider != null) {
                                                                                                            id = ViewIds.nested_scroll_view;
                                                                                                            // Views nested deep inside others, such as those
                                                                                                            // inside this scroll view or the app bar, are still
                                                                                                            // found from rootView. The search covers the whole
                                                                                                            // subtree, not only direct children.
                                                                                                            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (nestedScrollView != null) {
                                                                                                                id = ViewIds.progress_bar;
                                                                                                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (progressBar != null) {
                                                                                                                    // Unlike the snake_case ids around it, this constant
                                                                                                                    // is named recyclerView in camelCase, matching the
                                                                                                                    // field name. Renaming that id in the layout means
                                                                                                                    // updating this reference too.
                                                                                                                    id = ViewIds.recyclerView;
                                                                                                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (recyclerView != null) {
                                                                                                                        id = ViewIds.switch_setting;
                                                                                                                        // The switch is only located. Its checked state and
                                                                                                                        // listeners are left exactly as the layout or later
                                                                                                                        // code sets them.
                                                                                                                        SwitchMaterial switchSetting = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (switchSetting != null) {
                                                                                                                            id = ViewIds.toolbar;
                                                                                                                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (toolbar != null) {
                                                                                                                                id = ViewIds.toolbar2;
                                                                                                                                ConstraintLayout toolbar2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (toolbar2 != null) {
                                                                                                                                    id = ViewIds.toolbar_title;
                                                                                                                                    TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (toolbarTitle != null) {
                                                                                                                                        id = ViewIds.tv_description;
                                                                                                                                        TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (tvDescription != null) {
                                                                                                                                            id = ViewIds.tv_name;
                                                                                                                                            TextView tvName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvName != null) {
                                                                                                                                                id = ViewIds.tv_non_active_discussion;
                                                                                                                                                TextView tvNonActiveDiscussion = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvNonActiveDiscussion != null) {
                                                                                                                                                    id = ViewIds.tv_title;
                                                                                                                                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvTitle != null) {
                                                                                                                                                        id = ViewIds.tv_title_2;
                                                                                                                                                        TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvTitle2 != null) {
                                                                                                                                                            id = ViewIds.tv_title_3;
                                                                                                                                                            TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tvTitle3 != null) {
                                                                                                                                                                id = ViewIds.tv_title_4;
                                                                                                                                                                TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (tvTitle4 != null) {
                                                                                                                                                                    id = ViewIds.tv_total_participant;
                                                                                                                                                                    TextView tvTotalParticipant = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (tvTotalParticipant != null) {
                                                                                                                                                                        id = ViewIds.tv_view_more;
                                                                                                                                                                        TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        // Reached only when all 41 lookups have succeeded;
                                                                                                                                                                        // this innermost block is the only exit that returns
                                                                                                                                                                        // a value.
                                                                                                                                                                        if (tvViewMore != null) {
                                                                                                                                                                            // The cast to CoordinatorLayout is applied only
                                                                                                                                                                            // here, after every child is found, so a wrongly
                                                                                                                                                                            // typed root is detected last. Arguments follow the
                                                                                                                                                                            // constructor's parameter order one for one, and the
                                                                                                                                                                            // 41 children then become immutable fields.
                                                                                                                                                                            return new ActivityDiscussionDetailBinding((CoordinatorLayout) rootView, actionEdit, appBar, backIconContainer, bgOverlay, collapseToolbar, containerAddDescription, containerAddParticipant, containerAvatar, containerCloseGroup, containerDeleteGroup, containerDescription, containerDescriptionContent, containerEdit, containerExitGroup, containerMuteNotification, containerParticipant, containerSearch, containerViewMoreParticipant, fragment, imageDiscussion, ivIcon, ivIcon2, ivIcon3, ivIcon4, lineDivider, nestedScrollView, progressBar, recyclerView, switchSetting, toolbar, toolbar2, toolbarTitle, tvDescription, tvName, tvNonActiveDiscussion, tvTitle, tvTitle2, tvTitle3, tvTitle4, tvTotalParticipant, tvViewMore);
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
                            }
                        }
                    }
                }
            }
        }
        // id holds the first failing constant, left there by the nested checks. getResourceName
        // turns it into the package:type/entry form so the message is readable. If the value is
        // not a valid resource id, this call throws Resources.NotFoundException instead of
        // reaching the throw below.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than null returned, so callers never receive a
        // partly bound object. Code that wants to recover from a mismatched layout must catch this
        // exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
