/*
 * Lists the account's registration codes with pull-to-refresh, a total count and an empty state
 * that holds the add button. A load clears the shared list, fetches the key list, builds each
 * entry with Gson plus a separately parsed expiry, and then onFinish updates the count, the
 * adapter and the visibility. Tapping an item serializes it back to JSON and sends it to the host
 * under "state_scan". The add button sends a code from CreateViewFragment.generateRandomCode(8)
 * under "create_view". Both go through the OnKeyValueListener that the host must implement.
 */
package app.register;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.RegistrationCodeList;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import java.util.ArrayList;
import java.util.List;

import api.json.ApiClient;
import api.json.ResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui4.RegistrationCodeAdapter;

import app.ui.binding2.RegistrationListBinding;

import app.callbacks3.OnKeyValueListener;

public class RegistrationCodeListFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {

    private OnKeyValueListener listener;
    private RegistrationListBinding binding;
    private RegistrationCodeAdapter adapter;
    private Context context;

    private SpacingItemDecoration spacingDecoration;

    /**
     * The same instance is given to the adapter and is filled in place by the load callbacks, so
     * adapter positions index straight into it.
     */
    private List<RegistrationCodeList> registrationCodes = new ArrayList<>();
    private int selectedPosition;

    public RegistrationCodeListFragment() {
        // Required empty public constructor
    }

    public static RegistrationCodeListFragment newInstance() {
        return new RegistrationCodeListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Any host that does not implement OnKeyValueListener throws here, which also guarantees
        // that listener is non-null after attach.
        if (getActivity() instanceof OnKeyValueListener) {
            listener = (OnKeyValueListener) getActivity();
        } else {
            throw new IllegalStateException("Related Activity must implements LoginCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = RegistrationListBinding.inflate(inflater, container, false);
        binding.fabAdd.setOnClickListener(this);

        // Shows the empty state first. The load then starts before the adapter is created, which
        // is why onStart checks the adapter for null.
        updateVisibility();
        loadRegistrationCodes();
        setupRecyclerView();

        binding.userRegistrationRecycler.setAdapter(
                adapter = new RegistrationCodeAdapter(registrationCodes, context)
        );

        adapter.setOnItemActionListener(this::onItemClick);
        binding.refreshLayout.setOnRefreshListener(this);
        return binding.getRoot();
    }

    private void setupRecyclerView() {
        // Offsets are raw pixels. With spacing 10 and threshold 2, positions 0 and 1 get a top of
        // 20, later items a top of 0, and every item gets 10 at the bottom, left and right.
        spacingDecoration = new SpacingItemDecoration(10, 2);
        binding.userRegistrationRecycler.removeItemDecoration(spacingDecoration);
        binding.userRegistrationRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.userRegistrationRecycler.addItemDecoration(spacingDecoration);
    }

    /**
     * Rebuilds the entry as JSON for the host. The expiry uses the same key and pattern that
     * loadRegistrationCodes parses, so the receiver can read it back the same way. On a
     * JSONException, whatever keys were already put are returned.
     */
    private String toJson(RegistrationCodeList codeList){
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("userregistrationkey_id", codeList.getRegistrationCodeId());
            jsonObject.put("userregistrationkey_key", codeList.getRegistrationCode());
            jsonObject.put("userregistrationkeystatus_code", codeList.getRegistrationCodeStatus());
            jsonObject.put("userregistrationkey_expiredtime", DeviceUtils.formatDate(codeList.getValidUntil(),
                    "yyyy-M-dd HH:mm:ss"));
            jsonObject.put("userregistrationkey_count", codeList.getUsedCount());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void loadRegistrationCodes() {

        RequestParams params = ApiClient.buildCommonParams(context);

        ApiClient.getRequest("get_userregistration_keylist.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onFinish() {
                super.onFinish();
                binding.refreshLayout.setRefreshing(false);
                // The total is the list size after parsing, so a failed load shows 0.
                binding.generalInfoTotal.setText(String.valueOf(registrationCodes.size()));
                adapter.notifyDataSetChanged();
                updateVisibility();

            }

            @Override
            public void onStart() {
                super.onStart();
                // Clearing before the reply arrives means a failed request ends with an empty list
                // and the empty state visible.
                registrationCodes.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                binding.refreshLayout.setRefreshing(true);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);

                String response = new String(responseBody);

                JSONObject jsonObject = ResponseParser.parseResponse(RegistrationCodeListFragment.this.getActivity(), response);

                if (jsonObject != null) {

                    try {

                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            Gson gson = new Gson();
                            RegistrationCodeList codeList = gson.fromJson(
                                    result.getJSONObject(i).toString(),
                                    RegistrationCodeList.class);
                            // Gson fills the other fields, but the expiry is parsed from
                            // "userregistrationkey_expiredtime" with "yyyy-M-dd HH:mm:ss". A
                            // JSONException ends the loop and keeps the entries added so far.
                            codeList.setValidUntil(DeviceUtils.parseDate(result.getJSONObject(i).getString("userregistrationkey_expiredtime"),
                                    "yyyy-M-dd HH:mm:ss"));
                            registrationCodes.add(codeList);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });

    }

    @Override
    public void onRefresh() {
        loadRegistrationCodes();
    }

    private void onItemClick(int position) {
        selectedPosition = position;
        // The position is used directly on registrationCodes, which is valid because the adapter
        // renders this same list.
        listener.onKeyValue("state_scan", toJson(registrationCodes.get(position)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.fab_add) {
           onAddClicked();
        }
    }

    private void onAddClicked() {
        if (listener != null) {
            String code = CreateViewFragment.generateRandomCode(8);
            listener.onKeyValue("create_view", code);
        }
    }

    /**
     * Adds side and bottom spacing to every item and doubles the top spacing for positions below
     * topThreshold, giving the first rows extra room.
     */
    private static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private int topThreshold;

        public SpacingItemDecoration(int spacing, int topThreshold) {
            this.spacing = spacing;
            this.topThreshold = topThreshold;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for views being
            // removed, and -1 falls under the threshold, so such views also get the doubled top
            // spacing.
            int itemPosition = parent.getChildAdapterPosition(view);

            outRect.bottom = spacing;

            if (itemPosition < topThreshold) {
                outRect.top = spacing * 2;
            } else {
                outRect.top = 0;
            }

            outRect.left = spacing;
            outRect.right = spacing;
        }
    }

    /**
     * A non-empty list shows the info header, the list title and the recycler. An empty list shows
     * the illustration, title, caption and the add button instead, so the add button can only be
     * reached while the list is empty.
     */
    private void updateVisibility() {

        binding.generalInfo.setVisibility(registrationCodes.size() > 0 ? View.VISIBLE : View.GONE);
        binding.listTitle.setVisibility(registrationCodes.size() > 0 ? View.VISIBLE : View.GONE);
        binding.userRegistrationRecycler.setVisibility(registrationCodes.size() > 0 ? View.VISIBLE : View.GONE);

        binding.imageIllustration.setVisibility(registrationCodes.size() > 0 ? View.GONE : View.VISIBLE);
        binding.textTitle.setVisibility(registrationCodes.size() > 0 ? View.GONE : View.VISIBLE);
        binding.textCaption.setVisibility(registrationCodes.size() > 0 ? View.GONE : View.VISIBLE);
        binding.fabAdd.setVisibility(registrationCodes.size() > 0 ? View.GONE : View.VISIBLE);

    }

}
