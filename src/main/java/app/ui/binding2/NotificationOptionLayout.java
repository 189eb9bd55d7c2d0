/*
 * Binds a notification-option layout made of a LinearLayout root and two RecyclerViews, found
 * under the ids list and recyclerView. The inflate overloads produce the root and delegate to
 * bind, which resolves the two lists in that order and throws for the first absent one, so a
 * returned instance always has both fields non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class NotificationOptionLayout implements ViewBinding {

    private final LinearLayout root;

    public final RecyclerView primaryRecycler;

    public final RecyclerView secondaryRecycler;

    private NotificationOptionLayout(LinearLayout root, RecyclerView primaryRecycler,
        RecyclerView secondaryRecycler) {
        this.root = root;
        this.primaryRecycler = primaryRecycler;
        this.secondaryRecycler = secondaryRecycler;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Convenience form for a detached root: with no parent there are no inherited layout params.
     */
    public static NotificationOptionLayout inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationOptionLayout inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Attaching is kept out of the inflater call so bind always receives the layout's own root
        // view, not the parent that inflate returns when it attaches.
        View root = inflater.inflate(LayoutIds.layout_notification_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationOptionLayout bind(View rootView) {
        // Look up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            RecyclerView primaryRecycler = ViewBindings.findChildViewById(rootView, ViewIds.list);
            if (primaryRecycler == null) {
                id = ViewIds.list;
                break missingId;
            }

            RecyclerView secondaryRecycler = ViewBindings.findChildViewById(rootView, ViewIds.recyclerView);
            if (secondaryRecycler == null) {
                id = ViewIds.recyclerView;
                break missingId;
            }

            return new NotificationOptionLayout((LinearLayout) rootView, primaryRecycler,
                secondaryRecycler);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
