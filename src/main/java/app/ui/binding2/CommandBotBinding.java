/*
 * Wraps an already inflated layout whose root is a LinearLayout holding a RecyclerView. No inflate
 * method is offered, so callers inflate elsewhere and pass the root to bind, which either returns
 * an instance with both references set or throws if the recycler is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommandBotBinding implements ViewBinding {
    @NonNull private final LinearLayout root;

    @NonNull public final LinearLayout container;

    @NonNull public final RecyclerView commandBotRecycler;

    private CommandBotBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
            @NonNull RecyclerView commandBotRecycler) {
        this.root = root;
        this.container = container;
        this.commandBotRecycler = commandBotRecycler;
    }

    @Override
    @NonNull public LinearLayout getRoot() {
        return root;
    }

    @NonNull public static CommandBotBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root doubles as container, so container and getRoot return the same object. This
            // cast runs before the lookup, so a non-LinearLayout root fails with
            // ClassCastException and not with the missing-ID error.
            LinearLayout container = (LinearLayout) rootView;
            id = ViewIds.command_bot_recycler;
            RecyclerView commandBotRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (commandBotRecycler == null) {
                break missingId;
            }

            return new CommandBotBinding((LinearLayout) rootView, container, commandBotRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
