/*
 * Runs the settings actions of a discussion (leaving, closing, muting, field updates, photo
 * upload, and granting, revoking or removing members) and reports each one on its own observable
 * result stream. Every request method first adds its action fields to the caller's RequestParams,
 * which it mutates. It then publishes a loading Resource and sends the request through ApiClient
 * with a handler that turns the reply into a success or error Resource. A reply counts as success
 * only when its success flag is present, non-null and true; anything else, including exceptions
 * while reading it, becomes an error with the message failed. Two helpers change the local Realm
 * copy of a discussion, and the photo handler also writes the new icon there.
 */
package app.viewmodel2

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import api.json.ApiClient
import api.json.ResponseParser
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.User
import id.mit.ineom.android.obj.LoadingResponseHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.model4.Discussion
import app.model4.Resource
import util.ExceptionUtils

/**
 * Keeps one result stream per action, so a reply to one action never changes the state another
 * observer watches. Calling the same action again reuses that action's stream.
 */
class DiscussionViewModel : ViewModel() {
    /**
     * These are private and mutable. The getters below hand them out typed as LiveData, so only
     * this class and its nested handler set values. Values are set with value rather than
     * postValue, which LiveData allows only on the main thread, so the request callbacks must
     * arrive there.
     */
    private val updateDataResult = SingleLiveEvent<Resource<String>>()
    private val closeResult = SingleLiveEvent<Resource<String>>()
    private val leaveResult = SingleLiveEvent<Resource<String>>()
    private val addAdminResult = SingleLiveEvent<Resource<String>>()
    private val deleteAdminResult = SingleLiveEvent<Resource<String>>()
    private val deleteMemberResult = SingleLiveEvent<Resource<String>>()
    private val uploadPhotoResult = SingleLiveEvent<Resource<String>>()
    /**
     * Unlike the other streams, this one carries a Boolean: the mute state that was requested.
     */
    private val notificationResult = SingleLiveEvent<Resource<Boolean>>()

    /**
     * On success the data is the target user's id as text. On failure it is the user's fullName,
     * so the observer can name who the action was about.
     */
    fun getAddAdminResult(): LiveData<Resource<String>> {
        return addAdminResult
    }

    /**
     * Success data is the literal text success.
     */
    fun getCloseResult(): LiveData<Resource<String>> = closeResult

    /**
     * Uses the same data scheme as the add-admin result: the id on success and the fullName on
     * failure.
     */
    fun getDeleteAdminResult(): LiveData<Resource<String>> = deleteAdminResult

    /**
     * Success data is the user_id read from the reply's discuss_data.
     */
    fun getLeaveResult(): LiveData<Resource<String>> = leaveResult

    fun getNotificationResult(): LiveData<Resource<Boolean>> = notificationResult

    /**
     * Success data is the removed user's id as text. Failure data is the user's fullName.
     */
    fun getDeleteMemberResult(): LiveData<Resource<String>> = deleteMemberResult

    /**
     * Success data is the server's discuss_profilepicture value.
     */
    fun getUploadPhotoResult(): LiveData<Resource<String>> {
        return uploadPhotoResult
    }

    /**
     * Success data is the value that was sent, echoed back.
     */
    fun getUpdateDataResult(): LiveData<Resource<String>> {
        return updateDataResult
    }

    /**
     * Sends leave_discuss for discussId. Success needs the flag to be true and a non-null
     * discuss_data object holding user_id. getString throws when user_id is absent, and the catch
     * turns that into failed.
     */
    fun leaveDiscuss(params: RequestParams, discussId: String?) {
        params.put("key", "leave_discuss")
        params.put("discuss_id", discussId)

        // Published before sending, so observers see loading ahead of any reply.
        leaveResult.value = Resource.loading()

        ApiClient.getRequest("app_discuss2.json", params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)

                // Kotlin's String(ByteArray) decodes as UTF-8. parseBody may return null, which
                // the outer else branch reports as failed.
                val json = ResponseParser.parseBody(String(responseBody!!))

                Log.d("DISCUSSION_VIEWMODEL", "success: $json")

                if (json != null) {
                    try {
                        // A missing key and an explicit null are both treated as failure before
                        // getBoolean is ever reached.
                        if (json.has("success") && json.isNull("success").not()) {
                            if (json.getBoolean("success") == true) {
                                // THEN HANDLE IT (UPDATE DATA). JUKA SUKSES ATAU ERROR
                                if (json.has("discuss_data") && json.isNull("discuss_data").not()) {
                                    val discussData = json.getJSONObject("discuss_data")
                                    val userId = discussData.getString("user_id")

                                    // Observers receive the user_id taken from the reply, not an
                                    // id supplied by the caller.
                                    leaveResult.value = Resource.success(userId)
                                } else {
                                    leaveResult.value = Resource.error("failed", null)
                                }
                            } else {
                                leaveResult.value = Resource.error("failed", null)
                            }
                        } else {
                            leaveResult.value = Resource.error("failed", null)
                        }
                    } catch (ex: Exception) {
                        leaveResult.value = Resource.error("failed", null)
                        Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(ex)}")
                    }
                } else {
                    leaveResult.value = Resource.error("failed", null)
                }
            }

            // Network and HTTP errors land here. The response body is ignored, and only the
            // error's message is logged.
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)

                leaveResult.value = Resource.error("failed", null)
                Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }
        })
    }

    /**
     * Sends the mute flag for discussId. The reply carries no state, so success reports back the
     * isMuted value the caller sent. For example, a successful call with true publishes
     * success(true).
     */
    fun notificationSetting(params: RequestParams, discussId: String?, isMuted: Boolean) {
        params.put("key", "notification_setting")
        params.put("discuss_id", discussId)
        params.put("mute", isMuted)

        notificationResult.value = Resource.loading()

        ApiClient.getRequest("app_discuss2.json", params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)

                // When parsing yields null, onSuccess returns at once. Any error result in that
                // case is set by the lambda given to the parser, not by the code below.
                val json = ResponseParser.parseWithHandlerNoContext(String(responseBody!!)) { _, _, error ->
                    Log.d("DISCUSSION_VIEWMODEL", "error message: $error}")

                    notificationResult.value = Resource.error("failed", null)
                } ?: return

                Log.d("DISCUSSION_VIEWMODEL", "success: $json")

                try {
                    // The three nested checks match the single combined condition used in
                    // leaveDiscuss: key present, not null, and true.
                    if (json.has("success")) {
                        if (json.isNull("success").not()) {
                            if (json.getBoolean("success") == true) {
                                // THEN HANDLE IT (UPDATE DATA). JUKA SUKSES ATAU ERROR
                                notificationResult.value = Resource.success(isMuted)
                            } else {
                                notificationResult.value = Resource.error("failed", null)
                            }
                        } else {
                            notificationResult.value = Resource.error("failed", null)
                        }
                    } else {
                        notificationResult.value = Resource.error("failed", null)
                    }
                } catch (ex: Exception) {
                    Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(ex)}")

                    notificationResult.value = Resource.error("failed", null)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)

                notificationResult.value = Resource.error("failed", null)
                Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }
        })
    }

    /**
     * Mirrors a member removal in the local Realm copy. It takes the user off the discussion
     * owner's members list and, when leaving, marks the discussion NON_ACTIVE. discussId must be
     * numeric text, because toInt throws NumberFormatException on input such as abc and nothing
     * here catches it.
     */
    fun removeUserFromDiscussLocal(realmHelper: RealmHelper, discussId: String?, removedUserId: Int, isLeaveDiscuss: Boolean) {
        val discussion = realmHelper.realm.where(Discussion::class.java).equalTo("discussionId", discussId?.toInt()).findFirst()
        val user = realmHelper.realm.where(User::class.java).equalTo("id", removedUserId).findFirst()

        // Realm only lets managed objects change inside a write transaction. executeTransaction
        // runs this block synchronously and commits it. The lookups above run before it, and any
        // ?. step that finds null skips its change.
        realmHelper.realm.executeTransaction {
            discussion?.owner?.members?.remove(user)

            // Status changes only for a leave and only when the discussion row exists. Removing
            // some other member leaves the status alone.
            if (isLeaveDiscuss && discussion != null) {
                discussion.status = "NON_ACTIVE"
            }
        }
    }

    /**
     * Uploads an image that is already Base64-encoded to a separate endpoint, and unlike the other
     * actions it adds no key field. imgUri is not sent; it is handed to the handler, which stores
     * it as the local icon after a successful reply.
     */
    fun uploadDiscussPhoto(discussId: String?, imgBase64: String?, imgUri: Uri?, params: RequestParams, realmHelper: RealmHelper) {
        // For example, discussId 15 gives discuss_15_ followed by a yyyyMMdd_HHmmss timestamp in
        // the default locale. A null id gives discuss_null_, because string concatenation prints
        // null.
        val fileName = "discuss_" + discussId + "_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

        params.put("discuss_id", discussId)
        // Declares file_data as BASE64 text, so imgBase64 must already be encoded by the caller.
        params.put("encryption_type", "BASE64")
        params.put("file_name", fileName)
        params.put("file_data", imgBase64)

        uploadPhotoResult.value = Resource.loading()

        // A named handler class carries realmHelper, the id and the Uri, because it needs them
        // once the reply arrives.
        ApiClient.getRequest("upload_discuss_photo.json", params, PhotoUploadHandler(realmHelper, discussId, this, imgUri))
    }

    /**
     * Sends one field change, chosen by code, for a numeric discussId. Success echoes value, so
     * observers get what was requested rather than anything read from the reply.
     */
    fun updateDiscussData(params: RequestParams, discussId: Int?, code: String?, value: String) {
        params.put("key", "update_discuss_data")
        params.put("code", code)
        params.put("discuss_id", discussId)
        params.put("value", value)

        updateDataResult.value = Resource.loading()

        ApiClient.getRequest("app_discuss2.json", params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)

                val json = ResponseParser.parseBody(String(responseBody!!))

                Log.d("DISCUSSION_VIEWMODEL", "success: $json")

                try {
                    // json!! sits inside the try. A body that parses to null therefore throws, and
                    // the catch turns it into the same failed error as a false flag.
                    if (json!!.has("success")) {
                        if (json.isNull("success").not()) {
                            if (json.getBoolean("success") == true) {
                                // THEN HANDLE IT (UPDATE DATA). JUKA SUKSES ATAU ERROR
                                updateDataResult.value = Resource.success(value)
                            } else {
                                updateDataResult.value = Resource.error("failed", null)
                            }
                        } else {
                            updateDataResult.value = Resource.error("failed", null)
                        }
                    } else {
                        updateDataResult.value = Resource.error("failed", null)
                    }
                } catch (ex: Exception) {
                    Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(ex)}")

                    updateDataResult.value = Resource.error("failed", null)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)

                updateDataResult.value = Resource.error("failed", null)
                Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }
        })
    }

    /**
     * Sets a member's alias in the local copy: Member when dismissing an admin, Group Admin
     * otherwise. Only the alias text changes, and the user stays in the list.
     */
    fun updateUserAliasLocal(realmHelper: RealmHelper, discussId: String?, userId: Int, isDismissAdmin: Boolean) {
        val discussion = realmHelper.realm.where(Discussion::class.java).equalTo("discussionId", discussId?.toInt()).findFirst()
        val user = realmHelper.realm.where(User::class.java).equalTo("id", userId).findFirst()

        realmHelper.realm.executeTransaction {
            // indexOf gives -1 when the user is not in the list, and ?: -1 covers a missing
            // discussion, owner or list. getOrNull(-1) returns null, so nothing is written. For
            // example, a user found at index 2 gets the new alias, while a user who is absent
            // changes nothing.
            val userIndex = discussion?.owner?.members?.indexOf(user) ?: -1

            discussion?.owner?.members?.getOrNull(userIndex)?.alias = if (isDismissAdmin) "Member" else "Group Admin"
        }
    }

    /**
     * Sends close_discuss for discussId. Unlike the helpers above, this method changes no local
     * Realm data.
     */
    fun closeDiscuss(params: RequestParams, discussId: String?) {
        params.put("key", "close_discuss")

        params.put("discuss_id", discussId)

        closeResult.value = Resource.loading()

        ApiClient.getRequest("app_discuss2.json", params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)

                val json = ResponseParser.parseBody(String(responseBody!!))

                Log.d("DISCUSSION_VIEWMODEL", "success: $json")

                if (json != null) {
                    try {
                        if (json.has("success") && json.isNull("success").not()) {
                            if (json.getBoolean("success") == true) {
                                // THEN HANDLE IT (UPDATE DATA). JUKA SUKSES ATAU ERROR
                                closeResult.value = Resource.success("success")
                            } else {
                                closeResult.value = Resource.error("failed", null)
                            }
                        } else {
                            closeResult.value = Resource.error("failed", null)
                        }
                    } catch (ex: Exception) {
                        closeResult.value = Resource.error("failed", null)
                        Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(ex)}")
                    }
                } else {
                    closeResult.value = Resource.error("failed", null)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)

                closeResult.value = Resource.error("failed", null)
                Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }
        })
    }

    /**
     * Grants admin to user in discussId, sending the user's id as target_user along with the
     * title. The handler captures the user to fill both the success and the error data.
     */
    fun addAdmin(params: RequestParams, discussId: String?, user: User, discussTitle: String?) {
        params.put("key", "add_admin")
        params.put("discuss_id", discussId)
        params.put("target_user", user.id)
        params.put("discuss_title", discussTitle)

        addAdminResult.value = Resource.loading()

        ApiClient.getRequest("app_discuss2.json", params, object : LoadingResponseHandler(null) {

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)

                // If parsing gives null, the error published by this lambda, with the fullName, is
                // the one observers get, and onSuccess stops at the elvis return.
                val json = ResponseParser.parseWithHandlerNoContext(String(responseBody!!)) { _, _, _ ->
                    addAdminResult.value = Resource.error("failed", user.fullName)
                } ?: return

                Log.d("DISCUSSION_VIEWMODEL", "success: $json")

                try {
                    if (json.has("success")) {
                        if (json.isNull("success").not()) {
                            if (json.getBoolean("success") == true) {
                                // THEN HANDLE IT (UPDATE DATA). JUKA SUKSES ATAU ERROR
                                addAdminResult.value = Resource.success(user.id.toString())
                            } else {
                                addAdminResult.value = Resource.error("failed", user.fullName)
                            }
                        } else {
                            addAdminResult.value = Resource.error("failed", user.fullName)
                        }
                    } else {
                        addAdminResult.value = Resource.error("failed", user.fullName)
                    }
                } catch (ex: Exception) {
                    Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(ex)}")

                    addAdminResult.value = Resource.error("failed", user.fullName)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)

                addAdminResult.value = Resource.error("failed", user.fullName)
                Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }
        })
    }

    /**
     * Follows addAdmin step for step with the delete_admin key, including the id on success and
     * the name on failure.
     */
    fun deleteAdmin(params: RequestParams, discussId: String?, user: User, discussTitle: String?) {
        params.put("key", "delete_admin")
        params.put("discuss_id", discussId)
        params.put("target_user", user.id)
        params.put("discuss_title", discussTitle)

        deleteAdminResult.value = Resource.loading()
        ApiClient.getRequest("app_discuss2.json", params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)

                val json = ResponseParser.parseWithHandlerNoContext(String(responseBody!!)) { _, _, _ ->
                    deleteAdminResult.value = Resource.error("failed", user.fullName)
                } ?: return

                Log.d("DISCUSSION_VIEWMODEL", "success: $json")

                try {
                    if (json.has("success")) {
                        if (json.isNull("success").not()) {
                            if (json.getBoolean("success") == true) {
                                // THEN HANDLE IT (UPDATE DATA). JUKA SUKSES ATAU ERROR
                                deleteAdminResult.value = Resource.success(user.id.toString())
                            } else {
                                deleteAdminResult.value = Resource.error("failed", user.fullName)
                            }
                        } else {
                            deleteAdminResult.value = Resource.error("failed", user.fullName)
                        }
                    } else {
                        deleteAdminResult.value = Resource.error("failed", user.fullName)
                    }
                } catch (ex: Exception) {
                    Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(ex)}")

                    deleteAdminResult.value = Resource.error("failed", user.fullName)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)

                deleteAdminResult.value = Resource.error("failed", user.fullName)
                Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }
        })
    }

    /**
     * Removes the user on the server with delete_member. The local members list changes only
     * through removeUserFromDiscussLocal, which this method does not call.
     */
    fun deleteMember(params: RequestParams, discussId: String?, user: User, discussTitle: String?) {
        params.put("key", "delete_member")
        params.put("discuss_id", discussId)
        params.put("target_user", user.id)
        params.put("discuss_title", discussTitle)

        deleteMemberResult.value = Resource.loading()
        ApiClient.getRequest("app_discuss2.json", params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)

                val json = ResponseParser.parseWithHandlerNoContext(String(responseBody!!)) { _, _, _ ->
                    deleteMemberResult.value = Resource.error("failed", user.fullName)
                } ?: return

                Log.d("DISCUSSION_VIEWMODEL", "success: $json")

                try {
                    if (json.has("success")) {
                        if (json.isNull("success").not()) {
                            if (json.getBoolean("success") == true) {
                                // handle it if sukses or error
                                deleteMemberResult.value = Resource.success(user.id.toString())
                            } else {
                                deleteMemberResult.value = Resource.error("failed", user.fullName)
                            }
                        } else {
                            deleteMemberResult.value = Resource.error("failed", user.fullName)
                        }
                    } else {
                        deleteMemberResult.value = Resource.error("failed", user.fullName)
                    }
                } catch (ex: Exception) {
                    Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(ex)}")

                    deleteMemberResult.value = Resource.error("failed", user.fullName)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)

                deleteMemberResult.value = Resource.error("failed", user.fullName)
                Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
            }
        })
    }

    /**
     * Handles the photo upload reply. It holds the view model so it can publish into its private
     * uploadPhotoResult, which Kotlin lets a nested class reach, along with the id and the Uri for
     * the local update. Holding the view model keeps it reachable until the request completes.
     */
    private class PhotoUploadHandler(private val realmHelper: RealmHelper, private val discussId: String?, private val viewModel: DiscussionViewModel,
                                     private val imageUri: Uri?) : LoadingResponseHandler(null) {
        override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
            super.onSuccess(statusCode, headers, responseBody)

            val json = ResponseParser.parseBody(String(responseBody!!))

            Log.d("DISCUSSION_VIEWMODEL", "success: $json")

            if (json != null) {
                try {
                    if (json.has("success") && json.isNull("success").not()) {
                        if (json.getBoolean("success") == true) {
                            // THEN HANDLE IT (UPDATE DATA). JUKA SUKSES ATAU ERROR
                            if (json.has("discuss_profilepicture") && json.isNull("discuss_profilepicture").not()) {
                                val profileUrl = json.getString("discuss_profilepicture")
                                // This lookup sits inside the try, so a non-numeric discussId
                                // throws here and is reported as failed instead of escaping.
                                val discussion = realmHelper.realm.where(Discussion::class.java).equalTo("discussionId", discussId?.toInt()).findFirst()

                                realmHelper.realm.executeTransaction {
                                    // The local icon is set from the Uri's text, not from
                                    // profileUrl, and a null Uri becomes the text null. The server
                                    // URL goes only to observers.
                                    discussion?.iconUrl = imageUri.toString()
                                }

                                // Published after the Realm commit, so observers who read the
                                // discussion then see the new icon.
                                viewModel.uploadPhotoResult.value = Resource.success(profileUrl)
                            } else {
                                viewModel.uploadPhotoResult.value = Resource.error("failed", null)
                            }
                        } else {
                            viewModel.uploadPhotoResult.value = Resource.error("failed", null)
                        }
                    } else {
                        viewModel.uploadPhotoResult.value = Resource.error("failed", null)
                    }
                } catch (ex: Exception) {
                    viewModel.uploadPhotoResult.value = Resource.error("failed", null)
                    Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(ex)}")
                }
            } else {
                viewModel.uploadPhotoResult.value = Resource.error("failed", null)
            }
        }

        /**
         * Upload errors publish failed with no data and log the cause.
         */
        override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
            super.onFailure(statusCode, headers, responseBody, error)

            viewModel.uploadPhotoResult.value = Resource.error("failed", null)
            Log.d("DISCUSSION_VIEWMODEL", "error message: ${ExceptionUtils.getMessage(error)}")
        }
    }
}
