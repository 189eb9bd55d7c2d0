/*
 * Holds one registered user's details, filled by Gson from the server JSON keys named in the
 * annotations, or built directly with the six-argument constructor. registeredDate has no
 * annotation, so Gson matches it only by its own field name.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RegisteredUserData {

    private Date registeredDate;
    @SerializedName("userregistration_id")
    private int registrationId;
    @SerializedName("userregistration_username")
    private String username;
    @SerializedName("company_name")
    private String companyName;
    /**
     * The JSON "role_name" value lands in clusterName, so getClusterName returns the role name.
     */
    @SerializedName("role_name")
    private String clusterName;
    @SerializedName("regional_name")
    private String regional;
    @SerializedName("userregistration_name")
    private String fullName;

    public String getClusterName() {
        return clusterName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getRegional() {
        return regional;
    }

    public Date getRegisteredDate() {
        return registeredDate;
    }

    public int getRegistrationId() {
        return registrationId;
    }

    public String getUsername() {
        return username;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setRegional(String regional) {
        this.regional = regional;
    }

    public void setRegisteredDate(Date registeredDate) {
        this.registeredDate = registeredDate;
    }

    public void setRegistrationId(int registrationId) {
        this.registrationId = registrationId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Gson uses a no-argument constructor when one exists, so fields absent from the JSON keep
     * their Java defaults.
     */
    public RegisteredUserData() {

    }

    /**
     * registeredDate is not a parameter and stays null until setRegisteredDate is called.
     */
    public RegisteredUserData(int registrationId, String username, String companyName,
                              String clusterName, String regional, String fullName) {
        this.registrationId = registrationId;
        this.username = username;
        this.companyName = companyName;
        this.clusterName = clusterName;
        this.regional = regional;
        this.fullName = fullName;
    }


}
