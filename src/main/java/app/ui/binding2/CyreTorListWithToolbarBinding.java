/*
 * Builds typed references to the views of one list screen: a toolbar in an app bar, a search bar
 * with its own progress indicators, a RecyclerView with a message text and a progress bar, an add
 * button, and a pair of negative/positive card buttons. inflate builds the view tree from the
 * layout resource, optionally attaches it to a parent, and hands the root to bind. bind looks up
 * each of the 25 child views by id and passes them with the root to the private constructor. Every
 * field is final and set only there, so a binding is either complete or never created: a missing
 * view makes bind throw instead of returning a partial object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class CyreTorListWithToolbarBinding implements ViewBinding {
    /**
     * Each public field below is non-null once bind has returned; the annotations state that
     * contract, and the nested null checks in bind enforce it before the constructor runs.
     */
    @NonNull
    public final ConstraintLayout actionButtonContainer;

    @NonNull
    public final CardView actionButtonNegative;

    @NonNull
    public final CardView actionButtonPositive;

    @NonNull
    public final LinearLayout actionContainerEnd;

    @NonNull
    public final LinearLayout actionContainerStart;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ProgressBar autoSearchProgress;

    @NonNull
    public final ImageView bgPic;

    @NonNull
    public final FloatingActionButton btnAdd;

    @NonNull
    public final ImageView btnClearSearch;

    @NonNull
    public final LinearLayout btnScan;

    @NonNull
    public final LinearLayout btnSearch;

    @NonNull
    public final TextView buttonTextNegative;

    @NonNull
    public final TextView buttonTextPositive;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final FrameLayout itemListContainer;

    @NonNull
    public final TextView itemListMessage;

    @NonNull
    public final ProgressBar listProgress;

    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final ConstraintLayout outerContainer;

    @NonNull
    public final FrameLayout overlayContainer;

    /**
     * Kept private, so callers reach the root only through getRoot, which returns it typed as
     * ConstraintLayout; bind casts the root to that type only after all child lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout searchBarContainer;

    @NonNull
    public final ProgressBar searchProgress;

    @NonNull
    public final EditText searchText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so the only way to get an instance is through bind, which has already found each
     * argument in the root's tree; the constructor stores the arguments as given and checks
     * nothing further.
     */
    private CyreTorListWithToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout actionButtonContainer, @NonNull CardView actionButtonNegative, @NonNull CardView actionButtonPositive,
            @NonNull LinearLayout actionContainerEnd, @NonNull LinearLayout actionContainerStart, @NonNull AppBarLayout appBar,
            @NonNull ProgressBar autoSearchProgress, @NonNull ImageView bgPic, @NonNull FloatingActionButton btnAdd,
            @NonNull ImageView btnClearSearch, @NonNull LinearLayout btnScan,
            @NonNull LinearLayout btnSearch, @NonNull TextView buttonTextNegative, @NonNull TextView buttonTextPositive,
            @NonNull RecyclerView itemList, @NonNull FrameLayout itemListContainer, @NonNull TextView itemListMessage,
            @NonNull ProgressBar listProgress, @NonNull LinearLayout mainContainer, @NonNull ConstraintLayout outerContainer,
            @NonNull FrameLayout overlayContainer, @NonNull ConstraintLayout searchBarContainer, @NonNull ProgressBar searchProgress,
            @NonNull EditText searchText, @NonNull Toolbar toolbar) {
        // Every field is final, so each must be assigned here exactly once. Adding a view to this
        // binding means adding a field, a constructor parameter, an assignment here and a lookup
        // step in bind, all kept in the same order.
        this.rootView = rootView;
        this.actionButtonContainer = actionButtonContainer;
        this.actionButtonNegative = actionButtonNegative;
        this.actionButtonPositive = actionButtonPositive;
        this.actionContainerEnd = actionContainerEnd;
        this.actionContainerStart = actionContainerStart;
        this.appBar = appBar;
        this.autoSearchProgress = autoSearchProgress;
        this.bgPic = bgPic;
        this.btnAdd = btnAdd;
        this.btnClearSearch = btnClearSearch;
        this.btnScan = btnScan;
        this.btnSearch = btnSearch;
        this.buttonTextNegative = buttonTextNegative;
        this.buttonTextPositive = buttonTextPositive;
        this.itemList = itemList;
        this.itemListContainer = itemListContainer;
        this.itemListMessage = itemListMessage;
        this.listProgress = listProgress;
        this.mainContainer = mainContainer;
        this.outerContainer = outerContainer;
        this.overlayContainer = overlayContainer;
        this.searchBarContainer = searchBarContainer;
        this.searchProgress = searchProgress;
        this.searchText = searchText;
        this.toolbar = toolbar;
    }

    /**
     * Returns the exact view that was passed to bind, not a copy, so it is the top of the tree
     * that every field lives under.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and no attach, so the root gets no layout params from any container and
     * the caller must add it to a parent or window itself.
     */
    @NonNull
    public static CyreTorListWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because it is used directly in
     * addView. With a non-null parent, the root is still inflated against it, so the layout params
     * of the layout's root are built for that parent type even when the root is not attached.
     */
    @NonNull
    public static CyreTorListWithToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root and
        // not the parent. If it passed true, the returned view would be parent, and bind would
        // then search and cast the wrong view.
        View root = inflater.inflate(LayoutIds.layout_asset_selection_list_with_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing, the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Looks up the views one at a time in a fixed order, and each lookup runs only after the
     * previous one found its view. The first missing id ends the chain and falls through to the
     * throw at the bottom. Nothing is inflated here, so this also works on a view tree that was
     * built some other way.
     */
    @NonNull
    public static CyreTorListWithToolbarBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when the chain stops it still holds the id of
        // the view that was not found, which the error message needs. For example, if only the
        // toolbar lookup fails, id equals ViewIds.toolbar and all 24 earlier views were found.
        int id = ViewIds.action_button_container;
        // findChildViewById returns null when no view below rootView has this id. The cast assumes
        // the layout puts this id on a ConstraintLayout; a view of another type with the same id
        // throws ClassCastException instead of reaching the missing-view message.
        ConstraintLayout actionButtonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionButtonContainer != null) {
            id = ViewIds.action_button_negative;
            CardView actionButtonNegative = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (actionButtonNegative != null) {
                id = ViewIds.action_button_positive;
                CardView actionButtonPositive = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (actionButtonPositive != null) {
                    id = ViewIds.action_container_end;
                    LinearLayout actionContainerEnd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (actionContainerEnd != null) {
                        id = ViewIds.action_container_start;
                        LinearLayout actionContainerStart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (actionContainerStart != null) {
                            // The resource id is named appbar while the field is appBar; field
                            // names do not have to match the id names.
                            id = ViewIds.appbar;
                            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                            if (appBar != null) {
                                id = ViewIds.auto_search_progress;
                                ProgressBar autoSearchProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (autoSearchProgress != null) {
                                    id = ViewIds.bg_pic;
                                    ImageView bgPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (bgPic != null) {
                                        id = ViewIds.btn_add;
                                        FloatingActionButton btnAdd = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
                                        if (btnAdd != null) {
                                            id = ViewIds.btn_clear_search;
                                            ImageView btnClearSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (btnClearSearch != null) {
                                                id = ViewIds.btn_scan;
                                                LinearLayout btnScan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (btnScan != null) {
                                                    id = ViewIds.btn_search;
                                                    LinearLayout btnSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (btnSearch != null) {
                                                        id = ViewIds.button_text_negative;
                                                        TextView buttonTextNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (buttonTextNegative != null) {
                                                            id = ViewIds.button_text_positive;
                                                            TextView buttonTextPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (buttonTextPositive != null) {
                                                                id = ViewIds.item_list;
                                                                RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                if (itemList != null) {
                                                                    id = ViewIds.item_list_container;
                                                                    FrameLayout itemListContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (itemListContainer != null) {
                                                                        id = ViewIds.item_list_message;
                                                                        TextView itemListMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (itemListMessage != null) {
                                                                            id = ViewIds.list_progress;
                                                                            ProgressBar listProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                            if (listProgress != null) {
                                                                                id = ViewIds.main_container;
                                                                                LinearLayout mainContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (mainContainer != null) {
                                                                                    id = ViewIds.outer_container;
                                                                                    ConstraintLayout outerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (outerContainer != null) {
                                                                                        id = ViewIds.overlay_container;
                                                                                        FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (overlayContainer != null) {
                                                                                            id = ViewIds.search_bar_container;
                                                                                            ConstraintLayout searchBarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (searchBarContainer != null) {
                                                                                                id = ViewIds.search_progress;
                                                                                                ProgressBar searchProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (searchProgress != null) {
                                                                                                    id = ViewIds.search_text;
                                                                                                    EditText searchText = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (searchText != null) {
                                                                                                        id = ViewIds.toolbar;
                                                                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (toolbar != null) {
                                                                                                            // Reached only when all 25 lookups returned
                                                                                                            // non-null. rootView is cast to ConstraintLayout
                                                                                                            // here, after the lookups, so a root of the wrong
                                                                                                            // type shows up only once every child has been
                                                                                                            // found.
                                                                                                            return new CyreTorListWithToolbarBinding((ConstraintLayout) rootView, actionButtonContainer, actionButtonNegative, actionButtonPositive, actionContainerEnd, actionContainerStart, appBar, autoSearchProgress, bgPic, btnAdd, btnClearSearch, btnScan, btnSearch, buttonTextNegative, buttonTextPositive, itemList, itemListContainer, itemListMessage, listProgress, mainContainer, outerContainer, overlayContainer, searchBarContainer, searchProgress, searchText, toolbar);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full resource name, so the message names the layout element rather than a number; if
        // id is not a known resource, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers relying on the NonNull result never get a
        // partial binding. Nothing catches the exception here, so it reaches whoever called bind
        // or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
