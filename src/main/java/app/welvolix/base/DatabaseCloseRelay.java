/*
 * Converts a repository result into a BooleanResultCallback call, passing the Throwable through
 * unchanged.
 */
package app.welvolix.base;

import app.maintenance.BooleanResultCallback;
import app.maintenance.MaintenanceFormRepository;

public final class DatabaseCloseRelay implements MaintenanceFormRepository.ResultCallback {
    public final BooleanResultCallback database;

    public DatabaseCloseRelay(BooleanResultCallback database) {
        this.database = database;
    }

    @Override public final void onResult(Boolean b, Throwable throwable) {
        // Boolean.TRUE.equals turns null and false into false, so only an explicit TRUE arrives as
        // true.
        this.database.onResult(Boolean.TRUE.equals(b), throwable);
    }
}
