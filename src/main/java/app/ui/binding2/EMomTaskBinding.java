/*
 * Gives typed access to the views of the item_e_mom_task_2 layout, whose root is a
 * SwipeRevealLayout. That root holds a LinearLayout action container, two MaterialCardViews, three
 * TextViews and two ImageViews. The inflate method builds the tree and passes it to bind, which
 * finds each child by id and builds the binding only when all are present; otherwise it throws,
 * naming the first missing id. The root is exposed both through getRoot() and through the
 * swipeLayout field.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ui.common.SwipeRevealLayout;

/**
 * Fields are final and set only by the private constructor, so a binding keeps the views found
 * when it was created.
 */
public final class EMomTaskBinding implements ViewBinding {

    /**
     * The same object as swipeLayout. Both are the root view given to bind.
     */
    @NonNull
    private final SwipeRevealLayout root;

    @NonNull
    public final LinearLayout actionContainer;

    /**
     * This and mainContainer are both MaterialCardViews, so their constructor positions could be
     * swapped without a compile error.
     */
    @NonNull
    public final MaterialCardView actionDelete;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView icCheck;

    @NonNull
    public final ImageView icTime;

    @NonNull
    public final MaterialCardView mainContainer;

    /**
     * Not looked up as a child: it is the root itself, so no missing-id check applies to it.
     */
    @NonNull
    public final SwipeRevealLayout swipeLayout;

    @NonNull
    public final TextView title;

    /**
     * Private, so bind is the only way in, and it passes only views it has checked against null.
     */
    private EMomTaskBinding(@NonNull SwipeRevealLayout rootParam,
            @NonNull LinearLayout actionContainerParam,
            @NonNull MaterialCardView actionDeleteParam, @NonNull TextView captionParam,
            @NonNull TextView dateParam, @NonNull ImageView icCheckParam,
            @NonNull ImageView icTimeParam, @NonNull MaterialCardView mainContainerParam,
            @NonNull SwipeRevealLayout swipeLayoutParam, @NonNull TextView titleParam) {
        this.root = rootParam;
        this.actionContainer = actionContainerParam;
        this.actionDelete = actionDeleteParam;
        this.caption = captionParam;
        this.date = dateParam;
        this.icCheck = icCheckParam;
        this.icTime = icTimeParam;
        this.mainContainer = mainContainerParam;
        this.swipeLayout = swipeLayoutParam;
        this.title = titleParam;
    }

    // Root view of the bound layout.
    @Override
    @NonNull
    public SwipeRevealLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached and attaches only when attachToParent is true. parent must then be
     * non-null, since addView is called on it.
     */
    @NonNull
    public static EMomTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_e_mom_task_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the required ids in order. The first child that cannot be found ends the search and is
     * the only one reported.
     */
    @NonNull
    public static EMomTaskBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the code after the block can name the one that
        // failed.
        int id;
        // Leaving the block early reports the id of the view that was not found.
        missingId:

        {
            id = R.id.action_container;
            LinearLayout actionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.action_delete;
            MaterialCardView actionDelete = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (actionDelete == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.ic_check;
            ImageView icCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icCheck == null) {
                break missingId;
            }

            id = R.id.ic_time;
            ImageView icTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icTime == null) {
                break missingId;
            }

            id = R.id.main_container;
            MaterialCardView mainContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            // A cast of rootView rather than a lookup. If the root is not a SwipeRevealLayout,
            // this throws ClassCastException after the earlier lookups have passed but before
            // title is looked up.
            SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast again for root, so root and swipeLayout end up referring to the
            // same view.
            return new EMomTaskBinding((SwipeRevealLayout) rootView, actionContainer, actionDelete,
                    caption, date, icCheck, icTime, mainContainer, swipeLayout, title);
        }
        // Converts the numeric id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends in this exception, so no binding is ever created with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
