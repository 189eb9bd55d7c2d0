/*
 * Binds the fragment_physical_check_non_group_list layout: a FrameLayout root holding an
 * AnimatedExpandableListView and a message block with title and subtitle text. inflate builds the
 * view, attaches it only on request, and delegates to bind. bind resolves four child ids in order
 * and returns the binding only when all are present. Otherwise it throws with the first missing
 * id's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

public final class VellaRioNonGroupListBinding implements ViewBinding {
    private final FrameLayout root;

    /**
     * The layout must declare this exact class, or a subclass, under activity_physical_check_list,
     * or the cast of the lookup result in bind fails.
     */
    public final AnimatedExpandableListView list;

    public final LinearLayout messageLayout;

    public final TextView messageSubtitle;

    public final TextView messageTitle;

    private VellaRioNonGroupListBinding(FrameLayout root, AnimatedExpandableListView list,
            LinearLayout messageLayout, TextView messageSubtitle, TextView messageTitle) {
        this.root = root;
        this.list = list;
        this.messageLayout = messageLayout;
        this.messageSubtitle = messageSubtitle;
        this.messageTitle = messageTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static VellaRioNonGroupListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent forced false so the FrameLayout root, not the parent, is
        // what reaches bind.
        View view = inflater.inflate(LayoutIds.fragment_physical_check_non_group_list, parent, false);
        // A true attachToParent with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VellaRioNonGroupListBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ViewIds.activity_physical_check_list;
            AnimatedExpandableListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ViewIds.message_layout;
            LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageLayout == null) {
                break missingId;
            }

            id = ViewIds.message_subtitle;
            TextView messageSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (messageSubtitle == null) {
                break missingId;
            }

            id = ViewIds.message_title;
            TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
            if (messageTitle == null) {
                break missingId;
            }

            // The root is cast only after every child is found; a root that is not a FrameLayout
            // throws ClassCastException here.
            return new VellaRioNonGroupListBinding((FrameLayout) rootView, list,
                    messageLayout, messageSubtitle, messageTitle);
        }
        // If message_subtitle is absent, id still equals that constant here, so the thrown message
        // names message_subtitle even when message_title is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
