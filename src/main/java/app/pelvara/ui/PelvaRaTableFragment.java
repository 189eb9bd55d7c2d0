/*
 * Shows a fragment with a paged table of cell log records for the record id of the hosting Logging
 * activity, ten rows at a time. The "Version" argument picks the variant: 0 keeps the first header
 * row, builds nine-column rows and makes each row clickable to apply a filter, while any other
 * value keeps the second header and builds seven-column rows. onStart creates the
 * CellRecordManager, wires the page buttons and calls loadCellRecord, which fetches the list and
 * passes it to updateTable. The fields min, max and total hold the visible window; back and front
 * shift it by ten and redraw through updateCell and showTable.
 */
package app.pelvara.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import id.mit.ineom.m.android.Logging;
import id.mit.ineom.m.android.db.RealmPelvaRa;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.m.android.CellRecordManager;

import java.util.ArrayList;

public class PelvaRaTableFragment extends Fragment implements View.OnClickListener {

    private TableLayout table_log;
    /**
     * Visible window is rows min (inclusive) to max (exclusive) out of total; max starts at 10 but
     * updateTable recomputes it before any rows are drawn.
     */
    private int total =0;
    private int max = 10;
    private int min =0;
    private String TAG = "Logging_Table";
    private ArrayList<RealmPelvaRa> rm;
    private CellRecordManager repositoryRm;

    private TextView warnMsg;
    private LinearLayout tableLayout;
    private ImageView tofront, toback ;

    /**
     * Stays 0 (the first variant) when no arguments are given, but becomes -1 when arguments exist
     * without "Version", which selects the second variant.
     */
    private int variant;

    private int AS_LOG_TABLE = 0;
    private int NE_LOG_TABLE = 1;

    private TextView pageNum;



    /**
     * Builds nine cells; the first and last get 8dp of outer padding so the table content is inset
     * from both edges, and MCC and MNC take half the weight of the others. The first cell must
     * hold the log id as plain digits, because onClickedTableRow parses it back into an integer.
     */
    private TableRow loadWithLog(TableRow tableRow, RealmPelvaRa log){
        TextView tv1 = CreateRowContent(String.valueOf(log.getLogID()), 1f);
        tv1.setPadding(DeviceUtils.dpToPx(getContext(), 8),0,0,0);
        tv1.setMaxLines(2);
        tv1.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        tableRow.addView(tv1);
        TextView tv2 = CreateRowContent(String.valueOf(log.getType()), 1f);
        tv2.setPadding(0,0,0,0);
        tv2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tableRow.addView(tv2);
        tableRow.addView(CreateRowContent(String.valueOf(log.getCid()), 1f));
        tableRow.addView(CreateRowContent(String.valueOf(log.getMcc()), 0.5f));
        tableRow.addView(CreateRowContent(String.valueOf(log.getMnc()), 0.5f));
        tableRow.addView(CreateRowContent(String.valueOf(log.getLac()), 1f));
        tableRow.addView(CreateRowContent(String.valueOf(log.getRsrp()), 1f));
        tableRow.addView(CreateRowContent(String.valueOf(log.getDateSting()), 1f));
        TextView tv3 = CreateRowContent(String.valueOf(log.getTime()), 1f);
        tv3.setPadding(0,0,DeviceUtils.dpToPx(getContext(), 8),0);
        tv3.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);

        tableRow.addView(tv3);
        return tableRow;
    }

    /**
     * Builds seven cells, with PSC in place of the MCC, MNC and LAC columns, and no second line
     * allowed for the id.
     */
    private TableRow loadWithNelog(TableRow tableRow, RealmPelvaRa log){
        TextView tv1 = CreateRowContent(String.valueOf(log.getLogID()), 1f);
        tv1.setPadding(DeviceUtils.dpToPx(getContext(), 8),0,0,0);
        tv1.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        tableRow.addView(tv1);
        TextView tv2 = CreateRowContent(String.valueOf(log.getType()), 1f);
        tv2.setPadding(0,0,0,0);
        tv2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tableRow.addView(tv2);
        tableRow.addView(CreateRowContent(String.valueOf(log.getCid()), 1f));
        tableRow.addView(CreateRowContent(String.valueOf(log.getPsc()), 1f));
        tableRow.addView(CreateRowContent(String.valueOf(log.getRsrp()), 1f));
        tableRow.addView(CreateRowContent(String.valueOf(log.getDateSting()), 1f));
        TextView tv3 = CreateRowContent(String.valueOf(log.getTime()), 1f);
        tv3.setPadding(0,0,DeviceUtils.dpToPx(getContext(), 8),0);
        tv3.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        tableRow.addView(tv3);
        return tableRow;
    }

    private void clearTheRow(){
        Log.d(TAG, "Clear Table Rows:"+ table_log.getChildCount());
        // Keeps child 0, the one header row left after onCreateView removed the other, and drops
        // every data row so a redraw does not append to old rows.
        table_log.removeViews(1,  table_log.getChildCount()-1);
    }

    public static PelvaRaTableFragment newInstance() {
        return new PelvaRaTableFragment();
    }
    /**
     * Each cell wraps its content and the weight sets its share of any spare row width; callers
     * override the default centre alignment and 2px padding for the edge columns.
     */
    private TextView CreateRowContent(String Stringcontent, float weight){
        TextView tv1 = new TextView(getContext());
        TableRow.LayoutParams params1 =
                new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT, weight);
        tv1.setLayoutParams(params1);
        tv1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv1.setPadding(2,0,2,0);
        tv1.setText(Stringcontent);
        return tv1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            // Without a "Version" key this yields -1, so only an explicit 0 selects the first
            // variant.
            variant = getArguments().getInt("Version", -1);
            Log.d(TAG, "Variant found : "+ variant);
        }else {
            Log.d(TAG, "Variant not found " );
        }
        Log.d(TAG, "onCreate: Logging Table: "+ variant);

        Log.d(TAG, "onCreate: activity: "+ getActivity().toString() );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(LayoutIds.fragment_dialog_cell_table, container, false);
        warnMsg = rootview.findViewById(ViewIds.warn_Empty3);

        tableLayout = rootview.findViewById(ViewIds.table_cell_layout);

        pageNum = rootview.findViewById(ViewIds.pageNum);


        table_log = rootview.findViewById(ViewIds.tabel_Log_dialog);
        toback = rootview.findViewById(ViewIds.back_Reg);
        tofront = rootview.findViewById(ViewIds.foward_Reg);

        // The inflated table holds two header rows at indexes 0 and 1; removing one leaves the
        // header that fits this variant at index 0.
        if(variant == AS_LOG_TABLE){
            table_log.removeViewAt(1);
        }else {
            table_log.removeViewAt(0);
        }

        return rootview;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        super.onDestroy();
    }



    @SuppressLint("ResourceType")
    private void addRowWithRm(RealmPelvaRa inputRm){
        TableRow tableRow = new TableRow(getContext());
        int content = AS_LOG_TABLE;

        View v;
        // Only first-variant rows get a click listener and ripple background, so onClickedTableRow
        // only ever receives rows built by loadWithLog.
        if (variant == content) {
            v = loadWithLog(tableRow, inputRm);

            v.setOnClickListener(this);
            v.setBackground(getContext().getDrawable(DrawableResources.ripple_list_grey));

        }else {
            v = loadWithNelog(tableRow, inputRm);
        }

        Log.d(TAG, "addTableRow: "+ table_log.getChildCount());
        table_log.addView(v);
    }

    private void onClickedTableRow(TableRow view){
        if(variant == AS_LOG_TABLE){
            TextView tv = (TextView) view.getChildAt(0);
            ((Logging)getActivity()).applyFilter(Integer.valueOf((String) tv.getText()));
            Log.d(TAG, "Clicked Log Number"+tv.getText());
        }


    }

    private void updateCell(int minOrder, int maxOrder, int totalOrder){
        Log.d(TAG, "updateCell: Array max: "+ totalOrder);
        Log.d(TAG, "updateCell: current min: "+ minOrder);
        Log.d(TAG, "updateCell: current max: "+ maxOrder);
        // Shows the zero-based start, the exclusive end and the total, for example "10-20/25" for
        // the second page of 25 rows.
        String temp = minOrder+"-"+maxOrder+"/"+ totalOrder;
        pageNum.setText(temp);
    }
    private void back(int i){
        // Only the argument 1 moves the window; any other value leaves it and the table unchanged.
        if(i==1){
            // With total 25 and the window at 20-25, min becomes 10 and max 20; from 0-10 min
            // clamps at 0 and the first page is redrawn.
            min = min-10;
            if(min<=0){
                //means we have already at minimum
                min = 0;
            }
            max = min+ 10;
            if(max>=total){
                max = total;
            }

            updateCell(min, max, total);
            showTable(rm, min, max);
        }
    }

    private void front(int i){
        // When max is not total, max is below total, so min+10 stays below total and needs no
        // clamp. Example: total 25 at 10-20 gives 20-30, then max clamps to 25.
        if(max != total){
            max = max+10;
            min = min+10;
            if(max>=total){
                //means maximizing
                max = total;
            }

            updateCell(min, max, total);
            showTable(rm, min, max);
        }
    }

    private void updateTable(ArrayList<RealmPelvaRa> passedRm){
        Log.d(TAG, "updateTable: " + passedRm.size());
        // On an empty list the table is hidden and min, max and total keep their old values.
        if(passedRm.isEmpty()){

            warnMsg.setVisibility(View.VISIBLE);
            tableLayout.setVisibility(View.GONE);
            Log.d(TAG, "updateTable: empty");
        }else{
            warnMsg.setVisibility(View.GONE);
            tableLayout.setVisibility(View.VISIBLE);
            total = passedRm.size();
            // The current window is kept, moved back to the last page if it now starts past the
            // end, and its max is limited to the new total.
            if(min>=total){
                // Snaps to the start of the last page, for example total 7 with min 20 gives min
                // (6/10)*10 = 0 and then max 7.
                min = ((total-1)/10)*10;
            }
            max = Math.min(min+10, total);
            if(total<10){
                max = total;
            }
            showTable(passedRm, min ,max);
            updateCell(min, max, total);
            Log.d(TAG, "updateTable: changing");
        }
    }

    /**
     * The parameters shadow the fields of the same names; rows array[min] through array[max-1] are
     * drawn after the old ones are cleared.
     */
    private void showTable(ArrayList<RealmPelvaRa> array, int min ,int max){
        clearTheRow();
        int temp = min;
        RealmPelvaRa rmL;
        while (temp<max){
            rmL = array.get(temp);
            Log.d(TAG, "inputRm: "+rmL.toString() +"| i:"+ temp+ "| max:"+ max);
            addRowWithRm(rmL);
            temp++;
        }
    }

    /**
     * Can be called again to reload, and updateTable keeps the current page where it still fits
     * the new list.
     */
    public void loadCellRecord(){
        if(variant == AS_LOG_TABLE){
            rm = repositoryRm.getServedLogs(((Logging)getActivity()).getRecordId());
        }else {
            rm = repositoryRm.getSentLogs(((Logging)getActivity()).getRecordId());
        }
        Log.d(TAG, "onStart: get realm cell record" + rm.size());
        updateTable(rm);
    }


    @Override
    public void onStart() {
        Log.d(TAG, "onStart: ");
        super.onStart();
        // The list and repository are rebuilt on every start, and the button listeners are set
        // here because the views only exist after onCreateView.
        rm = new ArrayList<>();
        repositoryRm = new CellRecordManager(getContext(), null);

        toback.setOnClickListener(this);
        tofront.setOnClickListener(this);

        loadCellRecord();
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop: ");
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == ViewIds.back_Reg){
            back(1);
        }else if(v.getId() == ViewIds.foward_Reg){
            front(1);
        }else if(v.getId() == ViewIds.back_Reg_neighbor){
            back(2);
        }else if(v.getId() == ViewIds.foward_Reg_neighbor){
            front(2);
        }
        else if(v instanceof  TableRow) onClickedTableRow((TableRow) v);
        Log.d(TAG, "onClick: Clicked table");

    }


}
