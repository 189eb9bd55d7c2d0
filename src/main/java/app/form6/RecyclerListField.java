/*
 * Shows a labelled RecyclerView that switches between three states: a progress bar while loading,
 * an empty view when the adapter has no items, and the list otherwise. showLoading enters the
 * loading state, and updateVisibility leaves it by choosing empty or list from the adapter's item
 * count and hiding any error. createView must run before setAdapter, showLoading or
 * updateVisibility, since they touch views it binds; clearItems also needs an adapter.
 * setExtraData should come before createView, because createView reads verticalLayout and the
 * visible flag.
 */
package app.form6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;
import app.widget.BaseRecyclerAdapter;

public class RecyclerListField extends BaseFormField {
    private RecyclerView listView;
    private TextView labelView;
    private TextView errorView;
    private TextView emptyView;
    private ProgressBar progressBar;
    private BaseRecyclerAdapter adapter;
    private String listLabel;
    /**
     * When true, createView stacks the label above the list and gives it full width.
     */
    private boolean verticalLayout = true;

    public RecyclerListField(Context context, String label) {
        super(context);
        this.listLabel = label;
    }

    @Override
    public void setValue(String value) {
        this.hint = value;
    }

    public void hideError() {
        if (errorView != null) {
            errorView.setError(null);
            errorView.setVisibility(View.GONE);
        }
    }

    public void clearItems() {
        // Empties the adapter's own item list in place, then notifies, so the adapter must expose
        // a mutable list.
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();

        updateVisibility();
    }

    public RecyclerView getListView() {
        return listView;
    }

    public void refresh() {
        updateVisibility();
    }

    public void setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(context));

        updateVisibility();
    }

    /**
     * The empty setError puts the error icon on the text view, while the message itself is shown
     * as its text.
     */
    public void showError(String error) {
        if (errorView != null) {
            errorView.setError("");
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(error);
        }
    }

    public void showLoading() {
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void updateVisibility() {
        boolean isEmpty = true;

        // E.g. no adapter, or an adapter with zero items, shows the empty view; three items show
        // the list. The progress bar is hidden either way.
        if (adapter != null && adapter.getItemCount() > 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        // Any state change also clears a previously shown error.
        hideError();
    }

    @Override
    public String getValue() {

        return hint;
    }

    @Override
    public View createView(ViewGroup parent) {

        view = LayoutInflater.from(context).inflate(LayoutIds.field_layout_list_view, parent, false);
        emptyView = view.findViewById(ViewIds.empty_view);
        errorView = view.findViewById(ViewIds.error_view);
        labelView = view.findViewById(ViewIds.text_label);
        listView = view.findViewById(ViewIds.list_view);
        progressBar = view.findViewById(ViewIds.progressbar);

        LinearLayout ll = view.findViewById(ViewIds.main_containter);

        if (listLabel != null) {
            labelView.setText(listLabel);
        }

        if (verticalLayout) {
            ll.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            labelView.setLayoutParams(params);
        }

        // Applies a visible flag from setExtraData that arrived before the view existed.
        if (!isVisible()) {
            view.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {

        this.listener = listener;
    }

    @Override
    public void setExtraData(String data) {

        // Keys verticalLayout and visible are optional; malformed JSON prints a stack trace and
        // leaves both settings unchanged.
        if (data != null) {
            try {
                JSONObject obj = new JSONObject(data);

                if (obj.has("verticalLayout")) {
                    verticalLayout = obj.getBoolean("verticalLayout");
                }

                if (obj.has("visible")) {
                    this.setVisible(obj.getBoolean("visible"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
