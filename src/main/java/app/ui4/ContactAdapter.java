/*
 * Shows contacts built from stored Person records in a RecyclerView and tracks which ones are
 * selected. The constructor loads the contacts once. filter() and the filtering flag decide
 * whether positions index the full list or the matching subset. A tap on a row or its checkbox
 * toggles selection and tells the activity through onTrigger. A tap on the picture opens a detail
 * screen with a shared-element transition.
 */
package app.ui4;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import vellario.ui.ContactHolder;

import id.mit.ineom.m.android.ContactDetail;
import id.mit.ineom.m.android.ContactList;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.Person;
import id.mit.ineom.m.android.model.ContactListData;

import io.realm.RealmResults;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final ContactList activity;
    /**
     * Holds only the most recently created view holder, because each onCreateViewHolder call
     * replaces it.
     */
    private ContactHolder holder;
    private boolean filtering;
    /**
     * Every loaded contact. Selection state lives on these objects, so it survives filtering.
     */
    private final ArrayList<ContactListData> contacts = new ArrayList<>();
    /**
     * Subset rebuilt by filter(); it holds the same objects as contacts.
     */
    private final ArrayList<ContactListData> filteredContacts = new ArrayList<>();

    public ContactAdapter(ContactList activity) {
        this.activity = activity;
        loadContacts();
    }

    /**
     * Selecting a contact always fires trigger 1. Deselecting fires trigger 2 only when it leaves
     * nothing selected; for example, with one contact selected, deselecting it brings the count to
     * 0 and fires trigger 2.
     */
    private void toggleSelection(ContactListData contact) {
        if (contact.isSelected()) {
            contact.setSelected(false);
            if (countSelected() == 0) {
                activity.onTrigger((byte) 2);
            }
        } else {
            contact.setSelected(true);
            activity.onTrigger((byte) 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one ContactListData for each Person to contacts, copying only its id and name.
     */
    public void loadContacts() {
        RealmResults<Person> persons = activity.getRealmHelper().getRealm().h1(Person.class).B();
        // seed two sample contacts when the table is empty
        if (persons.size() == 0) {
            // When no Person rows are found, creates two, with ids "0" and "1", each in its own
            // transaction, and then repeats the lookup so the loop below sees them.
            for (int i = 0; i < 2; i++) {
                activity.getRealmHelper().getRealm().beginTransaction();
                Person person = activity.getRealmHelper().getRealm().createObject(Person.class, "" + i);
                person.setName("Sample Person " + (i + 1));
                person.setEmail("sample.person@demo.example");
                activity.getRealmHelper().getRealm().l();
            }
            persons = activity.getRealmHelper().getRealm().h1(Person.class).B();
        }
        for (int i = 0; i < persons.size(); i++) {
            ContactListData contact = new ContactListData();
            contact.setId(persons.get(i).getId());
            contact.setContactName(persons.get(i).getName());
            contacts.add(contact);
        }
    }

    /**
     * Counts across the full contacts list, so selected contacts hidden by a filter still count.
     */
    public int countSelected() {
        int i = 0;
        for (int j = 0; j < contacts.size(); j++) {
            if (contacts.get(j).isSelected()) {
                i += 1;
            }
        }
        return i;
    }

    /**
     * Lowercases each name but not charText, so matching ignores case only when the caller passes
     * lowercase text. It turns filtering on and does not notify the RecyclerView, so a refresh
     * must follow.
     */
    public void filter(String charText) {
        setFiltering(true);
        filteredContacts.clear();
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).getContactName().toLowerCase().contains(charText)) {
                filteredContacts.add(contacts.get(i));
            }
        }
    }

    /**
     * Passing false returns positions to the full contact list.
     */
    public void setFiltering(boolean filtering) {
        this.filtering = filtering;
    }

    @Override
    public int getItemCount() {
        return (filtering ? filteredContacts : contacts).size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactListData contact = (filtering ? filteredContacts : contacts).get(position);
        // The contact keeps the holder it was bound to, so a picture click can use that holder's
        // picture view for the transition.
        contact.setHolder(((ContactHolder) holder));

        ((ContactHolder) holder).getNameView().setText(contact.getContactName());
        ((ContactHolder) holder).getCheckBox().setChecked(contact.isSelected());
        if (contact.isSelected()) {
            ((ContactHolder) holder).getItemLayout().setBackgroundResource(DrawableResources.layout_grey_pressed);
        } else {
            ((ContactHolder) holder).getItemLayout().setBackgroundResource(DrawableResources.ripple_list);
        }
        ((ContactHolder) holder).getPictureView().setTag(contact);
        ((ContactHolder) holder).getCheckBox().setTag(contact);
        ((ContactHolder) holder).getItemLayout().setTag(contact);

        ((ContactHolder) holder).getPictureView().setOnClickListener(this);
        ((ContactHolder) holder).getCheckBox().setOnClickListener(this);
        ((ContactHolder) holder).getItemLayout().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.contact_check) {
            // A tap on the checkbox and a tap on the row layout both toggle the same selection.
            if (v.getTag() != null) {
                toggleSelection((ContactListData) v.getTag());
            }
        } else if (v.getId() == ViewIds.contact_item_layout) {
            if (v.getTag() != null) {
                toggleSelection((ContactListData) v.getTag());
            }
        } else if (v.getId() == ViewIds.contact_picture) {
            if (v.getTag() != null) {
                ContactListData contact = (ContactListData) v.getTag();
                // Passes the picture, name and role as extras, then animates the tapped avatar
                // under the shared name "contact_avatar".
                Intent intent = new Intent(activity, ContactDetail.class);
                intent.putExtra("contact_pict", contact.getContactPict());
                intent.putExtra("contact_name", contact.getContactName());
                intent.putExtra("contact_role", contact.getContactRole());

                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        contact.getHolder().getPictureView(), "contact_avatar");
                activity.startActivity(intent, options.toBundle());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_contact_item, parent, false);
        holder = new ContactHolder(view);
        return holder;
    }

}
