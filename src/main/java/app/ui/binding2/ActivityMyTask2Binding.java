/*
 * Wraps an inflated activity_my_task2 layout and exposes seventeen of its child views as final
 * fields, along with the RelativeLayout root. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each child by id in a fixed nested order and constructs the
 * binding only after every lookup has succeeded. If a view is missing, the chain stops there and a
 * NullPointerException names that id. The shimmer_todo child is wrapped in its own
 * ShimmerCardsBinding2 rather than stored as a plain view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.SearchBarView;

/**
 * A view binder for the {@code activity_my_task2.xml} layout file.
 *
 * @see ActivityMyTask2Binding#inflate(LayoutInflater)
 * @see ActivityMyTask2Binding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see ActivityMyTask2Binding#bind(View)
 */
@SuppressWarnings("unused")
public final class ActivityMyTask2Binding implements ViewBinding {
    /**
     * This is the very View passed to bind, cast to RelativeLayout, and it is reachable only
     * through getRoot.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView actionBarTitle;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout backIconContainer;

    @NonNull
    public final FrameLayout cameraContainer;

    @NonNull
    public final TextView cancelSearchState;

    /**
     * This field is filled from the id container_my_task2, so the field name and the id name
     * differ.
     */
    @NonNull
    public final ConstraintLayout myTaskContainer;

    /**
     * This field is filled from the id container_tab.
     */
    @NonNull
    public final ConstraintLayout tabContainer;

    @NonNull
    public final FloatingActionButton fabNew;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout moreState;

    @NonNull
    public final SearchBarView search;

    @NonNull
    public final LinearLayout searchState;

    /**
     * This is a nested binding built from the view with id shimmer_todo; the child views of that
     * subtree are reached through this object, not through fields of this class.
     */
    @NonNull
    public final ShimmerCardsBinding2 shimmerTodo;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final ConstraintLayout toolbarSearchMode;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The constructor is private, so instances come only from bind, which passes a non-null value
     * for every parameter. Because all fields are final, the references never change after
     * construction.
     */
    private ActivityMyTask2Binding(@NonNull final RelativeLayout root, @NonNull final TextView actionBarTitle,
                                   @NonNull final AppBarLayout appBar, @NonNull final LinearLayout backIconContainer,
                                   @NonNull final FrameLayout cameraContainer, @NonNull final TextView cancelSearchState,
                                   @NonNull final ConstraintLayout myTaskContainer, @NonNull final ConstraintLayout tabContainer,
                                   @NonNull final FloatingActionButton fabNew, @NonNull final FrameLayout fragmentContainer,
                                   @NonNull final LinearLayout moreState, @NonNull final SearchBarView search,
                                   @NonNull final LinearLayout searchState, @NonNull final ShimmerCardsBinding2 shimmerTodo,
                                   @NonNull final TabLayout tabs, @NonNull final ConstraintLayout toolbar,
                                   @NonNull final ConstraintLayout toolbarSearchMode, @NonNull final ViewPager2 viewPager) {
        this.root = root;
        this.actionBarTitle = actionBarTitle;
        this.appBar = appBar;
        this.backIconContainer = backIconContainer;
        this.cameraContainer = cameraContainer;
        this.cancelSearchState = cancelSearchState;
        this.myTaskContainer = myTaskContainer;
        this.tabContainer = tabContainer;
        this.fabNew = fabNew;
        this.fragmentContainer = fragmentContainer;
        this.moreState = moreState;
        this.search = search;
        this.searchState = searchState;
        this.shimmerTodo = shimmerTodo;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.toolbarSearchMode = toolbarSearchMode;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // This satisfies ViewBinding.getRoot with the narrower RelativeLayout type, so callers
        // need no cast.
        return this.root;
    }

    @NonNull
    public static ActivityMyTask2Binding bind(@NonNull final View source) {
        // id always holds the id of the lookup currently being tried, so when the nested chain
        // falls through it names the first view not found. Example: if action_bar_title and appbar
        // are found but back_icon_container is not, id still equals ViewIds.back_icon_container at
        // the throw, and the later ids are never looked up.
        int id;
        id = ViewIds.action_bar_title;
        // ViewBindings.findChildViewById searches below source and returns null when no view
        // carries the id. The generic result is cast on assignment, so a view of an unrelated
        // class under this id fails with ClassCastException rather than returning null.
        final TextView actionBarTitle = ViewBindings.findChildViewById(source, id);
        if (actionBarTitle != null) {
            id = ViewIds.appbar;
            final AppBarLayout appBar = ViewBindings.findChildViewById(source, id);
            if (appBar != null) {
                id = ViewIds.back_icon_container;
                final LinearLayout backIconContainer = ViewBindings.findChildViewById(source, id);
                if (backIconContainer != null) {
                    id = ViewIds.camera_container;
                    final FrameLayout cameraContainer = ViewBindings.findChildViewById(source, id);
                    if (cameraContainer != null) {
                        id = ViewIds.cancel_search_state;
                        final TextView cancelSearchState = ViewBindings.findChildViewById(source, id);
                        if (cancelSearchState != null) {
                            id = ViewIds.container_my_task2;
                            final ConstraintLayout containerMyTask = ViewBindings.findChildViewById(source, id);
                            if (containerMyTask != null) {
                                id = ViewIds.container_tab;
                                final ConstraintLayout containerTab = ViewBindings.findChildViewById(source, id);
                                if (containerTab != null) {
                                    id = ViewIds.fab_new;
                                    final FloatingActionButton fabNew = ViewBindings.findChildViewById(source, id);
                                    if (fabNew != null) {
                                        id = ViewIds.fragment_container;
                                        final FrameLayout fragmentContainer = ViewBindings.findChildViewById(source, id);
                                        if (fragmentContainer != null) {
                                            id = ViewIds.more_state;
                                            final LinearLayout moreState = ViewBindings.findChildViewById(source, id);
                                            if (moreState != null) {
                                                id = ViewIds.search;
                                                final SearchBarView search = ViewBindings.findChildViewById(source, id);
                                                if (search != null) {
                                                    id = ViewIds.search_state;
                                                    final LinearLayout searchState = ViewBindings.findChildViewById(source, id);
                                                    if (searchState != null) {
                                                        id = ViewIds.shimmer_todo;
                                                        // This view is looked up as a plain View and passed
                                                        // to ShimmerCardsBinding2.bind, which builds the
                                                        // nested binding. That call runs before tabs is
                                                        // looked up, so any exception it raises surfaces
                                                        // before the remaining lookups.
                                                        final View shimmerTodoBinding = ViewBindings.findChildViewById(source, id);
                                                        if (shimmerTodoBinding != null) {
                                                            final ShimmerCardsBinding2 shimmerTodo = ShimmerCardsBinding2.bind(shimmerTodoBinding);
                                                            id = ViewIds.tabs;
                                                            final TabLayout tabs = ViewBindings.findChildViewById(source, id);
                                                            if (tabs != null) {
                                                                id = ViewIds.toolbar;
                                                                final ConstraintLayout toolbar = ViewBindings.findChildViewById(source, id);
                                                                if (toolbar != null) {
                                                                    id = ViewIds.toolbar_search_mode;
                                                                    final ConstraintLayout toolbarSearchMode = ViewBindings.findChildViewById(source, id);
                                                                    if (toolbarSearchMode != null) {
                                                                        id = ViewIds.view_pager;
                                                                        final ViewPager2 viewPager = ViewBindings.findChildViewById(source, id);
                                                                        if (viewPager != null) {
                                                                            // This line is reached only when all seventeen
                                                                            // lookups returned non-null. The cast of source to
                                                                            // RelativeLayout comes last, so a missing child is
                                                                            // reported even when source has the wrong type.
                                                                            return new ActivityMyTask2Binding((RelativeLayout) source, actionBarTitle,
                                                                                    appBar, backIconContainer, cameraContainer, cancelSearchState,
                                                                                    containerMyTask, containerTab, fabNew, fragmentContainer,
                                                                                    moreState, search, searchState, shimmerTodo, tabs, toolbar,
                                                                                    toolbarSearchMode, viewPager);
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

        // This line is reached only after a null lookup. getResourceName turns the saved numeric
        // id into its resource name for the message.
        final String name = source.getResources().getResourceName(id);
        // bind throws instead of returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ActivityMyTask2Binding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the layout parameters of the XML root element are not resolved against
        // any container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyTask2Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                 final boolean attachToParent) {
        // attachToRoot is fixed at false so that the returned view is the layout root itself; with
        // true, inflate would return the parent and bind would search the wrong tree. parent, when
        // given, only supplies layout parameters.
        final View view = inflater.inflate(LayoutIds.activity_my_task2, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }

        // bind runs after the optional addView, so a missing child throws while the view is
        // already added to parent.
        return bind(view);
    }
}
