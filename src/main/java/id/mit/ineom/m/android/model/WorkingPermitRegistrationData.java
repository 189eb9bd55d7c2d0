/*
 * Gathers the details of one permit access registration: name, company, contact data, identity
 * number and type, address, and strings for several photos and an NDA file. It can be built field
 * by field with the setters or all at once with the fifteen-argument constructor, and JSON maps to
 * it through the @SerializedName keys. Getters return every value as it was stored, with no
 * validation or conversion.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkingPermitRegistrationData {
    @SerializedName("permitaccess_name")
    private String fullName;
    @SerializedName("permitaccess_companyname")
    private String companyName;
    /**
     * companyNDA, companyId and idCardTypeId carry @Expose instead of a key string. They get values
     * only from the long constructor or their setters.
     */
    @Expose
    private String companyNDA;
    @SerializedName("permitaccess_email")
    private String email;
    @SerializedName("permitaccess_phonenumber")
    private String phone;
    /**
     * The five photo and file fields hold plain Strings; nothing in this class opens, checks or
     * resolves them.
     */
    @SerializedName("permitaccess_identityphoto")
    private String identityPhotoPath;
    @SerializedName("permitaccess_selfiephoto")
    private String selfiePhotoPath;
    @SerializedName("permitaccess_withcardidphoto")
    private String photoWithIdPath;
    @SerializedName("permitaccess_nda")
    private String fileNDAPath;
    @SerializedName("permitaccess_cardidphoto")
    private String companyIdCardPath;
    @SerializedName("permitaccess_identitynumber")
    private String idNumber;
    /**
     * idCardType holds the value under permitaccess_useridentitytypecode, and idCardTypeId is a
     * separate field. Setting one never updates the other.
     */
    @SerializedName("permitaccess_useridentitytypecode")
    private String idCardType;
    /**
     * companyId is independent of companyName, so changing one leaves the other as it was.
     */
    @Expose
    private String companyId;
    @Expose
    private String idCardTypeId;
    @SerializedName("permitaccess_address")
    private String address;
    /**
     * permitId is an int that stays 0 when its key is absent or when the long constructor is used.
     */
    @SerializedName("permitaccess_id")
    private int permitId;
    @SerializedName("permitaccess_rolerequestor__role_name")
    private String requestorRoleName;
    @SerializedName("permitaccess_userrequestor__user_name")
    private String requestorName;
    @SerializedName("permitaccess_ticket__ticket_number")
    private String ticketNumber;
    /**
     * requestTime is a long that stays 0 when its key is absent.
     */
    @SerializedName("permitaccess_requesttime")
    private long requestTime;

    /**
     * Leaves every field null or 0, so fields can be set one at a time or filled by JSON mapping.
     */
    public WorkingPermitRegistrationData() {

    }

    /**
     * All fifteen parameters are Strings, so the compiler cannot catch two swapped arguments, and
     * they must come in exactly this order. permitId, requestorRoleName, requestorName,
     * ticketNumber and requestTime are not parameters and stay 0 or null.
     */
    public WorkingPermitRegistrationData(String fullName, String companyName, String companyNDA, String email, String phone, String identityPhotoPath, String selfiePhotoPath, String photoWithIdPath, String fileNDAPath, String companyIdCardPath, String idNumber, String idCardType, String companyId, String idCardTypeId, String address) {
        this.fullName = fullName;
        this.companyName = companyName;
        this.companyNDA = companyNDA;
        this.email = email;
        this.phone = phone;
        this.identityPhotoPath = identityPhotoPath;
        this.selfiePhotoPath = selfiePhotoPath;
        this.photoWithIdPath = photoWithIdPath;
        this.fileNDAPath = fileNDAPath;
        this.companyIdCardPath = companyIdCardPath;
        this.idNumber = idNumber;
        this.idCardType = idCardType;
        this.companyId = companyId;
        this.idCardTypeId = idCardTypeId;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyIdCardPath() {
        return companyIdCardPath;
    }

    public String getCompanyNDA() {
        return companyNDA;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

    public String getFileNDAPath() {
        return fileNDAPath;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getIdCardTypeId() {
        return idCardTypeId;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdentityPhotoPath() {
        return identityPhotoPath;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotoWithIdPath() {
        return photoWithIdPath;
    }

    public String getSelfiePhotoPath() {
        return selfiePhotoPath;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyIdCardPath(String companyIdCardPath) {
        this.companyIdCardPath = companyIdCardPath;
    }

    public void setCompanyNDA(String companyNDA) {
        this.companyNDA = companyNDA;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFileNDAPath(String fileNDAPath) {
        this.fileNDAPath = fileNDAPath;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setIdCardTypeId(String idCardTypeId) {
        this.idCardTypeId = idCardTypeId;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdentityPhotoPath(String identityPhotoPath) {
        this.identityPhotoPath = identityPhotoPath;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotoWithIdPath(String photoWithIdPath) {
        this.photoWithIdPath = photoWithIdPath;
    }

    public void setSelfiePhotoPath(String selfiePhotoPath) {
        this.selfiePhotoPath = selfiePhotoPath;
    }
}
