/*
 * Holds a signed-in user's profile and carries it in two forms: as a Parcel for passing between
 * Android components, and as encrypted JSON saved to preferences. saveToPreferences builds the
 * JSON with toEncryptedJson and stores it under "logged.user.data". The String constructor
 * reverses this by decrypting and reading the same keys. The Parcel constructor must read the
 * fields in exactly the order writeToParcel writes them.
 */
package id.mit.ineom.android.obj;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import api.json.CipherHelper;
import api.json.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EMomViewModel implements Parcelable {

    public String userIdMd5;
    public String label;
    public String userName;
    public String fullName;
    public String email;
    public String phone;
    public int roleId;
    public String roleName;
    public boolean otpValidated;
    public String source;

    /**
     * Leaves userName, label and source null.
     */
    public EMomViewModel(String userIdMd5, String fullName, String email, String phone, int roleId, String roleName, boolean otpValidated) {
        this.userIdMd5 = userIdMd5;
        this.fullName = fullName;
        this.email = email;
        this.phone = phone;
        this.roleId = roleId;
        this.roleName = roleName;
        this.otpValidated = otpValidated;
    }

    /**
     * Leaves label and source null.
     */
    public EMomViewModel(String userIdMd5, String userName, String fullName, String email, String phone, int roleId, String roleName, boolean otpValidated) {
        this.userIdMd5 = userIdMd5;
        this.fullName = fullName;
        this.email = email;
        this.phone = phone;
        this.userName = userName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.otpValidated = otpValidated;
    }

    /**
     * source comes first here, ahead of userIdMd5; only label is left null.
     */
    public EMomViewModel(String source, String userIdMd5, String userName, String fullName, String email, String phone, int roleId, String roleName, boolean otpValidated) {
        this.userIdMd5 = userIdMd5;
        this.fullName = fullName;
        this.email = email;
        this.phone = phone;
        this.userName = userName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.otpValidated = otpValidated;
        this.source = source;
    }

    /**
     * Expects text produced by toEncryptedJson. A decryption or parse error is only printed, so
     * the object is still built, with each field not yet read left null, 0 or false. label and
     * source are not in the JSON, so they always stay null here.
     */
    public EMomViewModel(String encryptedJsonUserData) {
        try {
            JSONObject jsonObject = new JSONObject(new String(CipherHelper.decrypt(encryptedJsonUserData)));
            userIdMd5 = jsonObject.getString("user.id.md5");
            userName = jsonObject.getString("user.user.name");
            fullName = jsonObject.getString("user.full.name");
            email = jsonObject.getString("user.email");
            phone = jsonObject.getString("user.phone");
            // roleId is stored as a JSON number, so it is read with getInt, not getString.
            roleId = jsonObject.getInt("user.roleid");
            roleName = jsonObject.getString("user.rolename");
            otpValidated = jsonObject.getBoolean("user.isotpvalidated");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the eight user fields go into the JSON; label and source are not included.
     */
    private String toEncryptedJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Putting a null value leaves that key out of the JSON. The String constructor's
            // getString then throws at that key, and every field after it keeps its default.
            jsonObject.put("user.id.md5", userIdMd5);
            jsonObject.put("user.user.name", userName);
            jsonObject.put("user.full.name", fullName);
            jsonObject.put("user.email", email);
            jsonObject.put("user.phone", phone);
            jsonObject.put("user.roleid", roleId);
            jsonObject.put("user.rolename", roleName);
            jsonObject.put("user.isotpvalidated", otpValidated);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stays null if encryption throws, and that null is what saveToPreferences passes on.
        String encryptedJsonUserData = null;
        try {
            encryptedJsonUserData = CipherHelper.encrypt(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedJsonUserData;
    }

    public void saveToPreferences(Context context) {
        PrefsHelper.putString2(context, "logged.user.data", toEncryptedJson());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userIdMd5);
        parcel.writeString(label);
        parcel.writeString(userName);
        parcel.writeString(fullName);
        parcel.writeString(email);
        parcel.writeString(phone);
        parcel.writeInt(roleId);
        parcel.writeString(roleName);
        // The boolean is written as 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(otpValidated ? 1 : 0);
        parcel.writeString(source);
    }

    public static final Parcelable.Creator<EMomViewModel> CREATOR = new Parcelable.Creator<EMomViewModel>() {
        public EMomViewModel createFromParcel(Parcel in) {
            return new EMomViewModel(in);
        }

        public EMomViewModel[] newArray(int size) {
            return new EMomViewModel[size];
        }
    };

    /**
     * Only CREATOR calls this; it reads the values in the same sequence writeToParcel wrote them.
     */
    protected EMomViewModel(Parcel in) {
        userIdMd5 = in.readString();
        label = in.readString();
        userName = in.readString();
        fullName = in.readString();
        email = in.readString();
        phone = in.readString();
        roleId = in.readInt();
        roleName = in.readString();
        otpValidated = in.readInt() == 1;
        source = in.readString();
    }
}
