/*
 * Implements a read-only form field that shows rows of choice groups as a table in a RecyclerView.
 * The constructor measures everything up front: it gives each column a pixel width based on its
 * longest text and measures one header-row height and one body-row height with the same fonts and
 * padding that createCell applies. createView passes the rows, the per-column widths and their sum
 * to TableAdapter. The field holds no selectable value, so selectValue, getValue and setExtraData
 * do nothing.
 */
package app.form6;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.StringIds;
import app.resources3.ViewIds;
import app.widget.TableAdapter;
import model.Choice;
import model.ChoiceGroup;
import app.dialog.DimensionUtils;

public class TableField extends BaseFormField {

    /**
     * These rows are kept as given and are read both for measuring and by the adapter.
     */
    private final List<ChoiceGroup> rows;
    private final Context tableContext;
    /**
     * This starts empty and grows to the widest row's choice count as measureColumns sees longer
     * rows.
     */
    private int[] columnWidths = new int[0];
    private int headerHeight;
    private int rowHeight;
    private int rowCount = 0;

    public TableField(Context context, List<ChoiceGroup> rows) {
        super(context);

        tableContext = context;
        this.rows = rows;

        measureColumns();
    }

    // Sizes each column to its longest cell text and measures header and row heights.
    private void measureColumns() {
        // The 16dp total matches the 8dp left and right padding that createCell applies, so each
        // measured text width gains room for its padding.
        int extra = DimensionUtils.dpToPx(tableContext, 8) * 2;

        Typeface regular = Typeface.createFromAsset(
                tableContext.getResources().getAssets(), "fonts/roboto_regular.ttf"
        );
        Typeface bold = Typeface.createFromAsset(
                tableContext.getResources().getAssets(), "fonts/roboto_bold.ttf"
        );
        int[] maxLengths = new int[0];
        TextView textView = new TextView(tableContext);
        textView.setText(StringIds.text_ok);
        for (int i = 0; i < rows.size(); i++) {
            ChoiceGroup row = rows.get(i);
            // The first row sizes both arrays. A later row with more choices extends them with
            // Arrays.copyOf, keeping the widths already measured and zero-filling the new columns.
            if (columnWidths == null || columnWidths.length == 0) {
                maxLengths = new int[row.getChoices().size()];
                columnWidths = new int[row.getChoices().size()];
            } else if (columnWidths.length < row.getChoices().size()) {
                maxLengths = Arrays.copyOf(maxLengths, row.getChoices().size());
                columnWidths = Arrays.copyOf(columnWidths, row.getChoices().size());
            }
            for (int j = 0; j < row.getChoices().size(); j++) {
                Choice cell = row.getChoices().get(j);
                // A cell is measured only when its character count beats the column's previous
                // maximum. For example, after "abc" sets the width, "xy" is skipped and "wxyz" is
                // measured. The width therefore follows the longest string by characters, not the
                // widest in pixels.
                if (cell.getText().length() > maxLengths[j]) {
                    // Rows flagged isMultiple are measured like headers, at 13sp in bold. The
                    // cell's getIndex value is passed as the typeface style, matching createCell.
                    textView.setTextSize(row.isMultiple() ? 13.0f : 12.0f);
                    textView.setTypeface(row.isMultiple() ? bold : regular, cell.getIndex());
                    int width = Math.round(textView.getPaint().measureText(cell.getText()));
                    columnWidths[j] = width + extra;
                    maxLengths[j] = cell.getText().length();
                }
            }
        }

        // The header height uses the bold 13sp style and the body height uses the regular 12sp
        // style, matching createCell's two cell looks.
        textView.setTextSize(13.0f);
        textView.setTypeface(bold);
        headerHeight = measureRowHeight(tableContext, textView);
        textView.setTextSize(12.0f);
        textView.setTypeface(regular);
        rowHeight = measureRowHeight(tableContext, textView);
    }

    /**
     * This builds one styled cell. The vertical padding is 4dp and the horizontal padding is 8dp,
     * as assumed by the measurements.
     */
    public static TextView createCell(
            Context context, boolean header, Choice choice, int width, int position
    ) {
        int pva = DimensionUtils.dpToPx(context, 4);
        int pho = DimensionUtils.dpToPx(context, 8);

        TextView view = new TextView(context);
        view.setTextSize(header ? 13.0f : 12.0f);
        view.setPadding(pho, pva, pho, pva);

        String typeface = header ? "fonts/roboto_bold.ttf" : "fonts/roboto_regular.ttf";
        view.setTypeface(
                Typeface.createFromAsset(context.getResources().getAssets(), typeface),
                choice.getIndex()
        );

        int bg;
        if (header) bg = Color.parseColor("#0277ff");
        else {
            // Body rows alternate colours by position: odd positions get the tinted background and
            // even positions get white.
            if (isOddIndex(position)) bg = Color.parseColor("#f0f8ff");
            else bg = Color.parseColor("#ffffff");
        }
        view.setBackgroundColor(bg);

        view.setTextColor(header ? Color.parseColor("#ffffff") : Color.parseColor("#000000"));
        view.setTextAlignment(choice.getLimit());
        view.setText(choice.getText());

        // A width of zero or less falls back to WRAP_CONTENT.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                width <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return view;
    }

    private static int sumWidths(int[] columnWidths) {
        int total = 0;
        for (int width : columnWidths) {
            total += width;
        }
        return total;
    }

    /**
     * The text view is measured with the display width as an upper bound and an unspecified
     * height. Twice the 4dp cell padding and 1dp are then added. For example, a 16px text height
     * at 2px per dp gives 16 + 16 + 2 = 34px.
     */
    private static int measureRowHeight(Context context, TextView textView) {
        Display display = ((WindowManager)
                textView.getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        textView.measure(
                View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        int pva = DimensionUtils.dpToPx(context, 4);
        return textView.getMeasuredHeight() + (pva * 2) +
                DimensionUtils.dpToPx(context, 1);
    }

    private static boolean isOddIndex(int i) {
        return i % 2 != 0;
    }

    @Override
    public void selectValue(String value) {

    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public View createView(ViewGroup parent) {
        view = inflater.inflate(LayoutIds.field_layout_table, parent, false);
        RecyclerView recyclerView = view.findViewById(ViewIds.rv_table);
        recyclerView.setLayoutManager(new LinearLayoutManager(tableContext));
        recyclerView.setAdapter(
                new TableAdapter(tableContext, rows, columnWidths, sumWidths(columnWidths))
        );
        // When rowCount is positive, the list gets a fixed height of one header plus that many
        // rows. For example, 34 + 30 × 3 = 124px. Otherwise the inflated layout's own size is
        // kept.
        if (rowCount > 0) {
            int height = headerHeight + (rowHeight * rowCount);
            recyclerView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    height
            ));
        }
        return view;
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {
        this.listener = listener;
    }

    @Override
    public void setExtraData(String json) {

    }
}
