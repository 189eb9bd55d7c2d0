package id.mit.ineom.android.obj;

import android.content.Context;

import app.base2.BaseActivity;

import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.obj.ListValue;

/**
 * The maintenance form loader under the name its callers use; the loading itself is in ListValue.
 */
public class MaintenanceFormSync extends ListValue {

    public MaintenanceFormSync(BaseActivity activity, RealmHelper realmHelper) {
        super(activity, realmHelper);
    }

    public MaintenanceFormSync(Context context, RealmHelper realmHelper) {
        super(context, realmHelper);
    }

    /**
     * The loader's parse failure, reachable through this name.
     */
    public static class FormParseException extends ListValue.FormParseException {
        public FormParseException(Exception ex) {
            super(ex);
        }

        public FormParseException(String message) {
            super(message);
        }
    }
}
