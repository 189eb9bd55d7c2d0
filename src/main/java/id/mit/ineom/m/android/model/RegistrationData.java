/*
 * Collects what a registration form gathers: account fields, device identifiers, a registration
 * code and the chosen company, regional, role and user-group entries. The nested RegionalData,
 * RoleData and UserGroupData are all mapped from JSON "id", "code" and "name" keys, and each has
 * its own completeness check and a toString that yields its name. isAllDataFilled combines the ids
 * of the chosen entries with the text fields to decide whether the form is complete. Prefix is a
 * separate holder of three codes.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

public class RegistrationData {

    private Company companyData;
    private String deviceId;
    private String email;
    private String fullName;
    private String imei1;
    private String imei2;
    private String password;
    private String phoneNumber;
    private String prefix;
    private String regCode;
    private RegionalData regionalData;
    private RoleData roleData;
    private UserGroupData userGroupData;
    private String userName;

    public Company getCompanyData() {
        return companyData;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getImei1() {
        return imei1;
    }

    public String getImei2() {
        return imei2;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getRegCode() {
        return regCode;
    }

    public RegionalData getRegionalData() {
        return regionalData;
    }

    public RoleData getRoleData() {
        return roleData;
    }

    public UserGroupData getUserGroupData() {
        return userGroupData;
    }

    public String getUserName() {
        return userName;
    }

    public void setCompanyData(Company companyData) {
        this.companyData = companyData;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setImei1(String imei1) {
        this.imei1 = imei1;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }

    public void setRegionalData(RegionalData regionalData) {
        this.regionalData = regionalData;
    }

    public void setRoleData(RoleData roleData) {
        this.roleData = roleData;
    }

    public void setUserGroupData(UserGroupData userGroupData) {
        this.userGroupData = userGroupData;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns true only when each chosen entry has a non-zero id and the six text fields are
     * non-empty; deviceId, imei1, imei2 and regCode are not checked. The four entry objects and
     * the six strings must be non-null, since methods are called on them, unless an earlier check
     * has already failed, because && stops at the first false. Example: a user group id of 0
     * returns false at once even if every other field is null.
     */
    public boolean isAllDataFilled() {

        return userGroupData.getUserGroupId() != 0 &&
                regionalData.getRegionalId() != 0 &&
                companyData.getId() != 0 &&
                roleData.getRoleId() != 0 &&
                !prefix.equals("") &&
                !userName.equals("") &&
                !fullName.equals("") &&
                !email.equals("") &&
                !password.equals("") &&
                !phoneNumber.equals("");
    }

    /**
     * User-group choice mapped from the JSON keys id, code and name.
     */
    public static class UserGroupData {
        @SerializedName("id")
        private int userGroupId;
        @SerializedName("code")
        private String userGroupCode;
        @SerializedName("name")
        private String userGroupName;

        public UserGroupData() {
        }

        public String getUserGroupCode() {
            return userGroupCode;
        }

        public int getUserGroupId() {
            return userGroupId;
        }

        public String getUserGroupName() {
            return userGroupName;
        }

        /**
         * Tests for a non-zero id and a non-empty code and name; both strings must be non-null,
         * since equals is called on them.
         */
        public boolean isAllFieldNotNull() {
            return userGroupId != 0 &&
                    !userGroupCode.equals("") &&
                    !userGroupName.equals("");
        }

        public void setUserGroupCode(String userGroupCode) {
            this.userGroupCode = userGroupCode;
        }

        public void setUserGroupId(int userGroupId) {
            this.userGroupId = userGroupId;
        }

        public void setUserGroupName(String userGroupName) {
            this.userGroupName = userGroupName;
        }

        /**
         * Returns the name only when the code and name are set and the id is non-zero; otherwise
         * it returns the literal "name", so an incomplete entry never yields null here, unlike
         * RegionalData and RoleData.
         */
        @Override
        public String toString() {
            if (userGroupCode != null && userGroupName != null && userGroupId != 0)
                return userGroupName;
            else
                return "name";
        }

        public UserGroupData(int userGroupId, String userGroupCode, String userGroupName) {
            this.userGroupId = userGroupId;
            this.userGroupCode = userGroupCode;
            this.userGroupName = userGroupName;
        }
    }

    /**
     * Plain holder of three codes; setting them does not change RegistrationData's prefix field.
     */
    public static class Prefix {
        String companyCode;
        String regionCode;
        String userGroupCode;

        public String getCompanyCode() {
            return companyCode;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getUserGroupCode() {
            return userGroupCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public void setUserGroupCode(String userGroupCode) {
            this.userGroupCode = userGroupCode;
        }
    }

    /**
     * Regional choice with the same id, code and name JSON shape as UserGroupData.
     */
    public static class RegionalData {

        @SerializedName("id")
        private int regionalId;
        @SerializedName("code")
        private String regionalCode;
        @SerializedName("name")
        private String regionalName;

        public String getRegionalCode() {
            return regionalCode;
        }

        public int getRegionalId() {
            return regionalId;
        }

        public String getRegionalName() {
            return regionalName;
        }

        /**
         * Same rule as UserGroupData's check: non-zero id, non-empty code and name, with non-null
         * strings required.
         */
        public boolean isAllFieldNotNull() {
            return regionalId != 0 &&
                    !regionalCode.equals("") &&
                    !regionalName.equals("");
        }

        public void setRegionalCode(String regionalCode) {
            this.regionalCode = regionalCode;
        }

        public void setRegionalId(int regionalId) {
            this.regionalId = regionalId;
        }

        public void setRegionalName(String regionalName) {
            this.regionalName = regionalName;
        }

        /**
         * Returns the stored name, which is null for an entry made with the empty constructor.
         */
        @Override
        public String toString() {
            return regionalName;
        }

        public RegionalData() {
        }

        public RegionalData(int regionalId, String regionalCode, String regionalName) {
            this.regionalId = regionalId;
            this.regionalCode = regionalCode;
            this.regionalName = regionalName;
        }
    }

    /**
     * Role choice with the same JSON shape; its fields are package-private instead of private,
     * which Gson fills by reflection just the same.
     */
    public static class RoleData {

        @SerializedName("id")
        int roleId;
        @SerializedName("code")
        String roleCode;
        @SerializedName("name")
        String roleName;

        public String getRoleCode() {
            return roleCode;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        /**
         * Same rule as the other checks: non-zero id and non-empty, non-null code and name.
         */
        public boolean isAllFieldNotNull() {
            return roleId != 0 &&
                    !roleCode.equals("") &&
                    !roleName.equals("");
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        @Override
        public String toString() {
            return roleName;
        }

        public RoleData() {
        }

        public RoleData(int roleId, String roleCode, String roleName) {
            this.roleId = roleId;
            this.roleCode = roleCode;
            this.roleName = roleName;
        }
    }
}
