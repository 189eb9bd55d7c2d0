package id.mit.ineom.m.android;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import id.mit.ineom.m.android.db.DeliveryOrder;
import id.mit.ineom.m.android.db.Goods;
import id.mit.ineom.m.android.model.DOSLA;
import id.mit.ineom.m.android.model.WarehouseSiteInfo;

/**
 * The warehouse task screen. Its fragments (app.warehouse) talk to each other through the
 * contracts nested here.
 */
public class WHTask extends AppCompatActivity {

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
