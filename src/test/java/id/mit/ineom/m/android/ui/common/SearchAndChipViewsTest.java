package id.mit.ineom.m.android.ui.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res3.ChipItem;
import app.res3.ViewIds;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import id.mit.ineom.mobile.android.ui.common.flowui.FlowSearchView;
import kotlin.Unit;

/** The search field's clear icon follows its text; a chip row reports the chips left checked. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndChipViewsTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);

    @Test
    public void clearIconShowsWhileTheSearchHasText() {
        FlowSearchView search = new FlowSearchView(context);
        View clear = search.findViewById(ViewIds.image_clear);
        assertEquals(View.GONE, clear.getVisibility());

        search.setText("tower");
        assertEquals(View.VISIBLE, clear.getVisibility());

        search.clearText();
        assertEquals("", search.getText());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void checkedChipsComeBackWithTheirIds() {
        HorizontalChipGroup group = new HorizontalChipGroup(context);
        group.setChips(Arrays.asList(new ChipItem("4g", "LTE", true), new ChipItem("3g", "UMTS", false)),
                id -> Unit.INSTANCE);

        List<ChipItem> checked = group.getCheckedChips();
        assertEquals(Arrays.asList(new ChipItem("4g", "LTE", true)), checked);
    }

    @Test
    public void uncheckingTheCheckedChipOfASingleSelectionRowReportsNothing() {
        HorizontalChipGroup group = new HorizontalChipGroup(context);
        group.setSingleSelection(true);
        group.setChips(Arrays.asList(new ChipItem("4g", "LTE", false), new ChipItem("3g", "UMTS", false)),
                id -> Unit.INSTANCE);
        List<ChipItem> reported = new ArrayList<>();
        group.setOnCheckedChangeListener(item -> {
            reported.add(item);
            return Unit.INSTANCE;
        });

        Chip lte = (Chip) ((ChipGroup) group.findViewById(ViewIds.chip_group)).getChildAt(0);
        lte.setChecked(true);
        lte.setChecked(false);
        assertEquals(Arrays.asList(new ChipItem("4g", "LTE", true)), reported);
    }
}
