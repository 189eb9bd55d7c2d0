package id.mit.ineom.m.android;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import app.base2.BaseActivity;
import app.callbacks3.DeliveryOrderView;
import app.warehouse.WHTaskWorkspace;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.db.DeliveryOrder;
import id.mit.ineom.m.android.db.Goods;
import id.mit.ineom.m.android.model.DOSLA;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.WarehouseSiteInfo;
import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONObject;

import workspace.WHTaskWorkspaceCallback;

/**
 * The warehouse task screen, opened for a warehouse ticket (extras "ticket", "USING_HIERARCHY").
 * It hosts the task workspace (app.warehouse.WHTaskWorkspace) and is the DeliveryOrderView its
 * fragments read: the ticket, the Realm holding the task's delivery orders (loaded from the server
 * on start, kept under the ticket number), and the selected delivery order and goods. Its fragments
 * talk to each other through the contracts nested here.
 */
public class WHTask extends BaseActivity implements DeliveryOrderView, WHTaskWorkspaceCallback {

    private Ticket ticket;
    private Realm realm;
    private DeliveryOrder selectedDeliveryOrder;
    private Goods selectedGoods;
    private ArrayList<Goods> goodsList = new ArrayList<>();
    private WHTaskWorkspace workspace;
    private WarehouseSiteInfo sourceSiteInfo;
    private WarehouseSiteInfo destinationSiteInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_warehouse);
        ticket = getIntent().getParcelableExtra("ticket");
        realm = Realm.getDefaultInstance();
        setTitle(ticket.getNumber());
        if (savedInstanceState == null) {
            workspace = new WHTaskWorkspace();
            getSupportFragmentManager().beginTransaction().add(R.id.whtask_container, workspace).setPrimaryNavigationFragment(workspace).commitNow();
        } else {
            workspace = (WHTaskWorkspace) getSupportFragmentManager().findFragmentById(R.id.whtask_container);
        }
        observeOrders().addOnSuccessListener(orders -> refreshList());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, 1, Menu.NONE, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            workspace.showMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the task's delivery orders with their goods ("get_whtaskdelivery.json", by whtask_id:
     * "whtaskdelivery", with the task's "site_source" and "site_destination", and the goods conditions
     * "goods_condition") and keeps the orders
     * in Realm under the ticket number, where the workspace's list reads them.
     */
    @Override
    public Task<ArrayList<DeliveryOrder>> observeOrders() {
        TaskCompletionSource<ArrayList<DeliveryOrder>> source = new TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(this);
        params.put("whtask_id", ticket.getId());
        ApiClient.getRequest("get_whtaskdelivery.json", params, new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject response = ResponseParser.parseResponse(WHTask.this, new String(responseBody));
                if (response == null || !response.has("result")) return;
                JSONObject result = response.optJSONObject("result");
                Gson gson = GsonProvider.createDefaultGson().create();
                ArrayList<DeliveryOrder> orders = gson.fromJson(result.optJSONArray("whtaskdelivery").toString(),
                        new TypeToken<ArrayList<DeliveryOrder>>() {}.getType());
                sourceSiteInfo = gson.fromJson(result.optString("site_source"), WarehouseSiteInfo.class);
                destinationSiteInfo = gson.fromJson(result.optString("site_destination"), WarehouseSiteInfo.class);
                // The goods conditions the check's allocations pick from, kept where they are read ("goods_condition").
                if (result.has("goods_condition")) PrefsHelper.putString(WHTask.this, "goods_condition", result.optJSONArray("goods_condition").toString());
                for (DeliveryOrder order : orders) order.setTicketNumber(ticket.getNumber());
                if (realm.isClosed()) return;
                realm.executeTransaction(r -> r.insertOrUpdate(orders));
                source.setResult(orders);
            }
        });
        return source.getTask();
    }

    @Override
    public ArrayList<Goods> getGoodsList() {
        return goodsList;
    }

    @Override
    public void setGoodsList(ArrayList<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public int getPosition() {
        return 0;
    }

    /** The task's source site. */
    @Override
    public WarehouseSiteInfo getSiteInfo() {
        return sourceSiteInfo;
    }

    @Override
    public DeliveryOrder getCurrentOrder() {
        return selectedDeliveryOrder;
    }

    @Override
    public Goods getGoods2() {
        return selectedGoods;
    }

    @Override
    public ArrayList<DeliveryOrder> getDeliveryOrders() {
        return new ArrayList<>(queryOrders());
    }

    @Override
    public int getGoodsCount() {
        return goodsList.size();
    }

    /** The task's destination site. */
    @Override
    public WarehouseSiteInfo getWarehouse() {
        return destinationSiteInfo;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public Ticket getTicket() {
        return ticket;
    }

    @Override
    public DOSLA getDosla() {
        return null;
    }

    @Override
    public Realm getRealm() {
        return realm;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public WarehouseFragment getSortMode() {
        return workspace;
    }

    @Override
    public int getTaskId() {
        return Integer.parseInt(ticket.getId());
    }

    @Override
    public void removeTextWatcher(TextWatcher textWatcher) {
    }

    @Override
    public void addTextWatcher(TextWatcher textWatcher) {
    }

    @Override
    public void clearSelection() {
        selectedDeliveryOrder = null;
        selectedGoods = null;
        workspace.refreshSelection();
    }

    @Override
    public void removeGoods(Goods goods) {
        goodsList.remove(goods);
    }

    @Override
    public void setGoods(Goods goods) {
        selectedGoods = goods;
    }

    @Override
    public boolean hasChanges() {
        return false;
    }

    @Override
    public void submit() {
        workspace.submitAll();
    }

    @Override
    public RealmResults<DeliveryOrder> queryOrders() {
        return realm.where(DeliveryOrder.class).equalTo("ticketNumber", ticket.getNumber()).findAll();
    }

    @Override
    public void setDeliveryOrder(DeliveryOrder deliveryOrder) {
        selectedDeliveryOrder = deliveryOrder;
    }

    @Override
    public void setState(int state) {
    }

    @Override
    public void showLoading() {
        showLoadingMessage(StringResourceIds.text_loading_dot);
    }

    /** Shows the loading dialog with the given message; hideLoading closes it. */
    public void showLoadingMessage(int messageResId) {
        showLoading(getString(messageResId));
    }

    @Override
    public void refreshList() {
        workspace.reloadView();
    }

    @Override
    public void selectDeliveryOrder(int doId) {
        setDeliveryOrder(realm.where(DeliveryOrder.class).equalTo("id", doId).findFirst());
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void dismiss() {
        finish();
    }

    @Override
    public void requestPermitFor(int deliveryOrderId) {
    }

    /** The warehouse the task works in (the ticket's site). */
    @Override
    public int getWorkspaceState() {
        return ticket.getSiteId();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }


    /**
     * The workspace of one warehouse task (app.warehouse.WHTaskWorkspace): its sites, delivery
     * orders and goods, as the child fragments read and refresh them.
     */
    /**
     * A child fragment of the workspace that takes the workspace as its callback when attached.
     */
    public interface CallbackProvider {
        void attachFragment(WarehouseFragment fragment);
    }

    /**
     * A panel that shows one item: told which item (or item id, -1 for none) is selected.
     */
    public interface ItemView<T> {
        void onGoodsSelected(T item);

        void onIdSelected(int id);
    }

    /**
     * An item panel that also takes the task fragment it works for.
     */
    public interface ItemActionCallback<T> extends ItemView<T> {
        void setTask(WarehouseFragment task);
    }

    /** The delivery order list panel: its items and its refresh state. */
    public interface PagedListCallback<T> extends CallbackProvider {
        void setRefreshing(boolean refresh);
    }

    public interface DeliveryOrderPagedCallback extends PagedListCallback<DeliveryOrder> {
        List<DeliveryOrder> getItem();
    }

    /** The goods panel of the workspace's right side. */
    public interface GoodsActionCallback extends CallbackProvider, ItemView<Goods> {
    }

    /** The delivery order panel of the workspace's right side; attached to the workspace, which it reads the sites from. */
    public interface DeliveryOrderActionCallback extends CallbackProvider {
        void onDeliveryOrderChanged(DeliveryOrder deliveryOrder);

        void onStateChanged(int state);
    }

    public interface WarehouseFragment {
        void refreshList(boolean refresh);

        void reloadView();

        void showGoods(Goods goods);

        DOSLA getSlaInfoItem();

        List<DeliveryOrder> getDeliveryOrderList();

        DeliveryOrder getCurrentDo();

        void changeTicketStatus();

        void refreshView();

        Goods getSelectedGoodsItem();

        void onSelectedDeliveryOrder(DeliveryOrder deliveryOrder);

        boolean canNavigateAway();

        void refreshSelection();

        void showMenu();

        void openSearch();

        Integer getTotalCount();

        void openScanner();

        WarehouseSiteInfo getDestinationSiteInfo();

        void refreshTotals();

        WarehouseSiteInfo getSourceSiteInfo();

        void requestPermitFor(int deliveryOrderId);

        void submitAll();

        void updateDo(DeliveryOrder deliveryOrder);
    }
}
