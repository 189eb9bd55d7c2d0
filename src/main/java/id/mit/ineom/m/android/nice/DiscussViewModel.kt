/*
 * Serves the discussion screens. It loads discussions, discussion details, message contents, tags,
 * users and per-message read/delivered lists, either from the local Realm database reached through
 * realmHelper or from the server through ApiClient. Most loaders check Realm first and return
 * stored rows, and they call the server only when nothing usable is stored or the caller forces a
 * refresh. Server answers are written back into Realm and then published as Resource loading,
 * success or error values on the LiveData fields that screens observe. Several methods write keys
 * into the caller's RequestParams, so one params object reused across calls carries earlier keys
 * along. sessionKey should be set before loadDiscussionData or loadDiscussionContents run, because
 * both hand it to their parser.
 */
package id.mit.ineom.m.android.nice

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.json.ApiClient
import api.json.ResponseParser
import api.json.SessionHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.RequestParams
import crypto.Md5Hasher
import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.entity.ByteArrayEntity
import app.discuss.DiscussParser
import app.discuss.MobileConfigParser
import id.mit.ineom.discuss.android.nice.DiscussFragment
import id.mit.ineom.m.android.db.RealmString
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.SecurityKey
import id.mit.ineom.m.android.model.User
import id.mit.ineom.android.obj.LoadingResponseHandler
import io.realm.Case
import io.realm.RealmList
import io.realm.Sort
import app.viewmodel2.SingleLiveEvent
import app.model4.DiscussData
import app.model4.DiscussTag
import app.model4.DiscussTagGroup
import app.model4.Discussion
import app.model4.Discussion2
import app.model4.Message2
import app.model4.OfflineMapEntry
import app.model4.Resource
import org.json.JSONArray
import org.json.JSONObject
import util.stackTraceString
import java.nio.charset.Charset

class DiscussViewModel(private val realmHelper: RealmHelper) : ViewModel() {

    // LiveData Property
    fun getDiscussionsLiveData(): LiveData<Resource<ArrayList<Discussion>>> = discussionsLiveData
    /**
     * Written by loadDiscussionData, from Realm or from the server, and by searchAll's title
     * search, so whichever of the two ran last decides what observers see. Server failures publish
     * an error with an empty message.
     */
    private val discussionsLiveData: MutableLiveData<Resource<ArrayList<Discussion>>> = MutableLiveData()

    fun getDetailsLiveData(): LiveData<Resource<ArrayList<Discussion2>>> = detailsLiveData
    /**
     * Written only by loadDiscussionDetail, and a success holds a list with exactly one
     * Discussion2.
     */
    private val detailsLiveData: MutableLiveData<Resource<ArrayList<Discussion2>>> = MutableLiveData()

    fun getAttachmentResult(): LiveData<Resource<DiscussParser.DiscussAction>> = attachmentResult
    /**
     * Shared by openSharedDiscussion, openAttachmentDiscussion and loadDiscussionDetail. A success
     * carries a DiscussAction whose action is "attach_discuss_open_chat" or
     * "attach_discuss_open_list". Some paths use postValue and others setValue, so within one call
     * a posted value can arrive after a value that was set later.
     */
    private val attachmentResult: SingleLiveEvent<Resource<DiscussParser.DiscussAction>> = SingleLiveEvent()

    fun getContentsLiveData(): LiveData<Resource<ArrayList<DiscussData>>> = contentsLiveData
    /**
     * Holds a chat's contents from loadDiscussionContents, or message search hits from searchAll.
     * Both write into the same field.
     */
    private val contentsLiveData: MutableLiveData<Resource<ArrayList<DiscussData>>> = MutableLiveData()

    fun getSelectedDiscussion(): LiveData<Resource<Discussion>> = selectedDiscussion
    private val selectedDiscussion: MutableLiveData<Resource<Discussion>> = MutableLiveData()

    fun getUsersLiveData(): LiveData<Resource<ArrayList<User>>> = usersLiveData
    /**
     * Filled by searchUsers from the server and by loadAllUsers from Realm. The last caller wins.
     */
    private val usersLiveData: MutableLiveData<Resource<ArrayList<User>>> = MutableLiveData()

    fun getChatInfoLiveData(): LiveData<Resource<DiscussParser.MessageInfoParseResult>> = chatInfoLiveData
    /**
     * loadChatInfo can publish on this field up to three times for one message: stored lists, then
     * loading, then the server result.
     */
    private val chatInfoLiveData: MutableLiveData<Resource<DiscussParser.MessageInfoParseResult>> = MutableLiveData()

    fun getDownloadImageResult(): LiveData<Resource<Pair<Int, String>>> = downloadImageResult
    /**
     * The pair is the discussion id the caller passed and the server's "result" string.
     * loadDiscussionData also triggers it once for each flagged discussion, so observers use the
     * first value to tell the answers apart.
     */
    private val downloadImageResult: SingleLiveEvent<Resource<Pair<Int, String>>> = SingleLiveEvent()

    fun getDownloadFileResult(): LiveData<Resource<Pair<Int, String>>> = downloadFileResult
    /**
     * Same pair shape as the image result: the caller's discussion id plus the server's "result"
     * string.
     */
    private val downloadFileResult: SingleLiveEvent<Resource<Pair<Int, String>>> = SingleLiveEvent()

    fun getTagUpdateResult(): LiveData<Resource<Pair<Boolean, String>>> = tagUpdateResult
    private val tagUpdateResult: SingleLiveEvent<Resource<Pair<Boolean, String>>> = SingleLiveEvent()

    private val tagsLiveData: MutableLiveData<Resource<ArrayList<DiscussTag>>> = MutableLiveData()

    fun getTagEventLiveData(): LiveData<Resource<Pair<DiscussTag, String>>> = tagEventLiveData
    /**
     * saveDiscussionTag sets loading here, and SaveDiscussionTagHandler publishes the saved tag
     * with the server's message.
     */
    private val tagEventLiveData: MutableLiveData<Resource<Pair<DiscussTag, String>>> = MutableLiveData()

    fun getTagDeleteResult(): LiveData<Resource<Int>> = tagDeleteResult
    /**
     * A success carries the id of the tag the server deleted. The tag row in Realm is not touched
     * by this path.
     */
    private val tagDeleteResult: MutableLiveData<Resource<Int>> = MutableLiveData()

    private val tagByIdLiveData: MutableLiveData<Resource<DiscussTag>> = MutableLiveData()

    // Property
    private val registrationKeys = ArrayList<String>()
    /**
     * Chat id that registrationKeys belongs to. It stays null until notifyDiscussionMembers first
     * finds recipient keys.
     */
    private var registrationKeysChatId: Int? = null
    /**
     * Handed to DiscussParser.setSelfKey by loadDiscussionData and loadDiscussionContents. It
     * keeps its initial value until setSessionKey is called.
     */
    private var sessionKey = ""

    fun setSessionKey(key: String) {
        sessionKey = key
    }

    /**
     * Fetches every tag of one discussion and merges them into Realm. Nothing is published on
     * success; only failures reach tagsLiveData. The "key" and "discuss_id" entries are written
     * into the caller's params object.
     */
    fun loadTagsByDiscussId(params: RequestParams, discussId: Int) {
        params.put("key", "get_discussdatatag_by_discuss_id")
        params.put("discuss_id", discussId)
        ApiClient.getRequest("app_discuss2.json",
            params,
            object : LoadingResponseHandler(null) {
                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?
                ) {
                    super.onSuccess(statusCode, headers, responseBody)
                    // The body is decoded as UTF-8 by Kotlin's String(ByteArray). When
                    // ResponseParser returns null, the apply block is skipped and no state
                    // changes.
                    val jsonObject = ResponseParser.parseJsonObject(String(responseBody!!))
                    jsonObject?.apply {
                        try {
                            if (has("result")) {
                                // "result" is an array of tag groups. Each group is mapped by Gson
                                // to a DiscussTagGroup, whose data list holds the tags.
                                val tagGroupArray = getJSONArray("result")
                                val tagArray = ArrayList<Int>()
                                // Save every returned tag, keeping the locally stored active state
                                for (i in 0 until tagGroupArray.length()) {
                                    val jo = tagGroupArray.getJSONObject(i)
                                    val tagGroup = Gson().fromJson(jo.toString(), DiscussTagGroup::class.java)
                                    tagGroup.data?.let { tags ->
                                        tags.forEach { tag ->
                                            tagArray.add(tag.id)
                                            // copyToRealmOrUpdate replaces every field of the
                                            // stored row, so the locally kept isActive flag is
                                            // read first and copied onto the parsed tag. Without
                                            // this step, the value in the server copy would
                                            // overwrite the local toggle.
                                            val currentTag = realmHelper.getRealm().where(DiscussTag::class.java)
                                                .equalTo("tagId", tag.id).findFirst()
                                            if (currentTag != null) {
                                                tag.isActive = currentTag.isActive
                                            }
                                            // Each tag gets its own transaction, so tags saved
                                            // before an exception stay stored even when the catch
                                            // publishes an error.
                                            realmHelper.getRealm().executeTransaction { realm ->
                                                realm.copyToRealmOrUpdate(tag)
                                            }
                                        }
                                    }
                                }
                                // Remove this discussion's tags that the server no longer returns
                                if (tagArray.isNotEmpty()) {
                                    // Deletes this discussion's rows whose tagId is not in the
                                    // server list. Example: Realm holds tags 3, 4 and 5 for the
                                    // discussion, the server returns 3 and 5, so tag 4 is removed.
                                    // When the server returns no tags at all, the guard above
                                    // skips this, so an empty answer never clears stored tags.
                                    val deleteQuery = realmHelper.getRealm().where(DiscussTag::class.java)
                                        .equalTo("discussId", discussId).not()
                                        .`in`("tagId", tagArray.toTypedArray()).findAll()
                                    // deleteAllFromRealm has to run inside a write transaction, so
                                    // the query is built outside and its results are deleted
                                    // inside.
                                    realmHelper.getRealm().executeTransaction { realm ->
                                        deleteQuery.deleteAllFromRealm()
                                    }
                                }
                            } else {
                                // A response without "result" is reported as an error, and stored
                                // tags are left as they are.
                                tagsLiveData.value = Resource.error("Error Occurred")
                            }
                        } catch (e: Exception) {
                            tagsLiveData.value = Resource.error("Error Occurred")
                            Log.d("DISCUSS_TAG", "error message: ${e.stackTraceString()}")
                        }
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    tagsLiveData.value = Resource.error("Error Occurred")
                    Log.d("DISCUSS_TAG", "error message: ${error.stackTraceString()}")
                }
            }
        )
    }

    /**
     * Returns a tag from Realm when one exists; that is the managed object itself, not a detached
     * copy. Only on a miss does it publish loading and ask the server with
     * get_discussdatatag_by_id.
     */
    fun loadTagById(params: RequestParams, tagId: Int) {
        // Get Tag from Realm
        val tag = findTagById(tagId)
        if (tag != null) {
            tagByIdLiveData.value = Resource.success(tag)
            return
        }

        // Get Tag from API
        params.put("key", "get_discussdatatag_by_id")
        params.put("discussdatatag_id", tagId)
        // Loading is published only on the server path. A Realm hit jumps straight to success.
        tagByIdLiveData.value = Resource.loading()
        ApiClient.getRequest("app_discuss2.json",
            params,
            object : LoadingResponseHandler(null) {
                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?
                ) {
                    super.onSuccess(statusCode, headers, responseBody)
                    val jsonObject = ResponseParser.parseJsonObject(String(responseBody!!))
                    jsonObject?.apply {
                        try {
                            if (has("result")) {
                                // Here "result" is a single tag object, unlike the array of groups
                                // in loadTagsByDiscussId.
                                val tagJson = getJSONObject("result").toString()
                                val newTag: DiscussTag = Gson().fromJson(tagJson, DiscussTag::class.java)
                                realmHelper.getRealm().executeTransaction { realm ->
                                    realm.copyToRealmOrUpdate(newTag)
                                }
                                // Publishes the unmanaged Gson object, not the managed copy in
                                // Realm. When the response has no "result", no branch runs and
                                // loading remains the last value.
                                tagByIdLiveData.value = Resource.success(newTag)
                            }
                        } catch (e: Exception) {
                            tagByIdLiveData.value = Resource.error("Error Occurred")
                            Log.d("DISCUSS_TAG", "error message: ${e.stackTraceString()}")
                        }
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    tagByIdLiveData.value = Resource.error("Error Occurred")
                    Log.d("DISCUSS_TAG", "error message: ${error.stackTraceString()}")
                }
            }
        )
    }
    /**
     * Downloads the members of several discussions and upserts them as User rows. It publishes
     * nothing, and parse errors are only printed. The ids go out as one JSON string, for example
     * [4, 9] becomes "[4,9]".
     */
    fun loadMembersByDiscussIds(discussIds: ArrayList<Int>, params: RequestParams) {
        params.put("key", "get_members_by_discuss_id")
        params.put("discuss_ids", Gson().toJson(discussIds))
        ApiClient.getRequest("app_discuss2.json",
            params,
            object : LoadingResponseHandler(null) {
                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?
                ) {
                    super.onSuccess(statusCode, headers, responseBody)
                    val jsonObject = ResponseParser.parseJsonObject(String(responseBody!!))
                    jsonObject?.apply {
                        try {
                            if (has("result")) {
                                val type = object : TypeToken<ArrayList<User>>() {}.type
                                // Gson needs the TypeToken to build an ArrayList of User; with a
                                // raw class it could not tell the element type.
                                val result = Gson().fromJson(jsonObject.getJSONArray("result").toString(), type) as ArrayList<User>
                                // Save result to Realm
                                result.forEach { user ->
                                    val keys = RealmList<RealmString>()
                                    val securityKeys = RealmList<SecurityKey>()
                                    // The plain lists userRegistrationKey and obtainedSecurityKey
                                    // are copied into RealmLists and set through setFcmKeys and
                                    // setSavedSecurityKey, so those stored fields hold the same
                                    // entries when the users are upserted below.
                                    user.userRegistrationKey.forEach {
                                        keys.add(RealmString(it))
                                    }
                                    user.obtainedSecurityKey.forEach {
                                        securityKeys.add(it)
                                    }
                                    user.setFcmKeys(keys)
                                    user.setSavedSecurityKey(securityKeys)
                                }
                                realmHelper.realm.executeTransaction { realm ->
                                    realm.copyToRealmOrUpdate(result)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                }
            }
        )
    }

    /**
     * Returns the first managed DiscussTag with this tagId, or null when none is stored.
     * loadTagById uses it as its cache check.
     */
    fun findTagById(tagId: Int) = realmHelper.realm.where(DiscussTag::class.java)
        .equalTo("tagId", tagId)
        .findFirst()

    /**
     * Groups the discussion's stored tags by their group field. Example: tags A in group "x", B in
     * "y" and C in "x" give {"x": [A, C], "y": [B]}. mutableMapOf keeps insertion order, so groups
     * appear in the order first seen. The tags stay managed Realm objects.
     */
    fun groupTagsByName(discussId: Int): Map<String, List<DiscussTag>> {
        val currentTags = realmHelper.realm.where(DiscussTag::class.java)
            .equalTo("discussId", discussId)
            .findAll()
        val copiedTags = ArrayList<DiscussTag>()
        copiedTags.addAll(currentTags)
        val groupedData = mutableMapOf<String, MutableList<DiscussTag>>()
        copiedTags.forEach { datatag ->
            val group = datatag.group
            // Get-or-create: the first tag of a group creates its list and stores it, and later
            // tags of that group append to the same list.
            val groupMember = groupedData[group] ?: mutableListOf()
            groupedData[group] = groupMember
            groupMember.add(datatag)
        }
        return groupedData
    }

    /**
     * Finds the newest tag of the discussion whose users form exactly the given participant set.
     * The Realm query keeps tags linked to any of the ids, sorted by createTime descending. The
     * loop then requires set equality.
     */
    fun findTagByParticipants(discussId: Int, participants: ArrayList<User>): DiscussTag? {
        // An empty participant list returns null before querying, so it never matches a tag with
        // no users.
        if (participants.isEmpty()) return null
        val participantIds = ArrayList(participants.map { it.id })
        val query = realmHelper.realm.where(DiscussTag::class.java)
            .equalTo("discussId", discussId)
            .`in`("participants.id", participantIds.toTypedArray())
            .sort("createTime", Sort.DESCENDING)
        val result = query.findAll()
        result.forEach { tag ->
            val newList = ArrayList(tag.users.map { it.id })
            // Comparing as sets ignores order and duplicates. Users [2, 1, 1] match participants
            // [1, 2], but users [1, 2, 3] do not. Because results are newest first, the newest
            // matching tag is returned.
            if (newList.distinct().toSet() == participantIds.distinct().toSet()) return tag
        }
        return null
    }

    /**
     * Upserts the discussion by its primary key, so calling it again with the same id replaces the
     * stored row.
     */
    fun createDiscussion(discussion: Discussion) {
        realmHelper.getRealm().executeTransaction { realm ->
            realm.copyToRealmOrUpdate(discussion)
        }
    }

    /**
     * Soft-deletes everything local. Every Discussion and every DiscussData row gets its deleted
     * flag set instead of being removed, so the queries here that filter isDeleted false stop
     * returning them. The returned event already holds success before any observer attaches.
     */
    fun clearLocalData(params: RequestParams): SingleLiveEvent<Resource<String>> {
        val soleLiveData: SingleLiveEvent<Resource<String>> = SingleLiveEvent()
        // Mark all discussions as deleted
        val discussions = realmHelper.getRealm().where(Discussion::class.java).findAll()
        // Each row is flagged in its own transaction. An exception partway leaves the earlier rows
        // flagged.
        discussions.forEach { discuss ->
            realmHelper.getRealm().executeTransaction {
                discuss.setDeleted(true)
            }
        }
        // Mark all contents as deleted
        val contents = realmHelper.getRealm().where(DiscussData::class.java).findAll()
        contents.forEach { content ->
            realmHelper.getRealm().executeTransaction {
                content.setDeleted(true)
            }
        }
        soleLiveData.value = Resource.success("success")
        return soleLiveData
    }

    /**
     * Sends one message to the server with get key new_chat_data2. discuss_data carries the JSON
     * array from buildCipherJsonArray, and tag.first and tag.second go out as the tag id and tag
     * name.
     */
    fun sendMessageData(
        params: RequestParams,
        message: DiscussData,
        discussTitle: String,
        cipherBlocks: ArrayList<DiscussFragment.CipherBlock>,
        publicKey: String,
        tag: Pair<Int, String>
    ): Boolean {
        var isUsingCipher = false
        val dataType = message.dataTypeCode
        // Built before params, so the request carries one encrypted entry for each CipherBlock.
        val jsonArray = buildCipherJsonArray(cipherBlocks, publicKey, dataType)
        params.apply {
            put("key", "new_chat_data2")
            put("discuss_id", message.discussId)
            put("discuss_title", discussTitle)
            // The text length decides between DISCUSS_POST and DISCUSS_LONGPOST; see
            // resolveEventType.
            put("discusseventtype_code", resolveEventType(message.dataValue, message.dataTypeCode))
            put("discussdatatype_code", message.dataTypeCode)
            put("discuss_data_key", message.dataId)
            put("discuss_data_encryptiontype", message.encryptionType)
            put("discussdatatag_id", tag.first)
            put("discussdatatag_name", tag.second)
            put("discuss_data_file", message.thumbnail)
            put("discuss_data_filename", message.fileName)
            put("discuss_data", jsonArray)
        }
        ApiClient.getRequest("app_discuss2.json",
                params,
                object : LoadingResponseHandler(null) {
                    override fun onSuccess(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?
                    ) {
                        super.onSuccess(statusCode, headers, responseBody)
                        if (JSONObject(String(responseBody!!)).getBoolean("success")) {
                            isUsingCipher = true
                        }
                    }

                    override fun onFailure(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?,
                            error: Throwable?
                    ) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        Log.d("DISCUSSION_MESSAGE", "FAILED: ${error.stackTraceString()}")
                    }
                }
        )
        return isUsingCipher
    }

    /**
     * Only TEXT messages longer than 750 characters become DISCUSS_LONGPOST. A 751-character text
     * gives DISCUSS_LONGPOST, a 750-character text gives DISCUSS_POST, and an IMAGE of any length
     * gives DISCUSS_POST. Length counts UTF-16 chars, so emoji count as two.
     */
    fun resolveEventType(message: String, type: String): String {
        var eventType = "DISCUSS_POST"
        if (type == "TEXT") {
            eventType = if (message.length > 750) {
                "DISCUSS_LONGPOST"
            } else {
                "DISCUSS_POST"
            }
        }
        return eventType
    }

    /**
     * Builds one JSON object per recipient CipherBlock, holding target user, device, keys and
     * cipher text, and returns the array as a string. Both sendMessageData and
     * queueOutgoingMessage store this string.
     */
    private fun buildCipherJsonArray(
            cipherBlockArrayList: ArrayList<DiscussFragment.CipherBlock>,
            senderPublicKey: String,
            dataType: String
    ): String {
        val je = JSONArray()
        try {
            cipherBlockArrayList.forEach { cipherData ->
                val jo = JSONObject().apply {
                    // Any exception inside this loop is caught below and ignored, so the returned
                    // array holds only the blocks added before the failure; for example, it is
                    // "[]" if the first block fails.
                    put("user_id", cipherData.userId2)
                    put("device_id", cipherData.deviceId)
                    put("target_public_key", cipherData.publicKey)
                    put("full_cipher", cipherData.cipherMessage)
                    if (dataType == "TEXT") {
                        // short_cipher is sent only for TEXT, and a null or empty short cipher
                        // becomes an empty string, so the key is always present for text messages.
                        put("short_cipher", if (cipherData.shortCipherMessage.isNullOrEmpty()) "" else cipherData.shortCipherMessage)
                    }
                    put("fcm_key", cipherData.fcmKey)
                    // The nullable encrypted flag maps true to 1, and both false and null to 0.
                    put("encrypted", if (cipherData.encrypted == true) 1 else 0)
                    put("sender_public_key", senderPublicKey)
                }
                je.put(jo)
            }
        } catch (e: Exception) {
        }
        return je.toString()
    }

    /**
     * Asks get_discuss_file_data for the file at filePath with encryption_type BASE64 and reports
     * the server's "result" string on downloadFileResult. Loading is published both here and in
     * onStart, so observers may see it twice.
     */
    fun downloadFile(
            params: RequestParams,
            discussionId: Int,
            filePath: String,
            encrypted: Int
    ) {
        params.put("path", filePath)
        params.put("encrypted", encrypted)
        params.put("encryption_type", "BASE64")
        Log.d("DOWNLOAD_ATTACHMENT", params.toString())
        downloadFileResult.value = Resource.loading()
        ApiClient.getRequest("get_discuss_file_data.json",
                params,
                object : LoadingResponseHandler(null) {
                    override fun onStart() {
                        super.onStart()
                        downloadFileResult.value = Resource.loading()
                    }

                    override fun onSuccess(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?
                    ) {
                        super.onSuccess(statusCode, headers, responseBody)
                        val jsonObject = ResponseParser.parseJsonObject(String(responseBody!!))
                        Log.d("DISCUSSION_VIEWMODEL", "success: $jsonObject")
                        jsonObject?.apply {
                            try {
                                // Every shape other than "success" true plus a non-null "result"
                                // ends as error "failed". That covers a missing or null "success",
                                // "success" false, a missing or null "result", or a thrown parse
                                // exception.
                                if (has("success") && !isNull("success")) {
                                    if (getBoolean("success")) {
                                        if (has("result") && !isNull("result")) {
                                            val result = getString("result")
                                            // Pairs the answer with the caller's discussionId so
                                            // observers can route it; the id is not sent to the
                                            // server.
                                            val parsed = Pair(discussionId, result)
                                            downloadFileResult.value = Resource.success(parsed)
                                        } else {
                                            downloadFileResult.value = Resource.error("failed", null)
                                        }
                                    } else {
                                        downloadFileResult.value = Resource.error("failed", null)
                                    }
                                } else {
                                    downloadFileResult.value = Resource.error("failed", null)
                                }
                            } catch (e: Exception) {
                                downloadFileResult.value = Resource.error("failed", null)
                                Log.d("DISCUSSION_VIEWMODEL", "error message: ${e.stackTraceString()}")
                            }
                        }
                    }

                    override fun onFailure(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?,
                            error: Throwable?
                    ) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        downloadFileResult.value = Resource.error("failed", null)
                        Log.d("DISCUSSION_VIEWMODEL", "error message: ${error.stackTraceString()}")
                    }
                }
        )
    }

    /**
     * Same request and result rules as downloadFile, but it reports on downloadImageResult.
     * loadDiscussionData calls it with encrypted 0 for flagged discussions' profile pictures.
     */
    fun downloadImage(
            params: RequestParams,
            discussionId: Int,
            discussImagePath: String,
            encrypted: Int
    ) {
        params.put("path", discussImagePath)
        params.put("encrypted", encrypted)
        params.put("encryption_type", "BASE64")
        downloadImageResult.value = Resource.loading()
        ApiClient.getRequest("get_discuss_file_data.json",
                params,
                object : LoadingResponseHandler(null) {
                    override fun onStart() {
                        super.onStart()
                        downloadImageResult.value = Resource.loading()
                    }

                    override fun onSuccess(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?
                    ) {
                        super.onSuccess(statusCode, headers, responseBody)
                        val jsonObject = ResponseParser.parseJsonObject(String(responseBody!!))
                        Log.d("DISCUSSION_VIEWMODEL", "success: $jsonObject")
                        jsonObject?.apply {
                            try {
                                if (has("success") && !isNull("success")) {
                                    if (getBoolean("success")) {
                                        if (has("result") && !isNull("result")) {
                                            val result = getString("result")
                                            val parsed = Pair(discussionId, result)
                                            downloadImageResult.value = Resource.success(parsed)
                                        } else {
                                            downloadImageResult.value = Resource.error("failed", null)
                                        }
                                    } else {
                                        downloadImageResult.value = Resource.error("failed", null)
                                    }
                                } else {
                                    downloadImageResult.value = Resource.error("failed", null)
                                }
                            } catch (e: Exception) {
                                downloadImageResult.value = Resource.error("failed", null)
                                Log.d("DISCUSSION_VIEWMODEL", "error message: ${e.stackTraceString()}")
                            }
                        }
                    }

                    override fun onFailure(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?,
                            error: Throwable?
                    ) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        downloadImageResult.value = Resource.error("failed", null)
                        Log.d("DISCUSSION_VIEWMODEL", "error message: ${error.stackTraceString()}")
                    }
                }
        )
    }

    /**
     * Runs a server-side user search with "query" set to the keyword. Results replace
     * usersLiveData, and loading is published from onStart.
     */
    fun searchUsers(defaultParams: RequestParams, keyword: String) {
        defaultParams.put("query", keyword)
        ApiClient.getRequest("get_app_listuser.json",
                defaultParams,
                object : LoadingResponseHandler(null) {
                    override fun onSuccess(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?
                    ) {
                        super.onSuccess(statusCode, headers, responseBody)
                        val jsonObject = ResponseParser.parseJsonObject(String(responseBody!!))
                        val type = object : TypeToken<ArrayList<User>>() {}.type
                        try {
                            // If ResponseParser returns null, the !! throws inside the try, and
                            // the catch turns it into an error with an empty message.
                            if (jsonObject!!.has("result")) {
                                val res = Gson().fromJson(jsonObject.getJSONArray("result").toString(), type) as ArrayList<User>
                                Log.d("DISCUSS_VIEWMODEL", "JSON Result: $jsonObject")
                                res.forEach { user -> Log.d("USER_LIST", "${user.fullName} - ${user.userName}") }
                                usersLiveData.value = Resource.success(res)
                            } else {
                                // A response without "result" is an error with the message "Null
                                // result", which is different from the empty message used for
                                // exceptions and failures.
                                usersLiveData.value = Resource.error("Null result")
                            }
                        } catch (e: Exception) {
                            Log.d("DISCUSS_VIEWMODEL", "error message: ${e.stackTraceString()}")
                            usersLiveData.value = Resource.error("")
                        }
                    }

                    override fun onStart() {
                        super.onStart()
                        usersLiveData.value = Resource.loading()
                    }

                    override fun onFailure(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?,
                            error: Throwable?
                    ) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        usersLiveData.value = Resource.error("")
                    }
                }
        )
    }

    /**
     * Purely local. It fills both discussionsLiveData (title matches) and contentsLiveData
     * (message matches), replacing whatever the loaders put there. Matching is a case-insensitive
     * substring test, and deleted rows are excluded.
     */
    fun searchAll(keyword: String) {
        val selectedDiscussions = searchDiscussions(keyword)
        discussionsLiveData.value = Resource.success(selectedDiscussions)
        val selectedMessages = searchContents(keyword)
        contentsLiveData.value = Resource.success(selectedMessages)
    }

    /**
     * Non-deleted discussions, most recently updated first. copyFromRealm detaches the rows, so
     * the UI can keep the list after Realm changes.
     */
    private fun queryDiscussions(): ArrayList<Discussion> {
        val currentDiscussions = realmHelper
                .getRealm()
                .where(Discussion::class.java)
                .equalTo("isDeleted", false)
                .sort("discussEpochLastUpdatedTime", Sort.DESCENDING)
                .findAll()
        val copiedDiscussions = realmHelper.getRealm().copyFromRealm(currentDiscussions)
        return copiedDiscussions as ArrayList<Discussion>
    }

    /**
     * Same filter and order as queryDiscussions, plus the case-insensitive title match.
     */
    private fun searchDiscussions(keyword: String): ArrayList<Discussion> {
        val currentDiscussions = realmHelper
                .getRealm()
                .where(Discussion::class.java)
                .contains("discussionTitle", keyword, Case.INSENSITIVE)
                .equalTo("isDeleted", false)
                .sort("discussEpochLastUpdatedTime", Sort.DESCENDING)
                .findAll()
        val copiedDiscussions = realmHelper.getRealm().copyFromRealm(currentDiscussions)
        return copiedDiscussions as ArrayList<Discussion>
    }

    /**
     * Message search sorted newest first, unlike queryDiscussionContents, which lists a chat
     * oldest first.
     */
    private fun searchContents(keyword: String): ArrayList<DiscussData> {
        val currentContents = realmHelper
                .getRealm()
                .where(DiscussData::class.java)
                .contains("discussionContentMessage", keyword, Case.INSENSITIVE)
                .equalTo("isDeleted", false)
                .sort("discussionContentEpochTime", Sort.DESCENDING)
                .findAll()
        val copiedContents = realmHelper.getRealm().copyFromRealm(currentContents)
        return copiedContents as ArrayList<DiscussData>
    }

    /**
     * Opens a discussion shared from elsewhere. The caller supplies every request parameter,
     * including "key". A parsed room is saved to Realm and reported as an open-chat or open-list
     * action. All results are delivered with postValue.
     */
    fun openSharedDiscussion(params: RequestParams) {
        ApiClient.getRequest("app_discuss2.json", params, object : LoadingResponseHandler(null) {

            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                // When parseWithHandlerNoContext yields null, the callback returns here. Any error
                // report is left to the lambda, which posts an error.
                val jsonObject = ResponseParser.parseWithHandlerNoContext(String(responseBody!!)) { code, message, data ->
                    attachmentResult.postValue(Resource.error(""))
                } ?: return
                val discussParser = DiscussParser(jsonObject)
                discussParser.setRealmHelper(realmHelper)
                if (discussParser.parseRoomResult().parseProcess == true) {
                    // The room is opened as a chat when the response's "success" is true, and
                    // otherwise as a list. A missing "success" key makes getBoolean throw.
                    val action = if (jsonObject.getBoolean("success")) "attach_discuss_open_chat" else "attach_discuss_open_list"
                    val discussAction = DiscussParser.DiscussAction(action, discussParser.parseRoomResult().value)
                    // The room is saved only when parsing produced one, but the action is still
                    // published with a null value.
                    discussAction.value?.apply { discussParser.saveRoom(this) }
                    attachmentResult.postValue(Resource.success(discussAction))
                } else {
                    attachmentResult.postValue(Resource.error(""))
                }
            }

            override fun onStart() {
                super.onStart()
                attachmentResult.postValue(Resource.loading())
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                attachmentResult.postValue(Resource.error(""))
            }
        })
    }

    /**
     * Loads server configuration and applies it through MobileConfigParser. It publishes nothing;
     * outcomes are logged and exceptions printed.
     */
    fun loadDiscussConfigs(params: RequestParams) {
        params.apply {
            put("key", "get_discuss_configs")
        }
        ApiClient.getRequest("app_discuss2.json", params, object : LoadingResponseHandler(null) {
            override fun onStart() {
                super.onStart()
                Log.d("MOBILE_CONFIG", "Start load API")
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                val jsonObject = ResponseParser.parseJsonObject(String(responseBody!!))
                jsonObject?.apply {
                    try {
                        val mobileConfigParser = MobileConfigParser(jsonObject)
                        mobileConfigParser.setRealmHelper(realmHelper)
                        val result = mobileConfigParser.parse()
                        Log.d("MOBILE_CONFIG", "Parse result: ${result.result}")
                        // Configs are applied only when the parse result is exactly true and a
                        // configuration list exists. False or null skips applying.
                        if (result.result == true) {
                            result.configurationList?.apply { mobileConfigParser.applyConfigs(this) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Deletes discussions on the server first and soft-deletes them locally only after the server
     * reports success true. The caller passes all request parameters. Each call returns a new
     * event that starts at loading.
     */
    fun deleteDiscussions(params: RequestParams, selectedIds: ArrayList<Int>): SingleLiveEvent<Resource<String>> {
        val soleLiveData: SingleLiveEvent<Resource<String>> = SingleLiveEvent()
        soleLiveData.value = Resource.loading()
        Log.d("DISCUSSION_VIEWMODEL", "params: $params")
        ApiClient.getRequest("app_discuss2.json",
                params,
                object : LoadingResponseHandler(null) {
                    override fun onSuccess(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?
                    ) {
                        super.onSuccess(statusCode, headers, responseBody)
                        // A null parse result returns early, after the error lambda has set
                        // "failed".
                        val jsonObject = ResponseParser.parseWithHandlerNoContext(String(responseBody!!)) { code, message, data ->
                            Log.d("DISCUSSION_VIEWMODEL", "error message: $data")
                            soleLiveData.value = Resource.error("failed", null)
                        } ?: return
                        Log.d("DISCUSSION_VIEWMODEL", "success: $jsonObject")
                        try {
                            // When the response has no "success" key, neither branch runs, so the
                            // event stays at loading.
                            if (jsonObject.has("success")) {
                                if (!jsonObject.isNull("success")) {
                                    if (jsonObject.getBoolean("success")) {
                                        // The sort order has no effect on the outcome; every
                                        // selected discussion is flagged.
                                        val selectedDiscussions = realmHelper
                                                .getRealm()
                                                .where(Discussion::class.java)
                                                .`in`("discussionId", selectedIds.toTypedArray())
                                                .sort("discussEpochLastUpdatedTime", Sort.DESCENDING)
                                                .findAll()
                                        selectedDiscussions.forEach { discussion ->
                                            val realm = realmHelper.getRealm()
                                            // Each discussion and all of its DiscussData rows are
                                            // flagged in one transaction, so a discussion is never
                                            // left deleted while its contents are not.
                                            realm.executeTransaction {
                                                discussion.setDeleted(true)
                                                // Queries through the transaction's own Realm
                                                // instance, and matches contents by discussionId
                                                // equal to discussion.id.
                                                val selectedDiscussContents = it.where(DiscussData::class.java)
                                                        .equalTo("discussionId", discussion.id)
                                                        .findAll()
                                                selectedDiscussContents.forEach { content -> content.setDeleted(true) }
                                            }
                                        }
                                        // Success is published even when none of the selected ids
                                        // exist locally.
                                        soleLiveData.value = Resource.success("success")
                                    } else {
                                        soleLiveData.value = Resource.error("failed", null)
                                    }
                                } else {
                                    soleLiveData.value = Resource.error("failed", null)
                                }
                            }
                        } catch (e: Exception) {
                            Log.d("DISCUSSION_VIEWMODEL", "error message: ${e.stackTraceString()}")
                            soleLiveData.value = Resource.error("failed", null)
                        }
                    }

                    override fun onFailure(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?,
                            error: Throwable?
                    ) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        soleLiveData.value = Resource.error("failed", null)
                        Log.d("DISCUSSION_VIEWMODEL", "error message: ${error.stackTraceString()}")
                    }
                }
        )
        return soleLiveData
    }

    /**
     * Local only: every stored Discussion, deleted or not, is marked read. The params argument is
     * not used. The returned event goes from loading to success before the method returns.
     */
    fun markAllDiscussionsRead(params: RequestParams): SingleLiveEvent<Resource<String>> {
        val soleLiveData: SingleLiveEvent<Resource<String>> = SingleLiveEvent()
        soleLiveData.value = Resource.loading()
        val selectedDiscussions = realmHelper
                .getRealm()
                .where(Discussion::class.java)
                .findAll()
        // One transaction per discussion. A failure partway leaves earlier discussions marked
        // read.
        selectedDiscussions.forEach { discussion ->
            val realm = realmHelper.getRealm()
            realm.executeTransaction { discussion.setRead(true) }
        }
        soleLiveData.value = Resource.success("success")
        return soleLiveData
    }

    /**
     * Local only. It marks just the discussions whose ids are in selectedIds; ids with no stored
     * row are skipped silently.
     */
    fun markDiscussionsRead(
            params: RequestParams,
            selectedIds: ArrayList<Int>
    ): SingleLiveEvent<Resource<String>> {
        val soleLiveData: SingleLiveEvent<Resource<String>> = SingleLiveEvent()
        val selectedDiscussions = realmHelper
                .getRealm()
                .where(Discussion::class.java)
                .`in`("discussionId", selectedIds.toTypedArray())
                .sort("discussEpochLastUpdatedTime", Sort.DESCENDING)
                .findAll()
        selectedDiscussions.forEach { discussion ->
            val realm = realmHelper.getRealm()
            realm.executeTransaction { discussion.setRead(true) }
        }
        soleLiveData.value = Resource.success("success")
        return soleLiveData
    }

    /**
     * The caller builds every parameter. UpdateDiscussionHandler turns the "success" flag into
     * success or an error carrying the server's message.
     */
    fun requestDiscussionUpdate(params: RequestParams): SingleLiveEvent<Resource<String>> {
        val liveData: SingleLiveEvent<Resource<String>> = SingleLiveEvent()
        liveData.value = Resource.loading()
        ApiClient.getRequest("app_discuss2.json", params, UpdateDiscussionHandler(liveData))
        return liveData
    }

    fun postDiscussionRequest(params: RequestParams): SingleLiveEvent<Resource<String>> {
        val liveData: SingleLiveEvent<Resource<String>> = SingleLiveEvent()
        liveData.value = Resource.loading()
        ApiClient.getRequest("app_discuss2.json", params, PostDiscussionHandler(liveData))
        return liveData
    }

    /**
     * Asks the server to delete a tag. Only the outcome is published, with the id on success; the
     * local DiscussTag row is left in place.
     */
    fun deleteDiscussionTag(params: RequestParams, id: Int) {
        params.put("key", "delete_discussdatatag")
        params.put("discussdatatag_id", id)
        tagDeleteResult.value = Resource.loading()
        ApiClient.getRequest("app_discuss2.json",
                params,
                object : LoadingResponseHandler(null) {
                    override fun onSuccess(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?
                    ) {
                        super.onSuccess(statusCode, headers, responseBody)
                        val jsonObject = ResponseParser.parseJsonObject(String(responseBody!!))
                        jsonObject?.apply {
                            try {
                                // Success needs a present, non-null "success" that is true. Every
                                // other shape, and any parse exception, gives "Error Occurred".
                                if (has("success") && !isNull("success")) {
                                    if (getBoolean("success")) {
                                        tagDeleteResult.value = Resource.success(id)
                                    } else {
                                        tagDeleteResult.value = Resource.error("Error Occurred")
                                    }
                                } else {
                                    tagDeleteResult.value = Resource.error("Error Occurred")
                                }
                            } catch (e: Exception) {
                                tagDeleteResult.value = Resource.error("Error Occurred")
                                Log.d("DISCUSS_TAG", "error message: ${e.stackTraceString()}")
                            }
                        }
                    }

                    override fun onFailure(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?,
                            error: Throwable?
                    ) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        tagDeleteResult.value = Resource.error("Error Occurred")
                        Log.d("DISCUSS_TAG", "error message: ${error.stackTraceString()}")
                    }
                }
        )
    }

    /**
     * One method for both create and update. A null tagId sends create_discussdatatag, and a
     * non-null one sends update_discussdatatag with that id. SaveDiscussionTagHandler stores and
     * publishes the answer.
     */
    fun saveDiscussionTag(params: RequestParams, discussId: Int, tagName: String, users: List<User>, tagId: Int?) {
        params.put("key", if (tagId == null) "create_discussdatatag" else "update_discussdatatag")
        if (tagId != null) params.put("discussdatatag_id", tagId)
        params.put("discuss_id", discussId)
        params.put("discussdatatag_name", tagName)
        // The icon url is always sent empty and the color always "#DB3737"; callers cannot choose
        // them here.
        params.put("discussdatatag_iconurl", "")
        params.put("discussdatatag_color", "#DB3737")
        val userId = ArrayList<Int>()
        userId.addAll(users.map { it.id })
        // Member ids go out as a JSON array string. Users with ids 4 and 9 give "[4,9]".
        params.put("discussdatatag_users", Gson().toJson(userId))
        tagEventLiveData.value = Resource.loading()
        ApiClient.getRequest("app_discuss2.json",
                params,
                SaveDiscussionTagHandler(
                        discussId,
                        users,
                        tagId,
                        this
                )
        )
    }

    /**
     * Without lastTime, it serves stored non-deleted discussions whenever any exist, and makes no
     * request. With lastTime, or with an empty store, it requests get_discuss_data, saves each
     * parsed room and its owner detail, and publishes the parsed list.
     */
    fun loadDiscussionData(params: RequestParams, lastTime: Long? = null) {
        // The cache shortcut applies only to a full load. Any lastTime, even an old one, forces
        // the server request.
        if (hasActiveDiscussions() && lastTime == null) {
            discussionsLiveData.value = Resource.success(queryDiscussions())
            return
        }
        // last_time is added only for incremental loads, so a full load asks the server for
        // everything.
        params.apply {
            put("key", "get_discuss_data")
            if (lastTime != null) {
                put("last_time", lastTime)
            }
        }
        ApiClient.getRequest("app_discuss2.json",
                params,
                object : LoadingResponseHandler(null) {
                    override fun onSuccess(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?
                    ) {
                        super.onSuccess(statusCode, headers, responseBody)

                        val jsonObject = ResponseParser.parseJsonObject(String(responseBody!!))
                        // The parser is built before the null check below, so it may receive a
                        // null object; the null and failed-parse cases then publish an error with
                        // an empty message.
                        val discussParser = DiscussParser(jsonObject)
                        discussParser.setSelfKey(sessionKey)
                        discussParser.setRealmHelper(realmHelper)
                        val parseResult = discussParser.parseRoomListResult()
                        if (jsonObject == null || parseResult.parseProcess != true) {
                            discussionsLiveData.value = Resource.error("")
                            return
                        }
                        parseResult.value?.apply {
                            forEach { discussion ->
                                if (lastTime == null) {
                                    // Only full loads, where lastTime is null, set isArchived on
                                    // each discussion; incremental loads leave the parsed value.
                                    discussion.isArchived = true
                                }
                                if (discussion.isFlagged) {
                                    // The same params object is reused for the image requests. key
                                    // and last_time are removed so they do not go along. Each
                                    // flagged discussion's downloadImage call then overwrites path
                                    // and encrypted on that shared object.
                                    params.apply {
                                        remove("key")
                                        remove("last_time")
                                    }
                                    // Fires one image request per flagged discussion. Each answer
                                    // lands on downloadImageResult tagged with that discussion's
                                    // id.
                                    downloadImage(
                                            params,
                                            discussion.id,
                                            discussion.profilePicture,
                                            0
                                    )
                                }
                                // Every saved discussion is stored with isPinned false, whatever
                                // the server sent.
                                discussion.isPinned = false
                                discussParser.saveRoom(discussion)
                                val detail = discussion.owner
                                discussParser.saveDetail(detail)
                            }
                        }
                        // Publishes the parsed objects, not a fresh Realm query. Locally stored
                        // discussions the server did not return are absent from this list.
                        discussionsLiveData.value = Resource.success(parseResult.value)
                    }

                    override fun onFailure(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?,
                            error: Throwable?
                    ) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        discussionsLiveData.value = Resource.error("")
                    }

                    override fun onStart() {
                        super.onStart()
                        discussionsLiveData.value = Resource.loading()
                    }
                }
        )
    }

    /**
     * Loads one discussion's detail and also decides whether to open it as chat or list. When the
     * discussion is stored, not deleted, has a Discussion2 row and isFirstCreate is false, the
     * stored discussion is sent as an open-list action and no request is made.
     */
    fun loadDiscussionDetail(
            params: RequestParams,
            chatId: Int,
            isFirstCreate: Boolean = false
    ) {
        // isFirstCreate true bypasses the cache, so a just-created discussion is always fetched
        // from the server.
        if (hasAttachedDiscussion(chatId) && hasDiscussionDetails(chatId) && !isFirstCreate) {
            val discuss = findActiveDiscussion(chatId)
            val action = DiscussParser.DiscussAction("attach_discuss_open_list", discuss)
            attachmentResult.setValue(Resource.success(action))
            return
        }

        // These keys are written into the caller's params, replacing any earlier "key" or
        // "discuss_id".
        params.apply {
            put("key", "get_discuss_detail")
            put("discuss_id", chatId)
        }
        ApiClient.getRequest("app_discuss2.json",
                params,
                object : LoadingResponseHandler(null) {
                    override fun onStart() {
                        super.onStart()
                        detailsLiveData.value = Resource.loading()
                        attachmentResult.value = Resource.loading()
                    }

                    override fun onSuccess(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?
                    ) {
                        super.onSuccess(statusCode, headers, responseBody)
                        val jsonObject = ResponseParser.parseJsonObject(String(responseBody!!))
                        val discussParser = DiscussParser(jsonObject)
                        discussParser.setRealmHelper(realmHelper)
                        // The detail is saved and published only when parsing succeeds and yields
                        // a value. Either way, the chat-or-list decision below still runs.
                        val parseResult = discussParser.parseDetailResult()
                        val discuss = parseResult.value
                        val result = arrayListOf<Discussion2>()
                        if (jsonObject != null) {
                            if (parseResult.parseProcess == true) {
                                if (discuss != null) {
                                    discussParser.saveDetail(discuss)
                                    result.add(discuss)
                                    detailsLiveData.value = Resource.success(result)
                                }
                                // If the response also parses as a room, that room decides the
                                // action. Otherwise the local discussion is used, with the new
                                // detail attached.
                                val shouldOpenChat: Boolean = discussParser.parseRoomResult().parseProcess == true
                                if (shouldOpenChat) {
                                    // Opens as a chat when "success" is true and as a list
                                    // otherwise; getBoolean throws if the key is missing.
                                    val action = if (jsonObject.getBoolean("success")) "attach_discuss_open_chat" else "attach_discuss_open_list"
                                    val discussAction = DiscussParser.DiscussAction(action, discussParser.parseRoomResult().value)
                                    discussAction.value?.apply { discussParser.saveRoom(this) }
                                    attachmentResult.setValue(Resource.success(discussAction))
                                } else {
                                    // Attaches the managed copy of the detail as the local
                                    // discussion's owner inside a transaction. When no active
                                    // discussion is stored, the safe call skips the attach and the
                                    // action carries null.
                                    val discussion = findActiveDiscussion(chatId)
                                    val realm = realmHelper.getRealm()
                                    realm.executeTransaction {
                                        discussion?.setOwner(realmHelper.getRealm().copyToRealmOrUpdate(discuss))
                                    }
                                    val discussAction = DiscussParser.DiscussAction("attach_discuss_open_chat", discussion)
                                    attachmentResult.setValue(Resource.success(discussAction))
                                }
                                return
                            }
                        }
                        // Reached when the body is not JSON or the detail parse fails. Only
                        // detailsLiveData gets the error; attachmentResult keeps its loading
                        // value.
                        detailsLiveData.value = Resource.error("")
                    }

                    override fun onFailure(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?,
                            error: Throwable?
                    ) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        detailsLiveData.value = Resource.error("Error Occurred")
                        // Uses postValue while the detail error above uses setValue, so the
                        // attachment error is delivered later.
                        attachmentResult.postValue(Resource.error(""))
                    }
                }
        )
    }

    /**
     * Shows a chat's messages. When stored contents exist and isFirstCreate is false, they are
     * published from Realm oldest first. Otherwise get_discuss_chat_data is requested and its
     * parsed contents are saved before anything is published.
     */
    fun loadDiscussionContents(params: RequestParams, discussId: Int, isFirstCreate: Boolean) {
        // hasContentPost ignores floating posts but counts soft-deleted rows. A chat whose stored
        // rows are all deleted still takes this shortcut and shows an empty list.
        if (hasContentPost(discussId) && !isFirstCreate) {
            contentsLiveData.value = Resource.success(queryDiscussionContents(discussId))
            return
        }
        params.apply {
            put("key", "get_discuss_chat_data")
            put("discuss_id", discussId)
        }
        ApiClient.getRequest("app_discuss2.json",
                params,
                object : LoadingResponseHandler(null) {
                    override fun onStart() {
                        contentsLiveData.value = Resource.loading()
                    }

                    override fun onFailure(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?,
                            error: Throwable?
                    ) {
                        super.onFailure(statusCode, headers, responseBody, error)
                        contentsLiveData.value = Resource.error("")
                    }

                    override fun onSuccess(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?
                    ) {
                        super.onSuccess(statusCode, headers, responseBody)
                        val jsonObject = ResponseParser.parseJsonObject(String(responseBody!!))
                        try {
                            val discussParser = DiscussParser(jsonObject)
                            discussParser.setRealmHelper(realmHelper)
                            discussParser.setSelfKey(sessionKey)
                            // Contents are saved whenever a value parsed, even if parseProcess is
                            // not true, so partial results still reach Realm.
                            val parseResult = discussParser.parseContentResult(discussId)
                            parseResult.value?.apply { discussParser.saveContents(this) }
                            if (parseResult.parseProcess == true) {
                                // A non-empty server answer is published as parsed. An empty one
                                // falls back to the stored rows, so an empty response never blanks
                                // a chat that has local contents.
                                if ((parseResult.value?.size ?: 0) > 0) {
                                    contentsLiveData.value = Resource.success(parseResult.value)
                                } else {
                                    contentsLiveData.value = Resource.success(queryDiscussionContents(discussId))
                                }
                            } else {
                                contentsLiveData.value = Resource.error("")
                            }
                        } catch (e: Exception) {
                            contentsLiveData.value = Resource.error("")
                            Log.d("DISCUSSION_VIEWMODEL", "error message: ${e.stackTraceString()}")
                        }
                    }
                }
        )
    }

    /**
     * Opens the discussion tied to an attachment, using attachmentId as the discussion id. A
     * stored, non-deleted discussion is sent straight away as an open-list action. Otherwise
     * create_discuss is called with notification_id and the returned room is saved and opened.
     */
    fun openAttachmentDiscussion(params: RequestParams, attachmentId: Int) {
        // The shortcut uses postValue, so the action is delivered asynchronously even though no
        // request is made.
        if (hasAttachedDiscussion(attachmentId)) {
            val discuss = findActiveDiscussion(attachmentId)
            val action = DiscussParser.DiscussAction("attach_discuss_open_list", discuss)
            attachmentResult.postValue(Resource.success(action))
            return
        }
        // create_discuss is sent only when no active local discussion has this id. A soft-deleted
        // one is created again through the server.
        params.apply {
            put("key", "create_discuss")
            put("notification_id", attachmentId)
        }
        ApiClient.getRequest("app_discuss2.json", params, object : LoadingResponseHandler(null) {

            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                val jsonObject = ResponseParser.parseWithHandlerNoContext(String(responseBody!!)) { code, message, data ->
                    attachmentResult.postValue(Resource.error(""))
                } ?: return
                val discussParser = DiscussParser(jsonObject)
                discussParser.setRealmHelper(realmHelper)
                if (discussParser.parseRoomResult().parseProcess == true) {
                    val action = if (jsonObject.getBoolean("success")) "attach_discuss_open_chat" else "attach_discuss_open_list"
                    val discussAction = DiscussParser.DiscussAction(action, discussParser.parseRoomResult().value)
                    discussAction.value?.apply { discussParser.saveRoom(this) }
                    attachmentResult.postValue(Resource.success(discussAction))
                } else {
                    attachmentResult.postValue(Resource.error(""))
                }
            }

            override fun onStart() {
                super.onStart()
                attachmentResult.postValue(Resource.loading())
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                attachmentResult.postValue(Resource.error(""))
            }
        })
    }

    /**
     * Stores an outgoing message in Realm as an OfflineMapEntry keyed by the message's dataId, so
     * it can be sent later. Upserting means queueing the same message again replaces its entry.
     */
    fun queueOutgoingMessage(
            discussionTitle: String?,
            messageObj: DiscussData,
            cipherBlocks: ArrayList<DiscussFragment.CipherBlock>,
            publicKey: String,
            tag: Pair<Int, String>,
            outputPath: String? = null,
            startPosition: Int? = null,
            endPosition: Int? = null
    ) {
        val dataType = messageObj.dataTypeCode
        val jsonArray = buildCipherJsonArray(cipherBlocks, publicKey, dataType)
        // Every entry keeps the id and the content label, whatever the type.
        val offlineData = OfflineMapEntry()
        offlineData.id = messageObj.dataId
        offlineData.writeLabel(messageObj.content)
        Log.d("TEMPORARY_CHAT", "data length: ${jsonArray.length}")
        // Only video messages carry the full set of fields for a later retry
        if (messageObj.dataTypeCode == "VIDEO") {
            // For VIDEO messages, the send fields go into OfflineMapEntry's generic setters:
            // discussId as order number, discussion title as preview url, dataValue as title, type
            // as subtitle, encryption type as description, tag id as page count, tag name as cover
            // path, positions as rank and version, and the cipher JSON as author. Code that reads
            // the entry back must use the same mapping.
            offlineData.apply {
                writeOrderNumber(messageObj.discussId)
                writePreviewUrl(discussionTitle)
                writeTitle(messageObj.dataValue)
                writeSubtitle(messageObj.dataTypeCode)
                writeDescription(messageObj.encryptionType)
                writePageCount(tag.first)
                writeCoverPath(tag.second)
                fileName = messageObj.fileName
                filePath = outputPath
                writeRank(startPosition)
                writeVersion(endPosition)
                writeAuthor(jsonArray)
            }
        }

        // An upsert by id, so retries that reuse the dataId overwrite the earlier entry instead of
        // adding a second one.
        realmHelper.getRealm().executeTransaction { realm ->
            realm.copyToRealmOrUpdate(offlineData)
        }
    }

    /**
     * Same pattern as requestDiscussionUpdate, but SubmitDiscussionHandler logs under its own tag.
     */
    fun submitDiscussion(params: RequestParams): SingleLiveEvent<Resource<String>> {
        Log.d("DISCUSSION_VIEWMODEL", "Params: $params")
        val liveData: SingleLiveEvent<Resource<String>> = SingleLiveEvent()
        liveData.value = Resource.loading()
        ApiClient.getRequest("app_discuss2.json", params, SubmitDiscussionHandler(liveData))
        return liveData
    }

    /**
     * Publishes every stored user sorted by fullName as detached copies, replacing any search
     * results on usersLiveData.
     */
    fun loadAllUsers() {
        val users = realmHelper
                .getRealm()
                .where(User::class.java)
                .sort("fullName")
                .findAll()
        val copiedUsers = realmHelper.getRealm().copyFromRealm(users)
        usersLiveData.value = Resource.success(copiedUsers as ArrayList<User>)
    }

    /**
     * Loads who read and who received a message. Stored lists, when there are any, are published
     * at once, and the server is asked in every case. Observers can therefore see the stored
     * success, then loading from onStart, then the server result.
     */
    fun loadChatInfo(discussionContentId: String, discussContentKey: String, params: RequestParams) {
        // There is no return after the cached publish; the request below always runs so stored
        // lists get refreshed.
        if (hasRelatedData(discussionContentId)) {
            val result = buildChatInfo(discussionContentId)
            chatInfoLiveData.value = Resource.success(result)
        }
        // discussContentKey goes to the server, while discussionContentId finds the local row. The
        // two ids are different fields.
        params.put("key", "get_chat_info")
        params.put("discuss_data_key", discussContentKey)
        ApiClient.getRequest("app_discuss2.json",
                params,
                object : LoadingResponseHandler(null) {
                    override fun onSuccess(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?
                    ) {
                        super.onSuccess(statusCode, headers, responseBody)
                        val jsonObject = ResponseParser.parseJsonObject(String(responseBody!!))
                        jsonObject?.apply {
                            // A response without "result" publishes an error. A response that does
                            // not parse at all publishes nothing, leaving loading.
                            if (has("result")) {
                                val resultJson = getJSONObject("result")
                                val discussParser = DiscussParser()
                                // "read" and "delivered" must both be arrays inside "result";
                                // getJSONArray throws if either is missing, and no catch here
                                // handles that.
                                val readStatus = discussParser.parseReadStatus(resultJson.getJSONArray("read"))
                                val deliveredStatus = discussParser.parseReadStatus(resultJson.getJSONArray("delivered"))
                                val realmRead = RealmList<Message2>()
                                val realmReceive = RealmList<Message2>()
                                // Each message is upserted in its own transaction, and the managed
                                // copy returned is collected, so the lists attached below point at
                                // stored rows.
                                readStatus.forEach { message ->
                                    realmHelper.getRealm().executeTransaction { realm ->
                                        realmRead.add(realm.copyToRealmOrUpdate(message))
                                    }
                                }
                                deliveredStatus.forEach { message ->
                                    realmHelper.getRealm().executeTransaction { realm ->
                                        realmReceive.add(realm.copyToRealmOrUpdate(message))
                                    }
                                }

                                // Read receipts go to items and delivered receipts to extraItems.
                                // buildChatInfo and hasRelatedData read these same two fields.
                                val foundContent = findMessageById(discussionContentId)
                                // Setting the lists needs a transaction. When no local content
                                // matches, both safe calls skip and only the published result
                                // reflects the server.
                                realmHelper.getRealm().executeTransaction {
                                    foundContent?.setItems(realmRead)
                                    foundContent?.setExtraItems(realmReceive)
                                }
                                // Publishes the parsed lists, not the managed copies.
                                chatInfoLiveData.value = Resource.success(DiscussParser.MessageInfoParseResult(readStatus, deliveredStatus))
                            } else {
                                chatInfoLiveData.value = Resource.error("error")
                            }
                        }
                    }

                    override fun onFailure(
                            statusCode: Int,
                            headers: Array<out Header>?,
                            responseBody: ByteArray?,
                            error: Throwable?
                    ) {
                        // A network failure publishes nothing here, so chatInfoLiveData keeps the
                        // loading set in onStart.
                        super.onFailure(statusCode, headers, responseBody, error)
                    }

                    override fun onStart() {
                        super.onStart()
                        chatInfoLiveData.value = Resource.loading()
                    }
                }
        )
    }

    /**
     * Returns detached copies of the stored users whose ids are listed, sorted by fullName. Ids
     * with no stored user are skipped.
     */
    fun queryUsersByIds(userIds: ArrayList<Int>): ArrayList<User> {
        val userQuery = realmHelper.realm.where(User::class.java)
                .`in`("id", userIds.toTypedArray())
                .sort("fullName")
                .findAll()
        val copiedUsers = realmHelper.getRealm().copyFromRealm(userQuery)
        return copiedUsers as ArrayList<User>
    }

    /**
     * Copies the stored read list (items) and delivered list (extraItems) out of Realm.
     * loadChatInfo calls it only after hasRelatedData has confirmed the content has at least one
     * of them.
     */
    private fun buildChatInfo(discussionContentId: String): DiscussParser.MessageInfoParseResult {
        val foundContent = findContentById(discussionContentId)
        val copiedRead = realmHelper.getRealm().copyFromRealm(foundContent?.items)
        val copiedReceive = realmHelper.getRealm().copyFromRealm(foundContent?.extraItems)
        return DiscussParser.MessageInfoParseResult(copiedRead as ArrayList<Message2>, copiedReceive as ArrayList<Message2>)
    }

    /**
     * True when any Discussion2 row exists for the id. loadDiscussionDetail requires this before
     * skipping the server.
     */
    private fun hasDiscussionDetails(discussionId: Int) = realmHelper
            .getRealm()
            .where(Discussion2::class.java)
            .equalTo("discussionId", discussionId)
            .findAll()
            .size > 0

    /**
     * Oldest first, the order a chat is shown in. Soft-deleted rows are left out.
     */
    private fun queryDiscussionContents(discussionId: Int): ArrayList<DiscussData> {
        val currentContents = realmHelper
                .getRealm()
                .where(DiscussData::class.java)
                .equalTo("discussionId", discussionId)
                .equalTo("isDeleted", false)
                .sort("discussionContentEpochTime", Sort.ASCENDING)
                .findAll()
        val copiedContents = realmHelper.getRealm().copyFromRealm(currentContents)
        return copiedContents as ArrayList<DiscussData>
    }

    /**
     * Floating posts of one chat, newest first, excluding deleted ones.
     */
    fun queryFloatingPosts(discussId: Int): ArrayList<DiscussData> {
        val floatingContents = realmHelper
                .getRealm()
                .where(DiscussData::class.java)
                .equalTo("discussionId", discussId)
                .equalTo("discussionContentEventType", "DISCUSS_FLOATING")
                .equalTo("isDeleted", false)
                .sort("discussionContentEpochTime", Sort.DESCENDING)
                .findAll()
        val copiedContents = realmHelper.getRealm().copyFromRealm(floatingContents)
        return copiedContents as ArrayList<DiscussData>
    }

    /**
     * Unread, non-deleted contents of one chat in chat order, oldest first.
     */
    fun queryUnreadContents(discussId: Int): ArrayList<DiscussData> {
        val unreadContents = realmHelper
                .getRealm()
                .where(DiscussData::class.java)
                .equalTo("discussionId", discussId)
                .equalTo("isDeleted", false)
                .equalTo("isRead", false)
                .sort("discussionContentEpochTime", Sort.ASCENDING)
                .findAll()
        val copiedContents = realmHelper.getRealm().copyFromRealm(unreadContents)
        return copiedContents as ArrayList<DiscussData>
    }

    /**
     * Sorts by discussionContentEpochTime but returns the first row's dataTime, across all chats
     * and including deleted rows. It returns null when no content is stored.
     */
    fun findLatestContentTime(): Long? {
        val contents = realmHelper
                .getRealm()
                .where(DiscussData::class.java)
                .sort("discussionContentEpochTime", Sort.DESCENDING)
                .findAll()
        // firstOrNull makes an empty table give null instead of throwing.
        return contents.firstOrNull()?.dataTime
    }

    /**
     * Returns the managed row, deleted or not, so callers can change it inside a transaction, as
     * loadChatInfo does.
     */
    fun findMessageById(discussionContentId: String): DiscussData? {
        return realmHelper
                .getRealm()
                .where(DiscussData::class.java)
                .equalTo("discussionContentId", discussionContentId)
                .findFirst()
    }

    /**
     * Same query as findMessageById; buildChatInfo uses this one.
     */
    fun findContentById(discussionContentId: String): DiscussData? {
        return realmHelper
                .getRealm()
                .where(DiscussData::class.java)
                .equalTo("discussionContentId", discussionContentId)
                .findFirst()
    }

    /**
     * Like findContentById, but a soft-deleted row gives null.
     */
    fun findActiveContentById(discussionContentId: String): DiscussData? {
        return realmHelper
            .getRealm()
            .where(DiscussData::class.java)
            .equalTo("discussionContentId", discussionContentId)
            .equalTo("isDeleted", false)
            .findFirst()
    }

    /**
     * A soft-deleted discussion gives null. The cache shortcuts in loadDiscussionDetail and
     * openAttachmentDiscussion depend on this.
     */
    fun findActiveDiscussion(discussionId: Int): Discussion? {
        return realmHelper
                .getRealm()
                .where(Discussion::class.java)
                .equalTo("discussionId", discussionId)
                .equalTo("isDeleted", false)
                .findFirst()
    }

    // True when the discussion already has stored contents other than floating posts
    private fun hasContentPost(discussionId: Int): Boolean {
        val discussionContentQuery = realmHelper
            .getRealm()
            .where(DiscussData::class.java)
            .equalTo("discussionId", discussionId)
        // Only floating posts are excluded; the deleted flag is not checked. Example: a chat whose
        // stored rows are one floating post and one deleted text gives true, and a chat with only
        // floating posts gives false.
        discussionContentQuery.notEqualTo("discussionContentEventType", "DISCUSS_FLOATING")
        return discussionContentQuery.findAll().size >= 1
    }

    /**
     * Any non-deleted discussion at all counts, which is what decides whether loadDiscussionData
     * skips the server.
     */
    private fun hasActiveDiscussions() = realmHelper
            .getRealm()
            .where(Discussion::class.java)
            .equalTo("isDeleted", false)
            .findAll()
            .size > 0

    /**
     * True when the stored content has a non-empty read list, a non-empty delivered list, or both.
     * A missing content row gives false.
     */
    private fun hasRelatedData(discussionContentId: String): Boolean {
        val foundContent = realmHelper
            .getRealm()
            .where(DiscussData::class.java)
            .equalTo("discussionContentId", discussionContentId)
            .findFirst()
        val items = foundContent?.items
        val extraItems = foundContent?.extraItems
        return if (items.isNullOrEmpty() && extraItems.isNullOrEmpty()) {
            false
        } else {
            true
        }
    }

    /**
     * Same condition as findActiveDiscussion(attachmentId) != null, evaluated as a count.
     */
    fun hasAttachedDiscussion(attachmentId: Int): Boolean {
        val attachedQuery = realmHelper
                .getRealm()
                .where(Discussion::class.java)
                .equalTo("discussionId", attachmentId)
                .equalTo("isDeleted", false)
        val currentAttachedChat = attachedQuery.findAll()
        return currentAttachedChat.size > 0
    }

    /**
     * Sends a typing notice to the other members of a chat. It takes the members of the stored
     * discussion's owner detail, removes the current user, collects the remaining members' fcmKeys
     * and posts the payload as JSON to FCM.
     */
    fun notifyDiscussionMembers(isReply: Boolean, chatId: Int) {
        val discuss = findActiveDiscussion(chatId)
        val members = discuss?.owner?.members
        // Returns silently when the discussion is not stored, has no owner detail, or has no
        // members.
        if (members.isNullOrEmpty()) return
        val copiedMembers = realmHelper.getRealm().copyFromRealm(members)
        val users = copiedMembers as ArrayList<User>
        val userMd5 = ArrayList<String>()
        // The current user is recognised by comparing Md5Hasher.md5Hex of each member's id with
        // the session user's userIdMd5, since the session holds that value and not the plain id.
        val meProfile = users.firstOrNull { user ->
            Md5Hasher.md5Hex(user.id.toString()) == SessionHolder.getCurrentUser()!!.userIdMd5
        }
        // Removes the sender so it does not notify itself. When no member matched, remove(null)
        // leaves the list unchanged.
        users.remove(meProfile)
        users.forEach { user ->
            user.fcmKeys.forEach { userMd5.add(it.value) }
        }
        // Remember the last known recipients of this chat and reuse them when none are found
        if (userMd5.isNotEmpty()) {
            // Recipient keys found for this chat replace the cache, which then belongs to chatId.
            registrationKeys.clear()
            registrationKeys.addAll(userMd5)
            registrationKeysChatId = chatId
        } else if (registrationKeysChatId == chatId) {
            // When no keys are found, the cached ones are reused only for the same chat. Example:
            // chat 7 cached keys earlier and now finds none, so it resends to them. Chat 8 in the
            // same case sends to an empty recipient list.
            userMd5.addAll(registrationKeys)
        }

        val pushPayload = buildNotificationPayload(meProfile!!, chatId, userMd5, isReply)
        val s = pushPayload.toString()
        try {
            // The payload is sent as UTF-8 bytes with content type application/json. Exceptions
            // while building or starting the request are dropped, and the method simply returns.
            val entity = ByteArrayEntity(s.toByteArray(Charset.forName("UTF-8")))
            ApiClient.postJsonRequest("https://fcm.googleapis.com/fcm/send", entity, "application/json", FcmPushHandler())
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Builds the FCM message body: registration_ids plus delivery options at the top level, and
     * under "data" a typing event with fixed message strings, the reply flag, the sender's id,
     * username and name, and the discuss id.
     */
    private fun buildNotificationPayload(currentUser: User, chatId: Int, registrationKeys: ArrayList<String>, isReply: Boolean): JSONObject {
        val jsonRoot = JSONObject()
        val jsonData = JSONObject()
        val recipients = JSONArray()
        registrationKeys.forEach { recipients.put(it) }
        jsonRoot.apply {
            put("registration_ids", recipients)
            // Under the FCM legacy send format, time_to_live is in seconds, so an undelivered
            // typing notice expires after five seconds.
            put("time_to_live", 5)
            put("priority", "HIGH")
        }
        jsonData.apply {
            val jsonMessage = JSONObject().apply {
                put("title", "Hello")
                put("content", "Hello, test notification")
                put("icon_url", "icon_url")
                put("image_url", "image_url")
            }
            val sender = JSONObject().apply {
                put("user_id", currentUser.id)
                put("user_username", currentUser.userName)
                put("user_name", currentUser.fullName)
            }
            // Receivers see "type" as "typing", and "flag" carries whether this is a reply.
            put("type", "typing")
            put("message", jsonMessage)
            put("flag", isReply)
            put("sender", sender)
            put("discuss_id", chatId)
        }
        jsonRoot.put("data", jsonData)
        return jsonRoot
    }


    /**
     * Reports a discussion request whose answer only says whether it worked: success when the
     * response's "success" is true, else error with the server's message.
     */
    private open class DiscussionResultHandler(
        private val liveData: SingleLiveEvent<Resource<String>>,
        private val tag: String
    ) : LoadingResponseHandler(null) {
        override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
            super.onSuccess(statusCode, headers, responseBody)
            val body = String(responseBody!!)
            val jsonObject = ResponseParser.parseJsonObject(body)
            Log.d(tag, "success: $jsonObject")
            // optBoolean gives false when "success" is missing or not a boolean, so such answers
            // take the error path, as does a body that does not parse.
            if (jsonObject != null && jsonObject.optBoolean("success")) {
                liveData.value = Resource.success("success")
            } else {
                // The error text comes from ResponseParser.getErrorMessage, with "failed" used
                // when it finds none.
                liveData.value = Resource.error(ResponseParser.getErrorMessage(body) ?: "failed", null)
            }
        }

        override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
            super.onFailure(statusCode, headers, responseBody, error)
            // Network and HTTP failures always report "failed" without a server message, unlike
            // the error path in onSuccess.
            liveData.value = Resource.error("failed", null)
            Log.d(tag, "error message: ${error.stackTraceString()}")
        }
    }

    /**
     * The three handlers behave identically and differ only in the log tag passed up.
     */
    private class UpdateDiscussionHandler(liveData: SingleLiveEvent<Resource<String>>) :
        DiscussionResultHandler(liveData, "DISCUSSION_UPDATE")

    private class PostDiscussionHandler(liveData: SingleLiveEvent<Resource<String>>) :
        DiscussionResultHandler(liveData, "DISCUSSION_POST")

    private class SubmitDiscussionHandler(liveData: SingleLiveEvent<Resource<String>>) :
        DiscussionResultHandler(liveData, "DISCUSSION_SUBMIT")

    /**
     * Saves the created or updated tag (the server's "result" when it sends one, else the tag as
     * requested) and reports it with the server's message; on error the pair's second value is
     * the server's message, which DiscussTagDialog matches.
     */
    private class SaveDiscussionTagHandler(
        private val discussId: Int,
        private val users: List<User>,
        private val tagId: Int?,
        private val viewModel: DiscussViewModel
    ) : LoadingResponseHandler(null) {
        override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
            super.onSuccess(statusCode, headers, responseBody)
            val body = String(responseBody!!)
            // The requested tag is built before parsing, so it can be saved when the server
            // returns no "result", and returned inside the error pair when the save fails. With a
            // null tagId, no id is set on it.
            val requested = DiscussTag().apply {
                if (tagId != null) setId(tagId)
                setDiscussId(discussId)
                setUsers(RealmList<User>().apply { addAll(this@SaveDiscussionTagHandler.users) })
            }
            try {
                val jsonObject = ResponseParser.parseJsonObject(body)
                if (jsonObject != null && jsonObject.optBoolean("success")) {
                    // optJSONObject is null when "result" is missing or is not an object; in that
                    // case the requested tag is stored as built.
                    val saved = if (jsonObject.optJSONObject("result") != null) {
                        Gson().fromJson(jsonObject.getJSONObject("result").toString(), DiscussTag::class.java)
                    } else {
                        requested
                    }
                    viewModel.realmHelper.getRealm().executeTransaction { realm ->
                        realm.copyToRealmOrUpdate(saved)
                    }
                    viewModel.tagEventLiveData.value = Resource.success(Pair(saved, jsonObject.optString("message")))
                } else {
                    // Message order: a non-empty server "message", then
                    // ResponseParser.getErrorMessage, then an empty string, so the pair's second
                    // value is never null.
                    val message = jsonObject?.optString("message")?.takeIf { it.isNotEmpty() }
                        ?: ResponseParser.getErrorMessage(body) ?: ""
                    viewModel.tagEventLiveData.value = Resource.error("Error Occurred", Pair(requested, message))
                }
            } catch (e: Exception) {
                // An exception publishes an error without the pair, so observers get no tag or
                // message data in this case.
                viewModel.tagEventLiveData.value = Resource.error("Error Occurred")
                Log.d("DISCUSS_TAG", "error message: ${e.stackTraceString()}")
            }
        }

        override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
            super.onFailure(statusCode, headers, responseBody, error)
            viewModel.tagEventLiveData.value = Resource.error("Error Occurred")
            Log.d("DISCUSS_TAG", "error message: ${error.stackTraceString()}")
        }
    }

    /** The typing push to the other members: only logged, nothing waits on it. */
    private class FcmPushHandler : LoadingResponseHandler(null) {
        override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
            super.onSuccess(statusCode, headers, responseBody)
            // Only logs the FCM answer; a null body prints as null.
            Log.d("DISCUSS_PUSH", "sent: ${responseBody?.let { String(it) }}")
        }

        override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
            super.onFailure(statusCode, headers, responseBody, error)
            Log.d("DISCUSS_PUSH", "error message: ${error.stackTraceString()}")
        }
    }
}
