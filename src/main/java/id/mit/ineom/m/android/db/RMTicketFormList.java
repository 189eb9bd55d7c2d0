package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.RMTicketFormListRealmProxyInterface;

/**
 * A resource-management ticket form kept on the device: which ticket (and ticket type) a form id
 * belongs to, keyed by formId. Its columns are those of its proxy RMTicketFormListRealmProxy.
 */
public class RMTicketFormList extends RealmObject implements RMTicketFormListRealmProxyInterface {
    private String formId;
    private String formTicketId;
    private String formTicketType;

    @Override
    public String realmGet$formId() {
        return formId;
    }

    @Override
    public void realmSet$formId(String value) {
        this.formId = value;
    }

    @Override
    public String realmGet$formTicketId() {
        return formTicketId;
    }

    @Override
    public void realmSet$formTicketId(String value) {
        this.formTicketId = value;
    }

    @Override
    public String realmGet$formTicketType() {
        return formTicketType;
    }

    @Override
    public void realmSet$formTicketType(String value) {
        this.formTicketType = value;
    }
}
