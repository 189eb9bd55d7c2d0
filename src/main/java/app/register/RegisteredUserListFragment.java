/*
 * Shows the users registered under one registration code in a pull-to-refresh list. The code is
 * read from the fragment arguments, and every load, on view creation or on a swipe, clears the
 * shared list, fetches it from the server and fills it entry by entry in the HTTP callbacks. The
 * same list object is handed to the adapter, so the callbacks change it in place and then notify
 * the adapter. An illustration with title and caption replaces the recycler whenever the list is
 * empty.
 */
package app.register;

import android.content.Context;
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

import id.mit.ineom.m.android.model.RegisteredUserData;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import java.util.ArrayList;
import java.util.List;

import api.json.ApiClient;
import api.json.ResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui4.RegisteredUserAdapter;

import app.ui.binding2.RegisteredUserListBinding;

public class RegisteredUserListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    private RegisteredUserListBinding binding;
    private RegisteredUserAdapter adapter;

    /**
     * Shared by reference with the adapter. It is only cleared and appended to, never reassigned,
     * so the adapter keeps seeing the current rows.
     */
    private List<RegisteredUserData> registeredUsers = new ArrayList<>();

    private String registrationCode;

    public RegisteredUserListFragment() {
        // Required empty public constructor

    }

    private RecyclerView.LayoutManager layoutManager;

    /**
     * The code is stored under "CODE" in the arguments so onCreateView can read it back, including
     * after the system recreates the fragment.
     */
    public static RegisteredUserListFragment newInstance(String regCode) {

        Bundle args = new Bundle();

        RegisteredUserListFragment fragment = new RegisteredUserListFragment();
        args.putString("CODE", regCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = RegisteredUserListBinding.inflate(inflater, container, false);

        // A missing code becomes an empty string, and that empty string is still sent as the
        // request parameter.
        registrationCode = getArguments().getString("CODE") != null ?
                getArguments().getString("CODE") : "";

        // The request is issued before the adapter exists, which is why onStart checks the adapter
        // for null before notifying it.
        loadRegisteredUsers(registrationCode);

        adapter = new RegisteredUserAdapter(registeredUsers, context);
        layoutManager = new LinearLayoutManager(context);
        binding.registeredUserRecycler.setLayoutManager(layoutManager);
        binding.registeredUserRecycler.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);

        // The load is still in flight here, so this normally shows the empty state until onFinish
        // evaluates the list again.
        setListVisible(registeredUsers.size() > 0);

        return binding.getRoot();
    }

    private void loadRegisteredUsers(String registrationCode) {

        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("userregistrationkey_code", registrationCode);

        ApiClient.getRequest("get_userregistration_list.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure alike. A failed request therefore ends with the
                // spinner stopped and, since onStart cleared the list, with the empty-state views
                // showing.
                binding.refreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
                setListVisible(registeredUsers.size() > 0);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Clearing before the response arrives means a failed or unparsable reply never
                // leaves stale rows. Notifying right away keeps the recycler from holding
                // positions for removed items.
                registeredUsers.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                binding.refreshLayout.setRefreshing(true);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                String response = new String(responseBody);

                JSONObject jsonObject = ResponseParser.parseResponse(RegisteredUserListFragment.this.context, response);

                // A null parse result skips the loop entirely and leaves the list empty.
                if (jsonObject != null) {

                    try {

                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            // Each element of "result" is mapped onto RegisteredUserData by Gson,
                            // and its "created_date" string is then parsed separately into the
                            // registered date. A JSONException on any element ends the loop, but
                            // entries added before it stay in the list.
                            Gson gson = new Gson();
                            RegisteredUserData codeList = gson.fromJson(
                                    result.getJSONObject(i).toString(),
                                    RegisteredUserData.class);
                            codeList.setRegisteredDate(DeviceUtils.parseDateTime(result.getJSONObject(i).getString("created_date")));
                            registeredUsers.add(codeList);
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
        // Reloads with the code captured in onCreateView.
        loadRegisteredUsers(registrationCode);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * With true, only the recycler is visible. With false, the recycler is gone and the
     * illustration, title and caption are shown.
     */
    private void setListVisible(boolean state) {
        binding.registeredUserRecycler.setVisibility(state ? View.VISIBLE : View.GONE);
        binding.imageIllustration.setVisibility(state ? View.GONE : View.VISIBLE);
        binding.textTitle.setVisibility(state ? View.GONE : View.VISIBLE);
        binding.textCaption.setVisibility(state ? View.GONE : View.VISIBLE);
    }

}
