/*
 * Holds one named, typed group of contacts and its list of contact entries, built either empty for
 * setters to fill or from a JSON object. The JSON constructor reads "pic_name" and "pic_type"
 * through DeviceUtils.optString with "-" as the default, then turns each object in the "pic_list"
 * array into an inner PICModel. PICModel is a non-static inner class, so every entry belongs to an
 * enclosing PICTabModel instance.
 */
package id.mit.ineom.m.android.model;

import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PICTabModel {

    ArrayList<PICModel> PICList;
    String picName;
    String picType;

    public ArrayList<PICModel> getPICList() {
        return PICList;
    }

    public String getPicName() {
        return picName;
    }

    public String getPicType() {
        return picType;
    }

    public void setPICList(ArrayList<PICModel> PICList) {
        this.PICList = PICList;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    /**
     * Non-static inner class: code outside needs an outer instance, as in outer.new PICModel(),
     * and both constructors are package-private.
     */
    public class PICModel {

        String email;
        String jobTittle;
        String phoneNumber;
        String userName;
        String userRole;

        PICModel() {}

        public String getEmail() {
            return email;
        }

        public String getJobTittle() {
            return jobTittle;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserRole() {
            return userRole;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setJobTittle(String jobTittle) {
            this.jobTittle = jobTittle;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserRole(String userRole) {
            this.userRole = userRole;
        }

        /**
         * Reads five keys, each with "-" passed as the default; the phone number comes from
         * "user_phone_value", not from a key named like the field.
         */
        PICModel(JSONObject object) {
            userName = DeviceUtils.optString(object, "user_name", "-");
            jobTittle = DeviceUtils.optString(object, "user_jobtitle", "-");
            email = DeviceUtils.optString(object, "user_email", "-");
            userRole = DeviceUtils.optString(object, "user_role", "-");
            phoneNumber = DeviceUtils.optString(object, "user_phone_value", "-");
        }
    }

    /**
     * Starts with an empty list, so getPICList returns a list rather than null until setPICList
     * replaces it.
     */
    public PICTabModel() {
        PICList = new ArrayList<>();
    }

    public PICTabModel(JSONObject object) {
        PICList = new ArrayList<>();
        picName = DeviceUtils.optString(object, "pic_name", "-");
        picType = DeviceUtils.optString(object, "pic_type", "-");
        try {
            PICList.clear();
            // getJSONArray throws JSONException when "pic_list" is missing or not an array, so
            // such input leaves the list empty while picName and picType are already set.
            JSONArray jsonArray = object.getJSONArray("pic_list");
            if(jsonArray != null && jsonArray.length()>0) {
                for(int i = 0; i< jsonArray.length(); i++) {
                    // If element i is not an object, getJSONObject throws; entries 0 to i-1 stay
                    // in the list and the rest are skipped.
                    PICModel PICModel = new PICModel(jsonArray.getJSONObject(i));
                    PICList.add(PICModel);
                }
            }

        } catch (JSONException e) {
            // The failure is only printed, so the caller always gets an object, possibly with a
            // partial or empty list.
            e.printStackTrace();
        }
    }
}
