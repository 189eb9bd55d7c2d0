package id.mit.ineom.android.obj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callbacks3.ViewContextCallbacks;
import app.res3.AlertBottomSheetDialog;
import id.mit.ineom.m.android.StringResourceIds;

/** A failed request on an activity owner shows the generic error sheet, and the owner ends in its empty state. */
@RunWith(RobolectricTestRunner.class)
public class JsonResponseHandlerTest {
    public static class OwnerActivity extends AppCompatActivity implements ViewContextCallbacks {
        int emptyStates;
        @Override public boolean isActive() { return true; }
        @Override public void showEmptyState() { emptyStates++; }
        @Override public void showMessage(String contentMsg) { }
        @Override public void showCount(int count) { }
        @Override public Context getContext() { return this; }
    }

    @Test
    public void failureShowsGenericErrorThenEmptyState() {
        OwnerActivity owner = Robolectric.buildActivity(OwnerActivity.class).setup().get();
        JsonResponseHandler handler = new JsonResponseHandler(owner);
        handler.onFailure(500, null, null, new IOException("reset"));
        handler.onFinish();
        shadowOf(Looper.getMainLooper()).idle();

        AlertBottomSheetDialog sheet = (AlertBottomSheetDialog) owner.getSupportFragmentManager().getFragments().get(0);
        assertEquals(owner.getString(StringResourceIds.error_error_occured), sheet.requireBinding().textMessage.getText().toString());
        assertEquals(1, owner.emptyStates);
        assertTrue(sheet.isAdded());
    }

    @Test
    public void offlineStartShowsOnlyTheNoInternetSheetAndOneEmptyState() {
        OwnerActivity owner = Robolectric.buildActivity(OwnerActivity.class).setup().get();
        shadowOf((ConnectivityManager) owner.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        JsonResponseHandler handler = new JsonResponseHandler(owner, true);
        handler.onStart();
        // The request still runs and fails for want of a network.
        handler.onFailure(0, null, null, new IOException("no network"));
        handler.onFinish();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, owner.getSupportFragmentManager().getFragments().size());
        AlertBottomSheetDialog sheet = (AlertBottomSheetDialog) owner.getSupportFragmentManager().getFragments().get(0);
        assertEquals(owner.getString(StringResourceIds.text_no_internet), sheet.requireBinding().textMessage.getText().toString());
        assertEquals(1, owner.emptyStates);
    }
}
