/*
 * Turns server JSON about discussion rooms, their members and their chat items into model objects,
 * and writes those objects to Realm. A parser wraps one response object. The parse*Result methods
 * look under its "result" key and put the outcome in one of the nested result holders, while
 * parseRoom, parseChatsForDiscuss and parseReadStatus take their JSON directly. For encrypted
 * items, both chat parsers derive a key from the sender's public key and from numbers kept in
 * preferences, and they drop encrypted posts whose target key does not match the key given to
 * setSelfKey. Call setContext and setSelfKey before parsing encrypted items, and setRealmHelper
 * before any save or update, because those calls do nothing without it.
 */
package app.discuss

import android.content.Context
import android.util.Base64
import android.util.Log
import api.json.PrefsHelper
import app.crypto.CipherUtils
import app.model4.DiscussData
import app.model4.Discussion
import app.model4.Discussion2
import app.model4.Message2
import app.model4.OfflineMapEntry
import com.google.gson.Gson
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.User
import io.realm.Realm
import io.realm.RealmList
import java.nio.charset.Charset
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the response passed at construction; when it is null, every parse*Result method returns a
 * holder with both fields still null.
 */
class DiscussParser(private val resultJson:JSONObject? = null) {

    /**
     * Encoded key of this device; decodeKeyNumber reads its last dash-separated number to decide
     * which encrypted posts are kept.
     */
    private var selfKey:String? = null
    /**
     * Used only to read the secret, prime and generator numbers from preferences during
     * decryption.
     */
    private var context:Context? = null
    /**
     * Source of the Realm instance; every save and update reaches it through safe calls, so they
     * are skipped while it is null.
     */
    private var realmHelper: RealmHelper? = null

    fun setContext(context: Context){
        this.context = context
    }

    fun setRealmHelper(realmHelper: RealmHelper){
        this.realmHelper = realmHelper
    }

    fun setSelfKey(key: String){
        this.selfKey = key
    }

    /**
     * Expects "result" to be an array of rooms. A missing key gives parseProcess false, and an
     * exception thrown outside the per-room handling of parseRoomArray, such as "result" not being
     * an array, also leaves value null.
     */
    fun parseRoomListResult():DiscussionRoomParseResult{
        val result = DiscussionRoomParseResult()
        try{
            if(resultJson != null){
                if (resultJson.has("result")){
                    val resultArray = resultJson.getJSONArray("result")
                    result.value = parseRoomArray(resultArray)
                    result.parseProcess = true
                }else{
                    result.value = null
                    result.parseProcess = false
                }
            }
        }catch (e:Exception){
            result.parseProcess = false
            result.value = null
            e.printStackTrace()
        }
        return result
    }

    /**
     * Maps the whole object onto Discussion with Gson and attaches the member details from
     * parseDetailInfo as owner; unlike the list parsers, it sets no title, messages or summary.
     * Returns null for null input or on any failure.
     */
    fun parseRoom(jsonObject: JSONObject?):Discussion?{
        var objResult:Discussion? = null
        try{
            if(jsonObject != null){
                val jsonString = jsonObject.toString()
                objResult = Gson().fromJson<Discussion>(jsonString, Discussion::class.java)
                val detailResult = parseDetailInfo(jsonObject)
                objResult!!.setOwner(detailResult)
            }
        }catch (e:Exception){
            objResult = null
            e.printStackTrace()
        }

        return objResult
    }

    /**
     * Reads a single room under "result". Its details get a fresh random UUID as title, its
     * messages come from parseDiscussData and its summary is the raw discuss_tags array as JSON
     * text. A missing discuss_tags throws, and since both result fields are assigned last and the
     * catch only logs, they stay null.
     */
    fun parseRoomResult():DiscussionParseResult{
        val result = DiscussionParseResult()
        try{
            if(resultJson != null){
                if (resultJson.has("result")){
                    val listResult = resultJson.getJSONObject("result")
                    val detailResult = parseDetailInfo(listResult)
                    detailResult.setTitle(UUID.randomUUID().toString())
                    val discussResult = parseDiscussData(listResult)
                    val jsonString = listResult.toString()
                    val resultObj = Gson().fromJson<Discussion>(jsonString, Discussion::class.java)
                    resultObj.setOwner(detailResult)
                    resultObj.setMessages(discussResult)
                    resultObj.setSummary(listResult.getJSONArray("discuss_tags").toString())
                    result.parseProcess = true
                    result.value = resultObj
                }else{
                    result.parseProcess = false
                    result.value = null
                }
            }
        }catch(e:Exception){
            e.printStackTrace()
        }


        return result
    }

    /**
     * With a discussId, the items go through parseChatArray, which derives keys, filters posts and
     * stamps the id; without one, they are plain Gson mappings. A failure leaves both fields null,
     * because the catch only logs.
     */
    fun parseContentResult(discussId: Int? = null):DiscussionContentParseResult{
        val result = DiscussionContentParseResult()
        try{
            if(resultJson != null){
                if (resultJson.has("result")){
                    val listResult = resultJson.getJSONArray("result")
                    val discussResult = if(discussId != null)
                                                parseChatArray(listResult, discussId)
                                        else
                                                parseContentArray(listResult)

                    result.value = discussResult
                    result.parseProcess = true
                }else{
                    result.value = null
                    result.parseProcess = false
                }
            }
        }catch(e:Exception){
            e.printStackTrace()
        }


        return result
    }

    /**
     * Same path as parseContentResult with an id, for callers that already hold the array;
     * exceptions are not caught here.
     */
    fun parseChatsForDiscuss(discussId: Int, jsonArray: JSONArray):ArrayList<DiscussData> {
        return parseChatArray(jsonArray, discussId)
    }
    /**
     * Inserts or replaces the room by its primary key in one transaction.
     */
    fun saveRoom(data: Discussion){
        realmHelper?.realm?.executeTransaction {
            insertRoom(data, it)
        }
    }
    fun saveDetail(data: Discussion2){
        realmHelper?.realm?.executeTransaction {
            insertDetail(data, it)
        }
    }

    /**
     * Each item is written in its own transaction, so if a later write throws, the items already
     * written stay committed.
     */
    fun saveContents(data: List<DiscussData>){
        data.forEach {
            realmHelper?.realm?.executeTransaction { realm ->
                insertContent(it, realm)
            }
        }


    }

    /**
     * Non-TEXT items take their content from the OfflineMapEntry whose id equals the item's
     * dataKey, and that local entry is then deleted in its own transaction before the item is
     * upserted. If no entry matches, the item is upserted with the content it already has.
     */
    fun updateContents(data: List<DiscussData>){
        data.forEach {
            if(it.dataTypeCode != "TEXT"){
                val localData = realmHelper?.realm?.where(
                    OfflineMapEntry::class.java)
                    ?.equalTo("id", it.dataKey)
                    ?.findFirst()

                if(localData != null){
                    // Read before the delete, because a Realm object can no longer be accessed
                    // after deleteFromRealm.
                    it.content = localData.readLabel()
                    realmHelper?.realm?.executeTransaction {
                        deleteLocalContent(localData, it)
                    }
                }
                Log.d("UPDATE_DISCUSS_CONTENT", "uri : ${it.content}")
            }
            realmHelper?.realm?.executeTransaction { realm ->
                upsertContent(it, realm)
            }
        }
    }

    /**
     * Like parseRoomResult, but it returns only the member details, with a random UUID as title;
     * here a failure sets parseProcess to false.
     */
    fun parseDetailResult():DiscussionDetailParseResult{
        val result = DiscussionDetailParseResult()
        try{
            if(resultJson != null){
                if (resultJson.has("result")){
                    val listResult = resultJson.getJSONObject("result")
                    val detailResult = parseDetailInfo(listResult)
                    detailResult.setTitle(UUID.randomUUID().toString())
                    result.parseProcess = true
                    result.value = detailResult
                }else{
                    result.parseProcess = false
                    result.value = null
                }
            }
        }catch(e:Exception){
            result.parseProcess = false
            result.value = null
            e.printStackTrace()
        }
        return result
    }

    /**
     * Builds each room the way parseRoomResult does. The try is per element, so a room that fails
     * to parse, for example one without discuss_tags, is left out and the rest are still returned.
     */
    private fun parseRoomArray(resultObject:JSONArray):ArrayList<Discussion>{
        val result = arrayListOf<Discussion>()
        if(resultObject.length() > 0){
            for (i in 0 until resultObject.length()){
                try{
                    val obj = resultObject.getJSONObject(i)
                    val detailResult = parseDetailInfo(obj)
                    detailResult.setTitle(UUID.randomUUID().toString())
                    val discussResult = parseDiscussData(obj)
                    val jsonString = obj.toString()
                    val resultObj = Gson().fromJson<Discussion>(jsonString, Discussion::class.java)
                    resultObj.setOwner(detailResult)

                    resultObj.setMessages(discussResult)
                    resultObj.setSummary(obj.getJSONArray("discuss_tags").toString())

                    // Rooms that carry a profile picture are marked flagged.
                    if(resultObj.profilePicture != null){
                        resultObj.setFlagged(true)
                    }
                    result.add(resultObj)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }


        return result
    }

    /**
     * Each element becomes a DiscussData through Gson. There is no per-element catch, so one
     * malformed element aborts the whole array.
     */
    private fun parseChatArray(resultObject:JSONArray, discussId: Int):ArrayList<DiscussData>{
        val result = arrayListOf<DiscussData>()
        if(resultObject.length() > 0){
            Log.d("DISCUSS_VIEWMODEL", "total chat: ${resultObject.length()}")
            for (i in 0 until resultObject.length()){
                val objVal = resultObject.getJSONObject(i).toString()
                val gson = Gson()
                val obj = gson.fromJson(objVal, DiscussData::class.java)
                if(resultObject.getJSONObject(i).has("user_id")){
                    obj.userId = resultObject.getJSONObject(i).getString("user_id")
                    Log.d("DISCUSS_CONTENT_PARSE", "User id: ${obj.userId}")
                }
                // An item counts as encrypted only when discuss_data_encrypted equals 1; an absent
                // field means not encrypted.
                val encryptedFlag = if(resultObject.getJSONObject(i).has("discuss_data_encrypted"))
                                        resultObject.getJSONObject(i).getInt("discuss_data_encrypted") == 1
                                    else
                                        false
                // A key is derived only when all three hold: the encrypted flag, encryption type
                // DH-AES, and a sender_public_key that is non-empty and not the text "null".
                if(encryptedFlag && obj.encryptionType == "DH-AES" && resultObject.getJSONObject(i).has("sender_public_key")){
                    val publicKey = resultObject.getJSONObject(i).getString("sender_public_key")
                    if(publicKey != null && publicKey.isNotEmpty() && publicKey != "null"){
                        // Each preference value defaults to 0 when it was never stored.
                        val A = PrefsHelper.getInt(context, "SECRET_NUMBER", 0)
                        val P = PrefsHelper.getInt(context, "PRIME_NUMBER", 0)
                        val G = PrefsHelper.getInt(context, "GENERATOR_NUMBER", 0)
                        // The key is Base64 text of dash-separated numbers, and the first number
                        // is taken as the sender's. For decoded text 17-42, this reads 17, while
                        // decodeKeyNumber would return 42.
                        val parsedPublicKeyByte = Base64.decode(publicKey, Base64.DEFAULT)
                        val parsedPublicKeyString = String(parsedPublicKeyByte, Charset.forName("UTF-8"))

                        Log.d("DISCUSS_CONTENT_PARSE", "public key: ${publicKey}")
                        Log.d("DISCUSS_CONTENT_PARSE", "public key: ${parsedPublicKeyString}")
                        val sharedSecret = parsedPublicKeyString.split("-").first().toInt()
                        // Diffie-Hellman: derive the content key from the sender's public number and our secret
                        val decryptionKey = CipherUtils.deriveSecretKey(P, G, CipherUtils.modPowBig(sharedSecret, A, P))
                        // The derived key is stored in displayedValue; the content itself is not
                        // decrypted here.
                        obj.setFlagged(encryptedFlag)
                        obj.displayedValue = decryptionKey
                    }
                }
                // Stamped on every item that reaches this point, replacing whatever Gson mapped.
                obj.discussId = discussId
                // Only encrypted DH-AES posts and long posts are filtered; other event types are
                // kept even when encrypted.
                if((obj.eventTypeCode == "DISCUSS_POST" || obj.eventTypeCode == "DISCUSS_LONGPOST") && encryptedFlag && obj.encryptionType == "DH-AES"){
                    val targetPublicKey = obj.targetPublicKey
                    // Only the last dash-separated numbers are compared, so keys that differ
                    // elsewhere still count as a match.
                    val targetNumber = decodeKeyNumber(targetPublicKey)
                    val selfNumber = decodeKeyNumber(selfKey.toString())
                    // Encrypted posts meant for another key are skipped
                    if(targetNumber != selfNumber){
                        continue
                    }
                }
                result.add(obj)
            }
        }


        return result
    }

    /**
     * Plain Gson mapping with no key derivation, no filtering and no discussId; an element that is
     * not an object throws.
     */
    private fun parseContentArray(resultObject:JSONArray):ArrayList<DiscussData>{
        val result = arrayListOf<DiscussData>()
        if(resultObject.length() > 0){
            for (i in 0 until resultObject.length()){
                val objVal = resultObject.getJSONObject(i).toString()
                val gson = Gson()
                val obj = gson.fromJson(objVal, DiscussData::class.java)
                result.add(obj)
            }
        }


        return result
    }

    /**
     * Maps the object onto Discussion2, then rebuilds otherMembers with only the members whose
     * user_status is admin, ignoring case. It assumes that discuss_members and obj.members line up
     * by index, so the i-th status picks the i-th member. If reading fails, for example on a
     * missing user_status or a shorter members list, the error is logged and otherMembers keeps
     * the value Gson gave it.
     */
    private fun parseDetailInfo(resultObject:JSONObject):Discussion2{
        val objVal = resultObject.toString()
        val gson = Gson()
        val obj = gson.fromJson(objVal, Discussion2::class.java)
        val adminArray = RealmList<User>()
        val otherMembers = obj.members
        try{
            if(resultObject.has("discuss_members")){
                val members = resultObject.getJSONArray("discuss_members")
                for (i in 0 until members.length()){
                    val status = members.getJSONObject(i).getString("user_status")
                    if(status.equals("admin", true)){
                        adminArray.add(otherMembers[i])
                    }
                }
                obj.otherMembers = adminArray
            }
        }catch(e: Exception){
            e.printStackTrace()
        }
        return obj
    }

    /**
     * Works like parseChatArray on discuss_data, but it also attaches the sender parsed from each
     * element and takes discussId from the parent object when present. Key derivation here does
     * not check the encryption type, while the skip rule does.
     */
    private fun parseDiscussData(resultObject: JSONObject): RealmList<DiscussData>{
        val result:RealmList<DiscussData> = RealmList()
        if(resultObject.has("discuss_data")){
            val dataArray = resultObject.getJSONArray("discuss_data")
            for (i in 0 until dataArray.length()){
                val obj = parseUser(dataArray.getJSONObject(i))
                val discussData = Gson().fromJson(dataArray.getJSONObject(i).toString(), DiscussData::class.java)
                val encryptedFlag = if(dataArray.getJSONObject(i).has("discuss_data_encrypted"))
                                        dataArray.getJSONObject(i).getInt("discuss_data_encrypted") == 1
                                    else
                                        false
                if(encryptedFlag && dataArray.getJSONObject(i).has("sender_public_key")){
                    val publicKey = dataArray.getJSONObject(i).getString("sender_public_key")
                    if(publicKey != null && publicKey.isNotEmpty() && publicKey != "null"){
                        val A = PrefsHelper.getInt(context, "SECRET_NUMBER", 0)
                        val P = PrefsHelper.getInt(context, "PRIME_NUMBER", 0)
                        val G = PrefsHelper.getInt(context, "GENERATOR_NUMBER", 0)
                        val parsedPublicKeyByte = Base64.decode(publicKey, Base64.DEFAULT)
                        val parsedPublicKeyString = String(parsedPublicKeyByte, Charset.forName("UTF-8"))

                        Log.d("DISCUSS_CONTENT_PARSE", "public key: ${publicKey}")
                        Log.d("DISCUSS_CONTENT_PARSE", "public key: ${parsedPublicKeyString}")
                        val sharedSecret = parsedPublicKeyString.split("-").first().toInt()
                        // Diffie-Hellman: derive the content key from the sender's public number and our secret
                        val decryptionKey = CipherUtils.deriveSecretKey(P, G, CipherUtils.modPowBig(sharedSecret, A, P))
                        discussData.dataValue
                        discussData.setFlagged(encryptedFlag)
                        discussData.displayedValue = decryptionKey
                    }
                }
                discussData.setUser(obj)
                if(resultObject.has("discuss_id")){
                    discussData.discussId = resultObject.getInt("discuss_id")
                }

                if((discussData.eventTypeCode == "DISCUSS_POST" || discussData.eventTypeCode == "DISCUSS_LONGPOST") && encryptedFlag && discussData.encryptionType == "DH-AES"){
                    val targteNumber = decodeKeyNumber(discussData.targetPublicKey)
                    val selfNumber = decodeKeyNumber(selfKey.toString())
                    // Encrypted posts meant for another key are skipped
                    if(targteNumber != selfNumber){
                        continue
                    }
                    Log.d("DISCUSS_OPERATION", "Public key from api: $targteNumber compare with Public key from phone: $selfNumber")
                }
                result.add(discussData)
            }
            Log.d("DISCUSS_OPERATION", "Size after first get: " + result.size)
            result.forEach {
                if(it.discussId == 3)
                    Log.d("DISCUSS_OPERATION", "content id: ${it.dataId}, content sender: ${it.userName}, event type: ${it.eventTypeCode}, encryption type: ${it.encryptionType}")
            }
        }
        // The last chat is appended after the discuss_data items without key derivation or key
        // filtering.
        if(resultObject.has("discuss_lastchat")){
            val chatObject = resultObject.getJSONObject("discuss_lastchat")
            val obj = parseUser(chatObject)
            val discussData = Gson().fromJson(chatObject.toString(), DiscussData::class.java)
            discussData.setUser(obj)
            if(resultObject.has("discuss_id")){
                discussData.discussId = resultObject.getInt("discuss_id")
            }
            result.add(discussData)
        }
        return result
    }

    /**
     * Builds one Message2 per element, with a random id, the parsed user and discuss_data_time as
     * a number. That field must be a JSON string of digits; a numeric value fails the cast, and
     * the exception reaches the caller.
     */
    fun parseReadStatus(jsonArray:JSONArray):ArrayList<Message2>{
        val result = arrayListOf<Message2>()
        if(jsonArray.length() > 0){
            for(i in 0 until jsonArray.length()){
                val resultObject = jsonArray.getJSONObject(i)
                val messageInfo = Message2(
                            UUID.randomUUID().toString(),
                            parseUser(resultObject),
                            (resultObject.get("discuss_data_time") as String).toLong()
                    )
                result.add(messageInfo)
            }
        }
        return result
    }

    /**
     * Gson maps the whole object onto User, ignoring fields that User does not declare.
     */
    private fun parseUser(resultObject: JSONObject): User{
        val objVal = resultObject.toString()
        val gson = Gson()
        val obj = gson.fromJson(objVal, User::class.java)
        return obj
    }


    private fun insertRoom(data: Discussion, realm: Realm){
        realm.copyToRealmOrUpdate(data)
    }

    private fun insertDetail(data: Discussion2, realm: Realm){
        realm.copyToRealmOrUpdate(data)
    }

    /**
     * Needs an open write transaction on the entry's own Realm, which updateContents provides.
     */
    private fun deleteLocalContent(data: OfflineMapEntry, realm: Realm){
        data.deleteFromRealm()
    }

    private fun upsertContent(data: DiscussData, realm: Realm){
        realm.copyToRealmOrUpdate(data)
    }
    private fun insertContent(data: DiscussData, realm: Realm){
        realm.copyToRealmOrUpdate(data)
    }

    /**
     * Decodes Base64 into UTF-8 text and returns its last dash-separated number. Text without a
     * dash yields the whole string, and a non-numeric value throws NumberFormatException.
     */
    private fun decodeKeyNumber(key:String):Int{
        val parsedPublicKeyByte = Base64.decode(key, Base64.DEFAULT)
        val parsedPublicKeyString = String(parsedPublicKeyByte, Charset.forName("UTF-8"))


        return parsedPublicKeyString.split("-").last().toInt()
    }

    data class DiscussAction(val action: String? = null, val value: Discussion? = null)

    /**
     * The result holders share one convention: parseProcess is true with a value on success, false
     * when "result" is missing, and null with no value when no response was given.
     */
    data class DiscussionContentParseResult(var parseProcess: Boolean? = null, var value: ArrayList<DiscussData>? = null)

    data class DiscussionDetailParseResult(var parseProcess: Boolean? = null, var value: Discussion2? = null)

    data class DiscussionParseResult(var parseProcess: Boolean? = null, var value: Discussion? = null)

    data class DiscussionRoomParseResult(var parseProcess: Boolean? = null, var value: ArrayList<Discussion>? = null)

    data class MessageInfoParseResult(val readList: ArrayList<Message2>? = null, val deliveredList: ArrayList<Message2>? = null)

}
