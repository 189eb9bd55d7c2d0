/*
 * Expandable-list adapter for physical asset records, with checkbox selection and text search.
 * Each record is a group with exactly one detail child, and the filtering flag picks whether
 * groups come from the full list or from the subset last built by filter. Check state lives on the
 * records themselves, so both lists share it. Checkbox changes and taps on "more" are passed to
 * the host as trigger codes, and matching search text is highlighted in the bound name, barcode
 * and serial views.
 */
package app.ui4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView.AnimatedAdapter;

import java.util.ArrayList;

import app.callbacks3.TriggerHost;

public class PhysicalListAdapter extends AnimatedAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
    {
    /**
     * Replaced as a whole by setItems, which does not rebuild the filtered subset.
     */
    private ArrayList<Physical> items = new ArrayList<>();
    /**
     * Refilled only by filter, and it holds the same record objects as items, not copies.
     */
    private final ArrayList<Physical> filteredItems = new ArrayList<>();
    private final Context context;
    private final LayoutInflater inflater;
    private final TriggerHost callback;
    /**
     * The last text passed to filter; highlighting is skipped when it is null or empty.
     */
    private String searchText;
    private boolean filtering;

    public PhysicalListAdapter(final TriggerHost callback)
        {
        this.context = callback.getContext();
        this.callback = callback;
        this.inflater = LayoutInflater.from(context);
        }

    /**
     * Finds the first case-insensitive occurrence of searchText in the view's current text and
     * marks it bold-italic black on yellow. For the text "Router" and the search "TER", start is 3
     * and end is 6; the clamp leaves 6, the string length, so the span covers "ter".
     */
    private void highlightMatch(final TextView textView, final String searchText)
        {
        if (textView != null)
            {
            String layananOption = textView.getText().toString();
            int startIndex = layananOption.toLowerCase().indexOf(searchText.toLowerCase());
            if (startIndex >= 0)
                {
                int endIndex = startIndex + searchText.length();
                if (endIndex > layananOption.length() - 1) endIndex = layananOption.length();
                Spannable spannable = new SpannableString(layananOption);
                // A single empty state set makes the black color apply in every view state.
                int[][] textColorStates = new int[][]{new int[0]};
                int[] textColors = new int[]{Color.BLACK};
                ColorStateList textColorStateList = new ColorStateList(textColorStates, textColors);
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD_ITALIC, -1, textColorStateList, null);
                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.YELLOW);
                spannable.setSpan(textAppearanceSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(backgroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannable);
                }
            }
        }

    /**
     * Only switches which list is shown; it neither rebuilds the subset nor redraws.
     */
    public void setFiltering(final boolean filtering)
        {
        this.filtering = filtering;
        }

    /**
     * Collects checked records from the full list, in list order. The array is sized by count:
     * countChecked() fills it exactly, a smaller count throws ArrayIndexOutOfBoundsException, and
     * a larger one leaves trailing nulls.
     */
    public Physical[] getCheckedPhysicals(final int count)
        {
        Physical[] checkedPhysicals = new Physical[count];
        int index = 0;

        for (int i = 0; i < this.items.size(); ++i)
            {
            if (this.items.get(i).isCydeLinChecked())
                {
                checkedPhysicals[index] = this.items.get(i);
                index++;
                }
            }

        return checkedPhysicals;
        }

    /**
     * Children have no object of their own; getRealChildView reads the group's record instead.
     */
    @Override
    public Object getChild(final int groupPosition, final int childPosition)
        {
        return null;
        }

    @Override
    public long getChildId(int groupPosition, int childPosition)
        {
        return 0;
        }

    @Override
    public Object getGroup(int groupPosition)
        {
        return this.filtering ? filteredItems.get(groupPosition) : items.get(groupPosition);
        }

    @Override
    public int getGroupCount()
        {
        return this.filtering ? filteredItems.size() : items.size();
        }

    @Override
    public long getGroupId(int groupPosition)
        {
        return 0;
        }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent)
        {
        View view = convertView;

        // Recycled rows are reused as they are, so every field and listener below is reset for the
        // current record.
        if (view == null) view = this.inflater.inflate(LayoutIds.activity_asset_movement_list_physical_item, parent, false);
        Physical physical = this.filtering ? filteredItems.get(groupPosition) : items.get(groupPosition);

        TextView physicalNameView = view.findViewById(ViewIds.activity_asset_list_name);
        TextView physicalBarcodeView = view.findViewById(ViewIds.activity_asset_list_barcode);
        TextView physicalCategoryView = view.findViewById(ViewIds.activity_asset_list_category);
        LinearLayout physicalMoreContainerView = view.findViewById(ViewIds.activity_asset_list_more);
        AppCompatCheckBox physicalCheckboxView = view.findViewById(ViewIds.activity_asset_list_checkbox);

        // Stores the position within the list being shown, so in filter mode it is the index in
        // the filtered subset.
        physical.setMovementPosition(groupPosition);

        physicalNameView.setText(physical.getName());
        physicalBarcodeView.setText(physical.getSurveyBarcode());
        // Shows only the first part name, upper-cased; the child view shows the full four-level
        // path.
        physicalCategoryView.setText(physical.getPartName1().toUpperCase());

        // The record is stored in the view's tag so that onClick and onCheckedChanged know which
        // record was touched.
        physicalMoreContainerView.setTag(physical);
        physicalMoreContainerView.setOnClickListener(this);

        physicalCheckboxView.setTag(physical);
        // The listener is attached before setChecked. When a recycled checkbox's state differs,
        // binding fires onCheckedChanged for this record with its own value, which writes the same
        // state back and sends trigger 109 to the host.
        physicalCheckboxView.setOnCheckedChangeListener(this);
        physicalCheckboxView.setChecked(physical.isCydeLinChecked());

        // Highlighting happens only while filtering with non-empty text and only on fields that
        // contain it; name and barcode are tested separately, so both can be highlighted.
        if (this.filtering)
            {
            if (this.searchText != null && !this.searchText.equals(""))
                {
                if (physical.getName().toLowerCase().contains(this.searchText.toLowerCase()))
                    {
                    highlightMatch(physicalNameView,this.searchText);
                    }
                }
            }

        if (this.filtering)
            {
            if (this.searchText != null && !this.searchText.equals(""))
                {
                if (physical.getSurveyBarcode().toLowerCase().contains(this.searchText.toLowerCase()))
                    {
                    highlightMatch(physicalBarcodeView,this.searchText);
                    }
                }
            }

        return view;
        }

    @Override
    public boolean hasStableIds()
        {
        return false;
        }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition)
        {
        return false;
        }

    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup parent)
        {
        View view = convertView;

        if (view == null) view = this.inflater.inflate(LayoutIds.activity_asset_movement_list_physical_item_child, parent, false);

        Physical physical = this.filtering ? filteredItems.get(groupPosition) : items.get(groupPosition);

        TextView physicalCategoryView = view.findViewById(ViewIds.activity_asset_list_category);
        TextView physicalSNView = view.findViewById(ViewIds.activity_asset_list_sn);
        TextView physicalNoteView = view.findViewById(ViewIds.activity_asset_list_notes);
        TextView physicalDateAddedView = view.findViewById(ViewIds.activity_asset_list_date_added);
        LinearLayout physicalPhotoContainerView = view.findViewById(ViewIds.activity_asset_photos_container);

        // The photo area is always hidden in this list.
        physicalPhotoContainerView.setVisibility(View.GONE);

        // Joins the four part names into a path such as "A > B > C > D".
        physicalCategoryView.setText(physical.getPartName1() + " > " + physical.getPartName2() + " > " + physical.getPartName3() + " > " + physical.getPartName4());
        physicalSNView.setText(physical.getSurveySN());
        physicalNoteView.setText(physical.getTeldeMex());
        physicalDateAddedView.setText(physical.getAssetDateAdded());

        // Only the serial number is highlighted in the child view.
        if (this.filtering)
            {
            if (this.searchText != null && !this.searchText.equals(""))
                {
                if (physical.getSurveySN().toLowerCase().contains(this.searchText.toLowerCase()))
                    {
                    highlightMatch(physicalSNView,this.searchText);
                    }
                }
            }

        return view;
        }

    @Override
    public int getRealChildrenCount(final int groupPosition)
        {
        // Every group has exactly one detail child.
        return 1;
        }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean checked)
        {
        // The id check ignores any compound button other than the row checkbox.
        if (compoundButton.getId() == ViewIds.activity_asset_list_checkbox)
            {
            Physical physical = (Physical) compoundButton.getTag();
            if (physical != null)
                physical.setCydeLinChecked(checked);
            // The flag is true only when every record in the full list is checked, and also when
            // the list is empty; it scans items, not the filtered subset.
            boolean deselectAll = true;
            for (int i = 0; i < this.items.size(); ++i)
                {
                if (!this.items.get(i).isCydeLinChecked())
                    {
                    deselectAll = false;
                    break;
                    }
                }
            this.callback.onTrigger((byte) 109, deselectAll);
            }
        }

    @Override
    public void onClick(final View view)
        {
        if (view.getId() == ViewIds.activity_asset_list_more)
            {
            // Passes the record stored in the tag to the host with code 65.
            this.callback.onTrigger((byte) 65, view.getTag());
            }
        }

    /**
     * Checks every record whose first part name matches any of the given names, ignoring case.
     * Nothing is unchecked, and the list redraws once per match.
     */
    public void checkByPartNames(final ArrayList<String> partNames)
        {
        for (int i = 0; i < partNames.size(); ++i)
            {
            for (int s = 0; s < this.items.size(); ++s)
                {
                if (this.items.get(s).getPartName1().equalsIgnoreCase(partNames.get(i)))
                    {
                    this.items.get(s).setCydeLinChecked(true);
                    this.notifyDataSetChanged();
                    }
                }
            }
        }

    public ArrayList<Physical> getItems()
        {
        return this.items;
        }

    public int countChecked()
        {
        int count = 0;

        for (int i = 0; i < this.items.size(); ++i)
            if (this.items.get(i).isCydeLinChecked()) ++count;

        return count;
        }

    public boolean hasChecked()
        {
        for (int i = 0; i < this.items.size(); ++i)
            if (this.items.get(i).isCydeLinChecked()) return true;

        return false;
        }

    /**
     * Rebuilds the subset from the full list. A record matches when its name, barcode or serial
     * number contains the text, ignoring case. A null text leaves the subset empty, while an empty
     * string matches every record because every string contains "".
     */
    public void filter(final String searchText)
        {
        this.searchText = searchText;

        this.filteredItems.clear();

        if (this.searchText != null)
            {
            for (int i = 0; i < this.items.size(); i++)
                {
                if (this.items.get(i).getName().toLowerCase().contains(searchText.toLowerCase()) || this.items.get(i).getSurveyBarcode().toLowerCase().contains(searchText.toLowerCase()) || this.items.get(i).getSurveySN().toLowerCase().contains(searchText.toLowerCase()))
                    {
                    this.filteredItems.add(this.items.get(i));
                    }
                }
            }

        notifyDataSetChanged();
        }

    /**
     * The second loop only matters when filteredItems holds records no longer in items, for
     * example after setItems; otherwise it sets the same objects again.
     */
    public void setAllChecked(boolean checked)
        {
        for (int i = 0; i < this.items.size(); ++i) this.items.get(i).setCydeLinChecked(checked);
        for (int i = 0; i < this.filteredItems.size(); ++i) this.filteredItems.get(i).setCydeLinChecked(checked);

        this.notifyDataSetChanged();
        }

    /**
     * Keeps the caller's list itself, not a copy, so later changes made outside show up on the
     * next redraw.
     */
    public void setItems(final ArrayList<Physical> items)
        {
        this.items = items;
        this.notifyDataSetChanged();
        }
    }
