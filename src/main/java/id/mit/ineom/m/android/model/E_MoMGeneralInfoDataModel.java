/*
 * Realm record of a discussion's general information: an id, topic, location, date-time text and a
 * list of attendee entries. It implements GeneralInfoDataModelRealmInterface. The constructors and
 * the public getters and setters touch the fields only through that interface's
 * realmGet$/realmSet$ accessors, so a managed proxy can redirect them to the database. No method
 * validates or parses any value.
 */
package id.mit.ineom.m.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.GeneralInfoDataModelRealmInterface;
import io.realm.internal.RealmObjectProxy;

public class E_MoMGeneralInfoDataModel extends RealmObject implements GeneralInfoDataModelRealmInterface {
    private String idGeneralInfo;
    private String discussionTopic;
    private String discussionLocation;
    /**
     * Kept as text exactly as supplied. Nothing here parses it into a date, so its format is
     * whatever the caller set.
     */
    private String discussionDateTime;
    /**
     * Attendee entries as AttendeesCollectionDataModel objects. The field is null until a
     * constructor argument or the setter supplies a list.
     */
    private RealmList<AttendeesCollectionDataModel> attendeesCollection;

    public E_MoMGeneralInfoDataModel() {
        // Realm proxies need their object context before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the proxy context before the five writes, so on a proxy each realmSet$ call goes
     * through the managed object.
     */
    public E_MoMGeneralInfoDataModel(String idGeneralInfo, String discussionTopic, String discussionLocation, String discussionDateTime, RealmList<AttendeesCollectionDataModel> attendeesCollection) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$idGeneralInfo(idGeneralInfo);
        realmSet$discussionTopic(discussionTopic);
        realmSet$discussionLocation(discussionLocation);
        realmSet$discussionDateTime(discussionDateTime);
        realmSet$attendeesCollection(attendeesCollection);
    }

    public RealmList<AttendeesCollectionDataModel> getAttendeesCollection() {
        return realmGet$attendeesCollection();
    }

    public String getDiscussionDateTime() {
        return realmGet$discussionDateTime();
    }

    public String getDiscussionLocation() {
        return realmGet$discussionLocation();
    }

    public String getDiscussionTopic() {
        return realmGet$discussionTopic();
    }

    public String getIdGeneralInfo() {
        return realmGet$idGeneralInfo();
    }

    public void setAttendeesCollection(RealmList<AttendeesCollectionDataModel> attendeesCollection) {
        realmSet$attendeesCollection(attendeesCollection);
    }

    public void setDiscussionDateTime(String discussionDateTime) {
        realmSet$discussionDateTime(discussionDateTime);
    }

    public void setDiscussionLocation(String discussionLocation) {
        realmSet$discussionLocation(discussionLocation);
    }

    public void setDiscussionTopic(String discussionTopic) {
        realmSet$discussionTopic(discussionTopic);
    }

    public void setIdGeneralInfo(String idGeneralInfo) {
        realmSet$idGeneralInfo(idGeneralInfo);
    }

    /**
     * On an unmanaged instance the realmGet$/realmSet$ pairs below only read and write the fields.
     * A managed Realm proxy overrides them.
     */
    @Override
    public RealmList realmGet$attendeesCollection() {
        return attendeesCollection;
    }

    @Override
    public String realmGet$discussionDateTime() {
        return discussionDateTime;
    }

    @Override
    public String realmGet$discussionLocation() {
        return discussionLocation;
    }

    @Override
    public String realmGet$discussionTopic() {
        return discussionTopic;
    }

    @Override
    public String realmGet$idGeneralInfo() {
        return idGeneralInfo;
    }

    @Override
    public void realmSet$attendeesCollection(RealmList<AttendeesCollectionDataModel> attendeesCollection) {
        this.attendeesCollection = attendeesCollection;
    }

    @Override
    public void realmSet$discussionDateTime(String discussionDateTime) {
        this.discussionDateTime = discussionDateTime;
    }

    @Override
    public void realmSet$discussionLocation(String discussionLocation) {
        this.discussionLocation = discussionLocation;
    }

    @Override
    public void realmSet$discussionTopic(String discussionTopic) {
        this.discussionTopic = discussionTopic;
    }

    @Override
    public void realmSet$idGeneralInfo(String idGeneralInfo) {
        this.idGeneralInfo = idGeneralInfo;
    }
}
