/*
 * Shows discussion contacts in a RecyclerView. Each row has the contact's name, an upper-case
 * initial in an oval avatar filled with the contact's own color, and a divider under every row but
 * the last. Tapping a row sends its position and the user id, as a string, to the OnCountListener
 * given at construction. Rows are built from the generated ContactListItemBinding, which the inner
 * view holder keeps and onBindViewHolder reaches through getBinding.
 */
package app.ui4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.OnCountListener;
import app.ui.binding2.ContactListItemBinding;

import id.mit.ineom.m.android.model.DiscussionContactListData;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter2 extends RecyclerView.Adapter<ContactAdapter2.ContactViewHolder> {
    /**
     * The caller's list is stored as given, not copied, so the caller's later changes show once
     * the adapter is notified.
     */
    private final ArrayList<DiscussionContactListData> contacts;
    private final Context context;
    private final OnCountListener itemClickListener;
    List<String> colorPalette;

    /**
     * Adds twelve hex colors. colorPalette must already hold a list before this runs, and
     * onCreateViewHolder assigns it just before the call.
     */
    private void initColorPalette() {
        colorPalette.add("#5E97F6");
        colorPalette.add("#9CCC65");
        colorPalette.add("#FF8A65");
        colorPalette.add("#9E9E9E");
        colorPalette.add("#9FA8DA");
        colorPalette.add("#90A4AE");
        colorPalette.add("#AED581");
        colorPalette.add("#F6BF26");
        colorPalette.add("#FFA726");
        colorPalette.add("#4DD0E1");
        colorPalette.add("#BA68C8");
        colorPalette.add("#A1887F");
    }

    public ContactAdapter2(ArrayList<DiscussionContactListData> contacts, OnCountListener listener, Context context) {
        this.contacts = contacts;
        this.itemClickListener = listener;
        this.context = context;
    }

    private void onContactClick(int position, DiscussionContactListData data, View view) {
        // The listener is optional; when it is null, taps do nothing.
        if (this.itemClickListener != null) {
            this.itemClickListener.onCountChanged(position, String.valueOf(data.getUserId()));
        }
    }

    public ContactAdapter2.ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A fresh list is made on each holder creation, so the palette holds exactly twelve
        // entries rather than growing with each call.
        colorPalette = new ArrayList<>();
        initColorPalette();
        return new ContactAdapter2.ContactViewHolder(ContactListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void onBindViewHolder(ContactAdapter2.ContactViewHolder contactViewHolder, int position) {
        DiscussionContactListData contact = this.contacts.get(position);
        contactViewHolder.getBinding(contactViewHolder).contactName.setText(contact.getFullName());
        contactViewHolder.getBinding(contactViewHolder).notificationCreatorInitial.setText(DeviceUtils.getInitials(contact.getFullName()));
        contactViewHolder.getBinding(contactViewHolder).notificationCreatorInitial.setAllCaps(true);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        // Color.parseColor throws IllegalArgumentException when the contact's color string is not
        // a format it accepts, such as "#RRGGBB" or "#AARRGGBB".
        shape.setColor(Color.parseColor(contact.getDefaultColor()));
        contactViewHolder.getBinding(contactViewHolder).notificationCreatorAvatar.setBackground(shape);
        // Example: with 3 contacts, rows 0 and 1 show the divider and row 2 hides it.
        contactViewHolder.getBinding(contactViewHolder).divider.setVisibility(position != this.contacts.size() - 1 ? View.VISIBLE : View.GONE);
        // The lambda captures the position and contact of this bind, and those are the values
        // reported on a tap.
        contactViewHolder.getBinding(contactViewHolder).containerLayout.setOnClickListener(v -> {
            onContactClick(position, contact, v);
        });
    }

    public int getItemCount() {
        // Equals the list size, so an empty list gives 0 rows.
        return this.contacts.size() > 0 ? this.contacts.size() : 0;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        private final ContactListItemBinding binding;

        public ContactViewHolder(ContactListItemBinding contactListItemBinding) {
            super(contactListItemBinding.getRoot());
            this.binding = contactListItemBinding;
        }

        /**
         * Static accessor that onBindViewHolder uses to reach a holder's binding.
         */
        static ContactListItemBinding getBinding(ContactViewHolder contactViewHolder) {
            return contactViewHolder.binding;
        }
    }
}
