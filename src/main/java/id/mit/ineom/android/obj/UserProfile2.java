package id.mit.ineom.android.obj;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user kept by SessionHolder: the user data of EMomViewModel under the names the
 * screens read it by. The copies (name, login, role, roles, userId, userRoleId, subroleId) are filled from the
 * same values whenever the profile is built.
 */
public class UserProfile2 extends EMomViewModel {

    public String name;
    public String login;
    public String role;
    public String roles;
    public String userId;
    public int userRoleId;
    public int subroleId;
    public String clusterId;
    public boolean loggedIn;

    public UserProfile2(String userIdMd5, String fullName, String email, String phone, int roleId, String roleName, boolean otpValidated) {
        super(userIdMd5, fullName, email, phone, roleId, roleName, otpValidated);
        fillCopies();
    }

    public UserProfile2(String userIdMd5, String userName, String fullName, String email, String phone, int roleId, String roleName, boolean otpValidated) {
        super(userIdMd5, userName, fullName, email, phone, roleId, roleName, otpValidated);
        fillCopies();
    }

    public UserProfile2(String source, String userIdMd5, String userName, String fullName, String email, String phone, int roleId, String roleName, boolean otpValidated) {
        super(source, userIdMd5, userName, fullName, email, phone, roleId, roleName, otpValidated);
        fillCopies();
    }

    /** Restores a profile saved by {@link #saveToPreferences}. */
    public UserProfile2(String encryptedJsonUserData) {
        super(encryptedJsonUserData);
        fillCopies();
    }

    protected UserProfile2(Parcel in) {
        super(in);
        fillCopies();
    }

    private void fillCopies() {
        name = fullName;
        login = userName;
        role = roleName;
        roles = roleName;
        userId = userIdMd5;
        userRoleId = roleId;
        subroleId = roleId;
    }

    public void save(Context context) {
        fillCopies();
        saveToPreferences(context);
    }

    public String getId() { return userIdMd5; }

    public String getUsername() { return userName; }

    public String getUserUsername() { return userName; }

    public String getFullName() { return fullName; }

    public String getUserFullName() { return fullName; }

    public String getUserSelectedRoleName() { return roleName; }

    public static final Parcelable.Creator<UserProfile2> CREATOR = new Parcelable.Creator<UserProfile2>() {
        public UserProfile2 createFromParcel(Parcel in) {
            return new UserProfile2(in);
        }

        public UserProfile2[] newArray(int size) {
            return new UserProfile2[size];
        }
    };
}
