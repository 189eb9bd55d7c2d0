/*
 * Inside a Realm write, finds the first Tooltip whose id matches the one held by the form check
 * callback and sets its action-complete flag.
 */
package app.dashboard2;

import id.mit.ineom.m.android.db.Tooltip;

import io.realm.Realm;

/**
 * Realm transaction that marks the tooltip's action as complete.
 */
class MarkActionCompleteTransaction implements Realm.Transaction {
    private final FormUpdateCallback formUpdateCallback;
    
    MarkActionCompleteTransaction(FormUpdateCallback formUpdateCallback) {
        this.formUpdateCallback = formUpdateCallback;
    }
    
    @Override
    public void execute(Realm realm) {
        Tooltip t = realm.where(Tooltip.class)
            .equalTo("id", formUpdateCallback.formCheckCallback.tooltip.getId())
            .findFirst();
        // If no stored tooltip has that id, the transaction changes nothing.
        if (t != null) {
            t.setActionComplete(true);
        }
    }
}
