/*
 * Inflates a layout with a CoordinatorLayout root and keeps nine of its descendant views, found by
 * ViewIds constants, in public final fields, among them a TabLayout, a Toolbar and a ViewPager2.
 * Both inflate overloads end in bind. bind checks the ids in a fixed order and builds the object
 * only when all nine are present; otherwise it throws a NullPointerException naming the first
 * missing id. getRoot returns the stored root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Immutable once built. The private constructor is reached only from bind, so every public field
 * is non-null.
 */
public final class ActivityOperationalSupportContractDetailBinding implements ViewBinding {
    public final LinearLayout approvalContainer;
    public final FrameLayout approveButton;
    public final ImageView approveButtonIcon;
    public final TextView approveButtonText;
    public final FrameLayout rejectButton;
    public final TextView rejectButtonText;
    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    /**
     * This is the same object passed to bind, cast to CoordinatorLayout; it is private and exposed
     * through getRoot.
     */
    private final CoordinatorLayout rootView;

    private ActivityOperationalSupportContractDetailBinding(CoordinatorLayout rootView,
        LinearLayout approvalContainer, FrameLayout approveButton, ImageView approveButtonIcon,
        TextView approveButtonText, FrameLayout rejectButton, TextView rejectButtonText,
        TabLayout tabs, Toolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.approvalContainer = approvalContainer;
        this.approveButton = approveButton;
        this.approveButtonIcon = approveButtonIcon;
        this.approveButtonText = approveButtonText;
        this.rejectButton = rejectButton;
        this.rejectButtonText = rejectButtonText;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to form
     * LayoutParams from.
     */
    public static ActivityOperationalSupportContractDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOperationalSupportContractDetailBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root that bind expects. When
        // attachToParent is true, parent must be non-null and receives the root before binding, so
        // a missing-view failure leaves it attached.
        View root = inflater.inflate(LayoutIds.activity_operational_support_contract_detail,
            parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CoordinatorLayout and contain all nine ids among its descendants.
     * viewPager is only located here and is not given an adapter.
     */
    public static ActivityOperationalSupportContractDetailBinding bind(View rootView) {
        // id is overwritten before each lookup so that, on the first null, it still names the
        // failing view. Example: if approval_container exists but approve_button does not, id
        // stays approve_button and the remaining seven lookups never run.
        int id = ViewIds.approval_container;
        LinearLayout approvalContainer = ViewBindings.findChildViewById(rootView, id);
        if (approvalContainer != null) {
            id = ViewIds.approve_button;
            FrameLayout approveButton = ViewBindings.findChildViewById(rootView, id);
            if (approveButton != null) {
                id = ViewIds.approve_button_icon;
                ImageView approveButtonIcon = ViewBindings.findChildViewById(rootView, id);
                if (approveButtonIcon != null) {
                    id = ViewIds.approve_button_text;
                    TextView approveButtonText = ViewBindings.findChildViewById(rootView, id);
                    if (approveButtonText != null) {
                        id = ViewIds.reject_button;
                        FrameLayout rejectButton = ViewBindings.findChildViewById(rootView, id);
                        if (rejectButton != null) {
                            id = ViewIds.reject_button_text;
                            TextView rejectButtonText = ViewBindings.findChildViewById(rootView, id);
                            if (rejectButtonText != null) {
                                id = ViewIds.tabs;
                                TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                                if (tabs != null) {
                                    id = ViewIds.toolbar;
                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        id = ViewIds.view_pager;
                                        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                        if (viewPager != null) {
                                            // Built only after all nine lookups succeed. Arguments
                                            // follow the constructor's parameter order exactly,
                                            // and the root cast happens here.
                                            return new ActivityOperationalSupportContractDetailBinding((CoordinatorLayout) rootView, approvalContainer, approveButton, approveButtonIcon, approveButtonText, rejectButton, rejectButtonText, tabs, toolbar, viewPager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing id into its resource name for the message. The error is thrown as a
        // NullPointerException, so no partly bound object is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
