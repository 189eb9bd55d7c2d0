/*
 * Editable RecyclerView list of attendee entries held in a Realm RealmList. Each row has company
 * name and PIC text fields, one text field per team member, and links to add a member or remove
 * the entry. TextWatchers write every keystroke back into the model objects, so getAttendees
 * returns the list with the typed values. Adding a member appends an empty CompanyTeamDataModel
 * and rebinds the row, which rebuilds its member fields. Removing an entry deletes it and rebinds
 * the rows after it.
 */
package app.ui4;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;

import io.realm.RealmList;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.AttendeesCollectionDataModel;
import id.mit.ineom.m.android.model.CompanyTeamDataModel;

public class AttendeesAdapter extends RecyclerView.Adapter<AttendeesAdapter.AttendeeViewHolder> {

    private final RealmList<AttendeesCollectionDataModel> attendees;
    Context context;

    public AttendeesAdapter(RealmList<AttendeesCollectionDataModel> attendees, Context context) {
        this.attendees = attendees;
        this.context = context;
    }

    /**
     * Removes the entry, then notifies the rows from that position on so they are rebound with
     * their new positions; e.g. removing position 1 of 4 leaves 3 entries and notifies the range
     * starting at 1 with count 3.
     */
    private void removeAttendee(int position)
    {
        attendees.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,attendees.size());
    }

    /**
     * Returns the live list that the watchers edit, so it already holds whatever the user has
     * typed.
     */
    public RealmList<AttendeesCollectionDataModel> getAttendees() {
        return attendees;
    }

    @Override
    public void onBindViewHolder(final AttendeeViewHolder holder, final int position) {
        final AttendeesCollectionDataModel attendee = attendees.get(position);

        // The old watchers must come off before setText; otherwise setting the new text would fire
        // them and write this row's values into the previously bound attendee.
        holder.companyName.removeTextChangedListener(holder.companyWatcher);
        holder.picName.removeTextChangedListener(holder.picWatcher);
        holder.companyName.setText(attendee.getCompanyName());
        holder.picName.setText(attendee.getCompanyPic());

        // The new watcher is stored on the holder so that the next bind of this holder can detach
        // it.
        holder.companyName.addTextChangedListener(holder.companyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole field text into the model on each change.
                attendee.setCompanyName(holder.companyName.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        holder.picName.addTextChangedListener(holder.picWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                attendee.setCompanyPic(holder.picName.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Member fields and their watchers are discarded and rebuilt on every bind, one inflated
        // field per team member, so the area always matches the current team list.
        holder.memberArea.removeAllViews();
        for (int i = 0; i < attendee.getTeamList().size(); i++) {
            View view = LayoutInflater.from(holder.memberArea.getContext()).inflate(LayoutIds.item_attendees_member_name, holder.memberArea, false);
            // The member layout reuses the edit_text_company_name id for its name field.
            final MaterialEditText memberName = view.findViewById(ViewIds.edit_text_company_name);
            memberName.setText(attendee.getTeamList().get(i).getMemberName());

            // The index is captured so each watcher updates the team member it was created for.
            final int memberPosition = i;
            memberName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    attendee.getTeamList().get(memberPosition).setMemberName(memberName.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            holder.memberArea.addView(view);

        }

        holder.addMemberLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appending an empty member and calling notifyItemChanged rebinds this row, which
                // inflates one more empty member field.
                attendee.getTeamList().add(new CompanyTeamDataModel(""));
                notifyItemChanged(position);
            }
        });

        holder.removeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was last bound.
                removeAttendee(position);

            }
        });
    }

    @Override
    public AttendeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_attendees_collection, parent, false);
        return new AttendeeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return attendees.size();
    }

    //  HOLDER SECTION

    public class AttendeeViewHolder extends RecyclerView.ViewHolder {
        MaterialEditText companyName;
        MaterialEditText picName;
        CardView addMemberLink;
        LinearLayout memberArea;
        CardView removeLink;
        /**
         * The watchers currently attached to the two fields, kept so that onBindViewHolder can
         * remove them before rebinding.
         */
        TextWatcher companyWatcher;
        TextWatcher picWatcher;

        public AttendeeViewHolder(View view) {
            super(view);
            companyName = view.findViewById(ViewIds.edit_text_company_name);
            picName = view.findViewById(ViewIds.edit_text_e_mom_pic_name);
            addMemberLink = view.findViewById(ViewIds.link_add_member);
            memberArea = view.findViewById(ViewIds.member_area);
            removeLink = view.findViewById(ViewIds.link_remove_collection);
        }
    }


}
