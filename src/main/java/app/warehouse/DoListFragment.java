package app.warehouse;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.callbacks3.DeliveryOrderView;
import app.photo.GoodsListAdapter;
import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.WHTask;
import id.mit.ineom.m.android.db.DeliveryOrder;
import id.mit.ineom.m.android.db.Goods;
import id.mit.ineom.mobile.android.util.FragmentTransactions;

/**
 * The workspace's left panel: the task's delivery orders (from the host's Realm, by ticket number),
 * each followed by its goods. A tap on an order selects it in the workspace (right panel: the order)
 * and opens its goods list in this list's goods container, so the panel keeps this list; a tap on goods
 * shows them there (right panel: the goods). Its menu offers the ticket status change
 * and the submission.
 */
public class DoListFragment extends Fragment implements WHTask.DeliveryOrderPagedCallback {

    private DeliveryOrderView host;
    private WHTask.WarehouseFragment taskCallback;
    private final List<Object> rows = new ArrayList<>();
    private RecyclerView recyclerView;
    private DeliveryOrder selectedDeliveryOrder;
    private Goods selectedGoods;
    private int goodsPosition = -1;

    /** The goods list's addition action: goods of the non-valid order picked into the host's goods list. */
    private final GoodsListAdapter.GoodsActionListener goodsListCallback = new GoodsListAdapter.GoodsActionListener() {
        @Override
        public void onToggled(Goods goods) {
            if (host.getGoodsList().contains(goods)) host.removeGoods(goods);
            else host.getGoodsList().add(goods);
        }

        @Override
        public boolean isSelected(Goods goods) {
            return host.getGoodsList().contains(goods);
        }
    };

    public DoListFragment() {
    }

    public DoListFragment(DeliveryOrderView host, WHTask.WarehouseFragment taskCallback) {
        this.host = host;
        this.taskCallback = taskCallback;
    }

    /** Back-stack changes reload the list (an order or goods may have changed in the right panel). */
    public static void handleBackStackChanged(DoListFragment fragment) {
        fragment.reloadView();
    }

    @Override
    public void attachFragment(WHTask.WarehouseFragment fragment) {
        this.taskCallback = fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (host == null) host = (DeliveryOrderView) requireActivity();
        View view = inflater.inflate(R.layout.fragment_do_list, container, false);
        recyclerView = view.findViewById(R.id.recycler_do_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RowAdapter());
        getParentFragmentManager().addOnBackStackChangedListener(new BackStackChangeListener(this));
        reloadView();
        return view;
    }

    public void reloadView() {
        rows.clear();
        for (DeliveryOrder order : host.queryOrders()) {
            rows.add(order);
            rows.addAll(order.getGoods());
        }
        if (recyclerView != null) recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** The listed orders, detached: the stock taking's submit copies the stored goods into them. */
    @Override
    public List<DeliveryOrder> getItem() {
        return host.getRealm().copyFromRealm(host.queryOrders());
    }

    @Override
    public void setRefreshing(boolean refresh) {
        if (refresh) reloadView();
    }

    public DeliveryOrder getSelectedDeliveryOrder() {
        return selectedDeliveryOrder;
    }

    public GoodsListAdapter.GoodsActionListener getGoodsListCallback() {
        return goodsListCallback;
    }

    public void setGoodsPosition(int position) {
        goodsPosition = position;
    }

    /**
     * Shows the stored goods of this id in the right panel, as a copy: the check form keeps it as the
     * original and mirrors the stored goods' changes into it.
     */
    public void selectGoodsById(int id) {
        Goods goods = host.getRealm().where(Goods.class).equalTo("id", id).findFirst();
        if (goods != null) showGoods(host.getRealm().copyFromRealm(goods));
    }

    /** Goods not stored yet (id 0) are found by their task goods id; [show] puts them in the right panel. */
    public void selectGoods(int goodsTaskId, boolean show) {
        for (Goods goods : selectedDeliveryOrder.getGoods()) {
            if (goods.getGoodsTaskId() == goodsTaskId) {
                selectedGoods = goods;
                if (show) taskCallback.showGoods(host.getRealm().copyFromRealm(goods));
            }
        }
    }

    private void showGoods(Goods goods) {
        selectedGoods = goods;
        taskCallback.showGoods(goods);
    }

    public void showMenu() {
        String[] items = {getString(R.string.text_title_change_ticket_status), getString(R.string.text_submit)};
        new AlertDialog.Builder(getContext()).setItems(items, (dialog, which) -> {
            if (which == 0) taskCallback.changeTicketStatus();
            else taskCallback.submitAll();
        }).show();
    }

    public void clearGoodsSelection() {
        selectedGoods = null;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** Leaving is allowed; a goods selection is cleared first. */
    public boolean handleBackPressed() {
        if (selectedGoods != null) clearGoodsSelection();
        return true;
    }

    public void toggleSearch() {
    }

    public void showQrScanner() {
    }

    public void scrollToDeliveryOrder(DeliveryOrder deliveryOrder) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof DeliveryOrder && ((DeliveryOrder) rows.get(i)).getId() == deliveryOrder.getId()) {
                recyclerView.scrollToPosition(i);
            }
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_do_list_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView title = holder.itemView.findViewById(R.id.text_do_number);
            TextView subtitle = holder.itemView.findViewById(R.id.text_do_number_title);
            Object row = rows.get(position);
            if (row instanceof DeliveryOrder) {
                DeliveryOrder order = (DeliveryOrder) row;
                title.setText(order.getDONumber());
                subtitle.setText(order.getDeliveryVendor());
                holder.itemView.setSelected(selectedDeliveryOrder != null && order.getId() == selectedDeliveryOrder.getId());
                holder.itemView.setOnClickListener(v -> {
                    selectedDeliveryOrder = order;
                    taskCallback.onSelectedDeliveryOrder(order);
                    GoodsListFragment goodsList = new GoodsListFragment();
                    goodsList.setDoListCallback(DoListFragment.this);
                    FragmentTransactions.showFragmentSafely(getParentFragmentManager(), goodsList, R.id.container_fragment_list_goods, true, false);
                });
            } else {
                Goods goods = (Goods) row;
                title.setText("  " + goods.getName());
                subtitle.setText("  " + goods.getFinalQuantity());
                holder.itemView.setSelected(selectedGoods != null && goods.getId() == selectedGoods.getId()
                        && goods.getGoodsTaskId() == selectedGoods.getGoodsTaskId());
                holder.itemView.setOnClickListener(v -> {
                    selectedGoods = goods;
                    taskCallback.showGoods(host.getRealm().copyFromRealm(goods));
                });
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
