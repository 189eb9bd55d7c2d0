/*
 * Realm-persisted record of one company: its name, id, a picture reference and a RealmList of
 * CompanyTeamDataModel team entries. Every public getter and setter goes through the
 * realmGet$/realmSet$ pair declared by the proxy interface rather than touching the fields
 * directly. When Realm supplies a managed proxy subclass that overrides those pairs, reads and
 * writes reach the database instead of these plain fields. In an unmanaged instance, the pairs
 * simply read and write the fields.
 */
package id.mit.ineom.m.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.AttendeesCollectionDataModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AttendeesCollectionDataModel extends RealmObject implements AttendeesCollectionDataModelRealmProxyInterface {

    String companyName;

    String companyId;

    String companyPic;

    RealmList<CompanyTeamDataModel> teamList;


    public AttendeesCollectionDataModel() {
        // A managed proxy needs its Realm object context before any realmSet$ call below it runs,
        // so this check comes first in both constructors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts the instance with an empty team list rather than null, so the list returned by
        // getTeamList() can be appended to right after the no-arg constructor.
        realmSet$teamList(new RealmList<>());
    }

    public String getCompanyId() {
        return realmGet$companyId();
    }

    public String getCompanyName() {
        return realmGet$companyName();
    }

    public String getCompanyPic() {
        return realmGet$companyPic();
    }

    public RealmList<CompanyTeamDataModel> getTeamList() {
        return realmGet$teamList();
    }

    public void setCompanyId(String companyId) {
        realmSet$companyId(companyId);
    }

    public void setCompanyName(String companyName) {
        realmSet$companyName(companyName);
    }

    public void setCompanyPic(String companyPic) {
        realmSet$companyPic(companyPic);
    }

    public void setTeamList(RealmList<CompanyTeamDataModel> teamList) {
        realmSet$teamList(teamList);
    }

    public AttendeesCollectionDataModel(String companyName, String companyId, String companyPic, RealmList<CompanyTeamDataModel> teamList) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$teamList(new RealmList<>());
        realmSet$companyName(companyName);
        realmSet$companyId(companyId);
        realmSet$companyPic(companyPic);
        realmSet$teamList(teamList);
    }

    @Override
    public String realmGet$companyName() {
        return companyName;
    }

    @Override
    public void realmSet$companyName(String value) {
        companyName = value;
    }

    @Override
    public String realmGet$companyId() {
        return companyId;
    }

    @Override
    public void realmSet$companyId(String value) {
        companyId = value;
    }

    @Override
    public String realmGet$companyPic() {
        return companyPic;
    }

    @Override
    public void realmSet$companyPic(String value) {
        companyPic = value;
    }

    @Override
    public RealmList<CompanyTeamDataModel> realmGet$teamList() {
        return teamList;
    }

    @Override
    public void realmSet$teamList(RealmList<CompanyTeamDataModel> value) {
        teamList = value;
    }
}
