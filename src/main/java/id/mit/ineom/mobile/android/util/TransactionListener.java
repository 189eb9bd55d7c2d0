package id.mit.ineom.mobile.android.util;

/**
 * Hears how a Realm write of maintenance-form values ends (AlertUtils.runTransactionWithCallbacks):
 * progress lines while it runs, then success or the error.
 */
public interface TransactionListener {

    void onProgress(String progress);

    void onSuccessTransaction();

    void onFailureTransaction(Throwable throwable);
}
