/*
 * Gives typed references to the root and eleven child views of one inflated layout, so callers
 * reach them without repeated lookups. Control runs from inflate, which builds the view tree and
 * optionally adds it to a parent, into bind. bind finds each child by ID, fails fast on the first
 * absent one, and only then calls the private constructor. The resulting object holds the
 * references and never reassigns them.
 */
package rr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every public field is
 * final and set once, so an instance keeps pointing at the views of the tree it was bound to.
 */
public final class E_MoMGeneralInfoDataModelInserter implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object passed to bind,
     * narrowed to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final Barrier barrier;
    public final RelativeLayout containerCancel;
    public final LinearLayout containerForm;
    public final RelativeLayout containerSave;
    public final ImageView iconHeader;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerview;
    public final ScrollView scrollviewForm;
    public final TextView textCancel;
    public final TextView textSave;
    public final TextView titleText;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private E_MoMGeneralInfoDataModelInserter(
            ConstraintLayout rootView,
            Barrier barrier,
            RelativeLayout containerCancel,
            LinearLayout containerForm,
            RelativeLayout containerSave,
            ImageView iconHeader,
            ProgressBar progressBar,
            RecyclerView recyclerview,
            ScrollView scrollviewForm,
            TextView textCancel,
            TextView textSave,
            TextView titleText
    ) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.containerCancel = containerCancel;
        this.containerForm = containerForm;
        this.containerSave = containerSave;
        this.iconHeader = iconHeader;
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
        this.scrollviewForm = scrollviewForm;
        this.textCancel = textCancel;
        this.textSave = textSave;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: when attachToRoot is true, parent must be non-null, because parent.addView is
     * called on it.
     */
    public static E_MoMGeneralInfoDataModelInserter inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot
    ) {
        // Passing false here, then adding the view by hand below, makes inflate return the
        // layout's own root rather than the parent. bind needs that root, since it casts it to
        // ConstraintLayout and searches its children. The parent is still supplied so that layout
        // parameters for the root are built for that parent.
        View root = inflater.inflate(
                LayoutIds.fragment_resource_management_warehouse_asset_movement_request,
                parent,
                false
        );

        if (attachToRoot) {
            parent.addView(root);
        }

        // Binding runs after any addView, so an exception from bind leaves the view already
        // attached to the parent.
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first absent one. For
     * example, if the barrier and the cancel container are found but the form container is not,
     * the exception carries the resource name of ViewIds.container_form, and no later lookups run.
     */
    public static E_MoMGeneralInfoDataModelInserter bind(View rootView) {
        // Reused for every lookup so that each failure message reports the ID being searched at
        // that moment.
        int id;

        id = ViewIds.barrier_title;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier == null) {
            // getResourceName turns the numeric ID into its package-qualified resource name, so
            // the message shows a name rather than a bare integer.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = ViewIds.container_cancel;
        RelativeLayout containerCancel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = ViewIds.container_form;
        LinearLayout containerForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerForm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = ViewIds.container_save;
        RelativeLayout containerSave = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = ViewIds.icon_header;
        ImageView iconHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = ViewIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = ViewIds.recyclerview;
        RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = ViewIds.scrollview_form;
        ScrollView scrollviewForm = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollviewForm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = ViewIds.text_cancel;
        TextView textCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = ViewIds.text_save;
        TextView textSave = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = ViewIds.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast only here, after all children are found; a root that is not a
        // ConstraintLayout fails with ClassCastException rather than the missing-view exception.
        return new E_MoMGeneralInfoDataModelInserter(
                (ConstraintLayout) rootView,
                barrier,
                containerCancel,
                containerForm,
                containerSave,
                iconHeader,
                progressBar,
                recyclerview,
                scrollviewForm,
                textCancel,
                textSave,
                titleText
        );
    }
}
