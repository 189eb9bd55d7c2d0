package app.ui4;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.model.WarehouseMenuModel;

/** A tap on a warehouse menu row reports that row's caption and moves the single highlight to it. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseMenuAdapterTest {
    @Test
    public void tapDispatchesCaptionAndMovesHighlight() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<WarehouseMenuModel> items = new ArrayList<>();
        items.add(new WarehouseMenuModel(DrawableResources.item_background_transparent, "Goods", "2"));
        items.add(new WarehouseMenuModel(DrawableResources.item_background_transparent, "Delivery", "0"));
        WarehouseMenuAdapter adapter = new WarehouseMenuAdapter(items, context);
        String[] picked = new String[1];
        int[] pickedPosition = {-1};
        adapter.setOnMenuClickListener((itemId, position) -> {
            picked[0] = itemId;
            pickedPosition[0] = position;
        });
        FrameLayout parent = new FrameLayout(context);
        WarehouseMenuAdapter.MenuViewHolder first = adapter.onCreateViewHolder(parent, 0);
        WarehouseMenuAdapter.MenuViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);
        assertEquals(View.VISIBLE, first.selectedBackground.getVisibility());

        second.container.performClick();
        assertEquals("Delivery", picked[0]);
        assertEquals(1, pickedPosition[0]);

        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);
        assertEquals(View.GONE, first.selectedBackground.getVisibility());
        assertEquals(View.VISIBLE, second.selectedBackground.getVisibility());
    }
}
