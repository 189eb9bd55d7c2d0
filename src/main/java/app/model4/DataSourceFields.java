/*
 * Pairs a data source id with a RealmList of SelectField entries for Realm storage. setFields and
 * getFields route through o0 and Z4, and the id goes through realmSet$/realmGet$dataSourceId. Each
 * of these reads or writes its field directly, and fields is null until set.
 */
package app.model4;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.FilterParamsHistoryRealmInterface;

public class DataSourceFields extends RealmObject implements FilterParamsHistoryRealmInterface {

    private int dataSourceId;
    private RealmList<SelectField> fields;

    /**
     * Constructors
     */

    public DataSourceFields() {
    }

    /**
     * Setter&Getter
     */

    public void setFields(RealmList<SelectField> fields) {o0(fields);}

    public RealmList<SelectField> getFields() {return Z4();}

    public void setDataSourceId(int dataSourceId) {realmSet$dataSourceId(dataSourceId);}

    public int getDataSourceId() {return realmGet$dataSourceId();}


    @Override
    public int realmGet$dataSourceId() {
        return this.dataSourceId;
    }

    @Override
    public void realmSet$dataSourceId(int id) {
        this.dataSourceId =id;
    }

    @Override
    public RealmList<SelectField> Z4() {
        return this.fields;
    }

    @Override
    public void o0(RealmList<SelectField> fields) {
        this.fields =fields;
    }
}
