package app.base2;

import android.view.View;

import id.mit.ineom.m.android.db.Printer;
import id.mit.ineom.m.android.db.helper.RealmHelper;

/**
 * Base of the printer screens (BasePrinterActivity), declared nowhere in the tree: the fields its
 * subclasses use; snackbars and triggers come from BaseActivity.
 */
public abstract class BaseDrawerActivity extends BaseActivity {

    protected RealmHelper realmHelper;
    protected Printer     printer;
    protected View        rootView;
}
