/*
 * ListView-style adapter for picking several strings, where each row shows text and a checkbox. A
 * Boolean list kept parallel to the copied item list records check state by position. Tapping a
 * row's container flips that entry, updates the checkbox, and reports the tapped position and all
 * checked positions to an optional listener. It also supplies a Filter, created once and reused.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectAdapter extends BaseAdapter implements Filterable
    {
    private Context context;
    private List<String> items;
    private Filter filter;
    /**
     * Same length as items and all false at first; index i holds the state of row i.
     */
    private List<Boolean> checked;
    private OnSelectionChangeListener listener;

    public void setListener(OnSelectionChangeListener listener)
        {
        this.listener = listener;
        }

    public MultiSelectAdapter(Context context,  List<String> items)
        {
        this.context = context;
        // Copied so that outside changes to the caller's list cannot shift positions out of line
        // with checked.
        this.items = new ArrayList<>(items);
        checked = new ArrayList<>();
        for(int i=0; i < this.items.size(); i++)
            this.checked.add(false);
        }

    @Override
    public int getCount()
        {
        return this.items.size();
        }

    @Override
    public Filter getFilter()
        {
        // Built on the first call and reused on every later call.
        if (this.filter == null)
            {
            this.filter = new Filter()
                {
                @Override
                protected FilterResults performFiltering(CharSequence constraint)
                    {
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = new ArrayList<String>();
                    filterResults.count = 0;
                    return filterResults;
                    }
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results)
                    {

                    }
                };
            }
        return filter;
        }

    @Override
    public Object getItem( int position )
        {
        return this.items.get(position);
        }

    @Override
    public long getItemId( int position )
        {
        // The position doubles as the row id.
        return position;
        }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
        {
        View view = convertView;
        if (view == null)
            {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            view = inflater.inflate(LayoutIds.field_autocomplete_multiple_item, parent, false);
            }

        final LinearLayout item = view.findViewById(ViewIds.item_container);
        final CheckBox checkbox = view.findViewById(ViewIds.checkbox);

        // The position is stored in the tag because views are recycled, and the click handler
        // reads it back from the tag.
        item.setTag(position);
        item.setOnClickListener(
                new View.OnClickListener()
                    {
                    @Override
                    public void onClick( View v )
                        {
                        int pos = (int) v.getTag();

                        // Update a checked status
                        if(checked.size() > pos) {
                            checked.set(pos, !checked.get(pos));
                            // This checkbox belongs to the same row view, so the tap updates the
                            // visible box directly without a redraw.
                            checkbox.setChecked(checked.get(pos));
                        }

                        // Put to a list of selected
                        if(listener != null)
                            {
                            // Rebuilds the full checked set on every tap. For example, with rows 0
                            // and 2 checked and row 1 tapped, the listener gets 1 and [0, 1, 2].
                            List<Integer> selected = new ArrayList<>();

                            for (int i = 0; i < checked.size(); i++)
                                {
                                if (checked.get(i)) selected.add(i);
                                }

                            listener.onSelectionChanged(pos, selected);
                            }
                        }
                    }
                );

        TextView name = view.findViewById(ViewIds.textview);
        name.setText((CharSequence) getItem(position));

        // A recycled row still shows the previous row's checkbox state, so it is reset from the
        // check list on every bind.
        if(checked.size() > position)
            checkbox.setChecked(checked.get(position));

        return view;
        }

    /**
     * lastTouchPostition is the tapped row, and selected lists every checked position in ascending
     * order.
     */
    public interface OnSelectionChangeListener
        {
        void onSelectionChanged(int lastTouchPostition, List<Integer> selected);
        }


    }
