/*
 * Turns a JSON response whose "result" array holds keyed configuration entries into
 * DataConfiguration objects, and for the "discussdatatype" key stores each entry as a
 * MeasureRecord in Realm. Callers run parse first and then pass its configurationList to
 * applyConfigs. setRealmHelper must be called before applyConfigs, because with no helper set the
 * Realm lookup yields null and nothing is written. Gson decodes an entry's "value" array into
 * DiscussConfig objects, which travel through the untyped value list until insertDiscussConfigs
 * casts them back.
 */
package app.discuss

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.mit.ineom.m.android.db.helper.RealmHelper
import io.realm.Realm
import io.realm.RealmList
import id.mit.ineom.m.android.db.RealmString
import app.model4.DataConfiguration
import app.model4.DiscussConfig
import app.model4.MeasureRecord
import org.json.JSONException
import org.json.JSONObject

class MobileConfigParser(jsonObject: JSONObject) {
    companion object {
        private const val TAG = "MOBILE_CONFIG"
    }

    private var jsonObject: JSONObject? = jsonObject

    private var realmHelper: RealmHelper? = null

    data class MobileConfigParseResult(
        var result: Boolean? = null,
        var configurationList: List<DataConfiguration>? = null
    )

    class DiscussListToken : TypeToken<ArrayList<DiscussConfig>>()

    @Throws(JSONException::class)
    private fun parseDiscussConfigs(data: JSONObject): ArrayList<Any?> {
        /**
         * The TypeToken subclass keeps the generic element type, so Gson builds DiscussConfig
         * elements rather than plain maps.
         */
        val type = DiscussListToken().getType()
        return Gson().fromJson<ArrayList<DiscussConfig>>(
            data.getJSONArray("value").toString(),
            type
        ) as ArrayList<Any?>
    }

    @Throws(JSONException::class)
    private fun parseConfig(key: String, data: JSONObject): DataConfiguration {
        // Every key gets a configuration, but keys other than "discussdatatype" keep an empty
        // value list, so applyConfig later ignores them.
        val dataConfig = DataConfiguration(key, ArrayList<Any?>())
        if (key == "discussdatatype") {
            dataConfig.value = parseDiscussConfigs(data)
        }

        Log.d(TAG, dataConfig.toString())
        return dataConfig
    }

    private fun applyConfig(key: String, dataConfiguration: DataConfiguration) {
        if (key == "discussdatatype") {
            insertDiscussConfigs(dataConfiguration.value)
        }
    }

    private fun insertDiscussConfigs(configs: ArrayList<Any?>) {
        // Each element must be a DiscussConfig, as produced by parseDiscussConfigs; any other
        // element type throws ClassCastException here, and nothing in this class catches it.
        configs.forEach { any ->
            val discussConfig = any as DiscussConfig
            val mobileConfig = MeasureRecord().apply {
                id = discussConfig.data?.typeId
                type = discussConfig.type
                required = discussConfig.data?.isEncrypt
                maxLength = discussConfig.data?.primeNumber
                minLength = discussConfig.data?.generatorNumber
                label = discussConfig.data?.encryptMode
                defaultValue = discussConfig.data?.maxSize
                unit = discussConfig.data?.unit
                // A null allowedType leaves options null rather than an empty list.
                options = discussConfig.data?.allowedType?.toRealmList()
            }

            saveToRealm(mobileConfig)
        }
    }

    private fun saveToRealm(data: MeasureRecord) {
        // With no RealmHelper set, realm is null and the record is not stored.
        val realm = realmHelper?.getRealm()
        realm?.v0 { transactionRealm ->
            insertRecord(data, transactionRealm)
        }
    }

    private fun insertRecord(data: MeasureRecord, realm: Realm) {
        realm.X(data)
        Log.d(TAG, "Insert process: ${data.type} success inserted")
    }

    fun parse(): MobileConfigParseResult {
        val parseResult = MobileConfigParseResult(result = false, configurationList = ArrayList())
        if (jsonObject == null) {
            return parseResult
        } else {
            // A missing "result" or "value" array, a non-string "key" (ClassCastException) or a
            // malformed entry all end in the catch, which leaves the false result.
            try {
                if (jsonObject!!.has("result")) {
                    Log.d(TAG, "Start Parse process")
                    Log.d(TAG, jsonObject.toString())
                    val result = jsonObject!!.getJSONArray("result")
                    val parsedConfigurationList = ArrayList<DataConfiguration>()
                    val list = result.length()

                    for (i in 0 until list) {
                        val data = result.getJSONObject(i)
                        val key = data.get("key") as String
                        val config = parseConfig(key, data)
                        parsedConfigurationList += config
                    }

                    // The result is set only after every entry has parsed, so a failure part-way
                    // leaves result false and the list empty rather than partial. Example: entries
                    // keyed "discussdatatype" and "other" yield two configurations, the second
                    // with an empty value.
                    parseResult.result = true
                    parseResult.configurationList = parsedConfigurationList
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return parseResult
        }
    }

    fun applyConfigs(config: List<DataConfiguration>) {
        config.forEach { dataConfig ->
            val key = dataConfig.key
            if (key != null) {
                applyConfig(key, dataConfig)
            }
        }
    }

    fun setRealmHelper(realm: RealmHelper) {
        realmHelper = realm
    }

    /** The allowed types as Realm strings, the list type MeasureRecord keeps. */
    private fun List<String>.toRealmList(): RealmList<RealmString> {
        val list = RealmList<RealmString>()
        forEach { list.add(RealmString(it)) }
        return list
    }
}
