package app.dashboard2;

import dashboard.AssetTypeItem;
import android.view.View;

import id.mit.ineom.android.obj.DebouncedClickListener;

/**
 * Reloads the tooltips when the close button of a completed form update is clicked.
 */
class RetryClickListener extends DebouncedClickListener {
    private final FormUpdateCallback formUpdateCallback;
    
    RetryClickListener(FormUpdateCallback formUpdateCallback) {
        this.formUpdateCallback = formUpdateCallback;
    }
    
    @Override
    public void onDebouncedClick(View v) {
        // This is the close action after a successful form update; clicking it only reloads the
        // tooltips from Realm.
        AssetTypeItem.callLoadTooltipsFromRealm(formUpdateCallback.formCheckCallback.dashboard);
    }
}
