/*
 * Stores one team member's name as a Realm object. Reads and writes go through the
 * realmGet$/realmSet$ accessors so a proxy subclass can serve them from the database.
 */
package id.mit.ineom.m.android.model;

import io.realm.RealmObject;
import io.realm.CompanyTeamDataModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CompanyTeamDataModel extends RealmObject implements CompanyTeamDataModelRealmProxyInterface {

    String memberName;

    /**
     * Injects the Realm context for proxy instances before any field access. The second
     * constructor does the same and then sets the name.
     */
    public CompanyTeamDataModel(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getMemberName() {
        return realmGet$memberName();
    }

    public void setMemberName(String memberName) {
        realmSet$memberName(memberName);
    }

    public CompanyTeamDataModel(String memberName) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$memberName(memberName);
    }

    @Override
    public String realmGet$memberName() {
        return memberName;
    }

    @Override
    public void realmSet$memberName(String memberName) {
        this.memberName = memberName;
    }
}
