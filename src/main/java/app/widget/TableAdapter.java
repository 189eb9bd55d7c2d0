/*
 * Renders a table as a RecyclerView with one row per choice group. Each bind clears the row's
 * container and adds one cell per choice, built by TableField.createCell from the group's multiple
 * flag, the choice, that column's width and the row index. It then sizes the container to the
 * given total row width.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

import app.form6.TableField;

import model.Choice;
import model.ChoiceGroup;

import java.util.List;

public class TableAdapter extends RecyclerView.Adapter<TableAdapter.RowViewHolder>
    {
    private final Context context;
    /**
     * Held by reference, and entry i drives row i.
     */
    private final List<ChoiceGroup> rows;
    /**
     * Entry j is the width of column j; a row with more choices than entries makes binding throw
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] columnWidths;
    private final int rowWidth;

    public TableAdapter(final Context context, final List<ChoiceGroup> rows, final int[] columnWidths, final int rowWidth)
        {
        super();
        this.context = context;
        this.rows = rows;
        this.columnWidths = columnWidths;
        this.rowWidth = rowWidth;
        }
    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position)
        {
        holder.bindRow(rows.get(position), columnWidths, rowWidth, position);
        }
    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType)
        {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View viewRow = inflater.inflate(LayoutIds.layout_table_row, parent, false);
        // The adapter's context, not the parent's, goes to each holder for building cells.
        return new RowViewHolder(this.context,viewRow);
        }
    @Override
    public int getItemCount()
        {
        return rows.size();
        }

    public static class RowViewHolder extends RecyclerView.ViewHolder
        {
        private final Context context;
        private final LinearLayout container;
        public RowViewHolder(final Context context, final View itemView)
            {
            super(itemView);
            this.context = context;
            this.container = itemView.findViewById(ViewIds.row_container);
            }
        public void bindRow(ChoiceGroup row, int[] columnWidths, final int rowWidth, final int rowPosition)
            {
            // Holders are recycled, so old cells are removed before the new row's cells are added;
            // without this, cells would pile up across binds.
            this.container.removeAllViews();
            // bind input arguments to row
            List<Choice> choices = row.getChoices();
            for(int i = 0; i< choices.size(); i++)
                {
                Choice choice =  choices.get(i);
                View viewCell = TableField.createCell(this.context, row.isMultiple(), choice, columnWidths[i], rowPosition);
                this.container.addView(viewCell);
                }
            // Width is the fixed rowWidth and height wraps the cells, built as ConstraintLayout
            // params for the container.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(rowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.container.setLayoutParams(params);
            }
        }




    }
