package app.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.WHTask;
import id.mit.ineom.m.android.model.Ticket;

/**
 * The goods check of a warehouse task: a delivery order tapped in the task's list opens its goods list
 * (GoodsListFragment, the order's goods from the server), a goods row opens its check; the lists' close buttons
 * go back to the order list.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void listsTheOrdersGoodsAndOpensTheirCheck() throws Exception {
        Backend.signIn("tech1", "secret123");
        Ticket ticket = new Ticket("4", "3-WHTRANSFER");
        ticket.setNumber("WH-0004");
        ticket.setType("WM");
        ticket.setSiteId(11);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WHTask.class)
                .putExtra("ticket", ticket).putExtra("USING_HIERARCHY", false);
        WHTask activity = Robolectric.buildActivity(WHTask.class, intent).setup().get();
        Backend.settle();

        WHTaskWorkspace workspace = (WHTaskWorkspace) activity.getSupportFragmentManager().findFragmentById(R.id.whtask_container);
        RecyclerView orders = workspace.requireView().findViewById(R.id.recycler_do_list);
        layout(orders);
        orders.getChildAt(0).performClick();
        Backend.settle();

        FragmentManager panels = workspace.getChildFragmentManager();
        GoodsListFragment goodsList = (GoodsListFragment) panels.findFragmentById(R.id.container_fragment_list_goods);
        RecyclerView goods = goodsList.requireView().findViewById(ViewIds.recyclerview_goods_list);
        layout(goods);
        assertEquals("DO-0004-01", ((TextView) goodsList.requireView().findViewById(ViewIds.text_do_number)).getText().toString());
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("2. Battery 48V", ((TextView) goods.getChildAt(1).findViewById(ViewIds.text_goods_name)).getText().toString());

        goods.getChildAt(1).findViewById(ViewIds.container_base).performClick();
        Backend.settle();
        assertTrue(panels.findFragmentById(R.id.container_fragment_right_panel) instanceof GoodsSectionFragment);
        assertEquals("Battery 48V", activity.getGoods2().getName());
        goodsList.requireView().findViewById(ViewIds.image_close).performClick(); // closes the goods check
        Backend.settle();
        goodsList.requireView().findViewById(ViewIds.image_close).performClick(); // and the goods list
        Backend.settle();
        assertTrue(panels.findFragmentById(R.id.container_fragment_left_panel) instanceof DoListFragment);
    }

    @Test
    public void marksTheOpenedOrderAndGoodsInTheOrderList() throws Exception {
        Backend.signIn("tech1", "secret123");
        Ticket ticket = new Ticket("4", "3-WHTRANSFER");
        ticket.setNumber("WH-0004");
        ticket.setType("WM");
        ticket.setSiteId(11);
        WHTask activity = Robolectric.buildActivity(WHTask.class, new Intent(RuntimeEnvironment.getApplication(), WHTask.class)
                .putExtra("ticket", ticket).putExtra("USING_HIERARCHY", false)).setup().get();
        Backend.settle();
        WHTaskWorkspace workspace = (WHTaskWorkspace) activity.getSupportFragmentManager().findFragmentById(R.id.whtask_container);
        RecyclerView orders = workspace.requireView().findViewById(R.id.recycler_do_list);
        layout(orders);
        orders.getChildAt(0).performClick();
        Backend.settle();
        GoodsListFragment goodsList = (GoodsListFragment) workspace.getChildFragmentManager().findFragmentById(R.id.container_fragment_list_goods);
        RecyclerView goods = goodsList.requireView().findViewById(ViewIds.recyclerview_goods_list);
        layout(goods);
        goods.getChildAt(1).findViewById(ViewIds.container_base).performClick(); // "2. Battery 48V", selected as a copy
        Backend.settle();

        layout(orders);
        assertTrue(orders.getChildAt(0).isSelected()); // DO-0004-01
        assertFalse(orders.getChildAt(1).isSelected());
        assertTrue(orders.getChildAt(2).isSelected()); // Battery 48V
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }
}
