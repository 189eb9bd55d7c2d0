/*
 * Stores one value/label pair of a select option for Realm. The two-argument constructor and the
 * getters go through realmSet$/realmGet$ value and label, which read and write the fields
 * directly. Both strings are stored as given, including null.
 */
package app.model4;

import io.realm.RealmObject;
import io.realm.SelectOptionRealmProxyInterface;

public class SelectOption extends RealmObject implements SelectOptionRealmProxyInterface {

    private String value;
    private String label;

    /**
     * Constructors
     */

    public SelectOption() {
    }

    public SelectOption(String value, String label) {
        realmSet$value(value);
        realmSet$label(label);
    }


    /**
     * Setter&Getter
     */

    public String getValue() {
        return realmGet$value();
    }

    public String getLabel() {
        return realmGet$label();
    }


    @Override
    public String realmGet$value() {
        return this.value;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public void realmSet$value(String value) {
        this.value=value;
    }

    @Override
    public void realmSet$label(String label) {
        this.label =label;
    }
}
