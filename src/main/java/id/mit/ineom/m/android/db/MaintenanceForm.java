/*
 * Realm model for a maintenance form attached to a site and ticket number. It holds the form's
 * code, numeric id and name, a formGroups string, the company name, a lastUpdate string and a sync
 * flag. The public getters and setters go through the realmGet$/realmSet$ accessors, so a Realm
 * proxy subclass can redirect them to the database. Name constants exist for six of the nine
 * fields.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.MaintenanceFormRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Tabel ini berisi data form maintenance yang terdapat pada ticket.
 */
public class MaintenanceForm extends RealmObject implements MaintenanceFormRealmProxyInterface {

    /**
     * Query field names. formGroups, companyName and isSynchronized have no constant, so a query
     * on them must spell out the field name.
     */
    public static final String SITE_CODE = "siteCode";
    public static final String TICKET_NUMBER = "ticketNumber";
    public static final String CODE = "code";
    public static final String ID = "id";
    public static final String LAST_UPDATE = "lastUpdate";
    public static final String NAME = "name";

    /**
     * No primary key is declared, so nothing here stops two rows from sharing an id or ticket
     * number; id stays 0 until it is set.
     */
    private String siteCode;
    private String ticketNumber;
    private String code;
    private int id;
    private String name;
    /**
     * formGroups and lastUpdate are kept as plain strings; this class neither parses nor validates
     * them, so their structure and ordering depend on whoever writes them.
     */
    private String formGroups;
    private String companyName;
    private String lastUpdate;
    private boolean isSynchronized;

    public MaintenanceForm() {
        // Realm proxy subclasses bind their object context here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getSiteCode() {
        return realmGet$siteCode();
    }

    public void setSiteCode(String siteCode) {
        realmSet$siteCode(siteCode);
    }

    public String getTicketNumber() {
        return realmGet$ticketNumber();
    }

    public void setTicketNumber(String ticketNumber) {
        realmSet$ticketNumber(ticketNumber);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getFormGroups() {
        return realmGet$formGroups();
    }

    public void setFormGroups(String formGroups) {
        realmSet$formGroups(formGroups);
    }

    public String getCompanyName() {
        return realmGet$companyName();
    }

    public void setCompanyName(String companyName) {
        realmSet$companyName(companyName);
    }

    public String getLastUpdate() {
        return realmGet$lastUpdate();
    }

    public void setLastUpdate(String lastUpdate) {
        realmSet$lastUpdate(lastUpdate);
    }

    public boolean isSynchronized() {
        return realmGet$isSynchronized();
    }

    public void setSynchronized(boolean bSynchronized) {
        realmSet$isSynchronized(bSynchronized);
    }

    /**
     * Plain field accessors used on unmanaged instances. A proxy overrides each one, so the public
     * methods above must keep calling these rather than the fields.
     */
    @Override
    public String realmGet$siteCode() {
        return siteCode;
    }

    @Override
    public void realmSet$siteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    @Override
    public String realmGet$ticketNumber() {
        return ticketNumber;
    }

    @Override
    public void realmSet$ticketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$formGroups() {
        return formGroups;
    }

    @Override
    public void realmSet$formGroups(String formGroups) {
        this.formGroups = formGroups;
    }

    @Override
    public String realmGet$companyName() {
        return companyName;
    }

    @Override
    public void realmSet$companyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public String realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public void realmSet$lastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * Backs both isSynchronized() and setSynchronized(); a new instance starts unsynchronized
     * because the boolean defaults to false.
     */
    @Override
    public boolean realmGet$isSynchronized() {
        return isSynchronized;
    }

    @Override
    public void realmSet$isSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }
}
