/*
 * Shows, as a vertical list with padded dividers, the history of the item named by the mbp_id
 * argument. onCreate reads the id. onCreateView wires a RecyclerView, an adapter and a divider
 * decoration around one shared history list, then starts loadHistory. loadHistory fetches
 * get_mbphistory.json, rebuilds that list from the response's result array and switches the empty
 * layout on or off. The adapter holds the same list instance, so refilling it and calling
 * notifyDataSetChanged is what updates the screen.
 */
package resourcecenter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.MbpHistory;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.ui4.MbpHistoryAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MbpHistoryFragment extends EmptyListFragment {

    private static final String TAG = "e1";

    private LinearLayout emptyLayout6;
    private RecyclerView historyList;
    private String mbpId;
    private MbpHistoryAdapter adapter;
    /**
     * Backing list shared with the adapter; loadHistory clears and refills it in place, so
     * replacing it with a new list would leave the adapter showing the old one.
     */
    private ArrayList<MbpHistory> history;
    /**
     * True while a request is in progress; loadHistory raises it, and the failure path, the
     * offline path and the parse block of the success path lower it.
     */
    private boolean loading;
    private SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle; a missing mbp_id key falls back to an empty string.
        mbpId = arguments.getString("mbp_id", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setTitleResource(StringResourceIds.text_resourcecenter_mbp_history);
        final View view = inflater.inflate(LayoutIds.fragment_resource_center_mbphistory_list, container, false);
        historyList = view.findViewById(ViewIds.rv_list);

        emptyLayout6 = view.findViewById(ViewIds.empty_layout);
        swipeRefresh = view.findViewById(ViewIds.swipe_refresh);
        // The pull gesture is turned off; only loadHistory changes the refreshing state.
        swipeRefresh.setEnabled(false);

        history = new ArrayList<>();
        adapter = new MbpHistoryAdapter(history, getActivity());
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyList.setAdapter(adapter);
        // A 16dp inset on each end of every divider, converted to pixels inside the decoration.
        historyList.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, 16));

        // historyList, swipeRefresh and the adapter must be assigned before this call.
        loadHistory();

        return view;
    }

    /**
     * Left empty to override EmptyListFragment's add-only menu, so this screen shows no add
     * action.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    private void loadHistory() {
        // The indicator and flag go up before the network check; the failure path, the offline
        // path and the parse block of the success path lower them again.
        swipeRefresh.setRefreshing(true);
        loading = true;
        if (DeviceUtils.isNetworkAvailable(getContext())) {
            RequestParams param = ApiClient.buildCommonParams(getActivity());
            // Added to the common ApiClient parameters so the request names the item whose history
            // is wanted.
            param.put("mbp_id", mbpId);

            ApiClient.getRequest("get_mbphistory.json", param, new LoadingResponseHandler(null) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // The response can arrive after the fragment is detached; isAdded stops the
                    // handler before getActivity or getResources are used.
                    if (!isAdded()) return;

                    // Old rows are dropped before parsing, so a reload replaces the list rather
                    // than appending to it.
                    history.clear();
                    JSONObject response = ResponseParser.parseResponse(getActivity(), new String(responseBody));
                    if (response != null) {
                        Log.d(TAG, response.toString());
                        try {
                            // Each object in the result array becomes one MbpHistory. A missing
                            // result key or an item that fails to parse throws JSONException,
                            // which is caught below.
                            JSONArray results = response.getJSONArray("result");
                            for (int i = 0; i < results.length(); i++) {
                                JSONObject datas = results.getJSONObject(i);
                                MbpHistory mbp = new MbpHistory(datas);
                                history.add(mbp);
                            }

                            // An empty result array shows the empty layout; one or more rows hide
                            // it.
                            if (history.size() > 0) {
                                emptyLayout6.setVisibility(View.GONE);
                            } else {
                                emptyLayout6.setVisibility(View.VISIBLE);
                            }

                            // Refresh current array list
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // finally lowers the indicator and the flag whether parsing finished
                            // or threw.
                            swipeRefresh.setRefreshing(false);
                            loading = false;
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (!isAdded()) return;
                    // Anchored on the fragment's root view; the isAdded check above keeps getView
                    // and getResources usable here.
                    Snackbar.make(getView(), getResources().getString(StringResourceIds.text_some_data_not_parsed), BaseTransientBottomBar.LENGTH_SHORT).show();
                    swipeRefresh.setRefreshing(false);
                    loading = false;
                }
            });
        } else {
            // Offline: no request is sent, a connection message appears over the list, and the
            // loading state is reset at once.
            Snackbar.make(historyList, getResources().getString(StringResourceIds.plese_check_connection), BaseTransientBottomBar.LENGTH_SHORT).show();
            swipeRefresh.setRefreshing(false);
            loading = false;
        }
    }

    /**
     * Reserves space after each row and draws the theme's android.R.attr.listDivider drawable
     * there, inset by padding dp at both ends of each line. A VERTICAL list gets horizontal lines
     * below its children; a HORIZONTAL list gets vertical lines to their right. The theme must
     * define listDivider, because the drawable is used without a null check.
     */
    public class ListDividerDecoration extends RecyclerView.ItemDecoration {

        private Context context;
        private Drawable divider;
        private final int[] attrs = new int[]{android.R.attr.listDivider};
        private int orientation;
        private int padding;

        public void setOrientation(int orientation) {
            // Only the two LinearLayoutManager orientations are accepted; the constructor calls
            // this, so a bad value fails at construction.
            if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
                throw new IllegalArgumentException("invalid orientation");
            }
            this.orientation = orientation;
        }

        /**
         * Multiplies dp by the display density and rounds; for example, 16dp gives 32px at density
         * 2.0 and 24px at density 1.5.
         */
        private int dpToPx(int dp) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
        }

        private ListDividerDecoration(Context context, int orientation, int padding) {
            this.context = context;
            this.padding = padding;
            // Reads the divider from the context's theme and recycles the TypedArray straight
            // after, as TypedArray requires.
            TypedArray a = context.obtainStyledAttributes(attrs);
            divider = a.getDrawable(0);
            a.recycle();
            setOrientation(orientation);
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Vertical lists get the divider's height as bottom space under each item; horizontal
            // lists get its width as space on the right.
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // A vertical list needs horizontal lines, so it calls drawHorizontal, and a horizontal
            // list calls drawVertical.
            if (orientation == LinearLayoutManager.VERTICAL) {
                drawHorizontal(c, parent);
            } else {
                drawVertical(c, parent);
            }
        }

        private void drawVertical(Canvas c, RecyclerView parent) {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // Each line starts just past the child's right margin and spans the parent's
                // padded height, shortened by padding dp at the top and bottom.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + divider.getIntrinsicHeight();
                divider.setBounds(left, top + dpToPx(padding), right, bottom - dpToPx(padding));
                divider.draw(c);
            }
        }

        private void drawHorizontal(Canvas c, RecyclerView parent) {
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // Each line sits just below the child's bottom margin and spans the parent's
                // padded width, minus padding dp at each end. For example, a 1080px list with no
                // padding, 16dp padding and density 2.0 draws from x=32 to x=1048.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left + dpToPx(padding), top, right - dpToPx(padding), bottom);
                divider.draw(c);
            }
        }
    }

}
