/*
 * Hosts a scrolling list of item views that callers add and clear directly, with a refresh spinner
 * the code drives through setRefreshing. createView must run first, because it binds the container
 * and the refresh layout used by addItem, clearItems and setRefreshing. The value is stored as
 * given and returned unchanged; nothing displays it.
 */
package app.form6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public class LoadingListField extends BaseFormField {
    private LinearLayout container;
    private SwipeRefreshLayout refreshLayout;
    private String name;
    private String value;

    public LoadingListField(Context context, String name) {
        super(context);
        this.context = context;
        this.name = name;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    public void addItem(View view) {
        container.addView(view);
    }

    public void clearItems() {
        container.removeAllViews();
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public String getValue() {

        return value;
    }

    @Override
    public View createView(ViewGroup parent) {

        view = LayoutInflater.from(context).inflate(LayoutIds.field_layout_list, parent, false);
        container = view.findViewById(ViewIds.ll_content);
        refreshLayout = view.findViewById(ViewIds.loading_layout);

        // Disabling the layout turns off the pull-to-refresh gesture; the spinner appears only
        // when setRefreshing(true) is called.
        refreshLayout.setEnabled(false);

        return view;
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {

        this.listener = listener;
    }

    @Override
    public void setExtraData(String data) {

    }
}
