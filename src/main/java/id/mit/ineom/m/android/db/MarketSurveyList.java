/*
 * Records one survey form for a user as a Realm model object: the form and ticket ids, the user id
 * and an int role id, the creation Date, and two flags for complete and uploaded. Public accessors
 * forward to realmGet$/realmSet$ methods. On an unmanaged instance these act on the private
 * fields; a Realm proxy overrides them to read and write its row. Queries on this model take field
 * names from MarketSurveyListFields, whose strings have to stay equal to the field names declared
 * here.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.MarketSurveyListRealmProxyInterface;

import java.util.Date;

public class MarketSurveyList extends RealmObject implements
        MarketSurveyListRealmProxyInterface {

    private String userId;
    private String formId;
    private int userRoleId;
    /**
     * formCreatedDate is a mutable Date and starts null on a new unmanaged instance.
     */
    private Date formCreatedDate;
    private String formTicketId;
    /**
     * The two flags are stored under their is-prefixed names, "isUploaded" and "isComplete", while
     * the bean-style accessors drop the prefix in the setters: setUploaded and setComplete.
     */
    private boolean isUploaded;
    private boolean isComplete;

    /**
     * Injects the object context only when this instance is a RealmObjectProxy. A plain new
     * MarketSurveyList stays unmanaged, with both flags false.
     */
    public MarketSurveyList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * On an unmanaged instance this returns the very Date held in the field, so mutating it
     * changes the stored value without going through the setter.
     */
    public Date getFormCreatedDate() {
        return realmGet$formCreatedDate();
    }

    public String getFormId() {
        return realmGet$formId();
    }

    public String getFormTicketId() {
        return realmGet$formTicketId();
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public int getUserRoleId() {
        return realmGet$userRoleId();
    }

    /**
     * Reads through realmGet$isComplete so that a managed proxy reports its stored flag rather
     * than the Java field.
     */
    public boolean isComplete() {
        return realmGet$isComplete();
    }

    public boolean isUploaded() {
        return realmGet$isUploaded();
    }

    public void setComplete(boolean isComplete) {
        realmSet$isComplete(isComplete);
    }

    public void setFormCreatedDate(Date formCreatedDate) {
        realmSet$formCreatedDate(formCreatedDate);
    }

    public void setFormId(String formId) {
        realmSet$formId(formId);
    }

    public void setFormTicketId(String formTicketId) {
        realmSet$formTicketId(formTicketId);
    }

    public void setUploaded(boolean isUploaded) {
        realmSet$isUploaded(isUploaded);
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public void setUserRoleId(int userRoleId) {
        realmSet$userRoleId(userRoleId);
    }

    /**
     * The accessors below implement MarketSurveyListRealmProxyInterface. They only read and assign
     * fields, with no null or range checks.
     */
    @Override
    public Date realmGet$formCreatedDate() {
        return formCreatedDate;
    }

    @Override
    public String realmGet$formId() {
        return formId;
    }

    @Override
    public String realmGet$formTicketId() {
        return formTicketId;
    }

    @Override
    public boolean realmGet$isComplete() {
        return isComplete;
    }

    @Override
    public boolean realmGet$isUploaded() {
        return isUploaded;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public int realmGet$userRoleId() {
        return userRoleId;
    }

    @Override
    public void realmSet$formCreatedDate(Date formCreatedDate) {
        this.formCreatedDate = formCreatedDate;
    }

    @Override
    public void realmSet$formId(String formId) {
        this.formId = formId;
    }

    @Override
    public void realmSet$formTicketId(String formTicketId) {
        this.formTicketId = formTicketId;
    }

    @Override
    public void realmSet$isComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    @Override
    public void realmSet$isUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$userRoleId(int userRoleId) {
        this.userRoleId = userRoleId;
    }

}
