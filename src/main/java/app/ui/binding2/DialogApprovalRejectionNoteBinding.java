/*
 * Binds the dialog_approval_rejection_note layout. The ConstraintLayout root holds three
 * TextViews, an ExtendedChipGroup for rejection categories, and a TextInputLayout together with a
 * TextInputEditText. bind checks the six children one by one and throws as soon as one is missing,
 * so a returned binding has every field set. The inflate overloads create the tree and delegate to
 * bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.ExtendedChipGroup;

/**
 * A view binder for the {@code dialog_approval_rejection_note.xml} layout file.
 *
 * @see DialogApprovalRejectionNoteBinding#inflate(LayoutInflater)
 * @see DialogApprovalRejectionNoteBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see DialogApprovalRejectionNoteBinding#bind(View)
 */
@SuppressWarnings("unused")
public final class DialogApprovalRejectionNoteBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView categoryLabel;

    @NonNull
    public final ExtendedChipGroup chipRejectionCategory;

    @NonNull
    public final TextView highlightedMessage;

    /**
     * This field is filled from the id input_layout_feedback; the edit text is looked up
     * separately under the id note.
     */
    @NonNull
    public final TextInputLayout inputLayoutFeedback;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextInputEditText note;

    /**
     * The constructor is private and is reached only after bind has verified every argument is
     * non-null.
     */
    private DialogApprovalRejectionNoteBinding(@NonNull final ConstraintLayout root, @NonNull final TextView categoryLabel,
                                               @NonNull final ExtendedChipGroup chipRejectionCategory,
                                               @NonNull final TextView highlightedMessage,
                                               @NonNull final TextInputLayout inputLayoutFeedback, @NonNull final TextView message,
                                               @NonNull final TextInputEditText note) {
        this.root = root;
        this.categoryLabel = categoryLabel;
        this.chipRejectionCategory = chipRejectionCategory;
        this.highlightedMessage = highlightedMessage;
        this.inputLayoutFeedback = inputLayoutFeedback;
        this.message = message;
        this.note = note;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogApprovalRejectionNoteBinding bind(@NonNull final View view) {
        // Each block below sets id, looks the view up and throws right after a null. The flat
        // style differs from the nested chains elsewhere, but the outcome is the same: the first
        // missing id, in this order, is named.
        int id;
        id = ViewIds.category_label;
        // findChildViewById returns null when no view under the root carries the id. Its generic
        // result is cast on assignment, so a view of another class here raises ClassCastException.
        final TextView categoryLabel = ViewBindings.findChildViewById(view, id);
        if (categoryLabel == null) {
            // The numeric id is converted to its resource name so that the message identifies the
            // missing layout entry.
            final String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = ViewIds.chip_rejection_category;
        final ExtendedChipGroup chipRejectionCategory = ViewBindings.findChildViewById(view, id);
        if (chipRejectionCategory == null) {
            final String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = ViewIds.highlighted_message;
        final TextView highlightedMessage = ViewBindings.findChildViewById(view, id);
        if (highlightedMessage == null) {
            final String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = ViewIds.input_layout_feedback;
        final TextInputLayout inputLayoutFeedback = ViewBindings.findChildViewById(view, id);
        if (inputLayoutFeedback == null) {
            final String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = ViewIds.message;
        final TextView message = ViewBindings.findChildViewById(view, id);
        if (message == null) {
            final String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = ViewIds.note;
        final TextInputEditText note = ViewBindings.findChildViewById(view, id);
        if (note == null) {
            final String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // This line is reached only after all six checks pass. The cast of view comes last, so a
        // missing child is reported even when view is not a ConstraintLayout.
        return new DialogApprovalRejectionNoteBinding((ConstraintLayout) view, categoryLabel, chipRejectionCategory,
                highlightedMessage, inputLayoutFeedback, message, note);
    }

    @NonNull
    public static DialogApprovalRejectionNoteBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogApprovalRejectionNoteBinding inflate(@NonNull final LayoutInflater inflater,
                                                             @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, which is what bind
        // expects.
        final View view = inflater.inflate(LayoutIds.dialog_approval_rejection_note, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
