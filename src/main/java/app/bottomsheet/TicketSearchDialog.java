/*
 * Shows a dialog that searches the user's tickets by text on the server and passes one chosen
 * result to a TicketSelectListener. showDialog builds the fragment and sets the listener.
 * onCreateDialog wires the search button to a GET request whose response fills
 * SearchResultAdapter. The select button is shared through a field: onShow disables it, an item
 * click enables it, and each response carrying a result array disables it again. A ticket can
 * therefore be confirmed only after clicking an item from the current list.
 */
package app.bottomsheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;

import resources.StringIds;
import app.ui4.SearchResultAdapter;

import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.SearchTicketResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketSearchDialog extends DialogFragment {
    private Context context;
    private TicketSelectListener listener;
    private Button selectButton;

    /**
     * Private, so instances come only from showDialog, which also sets the listener.
     */
    private TicketSearchDialog() {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog built below supplies the container
        // through setView.
        View view = LayoutInflater
                .from(context)
                .inflate(LayoutIds.dialog_search_ticket, null);
        EditText searchText = view.findViewById(ViewIds.search_text);
        RecyclerView resultList = view.findViewById(ViewIds.search_result);
        ProgressBar progressBar = view.findViewById(ViewIds.search_progress);
        LinearLayout emptyView = view.findViewById(ViewIds.empty_view);
        LinearLayout searchButton = view.findViewById(ViewIds.btn_search);
        SearchResultAdapter adapter = new SearchResultAdapter(context, new SearchResultAdapter.ItemSelectListener() {
            @Override
            public void onItemClick(int position) {
                // Only enables confirmation. The chosen item is read from the adapter when the
                // select button is pressed.
                selectButton.setEnabled(true);
            }
        });
        resultList.setLayoutManager(new LinearLayoutManager(context));
        resultList.setAdapter(adapter);
        searchButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Blank search text sends nothing and leaves the dialog unchanged. Otherwise the
                // common params gain the search text and type 1 for get_my_task_by_type.json.
                if (!TextUtils.isEmpty(searchText.getText())) {
                    RequestParams params = ApiClient.buildCommonParams(context);
                    params.put("search", searchText.getText().toString());
                    params.put("type", 1);
                    ApiClient.getRequest("get_my_task_by_type.json", params, new LoadingResponseHandler(null) {
                        @Override
                        public void onFinish() {
                            progressBar.setVisibility(View.GONE);
                            searchButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onStart() {
                            // Hiding the search button while a request runs stops a second search
                            // from starting. onFinish restores it whatever the outcome.
                            progressBar.setVisibility(View.VISIBLE);
                            searchButton.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            JSONObject json = ResponseParser.parseResponse(context, new String(responseBody));
                            // A null parse or a null result field leaves the list, the empty view
                            // and the select button as they were.
                            if (json != null && !json.isNull("result")) {
                                try {
                                    JSONArray results = json.getJSONArray("result");
                                    if (results.length() > 0) {
                                        List<SearchTicketResult> list = new ArrayList<>();
                                        // Each item needs ticket_id, ticket_number and
                                        // ticket_siteoperator. One missing field throws
                                        // JSONException, which skips every UI update and is only
                                        // logged. For [{ticket_id:5, ticket_number:"T-5",
                                        // ticket_siteoperator:"X"}] the list holds one result with
                                        // id 5.
                                        for (int i = 0; i < results.length(); i++) {
                                            JSONObject obj = results.getJSONObject(i);
                                            SearchTicketResult result = new SearchTicketResult();
                                            result.setTicketId(obj.getInt("ticket_id"));
                                            result.setTicketNumber(obj.getString("ticket_number"));
                                            result.setSiteOperator(obj.getString("ticket_siteoperator"));
                                            list.add(result);
                                        }
                                        // Clearing the selection and disabling the button before
                                        // swapping results keeps an old selection from pointing
                                        // into the new list.
                                        adapter.clearSelection();
                                        selectButton.setEnabled(false);
                                        adapter.setResults(list);
                                        adapter.notifyDataSetChanged();

                                        emptyView.setVisibility(View.GONE);
                                        resultList.setVisibility(View.VISIBLE);
                                    } else {

                                        // An empty array hides the list and clears the selection.
                                        // The adapter keeps its previous results.
                                        adapter.clearSelection();
                                        selectButton.setEnabled(false);
                                        emptyView.setVisibility(View.VISIBLE);
                                        resultList.setVisibility(View.GONE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Pencarian Tiket");
        builder.setView(view);
        builder.setPositiveButton(StringIds.text_select, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // Acts only when a listener is set. The button stays disabled until an item
                    // click, so this runs after a selection from the current list.
                    listener.onTicketSelected(adapter.getSelectedResult());
                    dismiss();
                }
            }
        });
        // A null listener lets the negative button just close the dialog.
        builder.setNegativeButton(StringIds.text_cancel, null);

        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // AlertDialog buttons exist only once the dialog is shown, so the field is filled
                // here. The item-click and response handlers use it and rely on the dialog having
                // been shown.
                selectButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                selectButton.setEnabled(false);
            }
        });
        return alertDialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Inflation, the adapter, the request params and the builder all use this context, so
        // onCreateDialog relies on onAttach having run first.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setListener(TicketSelectListener listener) {
        this.listener = listener;
    }

    public interface TicketSelectListener {
        void onTicketSelected(SearchTicketResult result);
    }

    public static void showDialog(FragmentManager manager, TicketSelectListener listener) {
        TicketSearchDialog dialog = new TicketSearchDialog();
        dialog.setListener(listener);
        dialog.show(manager, dialog.getTag());
    }
}
