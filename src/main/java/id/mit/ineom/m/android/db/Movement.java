/*
 * Holds a source site and a destination site, each kept as an id string plus a name string, along
 * with a description for each side, an int item amount and a status string, as a Realm model
 * object. Every public getter and setter forwards to a realmGet$ or realmSet$ accessor from
 * MovementRealmProxyInterface. On an unmanaged instance these read and write the private fields; a
 * Realm proxy overrides them to work on its stored row. MovementFields supplies matching name
 * strings for queries.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.MovementRealmProxyInterface;

public class Movement extends RealmObject implements MovementRealmProxyInterface {

    /**
     * Each site is split into an id field and a separate name field. Nothing here keeps the two in
     * step, so a caller changing a site has to set both the id and the name.
     */
    private String siteSourceId;
    private String siteSource;

    private String siteDestinationId;
    private String siteDestination;

    /**
     * The two descriptions are independent strings, and either may stay null on an unmanaged
     * instance.
     */
    private String sourceDescription;
    private String destinationDescription;

    /**
     * itemAmount is an int, and its setter has no range check, so zero or negative amounts are
     * stored exactly as given.
     */
    private int itemAmount;

    /**
     * status is a plain string with no fixed set of values here; setStatus stores whatever it
     * receives, null included.
     */
    private String status;

    /**
     * Injects the object context only when this instance is a RealmObjectProxy. A plain new
     * Movement stays unmanaged, with null strings and an item amount of 0.
     */
    public Movement() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The getters read through realmGet$ so that a managed proxy can return its stored values.
     */
    public String getDestinationDescription() {
        return realmGet$destinationDescription();
    }

    public int getItemAmount() {
        return realmGet$itemAmount();
    }

    public String getSiteDestination() {
        return realmGet$siteDestination();
    }

    public String getSiteDestinationId() {
        return realmGet$siteDestinationId();
    }

    public String getSiteSource() {
        return realmGet$siteSource();
    }

    public String getSiteSourceId() {
        return realmGet$siteSourceId();
    }

    public String getSourceDescription() {
        return realmGet$sourceDescription();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setDestinationDescription(String destinationDescription) {
        realmSet$destinationDescription(destinationDescription);
    }

    public void setItemAmount(int itemAmount) {
        realmSet$itemAmount(itemAmount);
    }

    public void setSiteDestination(String siteDestination) {
        realmSet$siteDestination(siteDestination);
    }

    public void setSiteDestinationId(String siteDestinationId) {
        realmSet$siteDestinationId(siteDestinationId);
    }

    public void setSiteSource(String siteSource) {
        realmSet$siteSource(siteSource);
    }

    public void setSiteSourceId(String siteSourceId) {
        realmSet$siteSourceId(siteSourceId);
    }

    public void setSourceDescription(String sourceDescription) {
        realmSet$sourceDescription(sourceDescription);
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * The accessors below fulfil MovementRealmProxyInterface. They only read or assign the field
     * of the same name.
     */
    @Override
    public String realmGet$destinationDescription() {
        return destinationDescription;
    }

    @Override
    public int realmGet$itemAmount() {
        return itemAmount;
    }

    @Override
    public String realmGet$siteDestination() {
        return siteDestination;
    }

    @Override
    public String realmGet$siteDestinationId() {
        return siteDestinationId;
    }

    @Override
    public String realmGet$siteSource() {
        return siteSource;
    }

    @Override
    public String realmGet$siteSourceId() {
        return siteSourceId;
    }

    @Override
    public String realmGet$sourceDescription() {
        return sourceDescription;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$destinationDescription(String destinationDescription) {
        this.destinationDescription = destinationDescription;
    }

    @Override
    public void realmSet$itemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    @Override
    public void realmSet$siteDestination(String siteDestination) {
        this.siteDestination = siteDestination;
    }

    @Override
    public void realmSet$siteDestinationId(String siteDestinationId) {
        this.siteDestinationId = siteDestinationId;
    }

    @Override
    public void realmSet$siteSource(String siteSource) {
        this.siteSource = siteSource;
    }

    @Override
    public void realmSet$siteSourceId(String siteSourceId) {
        this.siteSourceId = siteSourceId;
    }

    @Override
    public void realmSet$sourceDescription(String sourceDescription) {
        this.sourceDescription = sourceDescription;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

}
