package app.ui4;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/** A photo row rebound to a photo still to download no longer answers a tap with the photo it showed before. */
@RunWith(RobolectricTestRunner.class)
public class FlexboxTagAdapterTest {
    @Test
    public void reboundRowDropsThePreviousPhotosTap() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FlexboxTagAdapter adapter = new FlexboxTagAdapter();
        List<FlexboxTagAdapter.Data> taken = new ArrayList<>();
        adapter.setOnTakePhotoClick(data -> { taken.add(data); return Unit.INSTANCE; });
        // state 0: no photo yet, to take; state 1: a photo on the server, to download
        adapter.submitList(Arrays.asList(new FlexboxTagAdapter.Data("1", "Front", "", null, false, 0),
                new FlexboxTagAdapter.Data("2", "Back", "photos/back.jpg", null, false, 1)));
        FlexboxTagAdapter.PhotoViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), FlexboxTagAdapter.PHOTO_VIEW_TYPE_ITEM);

        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        row.itemView.performClick();

        assertEquals(0, taken.size());
    }
}
