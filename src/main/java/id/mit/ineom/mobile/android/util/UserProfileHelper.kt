/*
 * Reads the stored user profiles from preferences and answers role questions about the signed-in
 * user. Profiles are kept as one id list plus one JSON string per id, which loadUserProfiles
 * decodes with Gson. hasEtsaRequestor scans those profiles by name, while the role checks read the
 * session user.
 */
package id.mit.ineom.mobile.android.util

import android.content.Context
import api.json.PrefsHelper
import api.json.SessionHolder
import com.google.gson.Gson
import id.mit.ineom.m.android.model.UserProfile

object UserProfileHelper {

    @JvmStatic
    fun loadUserProfiles(context: Context): List<UserProfile>? {
        val savedIds = PrefsHelper.getJsonArray(context, "user.profiles.id_list")
        // Returns null when the id list is absent; ids with no stored string are skipped, so ids 7
        // and 9 with only 7 stored give one profile.
        return savedIds?.let {
            val drag = Gson()
            arrayListOf<UserProfile>().apply {
                for (i in 0 until savedIds.length()) {
                    val profile =
                        savedIds.getString(i).let {
                            PrefsHelper.getString(context, "user.profiles.$it", null)
                        }
                    profile?.let { add(drag.fromJson(it, UserProfile::class.java)) }
                }
            }
        }
    }

    @JvmStatic
    fun hasEtsaRequestor(context: Context): Boolean =
        loadUserProfiles(context)?.any {
            // Both substrings must appear, ignoring case, and a null profile name counts as no
            // match.
            it.profileName?.contains("eTSA", true) ?: false &&
                    it.profileName?.contains("Requestor", true) ?: false
        } ?: false

    /**
     * A match needs the upper-cased role name to start with WH or ADMIN, so "wh_staff" passes and
     * "SUPERADMIN" does not; a missing current user throws.
     */
    fun hasWarehouseOrAdminRole(): Boolean =
        if (SessionHolder.currentUser!!.userSelectedRoleName.uppercase().contains("^WH".toRegex()) ||
            SessionHolder.currentUser!!.userSelectedRoleName.uppercase().contains("^ADMIN".toRegex())
        ) {
            true
        } else {
            false
        }

    /**
     * Whether the signed-in user may work the goods check: a warehouse or admin role (the goods
     * panels show the vendor warning otherwise).
     */
    @JvmStatic
    fun isVendorValid(): Boolean = hasWarehouseOrAdminRole()
}
