/*
 * Shows recording sessions, each a RealmCellRecord, as RecyclerView cards and tracks which one is
 * recording now. The adapter owns its own record list: fillRecords fills it, and updateRecord and
 * deleteRecord edit it, each sending the matching RecyclerView notification. recordingId holds the
 * record ID of the live session, or -1 for none. startRecording and stopRecording change it and
 * rebind that row, and onBindViewHolder compares each record against it to pick the RECORDING,
 * UNFINISHED or hidden status badge. Taps on the card and the more button reach RecordsListener
 * with the row's adapter position.
 */
package app.ui4;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.db.RealmCellRecord;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import app.res.AppResources;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.callbacks3.CellRecordListCallbacks;

public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.RecordViewHolder> implements CellRecordListCallbacks {
    String logTag = "Signal_Reporter_Adapter";
    /**
     * Record ID (not list position) of the session being recorded; -1 means none.
     */
    private int recordingId = -1;
    /**
     * Owned by this adapter. fillRecords copies the caller's elements in, so later changes to the
     * caller's list are not seen here.
     */
    private final ArrayList<RealmCellRecord> records = new ArrayList<>();
    private final Context context;

    RecordsAdapter.RecordsListener listener;

    public RecordsAdapter(Context context, RecordsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Both callbacks are empty, so this adapter's data changes only through its own public
     * methods.
     */
    @Override
    public void onCellRecordsChanged(ArrayList<RealmCellRecord> datas) {
    }

    @Override
    public void onCellRecordUpdated(RealmCellRecord record) {
    }

    /**
     * Takes a list position, looks up that record and compares its record ID with recordingId. The
     * position must be in range or get throws.
     */
    public boolean isRecording(int recordID) {
        boolean isTrue = false;
        if (recordingId == records.get(recordID).getRecordID()) {
            isTrue = true;
        }
        return isTrue;
    }

    /**
     * Removing the record and then calling notifyItemRemoved lets the list animate just that row;
     * pos is a list position and must be valid.
     */
    public void deleteRecord(int pos) {
        Log.d(logTag, "deleteRecord: " + pos);
        records.remove(pos);
        notifyItemRemoved(pos);
    }

    public void fillRecords(ArrayList<RealmCellRecord> arrayList) {
        this.records.clear();
        records.addAll(arrayList);
        Log.d(logTag, "fillRecord: " + arrayList);
        notifyDataSetChanged();
    }

    /**
     * Scans for the first record with this ID and returns the index that lastIndexOf reports for
     * that object, or -1 when no record has the ID.
     */
    public int indexOfRecordId(int recordID) {
        for (RealmCellRecord record : records) {
            if (recordID == record.getRecordID()) {
                return records.lastIndexOf(record);
            }
        }
        return -1;
    }

    public RealmCellRecord getRecord(int pos) {
        return records.get(pos);
    }

    public int getRecordId(int arrayID) {
        return records.get(arrayID).getRecordID();
    }

    public String getRecordName(int arrayID) {
        return records.get(arrayID).getRecordName();
    }

    public int getRecordingId() {
        return recordingId;
    }

    public int getRecordCount() {
        return records.size();
    }

    public boolean hasRecords() {
        return records.size() != 0;
    }

    /**
     * This flag decides whether onBindViewHolder shows the UNFINISHED badge.
     */
    public boolean isFinalized(int pos) {
        return records.get(pos).isFinalize();
    }

    public boolean hasActiveRecording() {
        return recordingId != -1;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecordViewHolder recordViewHolder, final int i) {
        RealmCellRecord record = getRecord(i);
        RecordViewHolder.getNameText(recordViewHolder).setText(record.getRecordName());
        RecordViewHolder.getVersionText(recordViewHolder).setText(record.getVersion());
        RecordViewHolder.getLogsCountText(recordViewHolder).setText(record.getSize() + " " + context.getString(StringResourceIds.log_default_name));
        RecordViewHolder.getCreatorText(recordViewHolder).setText(context.getString(StringResourceIds.done_by).toUpperCase() + " " + record.getUserName().toUpperCase());
        // toUpperCase would throw on a null location, so a null location is passed to setText
        // unchanged.
        if(record.getLocation() == null){
            RecordViewHolder.getStartLocationText(recordViewHolder).setText(record.getLocation());
        }else{
            RecordViewHolder.getStartLocationText(recordViewHolder).setText(record.getLocation().toUpperCase());
        }
        // If reading either log date throws, both duration fields show "Error" instead of the bind
        // failing.
        try {
            RecordViewHolder.getStartDurationText(recordViewHolder).setText(record.getOldestLogDate());
            RecordViewHolder.getEndDurationText(recordViewHolder).setText(record.getNewestLogDate());
        } catch (Exception e) {
            RecordViewHolder.getStartDurationText(recordViewHolder).setText("Error");
            RecordViewHolder.getEndDurationText(recordViewHolder).setText("Error");
        }
        String logTag = this.logTag;

        Log.d(logTag, "onBindViewHolder: arrayID: " + i + "| RecordID: " + record.getRecordID() + "| recordingRecordID: " + recordingId);
        Log.d(logTag, "onBindViewHolder: final: " + record.isFinalize());
        Log.d(logTag, "layoutPosID: " + recordViewHolder.getLayoutPosition() + " Adapter Pos: " + recordViewHolder.getAdapterPosition());

        // The comparison is by record ID, so the badge follows the record even after updateRecord
        // inserts rows above it. Rows are recycled, so each branch sets the badge's visibility
        // explicitly.
        if (record.getRecordID() == recordingId) {
            Log.d(logTag, "onBindViewHolder: arrayID: " + i + " is Recording");
            RecordViewHolder.getStatusLayout(recordViewHolder).setVisibility(View.VISIBLE);
            RecordViewHolder.getStatusText(recordViewHolder).setText("RECORDING");
            RecordViewHolder.getStatusText(recordViewHolder).setTextColor(ContextCompat.getColor(context, AppResources.white));
            RecordViewHolder.getStatusText(recordViewHolder).setBackground(ContextCompat.getDrawable(context, DrawableResources.notification_service_orange));
            RecordViewHolder.getStatusText(recordViewHolder).setBackgroundColor(ContextCompat.getColor(context, AppResources.ineom_accent_red));
        } else {
            Log.d(logTag, "onBindViewHolder: arrayID: " + i + " is NOT Recording");
            if (!record.isFinalize()) {
                Log.d(logTag, "onBindViewHolder: arrayID: " + i + " is NOT Final");
                RecordViewHolder.getStatusLayout(recordViewHolder).setVisibility(View.VISIBLE);
                RecordViewHolder.getStatusText(recordViewHolder).setText("UNFINISHED");
                RecordViewHolder.getStatusText(recordViewHolder).setTextColor(ContextCompat.getColor(context, AppResources.grey_1000w));
                RecordViewHolder.getStatusText(recordViewHolder).setBackground(ContextCompat.getDrawable(context, DrawableResources.notification_service_available));
            } else {
                Log.d(logTag, "onBindViewHolder: arrayID: " + i + " is Final");
                // INVISIBLE hides the badge but keeps its space, so finished cards keep the same
                // layout as the others.
                RecordViewHolder.getStatusLayout(recordViewHolder).setVisibility(View.INVISIBLE);


            }
        }
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View cardView = LayoutInflater.from(viewGroup.getContext())
                .inflate(LayoutIds.item_signal_reporter_records, viewGroup, false);

        // Each holder gets the adapter's listener so its clicks reach the host.
        RecordsAdapter.RecordViewHolder viewHolder = new RecordViewHolder(cardView, listener);
        Log.d(logTag, "ViewHolder Initialize");
        return viewHolder;
    }

    @Override
    public void onViewRecycled(@NonNull RecordViewHolder holder) {
        Log.d(logTag, "onViewRecycled: ");
        holder.getLayoutPosition();
        super.onViewRecycled(holder);
    }

    /**
     * recordingId is set before the notify so the rebind sees the new value and shows RECORDING.
     */
    public void startRecording(int recordID) {
        recordingId = recordID;
        notifyItemChanged(indexOfRecordId(recordID));
        Log.d(logTag, "recordingID: " + recordID + "| Array ID : " + indexOfRecordId(recordID));
    }

    public void stopRecording() {
        // The old ID is kept so its row can still be found and rebound after recordingId is
        // cleared to -1. Clearing first lets that rebind choose UNFINISHED or the hidden badge.
        int tempRecording = recordingId;
        recordingId = -1;
        notifyItemChanged(indexOfRecordId(tempRecording));
        Log.d(logTag, "stopRecording: " + recordingId + "|tempRecording: " + tempRecording);
    }

    /**
     * Replaces the record with the same ID in place, or inserts a new one at position 0 and
     * signals the insert. It then marks that row and the rows after it as changed. Example: with
     * records for IDs 7 and 9, updating ID 9 replaces position 1, while an unseen ID 12 goes to
     * position 0 and pushes the others down.
     */
    public void updateRecord(RealmCellRecord realmCellRecord) {
        int arrayID = indexOfRecordId(realmCellRecord.getRecordID());

        if (arrayID != -1) {
            records.set(arrayID, realmCellRecord);
        } else {
            records.add(0, realmCellRecord);
            notifyItemInserted(0);
            arrayID = 0;
        }
        notifyItemChanged(arrayID);
        notifyItemRangeChanged(arrayID, getRecordCount());
        Log.d(logTag, "ArrayID Update: " + arrayID + "|From RecordID: " + realmCellRecord.getRecordID());
    }

    public interface RecordsListener {
        void onRecordOptionsClicked(View moreView, int recordId);

        void openDetail(int recordId);
    }

    /**
     * Looks up its views once and handles taps on the whole card and on the more-options area,
     * forwarding each to the listener.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView nameText;
        private final TextView creatorText;
        private final TextView startLocationText;
        private final TextView startDurationText;
        private final TextView endDurationText;
        private final TextView versionText;
        private final TextView logsCountText;
        private final ImageView imageView;
        private final LinearLayout moreOptionsLayout;
        String tag = "Signal_Reporter_Adapter_View_holder";
        private LinearLayout statusLayout;
        private TextView statusText;
        private LinearLayout cardLayout;
        private RecordsListener listener;

        public RecordViewHolder(View itemView, RecordsListener listener) {
            super(itemView);

            // The row layout's root must be a LinearLayout for this cast.
            cardLayout = (LinearLayout) itemView;
            moreOptionsLayout = itemView.findViewById(ViewIds.more_options);
            nameText = itemView.findViewById(ViewIds.label_name);
            startDurationText = itemView.findViewById(ViewIds.start_duration);
            endDurationText = itemView.findViewById(ViewIds.end_duration);
            creatorText = itemView.findViewById(ViewIds.creator_name);
            startLocationText = itemView.findViewById(ViewIds.start_location);

            versionText = itemView.findViewById(ViewIds.version_created);
            logsCountText = itemView.findViewById(ViewIds.logs_count);
            statusLayout = itemView.findViewById(ViewIds.recording_status);
            statusText = itemView.findViewById(ViewIds.recording_Text);
            imageView = itemView.findViewById(ViewIds.image);

            moreOptionsLayout.setOnClickListener(this);
            cardLayout.setOnClickListener(this);


            this.listener = listener;
        }

        /**
         * Static accessors the adapter uses to reach the holder's views during binding.
         */
        static TextView getCreatorText(RecordViewHolder recordViewHolder) {
            return recordViewHolder.creatorText;
        }

        static TextView getEndDurationText(RecordViewHolder recordViewHolder) {
            return recordViewHolder.endDurationText;
        }

        static TextView getStartDurationText(RecordViewHolder recordViewHolder) {
            return recordViewHolder.startDurationText;
        }

        static TextView getNameText(RecordViewHolder recordViewHolder) {
            return recordViewHolder.nameText;
        }

        static TextView getVersionText(RecordViewHolder recordViewHolder) {
            return recordViewHolder.versionText;
        }

        static TextView getLogsCountText(RecordViewHolder recordViewHolder) {
            return recordViewHolder.logsCountText;
        }

        static LinearLayout getStatusLayout(RecordViewHolder recordViewHolder) {
            return recordViewHolder.statusLayout;
        }

        static TextView getStatusText(RecordViewHolder recordViewHolder) {
            return recordViewHolder.statusText;
        }

        static TextView getStartLocationText(RecordViewHolder recordViewHolder) {
            return recordViewHolder.startLocationText;
        }

        @Override
        public void onClick(View v) {
            if (v == cardLayout) {
                // Passes the holder's absolute adapter position, not a record ID. It is
                // RecyclerView.NO_POSITION (-1) if the row is no longer bound.
                listener.openDetail(getAbsoluteAdapterPosition());
                Log.d(tag, "Clicked on card");
            } else if (v == moreOptionsLayout) {
                listener.onRecordOptionsClicked(v, getAbsoluteAdapterPosition());

                Log.d(tag, "Clicked on option");
            }
        }
    }
}
