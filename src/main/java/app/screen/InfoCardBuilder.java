package app.screen;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;

/**
 * Builds a titled card from an inflated layout and fills its table one row of TextViews at a time.
 * Callers construct it with a title, add plain, highlighted or clickable rows, and then take the
 * finished view from getView, which hides the card's alert view once any row exists. Each cell's
 * text is rendered as HTML, with newlines turned into line breaks.
 */
public class InfoCardBuilder {

    protected Activity activity;
    protected String title;

    protected LinearLayout cardLayout;
    protected TextView titleView;
    protected TableLayout table;

    /**
     * Counts added rows; getView uses it only to decide whether the alert view stays shown.
     */
    protected int rowCount = 0;

    protected View rootView;
    protected LinearLayout alertView;

    public InfoCardBuilder(Activity activity, String title){
        this.activity = activity;
        this.title = title;

        // Inflated without a parent; the caller attaches rootView wherever the card is placed.
        rootView = this.activity.getLayoutInflater()
                .inflate(LayoutIds.activity_network_element_result_content, null);

        cardLayout = rootView.findViewById(ViewIds.activity_ne_info_card_table);
        titleView = rootView.findViewById(ViewIds.activity_ne_info_base_content_title);
        table = rootView.findViewById(ViewIds.activity_ne_info_table_content);
        alertView = rootView.findViewById(ViewIds.activity_ne_info_message_alert);

        titleView.setText(this.title);
    }

    private void showToast(String msg, View view){
        Toast toast = Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    private void showToastMessage(String msg, View view){
        Toast toast = Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void addRow(String[] columns){
        TableRow tr = new TableRow(this.activity);
        // A weight sum of 1 matches the per-cell weights below, so in a two-column row the first
        // cell takes 60% of the width and the second takes 40%.
        tr.setWeightSum(1f);

        for(int i = 0;i < columns.length; i++) {
            // Cells alternate by index: indices 0, 2, ... get weight 0.6 and indices 1, 3, ... get
            // 0.4.
            TableRow.LayoutParams params1 = new TableRow.LayoutParams(
                    0, TableRow.LayoutParams.WRAP_CONTENT, ((i+1) % 2) == 0 ? 0.4f : 0.6f
            );
            TextView tv = new TextView(this.activity);
            // Newlines become <br/> before parsing, since Html.fromHtml treats raw newlines as
            // plain whitespace.
            tv.setText(Html.fromHtml(columns[i].replaceAll("\n","<br/>")));
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(14);
            int paddingLeft = 0;
            if(((i+1) % 2) == 0) {
                paddingLeft = 8;
            }
            // Padding is in pixels: the wider cell gets 8 on its right and the narrower cell 8 on
            // its left, leaving a 16px gap between the two cells of a pair.
            tv.setPadding(paddingLeft, 8, ((i+1) % 2) == 0 ? 0 : 8, 8);
            tv.setLayoutParams(params1);
            tr.addView(tv);
        }

        this.table.addView(tr);
        this.rowCount++;
    }

    public void addHighlightedRow(String[] columns, int fontColor, int bgColor, String msg){
        TableRow tr = new TableRow(this.activity);
        tr.setWeightSum(1f);

        for(int i = 0;i < columns.length; i++) {
            TableRow.LayoutParams params1 = new TableRow.LayoutParams(
                    0, TableRow.LayoutParams.WRAP_CONTENT, ((i+1) % 2) == 0 ? 0.4f : 0.6f
            );
            // Adds 2px above and below each highlighted cell, which plain rows do not get.
            params1.setMargins(0,2,0,2);
            TextView tv = new TextView(this.activity);

            // Semicolons are turned into spaces in highlighted rows only.
            tv.setText(Html.fromHtml(columns[i].replaceAll("\n","<br/>").replace(';',' ')));
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(14);
            int paddingLeft = 0;
            if(((i+1) % 2) == 0) {
                paddingLeft = 8;
            }
            tv.setPadding(paddingLeft, 8, ((i+1) % 2) == 0 ? 0 : 8, 8);
            tv.setLayoutParams(params1);
            // With a message, tapping any cell of the row shows it as a short toast; a null
            // message adds no click handler.
            if(msg != null) {
                tv.setOnClickListener(e -> {
                    showToastMessage(msg, e);
                });
            }

            // Only the second cell takes the given colours and an even 8px padding on every side;
            // a row with one column gets no highlight.
            if(i==1){
                tv.setBackgroundColor(bgColor);
                tv.setTextColor(fontColor);
                tv.setPadding(8, 8, 8,  8);
            }

            tr.addView(tv);
        }

        this.table.addView(tr);
        this.rowCount++;
    }

    public void addClickableRow(String[] columns, String msg){
        TableRow tr = new TableRow(this.activity);
        tr.setWeightSum(1f);

        for(int i = 0;i < columns.length; i++) {
            TableRow.LayoutParams params1 = new TableRow.LayoutParams(
                    0, TableRow.LayoutParams.WRAP_CONTENT, ((i+1) % 2) == 0 ? 0.4f : 0.6f
            );
            TextView tv = new TextView(this.activity);
            tv.setText(Html.fromHtml(columns[i].replaceAll("\n","<br/>")));
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(14);
            int paddingLeft = 0;
            if(((i+1) % 2) == 0) {
                paddingLeft = 8;
            }
            tv.setPadding(paddingLeft, 8, ((i+1) % 2) == 0 ? 0 : 8, 8);
            tv.setLayoutParams(params1);
            if(msg != null) {
                tv.setOnClickListener(e -> {
                    showToast(msg, e);
                });
            }
            tr.addView(tv);
        }

        this.table.addView(tr);
        this.rowCount++;
    }

    public View getView(){
        // An empty card keeps its alert view visible; rows added after this call do not hide it,
        // because the check runs only here.
        if(this.rowCount != 0){
            this.alertView.setVisibility(View.GONE);
        }

        return this.rootView;
    }
}
