/*
 * Shows form summary sections in a RecyclerView, each section a titled block of labelled fields
 * with one or more text values. The nested StickyHeaderDecoration draws a separately inflated
 * header over the list after each draw pass. That header is titled with the name of the first
 * visible item and sized to that item's width. When the second visible child's own header reaches
 * it, the pinned header shifts up by the overlap, so the next title pushes it out. getItemName
 * links the two by turning adapter positions into titles.
 */
package app.ui4;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.units.WordsKt;

import id.mit.ineom.m.android.model.form.VellaRioSummary;
import id.mit.ineom.m.android.model.form.VellaRioSummaryField;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.List;

import app.ui.binding2.AssetReviewHeaderBinding;
import app.ui.binding2.LayoutFormFieldMultipleTextBinding;
import app.ui.binding2.FormFieldTextBinding2;
import app.ui.binding2.FormVellaRioSummaryBinding;

public class VellaRioSummaryAdapter extends RecyclerView.Adapter<VellaRioSummaryAdapter.SummaryViewHolder> {
    private final List<VellaRioSummary> items;

    public static class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
        private final VellaRioSummaryAdapter adapter;
        /**
         * Header view that onDrawOver fills, measures and paints onto the canvas on each draw
         * pass.
         */
        private final AssetReviewHeaderBinding binding;

        public StickyHeaderDecoration(VellaRioSummaryAdapter adapter, AssetReviewHeaderBinding binding) {
            this.adapter = adapter;
            this.binding = binding;
        }
        private void drawHeader(Canvas canvas, View headerView, View firstChild, View childInContact) {
            // save and restore keep the translation from leaking into later drawing on the same
            // canvas.
            canvas.save();
            canvas.translate(0, computeHeaderOffset(headerView, firstChild, childInContact));
            headerView.draw(canvas);
            canvas.restore();
        }

        // Pushes the pinned header up while the next item's header reaches it.
        private Float computeHeaderOffset(View headerView, View firstChild, View childInContact) {
            // With no second child, or when it has no visible header or is still below the limit,
            // the header sits at the first child's top clamped to zero. Otherwise it moves up by
            // the overlap: a header bottom of 120 px plus an 8 dp margin of 24 px at density 3
            // gives a limit of 144, and a next child at top 100 gives an offset of -44.
            if (childInContact == null) {
                return (float) Math.max(firstChild != null ? firstChild.getTop() : 0, 0);
            } else {
                int margin = DeviceUtils.dpToPx(headerView.getContext(), 8);
                // The header is laid out from y 0, so its bottom equals its measured height.
                int top = headerView.getBottom() + margin;
                View childAtPosition = childInContact.findViewById(headerView.getId());
                if (childAtPosition != null && childAtPosition.getVisibility() != View.GONE && childInContact.getTop() <= top) {
                    return (float) (childInContact.getTop() - top);
                } else {
                    return (float) Math.max(firstChild != null ? firstChild.getTop() : 0, 0);
                }
            }
        }

        private void measureHeader(View view, View firstChild) {
            // Uses the first child's exact width and a free height; with no first child the header
            // keeps its previous measurement.
            if (firstChild != null) {
                view.measure(
                        View.MeasureSpec.makeMeasureSpec(firstChild.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
                view.layout(firstChild.getLeft(), 0, firstChild.getRight(), view.getMeasuredHeight());
            }
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(canvas, parent, state);
            // An empty adapter hides the header container instead of drawing it.
            if (adapter.getItemCount() < 1) {
                binding.containerHeader.getRoot().setVisibility(View.GONE);
            } else {
                binding.containerHeader.getRoot().setVisibility(View.VISIBLE);
                View firstChild = parent.getChildAt(0);
                View childInContact = parent.getChildAt(1);
                // A child without an adapter position yields RecyclerView.NO_POSITION (-1), which
                // getItemName maps to a null title.
                String headerTitle = adapter.getItemName(parent.getChildAdapterPosition(firstChild));
                binding.containerHeader.textTitle.setText(headerTitle);
                RelativeLayout headerView = binding.getRoot();
                measureHeader(headerView, firstChild);
                drawHeader(canvas, headerView, firstChild, childInContact);
            }
        }
    }

    /**
     * Returns null for a negative position or one at or past the end of the list.
     */
    public String getItemName(int position) {
        if (position < 0 || position >= items.size()) return null;
        return items.get(position).getName();
    }

    static class SummaryViewHolder extends RecyclerView.ViewHolder {
        FormVellaRioSummaryBinding binding;

        public SummaryViewHolder(FormVellaRioSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public VellaRioSummaryAdapter(List<VellaRioSummary> items) {
        this.items = items;
    }

    @Override
    public VellaRioSummaryAdapter.SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FormVellaRioSummaryBinding binding = FormVellaRioSummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new VellaRioSummaryAdapter.SummaryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(VellaRioSummaryAdapter.SummaryViewHolder holder, int position) {
        LayoutInflater inflater = LayoutInflater.from(holder.binding.getRoot().getContext());
        VellaRioSummary response = items.get(position);
        holder.binding.containerHeader.textTitle.setText(response.getName());
        // Holders are recycled, so the field container is cleared before rows for the new item are
        // added.
        holder.binding.containerField.removeAllViews();
        for (VellaRioSummaryField field : response.getFieldList()){
            LayoutFormFieldMultipleTextBinding item = LayoutFormFieldMultipleTextBinding.inflate(inflater);
            String label = WordsKt.getCapitalizeFirstWord(field.getLabel());
            item.textTitle.setText(label);
            item.containerText.removeAllViews();
            // Each value becomes its own text line, and a null value shows as a dash and the unit,
            // such as "- kg" for unit kg. An empty array still gets one text view with no text
            // set.
            if (field.getValue().length > 0){
                for (String text : field.getValue()){
                    FormFieldTextBinding2 itemText = FormFieldTextBinding2.inflate(inflater);
                    String value = text != null ? text : "- " + field.getUnit();
                    itemText.textContent.setText(value);
                    item.containerText.addView(itemText.getRoot());
                }
            }else{
                FormFieldTextBinding2 itemText = FormFieldTextBinding2.inflate(inflater);
                item.containerText.addView(itemText.getRoot());
            }
            holder.binding.containerField.addView(item.getRoot());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
