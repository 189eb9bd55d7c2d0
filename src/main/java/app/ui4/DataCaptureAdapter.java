/*
 * Binds data-capture records to check-status rows in a RecyclerView. Each row shows a code, the
 * last check, the last failed check, and an upper-cased formatted duration. The duration's colour
 * depends on which tab is selected.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import res.ColorRes;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.DataCapture;
import id.mit.ineom.mobile.android.util.TextUtils2;
import vellario.ui.CheckStatusHolder;

import java.util.ArrayList;

public class DataCaptureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<DataCapture> dataCaptures;
    private final Context context;
    private CheckStatusHolder lastHolder;
    private int selectedTab;
    /**
     * Indexed by selectedTab, so tabs 0 and 2 colour durations as available and tabs 1 and 3 as
     * not available. selectedTab must stay within 0 to 3, or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    private final boolean[] serviceAvailability = new boolean[] { true, false, true, false };

    public DataCaptureAdapter(Context context, ArrayList<DataCapture> dataCaptures) {
        this.context = context;
        this.dataCaptures = dataCaptures;
        notifyDataSetChanged();
    }

    public void setDataCaptures(ArrayList<DataCapture> dataCaptures) {
        this.dataCaptures = dataCaptures;
        notifyDataSetChanged();
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binding happens before data is set.
        return dataCaptures == null ? 0 : dataCaptures.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is always valid, because onCreateViewHolder only ever creates CheckStatusHolder
        // instances.
        CheckStatusHolder checkStatusHolder = ((CheckStatusHolder) holder);

        String duration = TextUtils2.formatDuration(dataCaptures.get(position).getDuration());
        checkStatusHolder.setNeCode(dataCaptures.get(position).getCode());
        checkStatusHolder.setLastCheck(dataCaptures.get(position).getLastCheck());
        checkStatusHolder.setLastCheckFailed(dataCaptures.get(position).getLastFailedCheck());
        // For example, whatever text TextUtils2.formatDuration returns is shown in capitals.
        checkStatusHolder.setDuration(duration.toUpperCase());

        if (serviceAvailability[selectedTab]) {
            checkStatusHolder.getDurationView().setTextColor(context.getResources().getColor(ColorRes.service_available));
        } else {
            checkStatusHolder.getDurationView().setTextColor(context.getResources().getColor(ColorRes.service_not_available));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.activity_system_info_fragment_dumper_list_item, parent,false);
        lastHolder = new CheckStatusHolder(view);
        return lastHolder;
    }
}
