package id.mit.ineom.m.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm needs the public no-argument constructor. It also starts teamList as an empty list instead
 * of null.
 */
public class AttendeesCollectionDataModel extends RealmObject{

    String companyName;

    String companyId;

    String companyPic;

    RealmList<CompanyTeamDataModel> teamList;


    public AttendeesCollectionDataModel() {
        teamList = new RealmList<>();
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPic() {
        return companyPic;
    }

    public RealmList<CompanyTeamDataModel> getTeamList() {
        return teamList;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPic(String companyPic) {
        this.companyPic = companyPic;
    }

    public void setTeamList(RealmList<CompanyTeamDataModel> teamList) {
        this.teamList = teamList;
    }

    /**
     * teamList ends up as the list passed in, so passing null leaves it null.
     */
    public AttendeesCollectionDataModel(String companyName, String companyId, String companyPic, RealmList<CompanyTeamDataModel> teamList) {
        this.teamList = new RealmList<>();
        this.companyName = companyName;
        this.companyId = companyId;
        this.companyPic = companyPic;
        this.teamList = teamList;
    }
}
