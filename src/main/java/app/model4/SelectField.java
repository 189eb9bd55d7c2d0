package app.model4;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SelectFieldRealmProxyInterface;

public class SelectField extends RealmObject implements SelectFieldRealmProxyInterface {

    private String text;
    private int position;

    private RealmList<SelectOption> options;

    /**
     * Constructors
     */

    public SelectField() {
    }


    /**
     * Setter&Getter
     */

    public void setText(String text) {
        // Public setters and getters delegate to the SelectFieldRealmProxyInterface methods below instead of touching the
        // fields, so both paths must keep pointing at the same field.
        realmSet$datasourceIdFilterId(text);
    }

    public void setPosition(int position) {
        realmSet$filterId(position);
    }

    public int getPosition() {
        return realmGet$filterId();
    }

    public void setOptions(RealmList<SelectOption> options) {
        realmSet$filterValues(options);
    }

    public RealmList<SelectOption> getOptions() {
        return realmGet$filterValues();
    }


    @Override
    public String realmGet$datasourceIdFilterId() {
        // text is read only through realmGet$datasourceIdFilterId; there is no public getter for it.
        return this.text;
    }

    @Override
    public int realmGet$filterId() {
        return this.position;
    }

    @Override
    public RealmList<SelectOption> realmGet$filterValues() {
        return this.options;
    }

    @Override
    public void realmSet$datasourceIdFilterId(String label) {
        this.text  = label;
    }

    @Override
    public void realmSet$filterId(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$filterValues(RealmList<SelectOption> options) {
        this.options = options;
    }
}
