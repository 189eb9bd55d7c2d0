/*
 * Holds typed references to the views of one contract timeline row: a LinearLayout root plus
 * thirteen child views. inflate builds the row from its layout and then calls bind, and bind also
 * accepts a root that was inflated some other way. bind looks the children up in a fixed order and
 * stops at the first one absent, throwing an error that names it. As a result, an instance exists
 * only when every field is non-null. The one-argument inflate returns a row with no parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEtsaContractTimelineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final ConstraintLayout divider;

    @NonNull
    public final LinearLayout divider1;

    @NonNull
    public final ImageView divider2;

    @NonNull
    public final ImageView divider3;

    @NonNull
    public final LinearLayout linearLayout36;

    @NonNull
    public final TextView note;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final TextView roleName;

    @NonNull
    public final CardView statusContainer;

    @NonNull
    public final LinearLayout statusContainer2;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView user;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument.
     */
    private ItemEtsaContractTimelineBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
            @NonNull ConstraintLayout divider, @NonNull LinearLayout divider1,
            @NonNull ImageView divider2, @NonNull ImageView divider3,
            @NonNull LinearLayout linearLayout36, @NonNull TextView note,
            @NonNull TextView phoneNumber, @NonNull TextView roleName,
            @NonNull CardView statusContainer, @NonNull LinearLayout statusContainer2,
            @NonNull TextView statusText, @NonNull TextView user) {
        this.rootView = rootView;
        this.date = date;
        this.divider = divider;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.linearLayout36 = linearLayout36;
        this.note = note;
        this.phoneNumber = phoneNumber;
        this.roleName = roleName;
        this.statusContainer = statusContainer;
        this.statusContainer2 = statusContainer2;
        this.statusText = statusText;
        this.user = user;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEtsaContractTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the row is built without parent layout parameters and
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEtsaContractTimelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters, and the inflater
        // is told not to attach. Attaching is done by hand below, so bind always receives the
        // row's own root rather than the parent. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.item_etsa_contract_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEtsaContractTimelineBinding bind(@NonNull View rootView) {
        // id is written before each lookup, so a break leaves it naming the view that was not
        // found.
        int id;
        missingId: {
            // Lookups run in field order. For example, if date and divider are found but divider1
            // is absent, id holds ViewIds.divider1 at the break and the error names that resource.
            // Later views such as note are never searched.
            id = ViewIds.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = ViewIds.divider;
            // Each cast assumes the view with this id has the declared class. A view of another
            // class throws ClassCastException rather than reaching the missing-view error.
            ConstraintLayout divider = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.divider1;
            LinearLayout divider1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = ViewIds.divider2;
            ImageView divider2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = ViewIds.divider3;
            ImageView divider3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = ViewIds.linearLayout36;
            LinearLayout linearLayout36 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout36 == null) {
                break missingId;
            }

            id = ViewIds.note;
            TextView note = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            // The field names differ from their resource ids (phone_number becomes phoneNumber,
            // status_container_2 becomes statusContainer2). Search for the id form when matching a
            // field to the layout.
            id = ViewIds.phone_number;
            TextView phoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = ViewIds.role_name;
            TextView roleName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (roleName == null) {
                break missingId;
            }

            id = ViewIds.status_container;
            CardView statusContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (statusContainer == null) {
                break missingId;
            }

            id = ViewIds.status_container_2;
            LinearLayout statusContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusContainer2 == null) {
                break missingId;
            }

            id = ViewIds.status_text;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds.user;
            TextView user = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (user == null) {
                break missingId;
            }

            // Every reference is non-null at this point. The root cast assumes the layout's top
            // element is a LinearLayout.
            return new ItemEtsaContractTimelineBinding((LinearLayout) rootView, date, divider,
                    divider1, divider2, divider3, linearLayout36, note, phoneNumber, roleName,
                    statusContainer, statusContainer2, statusText, user);
        }
        // Reachable only via break. The NullPointerException message is "Missing required view
        // with ID: " followed by the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
