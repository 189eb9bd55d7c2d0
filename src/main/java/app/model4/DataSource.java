/*
 * Represents one data source as a Realm object that Gson fills from datasource_id and
 * datasource_asdefault. The id and the default flag are read and written through
 * realmGet$/realmSet$ methods. applications holds a RealmResults<Application2>, which the
 * constructor clears to null.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.DataSourceRealmProxyInterface;

public class DataSource extends RealmObject implements DataSourceRealmProxyInterface {

    @SerializedName("datasource_id")
    private int dataSourceId;

    @SerializedName("datasource_asdefault")
    private boolean asDefault;

    private RealmResults<Application2> applications;

    public DataSource() {
        setApplications(null);
    }

    public int getDataSourceId() {
        return realmGet$dataSourceId();
    }

    public boolean isAsDefault() {
        return realmGet$asDefault();
    }

    public void setAsDefault(boolean asDefault) {
        realmSet$asDefault(asDefault);
    }

    /**
     * Returns the raw RealmResults; it is null unless setApplications was given a value.
     */
    public RealmResults getApplications() {
        return applications;
    }

    public void setApplications(RealmResults apps) {
        this.applications = apps;
    }

    /**
     * Returns the same object as getApplications, typed as Application2 results through an
     * unchecked conversion.
     */
    public RealmResults<Application2> getTypedApplications() {return getApplications();}

    @Override
    public int realmGet$dataSourceId() {
        return this.dataSourceId;
    }

    @Override
    public void realmSet$dataSourceId(int id) {
        this.dataSourceId =id;
    }

    @Override
    public boolean realmGet$asDefault() {
        return this.asDefault;
    }

    @Override
    public void realmSet$asDefault(boolean val) {
        this.asDefault =val;
    }
}
