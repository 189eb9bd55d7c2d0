/*
 * Binds a redispatch form inside a ScrollView. The form has role and user autocomplete inputs, two
 * TextInputLayouts and a ticket-number edit text. inflate creates the tree from the layout
 * resource and hands the root to bind. bind finds the five views by id in a fixed order and throws
 * a NullPointerException naming the first id that has no view. On success it returns a binding of
 * final references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding class for the item `my_task_redispatch_layout.xml` layout file.
 * The view binder provides type-safe references to the subviews.
 */
public final class MyTaskRedispatchLayoutBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    /**
     * Looked up by the activity_my_task_role id; the field name does not follow the id.
     */
    @NonNull
    public final MaterialAutoCompleteTextView roleInput;

    /**
     * Looked up by activity_my_task_user. Its declared type is the AppCompat superclass of
     * MaterialAutoCompleteTextView, so it accepts a wider range of view classes than roleInput
     * does.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView userInput;

    @NonNull
    public final TextInputLayout roleContainer;

    @NonNull
    public final TextInputLayout userContainer;

    @NonNull
    public final TextInputEditText ticketNumber;

    private MyTaskRedispatchLayoutBinding(
            @NonNull ScrollView rootView,
            @NonNull MaterialAutoCompleteTextView roleInput,
            @NonNull AppCompatAutoCompleteTextView userInput,
            @NonNull TextInputLayout roleContainer,
            @NonNull TextInputLayout userContainer,
            @NonNull TextInputEditText ticketNumber) {
        this.rootView = rootView;
        this.roleInput = roleInput;
        this.userInput = userInput;
        this.roleContainer = roleContainer;
        this.userContainer = userContainer;
        this.ticketNumber = ticketNumber;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MyTaskRedispatchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the ScrollView itself. When attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.my_task_redispatch_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyTaskRedispatchLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being searched, in the order role, user, role container, user container,
        // ticket number. With several missing, the earliest in that order is named.
        int id;
        missingId:
        {
            id = ViewIds.activity_my_task_role;
            // The generic lookup result is cast to the declared type on assignment. A view with
            // this id but of another class fails with ClassCastException rather than a null.
            MaterialAutoCompleteTextView roleInput = ViewBindings.findChildViewById(rootView, id);
            if (roleInput == null) {
                break missingId;
            }

            id = ViewIds.activity_my_task_user;
            AppCompatAutoCompleteTextView userInput = ViewBindings.findChildViewById(rootView, id);
            if (userInput == null) {
                break missingId;
            }

            id = ViewIds.my_task_role_container;
            TextInputLayout roleContainer = ViewBindings.findChildViewById(rootView, id);
            if (roleContainer == null) {
                break missingId;
            }

            id = ViewIds.my_task_user_container;
            TextInputLayout userContainer = ViewBindings.findChildViewById(rootView, id);
            if (userContainer == null) {
                break missingId;
            }

            id = ViewIds.ticket_number;
            TextInputEditText ticketNumber = ViewBindings.findChildViewById(rootView, id);
            if (ticketNumber == null) {
                break missingId;
            }


            // All five views were found. The root must be a ScrollView, or the cast throws
            // ClassCastException.
            return new MyTaskRedispatchLayoutBinding((ScrollView) rootView, roleInput, userInput, roleContainer, userContainer, ticketNumber);
        }
        // Converts the id left by the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
