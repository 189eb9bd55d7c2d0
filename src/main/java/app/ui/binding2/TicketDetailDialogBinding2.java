/*
 * Binds the layout_ticket_detail_dialog layout: a RelativeLayout root with two LinearLayout
 * containers and one FrameLayout container. bind looks up the three children in a nested chain and
 * constructs the binding only if all exist; otherwise it names the first missing id. The inflate
 * overloads create the tree and delegate to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * A view binder for the {@code layout_ticket_detail_dialog.xml} layout file.
 *
 * @see TicketDetailDialogBinding2#inflate(LayoutInflater)
 * @see TicketDetailDialogBinding2#inflate(LayoutInflater, ViewGroup, boolean)
 * @see TicketDetailDialogBinding2#bind(View)
 */
@SuppressWarnings("unused")
public final class TicketDetailDialogBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * This field is filled from the id container_failed_message.
     */
    @NonNull
    public final LinearLayout failedContainer;

    /**
     * This field is filled from the id container_loading.
     */
    @NonNull
    public final LinearLayout loadingContainer;

    /**
     * This field is filled from the id container_recylerview, spelled as it stands in ViewIds.
     */
    @NonNull
    public final FrameLayout recyclerContainer;

    /**
     * The constructor is private; bind calls it only once all three children are non-null.
     */
    private TicketDetailDialogBinding2(@NonNull final RelativeLayout root, @NonNull final LinearLayout failedContainer,
                                       @NonNull final LinearLayout loadingContainer, @NonNull final FrameLayout recyclerContainer) {
        this.root = root;
        this.failedContainer = failedContainer;
        this.loadingContainer = loadingContainer;
        this.recyclerContainer = recyclerContainer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TicketDetailDialogBinding2 bind(@NonNull final View source) {
        // id tracks the lookup in progress. Example: if container_failed_message is found but
        // container_loading is not, id equals ViewIds.container_loading at the throw, and
        // container_recylerview is never looked up.
        int id;
        id = ViewIds.container_failed_message;
        final LinearLayout failedContainer = ViewBindings.findChildViewById(source, id);
        if (failedContainer != null) {
            id = ViewIds.container_loading;
            final LinearLayout loadingContainer = ViewBindings.findChildViewById(source, id);
            if (loadingContainer != null) {
                id = ViewIds.container_recylerview;
                final FrameLayout recyclerContainer = ViewBindings.findChildViewById(source, id);
                if (recyclerContainer != null) {
                    // The RelativeLayout cast comes after every child is found, so a missing child
                    // is reported before a wrong root type.
                    return new TicketDetailDialogBinding2((RelativeLayout) source, failedContainer, loadingContainer, recyclerContainer);
                }
            }
        }

        // This line is reached only after a null lookup, and the saved id is converted to its
        // resource name for the message.
        final String name = source.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static TicketDetailDialogBinding2 inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketDetailDialogBinding2 inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent,
                                                     final boolean attachToParent) {
        // attachToRoot false makes inflate return the RelativeLayout root itself rather than
        // parent, so bind searches the right tree.
        final View view = inflater.inflate(LayoutIds.layout_ticket_detail_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it.
            parent.addView(view);
        }

        return bind(view);
    }
}
