package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapterFactory;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.callbacks3.ListItemInfo;
import app.ui4.SearchableListAdapter;
import app.ui.binding2.SearchableSelectionDialogBinding;

import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.StringResourceIds;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog with a searchable list interface.
 * @param <T>  The item type to be displayed in the list
 */
public abstract class SearchableListDialog<T extends ListItemInfo> {

    private final String url;
    private final String title;
    private final Gson gson;
    private final Class<T> itemType;
    protected final Context context;

    /**
     * Raw-typed bridge that lets the anonymous response handler pass the parsed list to bindList.
     * A null list is ignored there, so a failed parse leaves the dialog with an empty list.
     */
    static void populateList(
            SearchableListDialog selection,
            SearchableSelectionDialogBinding binding,
            SearchableListAdapter adapter,
            AlertDialog dialog,
            List items,
            OnItemSelectedListener listener) {
        selection.bindList(binding, adapter, dialog, items, listener);
    }

    /**
     * Closes the dialog before notifying the listener. Unlike the cancel path, this does not
     * null-check the listener, so picking an item needs a non-null listener.
     */
    private static void onItemPicked(AlertDialog dialog, OnItemSelectedListener listener, ListItemInfo item) {
        dialog.dismiss();
        listener.onItemSelected(item);
    }

    /**
     * The listener may be null here. The dialog is cancelled either way.
     */
    private static void onCancelPressed(OnItemSelectedListener listener, DialogInterface di, int i) {
        if (listener != null) {
            listener.onCancel();
        }
        di.cancel();
    }

    /**
     * Fetch item from remote server defined by the provided url when constructing this class.
     *
     * @param binding  the view binding for this dialog
     * @param adapter  adapter class for the recyclerView
     * @param dialog   the dialog reference
     * @param params   query parameter passed into the request
     * @param listener listener to be called when one item is picked or the dialog is cancelled
     */
    private void fetchRemoteList(
            SearchableSelectionDialogBinding binding,
            SearchableListAdapter<T> adapter,
            AlertDialog dialog,
            Map<String, Object> params,
            OnItemSelectedListener<T> listener) {

        // Subclass defaults come first and the caller's params are added on top. Null params add
        // nothing.
        RequestParams rp = createParams();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                rp.put(entry.getKey(), entry.getValue());
            }
        }
        ApiClient.getRequest(url, rp, new LoadingResponseHandler(null) {
            @Override
            public void onFinish() {
                binding.loadingContainer.setVisibility(View.GONE);
                binding.recyclerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStart() {
                binding.loadingContainer.setVisibility(View.VISIBLE);
                binding.recyclerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // Decodes the body with the platform default charset.
                String response = new String(bytes);
                JSONObject res = ResponseParser.parseResponse(context, response);
                // parseResult returns null on a missing or unparseable "result". bindList then
                // returns early, so the list stays empty.
                List<T> results = parseResult(res);
                populateList(SearchableListDialog.this, binding, adapter, dialog, results, listener);
            }
        });
    }

    /**
     * Binds the list to the recyclerView in the dialog and sets the click listener for each item
     * in the list.
     *
     * @param binding   the view binding of the SearchableSelectionDialogBinding class
     * @param adapter   the list adapter
     * @param dialog    the dialog
     * @param items     the list of items to be bound to the recyclerView
     * @param listener  the click listener for the items in the list
     */
    private void bindList(
            SearchableSelectionDialogBinding binding,
            SearchableListAdapter<T> adapter,
            AlertDialog dialog,
            List<T> items,
            OnItemSelectedListener<T> listener) {
        // With null items the adapter is never attached and no click listener is set.
        if (items == null) {
            return;
        }
        // Items are set before the adapter is attached, and the click listener is set last. A
        // click can only close the dialog once the list is populated.
        adapter.setItems(items);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(item -> onItemPicked(dialog, listener, item));
    }

    /**
     * Displays a searchable list for the provided list items.
     *
     * @param params   query parameters to be attached when fetching from remote server
     * @param listener the OnItemSelectedListener listener
     */
    private void showLocal(Map<String, Object> params, OnItemSelectedListener<T> listener) {
        List<T> resultList = createLocalList(params);
        showDialog(resultList, params, listener);
    }

    /**
     * Fetch items from the given remote API and displays a searchable list
     * from the result.
     *
     * @param params   query parameters to be attached when fetching from remote server
     * @param listener the OnItemSelectedListener listener
     */
    private void showRemote(Map<String, Object> params, OnItemSelectedListener<T> listener) {
        // A null list makes showDialog fetch from the URL given at construction.
        showDialog(null, params, listener);
    }

    /**
     * Called when the dialog layout is ready.
     * Override this method if any changes required for the view binding.
     *
     * Note: leave this method empty when not utilized.
     *
     * @param binding  the view binding of SearchableSelectionDialogBinding
     */
    protected void onDialogReady(SearchableSelectionDialogBinding binding) {
        // can be overridden by inheriting class
    }

    /**
     * Override this method to implement the result parsing
     *
     * @param response  the JSON response from backend server
     * @return List of item (of type of parameter of this class)
     */
    protected List<T> parseResult(JSONObject response) {
        List<T> res;
        // Returns null on a null response, a missing "result" key, or a JSONException. Callers
        // must handle null.
        if (response != null && response.has("result")) {
            try {
                // The type of the result is a “list of type T generic” objects,
                // so MyType object types won't work
                Type listType = TypeToken.getParameterized(List.class, itemType).getType();
                // getString returns the JSON text of the "result" value, which Gson parses as a
                // list of itemType.
                res = gson.fromJson(response.getString("result"), listType);
                return res;
            } catch (JSONException | JsonParseException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Creates a list of items of type T to be displayed by the dialog
     *
     * @param params  the request parameter (if any)
     * @return a list of items of type T
     */
    protected abstract List<T> createLocalList(Map<String, Object> params);

    /**
     * Creates the parameters to be passed into the request to the backend server
     *
     * @return the request parameters
     */
    protected abstract RequestParams createParams();

    /**
     * Displays a searchable list dialog for the provided list items.
     * When the list parameter is null, items will be fetched from remote url
     *
     * @param list     the list of items to be displayed by the dialog
     * @param params   query parameters to be attached when fetching from remote server
     * @param listener the OnItemSelectedListener listener
     */
    public void showDialog(
            List<T> list,
            Map<String, Object> params,
            OnItemSelectedListener<T> listener) {

        // A new binding, adapter and handler are created on each call, so several dialogs do not
        // share state.
        SearchableSelectionDialogBinding binding = SearchableSelectionDialogBinding.inflate(LayoutInflater.from(context));

        // The no-argument Handler binds to the calling thread's Looper, so showDialog must run on
        // a thread that has one, such as the main thread.
        Handler handler = new Handler();

        // The adapter starts empty. Typing before the items arrive filters an empty list.
        SearchableListAdapter<T> adapter = new SearchableListAdapter<>(new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // delay the search filter by 200ms, reset when another input is detected
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> applyFilter(adapter, s), 200);
            }

            private static void applyFilter(SearchableListAdapter adapter, CharSequence s) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The lambda given with the close label routes through onCancelPressed, so the listener's
        // onCancel runs before the dialog is cancelled.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(false)
                .setView(binding.getRoot())
                .setPositiveButton(StringResourceIds.alert_button_close,
                        (di, i) -> onCancelPressed(listener, di, i))
                .show();

        // Only a null list triggers the remote fetch. An empty list is bound locally and no
        // request is made.
        if (list == null) {
            fetchRemoteList(binding, adapter, dialog, params, listener);
        } else {
            bindList(binding, adapter, dialog, list, listener);
        }

        // The remote fetch is asynchronous, so this hook usually runs before any remote items are
        // bound.
        onDialogReady(binding);
    }

    /**
     * Shows a searchable list dialog for user to pick an item
     *
     * @param useLocal  determines whether this will fetch items from declared URL or get the list of items from
     *                  {@link #createLocalList(Map)} implementation.
     * @param listener  the OnItemSelectedListener listener for this method
     */
    public void show(boolean useLocal, OnItemSelectedListener<T> listener) {
        // Passes no extra query parameters.
        showLocalOrRemote(useLocal, null, listener);
    }

    /**
     * Shows a searchable list dialog for user to pick an item
     *
     * @param useLocal  determines whether this will fetch items from declared URL or get the list of items from
     *                  {@link #createLocalList(Map)} implementation.
     * @param params    query parameters to be attached when fetching from remote server
     * @param listener  the OnItemSelectedListener listener for this method
     */
    public void showLocalOrRemote(boolean useLocal, Map<String, Object> params, OnItemSelectedListener<T> listener) {
        if (useLocal) {
            showLocal(params, listener);
        } else {
            showRemote(params, listener);
        }
    }

    /**
     * Uses the caller's builder as given, without the GsonProvider defaults.
     */
    public SearchableListDialog(Context context, String url, String title, Class<T> itemType, GsonBuilder gsonBuilder) {
        this.context = context;
        this.title = title;
        this.url = url;
        this.itemType = itemType;
        this.gson = gsonBuilder.create();
    }

    /**
     * Constructor to create a SearchableListDialog object.
     *
     * @param context   the context class where the dialog will be displayed
     * @param url       the URL where the dialog will get its list items (in normal case)
     * @param title     the title of the dialog
     * @param itemType  the type of item to be retrieved or displayed
     * @param typeAdapterFactories  the custom registrations for the Gson instance
     */
    public SearchableListDialog(Context context, String url, String title, Class<T> itemType, TypeAdapterFactory... typeAdapterFactories) {
        this.context = context;
        this.title = title;
        this.url = url;
        this.itemType = itemType;
        // Starts from the GsonProvider defaults. A null array and null entries are skipped, so the
        // three-argument constructor ends up with the defaults only.
        GsonBuilder gbs = GsonProvider.createDefaultGson();
        if (typeAdapterFactories != null) {
            for (TypeAdapterFactory typeAdapterFactory : typeAdapterFactories) {
                if (typeAdapterFactory != null) {
                    gbs.registerTypeAdapterFactory(typeAdapterFactory);
                }
            }
        }
        gson = gbs.create();
    }

    /**
     * Constructor for SearchableListDialog class
     *
     * @param context  Context class where the dialog will be displayed
     * @param url      the url to retrieve the list items of type T
     * @param title    the title of the dialog
     * @param itemType Class of T type
     */
    public SearchableListDialog(Context context, String url, String title, Class<T> itemType) {
        // passes an array holding a single null entry, which the varargs constructor skips
        this(context, url, title, itemType, new TypeAdapterFactory[]{null});
    }

    /**
     * onCancel is called only from the close action. Picking an item calls onItemSelected.
     */
    public interface OnItemSelectedListener<T extends ListItemInfo> {
        void onItemSelected(T selection);

        void onCancel();
    }
}
