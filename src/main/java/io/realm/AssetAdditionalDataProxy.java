/*
 * Binds the AssetAdditionalData model to a row of a Realm database table. Each getter and setter
 * reads or writes one column of the bound row, using column keys held by the nested ColumnInfo,
 * which resolves them by name against the schema built in createExpectedObjectSchemaInfo. A proxy
 * gets its realm, row and column keys from a thread-local object context: newProxyInstance fills
 * that context, constructs the proxy, and clears it again. The static methods move data into the
 * table in three ways: from JSON, by copying unmanaged objects through an OsObjectBuilder, or by
 * writing native cells directly in insert and insertOrUpdate; createDetachedCopy moves data back
 * out into plain objects, down to a depth limit. The options list links to CommonValue rows
 * through the matching CommonValueRealmProxy methods, and the cache maps passed between those
 * methods map each source object to a single row.
 */
package io.realm;

import id.mit.ineom.m.android.db.AssetAdditionalData;
import id.mit.ineom.m.android.db.CommonValue;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetAdditionalDataProxy extends AssetAdditionalData
    implements RealmObjectProxy, AssetAdditionalDataProxyInterface {

  /**
   * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
   * every caller sees the same schema description.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 10 must equal the number of persisted properties added below (nine value columns plus
    // the options link list), and 0 means no computed properties; the false marks the type as not
    // embedded.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AssetAdditionalData", false, 10, 0);
    // The three flags are primary key, indexed and required; key is required and not a primary
    // key, so several rows may share a key, and both setters reject null for it.
    builder.addPersistedProperty("", "key", RealmFieldType.STRING, false, false, true);
    // Required integer column; the Java side sees it as int, while the row stores a 64-bit long.
    builder.addPersistedProperty("", "index", RealmFieldType.INTEGER, false, false, true);
    // label, defaultValue and logicScript are the nullable string columns; their setters write
    // null with setNull instead of throwing.
    builder.addPersistedProperty("", "label", RealmFieldType.STRING, false, false, false);
    // A list of links to rows in the CommonValue table, not a value column, so it has no required
    // flag and is read through getModelList.
    builder.addPersistedLinkProperty("", "options", RealmFieldType.LIST, "CommonValue");
    builder.addPersistedProperty("", "defaultValue", RealmFieldType.STRING, false, false, false);
    // type is required like key, so a null type throws in the setters and also when the JSON
    // carries an explicit null for it.
    builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "logicScript", RealmFieldType.STRING, false, false, false);
    // The three booleans are required, so the JSON loader rejects an explicit null for them before
    // any setter runs.
    builder.addPersistedProperty("", "isVisible", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "isReadOnly", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "isRequired", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  /**
   * Column keys for this table, taken from the object context in realm$injectObjectContext; every
   * accessor passes one of these keys to the row.
   */
  private ColumnInfo columnInfo;
  /**
   * Stays null until realm$injectObjectContext runs; once set, it holds the realm, the row, the
   * accept-default flag and the excluded field names that the setters consult.
   */
  private ProxyState<AssetAdditionalData> proxyState;
  /**
   * Caches the RealmList wrapper made on the first realmGet$options call, so later calls return
   * the same list object.
   */
  private RealmList<CommonValue> optionsList;

  /**
   * Needs proxyState to be set already, which realm$injectObjectContext does from the context that
   * newProxyInstance fills; after this call the setters leave the under-construction path and take
   * the checked path.
   */
  AssetAdditionalDataProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // A second call returns at once, so a proxy that is already bound keeps its original realm and
    // row.
    if (proxyState != null) {
      return;
    }
    // The context is held per thread, so the proxy must be built on the same thread that set it,
    // and before that thread clears it.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the context carries this class's ColumnInfo, which newProxyInstance ensures
    // by passing the schema's column info for AssetAdditionalData.
    columnInfo = (ColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<AssetAdditionalData>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // newProxyInstance passes false here, so any setter that runs while the object is still under
    // construction returns without writing.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // Field names in this set are skipped by realmSet$options during construction; only options is
    // ever checked against it.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Two proxies are equal only when they share the realm file path, frozen state, snapshot
   * version, table name and object key; field values are never compared, so two rows with
   * identical content are still unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The check needs the exact same class, so a plain AssetAdditionalData never equals a proxy,
    // whatever its values.
    if (o == null || getClass() != o.getClass()) return false;

    AssetAdditionalDataProxy aAssetAdditionalData = (AssetAdditionalDataProxy)o;

    final BaseRealm realm = proxyState.getRealm$realm();
    final BaseRealm otherRealm = aAssetAdditionalData.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // This null-aware comparison treats two null paths as equal and a null path paired with a
    // non-null one as different; the table name check below works the same way.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // The same row read from a frozen realm and from a live realm of the same file compares as
    // unequal here.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Two proxies of the same file read at different snapshot versions are also unequal, even when
    // the row has not changed.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aAssetAdditionalData.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Object keys are compared as raw longs, so this is the final identity check within the same
    // table.
    if (proxyState.getRow$realm().getObjectKey() != aAssetAdditionalData.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Combines path, table name and object key with the usual 17/31 scheme; it leaves out the frozen
   * state and version that equals checks, and since equal proxies always share all three inputs
   * they still hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XORing its high and low halves: key 5 gives 5, and key
    // 2^32 gives 1 because the high half 1 is XORed into the low bits before the cast.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @SuppressWarnings("cast")
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public String realmGet$key() {
    // Every getter checks the realm first, so reading from a closed realm, or from the wrong
    // thread, fails before the row is touched.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.keyColumn);
  }

  /**
   * Setters take one of two paths. While the object is under construction, the value goes straight
   * to the table, marked as a default, and only if defaults are accepted. Afterwards, the realm is
   * checked and the row is written. key is required, so null throws IllegalArgumentException on
   * both paths.
   */
  @Override
  public void realmSet$key(String value) {
    if (proxyState.isUnderConstruction()) {
      // With defaults not accepted, as in newProxyInstance, a value assigned during construction
      // is dropped and the row keeps what it already holds.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
      }
      // Writes through the table using the row's object key; the trailing true marks the value as
      // a default.
      row.getTable().setString(columnInfo.keyColumn, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
    }
    // The normal path writes the row directly, after the validity check above and the null check.
    proxyState.getRow$realm().setString(columnInfo.keyColumn, value);}

  @Override
  public int realmGet$index() {
    proxyState.getRealm$realm().checkIfValid();
    // The column holds a long, and the cast keeps only its low 32 bits to fit the int property.
    return (int) proxyState.getRow$realm().getLong(columnInfo.indexColumn);
  }

  @Override
  public void realmSet$index(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // The int widens to long on its way into the table; no value is lost.
      row.getTable().setLong(columnInfo.indexColumn, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.indexColumn, (long) value);}

  @Override
  public String realmGet$label() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.labelColumn);
  }

  /**
   * Nullable column: on both paths a null value clears the cell with setNull, and a non-null value
   * is stored as a string.
   */
  @Override
  public void realmSet$label(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        // The under-construction null write also carries the default flag true, like the string
        // write below it.
        row.getTable().setNull(columnInfo.labelColumn, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.labelColumn, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.labelColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.labelColumn, value);
  }

  /**
   * Builds the list lazily over the row's link list; because it wraps the row's own OsList, the
   * cached list keeps reading through to the stored links rather than holding a snapshot.
   */
  @Override
  public RealmList<CommonValue> realmGet$options() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (optionsList != null) {
      return optionsList;
    } else {
      // getModelList returns the native list of CommonValue object keys stored in the options
      // column of this row.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.optionsColumn);
      optionsList = new RealmList<CommonValue>(CommonValue.class, osList, proxyState.getRealm$realm());
      return optionsList;
    }
  }

  /**
   * Replaces the stored links with the elements of value, in order. A null value leaves the list
   * empty. During construction, unmanaged elements are first copied into the realm; after
   * construction, every element must already be managed by this realm.
   */
  @Override
  public void realmSet$options(RealmList<CommonValue> value) {
    if (proxyState.isUnderConstruction()) {
      // Also skipped when options is an excluded field, which createOrUpdateUsingJsonObject
      // requests whenever its JSON has options, so the list is filled from the JSON instead.
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("options")) {
        return;
      }
      // Unmanaged elements are copied into the Realm before being linked
      if (value != null && !value.isManaged()) {
        // The cast to Realm assumes the proxy lives in a Realm instance, since copyToRealm is
        // called on it below.
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        RealmList<CommonValue> original = value;
        value = new RealmList<CommonValue>();

        for (CommonValue commonValue : original) {
          // Null and already managed elements are added as they are; every other element becomes a
          // new row through copyToRealm, and that new managed object is added.
          if (commonValue == null || RealmObject.isManaged(commonValue)) {
            value.add(commonValue);
          } else {
            value.add(realm.copyToRealm(commonValue));
          }
        }
      }
    }

    // Both paths reach this point, so after construction the list of managed elements is written
    // exactly like any later update.
    proxyState.getRealm$realm().checkIfValid();
    OsList link = proxyState.getRow$realm().getModelList(columnInfo.optionsColumn);

    // Lists of equal size are overwritten element by element; otherwise the list is cleared and refilled.
    long objKey;
    // If value is null or its size differs from the stored list, the list is emptied and rebuilt
    // with addRow. For example, 3 stored links and a 2-item value lead to removeAll and then two
    // appends; a null value stops right after removeAll.
    if (value == null || value.size() != link.size()) {
      link.removeAll();
      if (value == null) {
        return;
      }
      for (CommonValue linkedObject : value) {
        // Throws for an element that is not a valid managed object of this realm, so an unmanaged
        // element passed after construction is rejected here.
        proxyState.checkValidObject(linkedObject);
        // Only the element's object key is stored in the link list, read from its own proxy state.
        objKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey();
        link.addRow(objKey);
      }
    } else {
      // With equal sizes each slot is overwritten in place with setRow. For example, 2 stored
      // links and a 2-item value set positions 0 and 1 without removing anything.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        CommonValue linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        objKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey();
        link.setRow(i, objKey);
      }
    }
  }

  @Override
  public String realmGet$defaultValue() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.defaultValueColumn);
  }

  @Override
  public void realmSet$defaultValue(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.defaultValueColumn, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.defaultValueColumn, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.defaultValueColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.defaultValueColumn, value);
  }

  @Override
  public String realmGet$type() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.typeColumn);
  }

  @Override
  public void realmSet$type(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
      }
      row.getTable().setString(columnInfo.typeColumn, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.typeColumn, value);}

  @Override
  public String realmGet$logicScript() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.logicScriptColumn);
  }

  @Override
  public void realmSet$logicScript(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.logicScriptColumn, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.logicScriptColumn, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.logicScriptColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.logicScriptColumn, value);
  }

  @Override
  public boolean realmGet$isVisible() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.isVisibleColumn);
  }

  @Override
  public void realmSet$isVisible(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isVisibleColumn, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isVisibleColumn, value);}

  @Override
  public boolean realmGet$isReadOnly() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.isReadOnlyColumn);
  }

  @Override
  public void realmSet$isReadOnly(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isReadOnlyColumn, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isReadOnlyColumn, value);}

  @Override
  public boolean realmGet$isRequired() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.isRequiredColumn);
  }

  @Override
  public void realmSet$isRequired(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isRequiredColumn, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isRequiredColumn, value);}

  /**
   * Formats every column as {name:value} inside "AssetAdditionalData = proxy[...]". Null strings
   * print as "null", and options appears only by size, such as RealmList<CommonValue>[3]. An
   * invalid object returns "Invalid object" without reading any column.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("AssetAdditionalData = proxy[");
    stringBuilder.append("{key:");
    stringBuilder.append(realmGet$key());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{index:");
    stringBuilder.append(realmGet$index());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{label:");
    stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{options:");
    stringBuilder.append("RealmList<CommonValue>[").append(realmGet$options().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{defaultValue:");
    stringBuilder.append(realmGet$defaultValue() != null ? realmGet$defaultValue() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{logicScript:");
    stringBuilder.append(realmGet$logicScript() != null ? realmGet$logicScript() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isVisible:");
    stringBuilder.append(realmGet$isVisible());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isReadOnly:");
    stringBuilder.append(realmGet$isReadOnly());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isRequired:");
    stringBuilder.append(realmGet$isRequired());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Creates a new row with defaults accepted, then applies only the keys present in the JSON, so
   * absent keys keep the row's initial values. The update flag is only passed on to the nested
   * CommonValue creation.
   */
  @SuppressWarnings("cast")
  public static AssetAdditionalData createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // options is excluded when the JSON has it, so the setter skips it during construction and the
    // list is filled from the array below.
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("options")) {
      excludeFields.add("options");
    }
    // The true argument accepts default values, so setters that run during construction of the
    // model write their values into the new row.
    AssetAdditionalData obj = realm.createObjectInternal(AssetAdditionalData.class, true, excludeFields);

    // A JSON null for key still reaches realmSet$key, which throws IllegalArgumentException
    // because key is required; type behaves the same way.
    if (json.has("key")) {
      if (json.isNull("key")) {
        ((AssetAdditionalDataProxyInterface) obj).realmSet$key(null);
      } else {
        ((AssetAdditionalDataProxyInterface) obj).realmSet$key((String) json.getString("key"));
      }
    }
    // index, isVisible, isReadOnly and isRequired throw directly on a JSON null, because their
    // setters take primitives that cannot carry null.
    if (json.has("index")) {
      if (json.isNull("index")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
      } else {
        ((AssetAdditionalDataProxyInterface) obj).realmSet$index((int) json.getInt("index"));
      }
    }
    // The nullable string fields accept an explicit JSON null and store null; label, defaultValue
    // and logicScript all follow this pattern.
    if (json.has("label")) {
      if (json.isNull("label")) {
        ((AssetAdditionalDataProxyInterface) obj).realmSet$label(null);
      } else {
        ((AssetAdditionalDataProxyInterface) obj).realmSet$label((String) json.getString("label"));
      }
    }
    if (json.has("options")) {
      // A JSON null for options goes to realmSet$options(null), which empties the link list.
      if (json.isNull("options")) {
        ((AssetAdditionalDataProxyInterface) obj).realmSet$options(null);
      } else {
        ((AssetAdditionalDataProxyInterface) obj).realmGet$options().clear();
        // The existing links are cleared first. Each array element must be a JSON object,
        // otherwise getJSONObject throws JSONException, and the CommonValue made from it is
        // appended in array order.
        JSONArray array = json.getJSONArray("options");
        for (int i = 0; i < array.length(); i++) {
          // Each element is created in the same realm, and the update flag passes through
          // unchanged.
          CommonValue item = CommonValueRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
					((AssetAdditionalDataProxyInterface) obj).realmGet$options().add(item);
        }
      }
    }
    if (json.has("defaultValue")) {
      if (json.isNull("defaultValue")) {
        ((AssetAdditionalDataProxyInterface) obj).realmSet$defaultValue(null);
      } else {
        ((AssetAdditionalDataProxyInterface) obj).realmSet$defaultValue((String) json.getString("defaultValue"));
      }
    }
    if (json.has("type")) {
      if (json.isNull("type")) {
        ((AssetAdditionalDataProxyInterface) obj).realmSet$type(null);
      } else {
        ((AssetAdditionalDataProxyInterface) obj).realmSet$type((String) json.getString("type"));
      }
    }
    if (json.has("logicScript")) {
      if (json.isNull("logicScript")) {
        ((AssetAdditionalDataProxyInterface) obj).realmSet$logicScript(null);
      } else {
        ((AssetAdditionalDataProxyInterface) obj).realmSet$logicScript((String) json.getString("logicScript"));
      }
    }
    if (json.has("isVisible")) {
      if (json.isNull("isVisible")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isVisible' to null.");
      } else {
        ((AssetAdditionalDataProxyInterface) obj).realmSet$isVisible((boolean) json.getBoolean("isVisible"));
      }
    }
    if (json.has("isReadOnly")) {
      if (json.isNull("isReadOnly")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isReadOnly' to null.");
      } else {
        ((AssetAdditionalDataProxyInterface) obj).realmSet$isReadOnly((boolean) json.getBoolean("isReadOnly"));
      }
    }
    if (json.has("isRequired")) {
      if (json.isNull("isRequired")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isRequired' to null.");
      } else {
        ((AssetAdditionalDataProxyInterface) obj).realmSet$isRequired((boolean) json.getBoolean("isRequired"));
      }
    }
    // The returned object is the managed proxy, not a detached copy.
    return obj;
  }

  /**
   * Returns the object itself when it is already managed, not frozen, and in a realm with the same
   * path. Otherwise it returns a copy already made in this pass, if the cache has one, or a fresh
   * copy made by insertObject.
   */
  public static AssetAdditionalData copyOrUpdate(Realm realm, ColumnInfo columnInfo,
      AssetAdditionalData object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen objects skip this check, so their data is always copied into a new row, even when
    // they come from the same file.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm realm$realm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // A managed object from a realm on another thread is rejected before the path comparison.
        if (realm$realm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        if (realm$realm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their copies, so an object reached twice while copying one
    // graph is copied only once.
    Object cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AssetAdditionalData) cachedRealmObject;
    }

    return insertObject(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Makes the new row in one step from all nine value fields using OsObjectBuilder, wraps it in a
   * proxy, and only then copies the options links, which the builder does not handle here.
   */
  public static AssetAdditionalData insertObject(Realm realm, ColumnInfo columnInfo,
      AssetAdditionalData object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AssetAdditionalData) cachedRealmObject;
    }

    // The table and the column keys in columnInfo must belong to this realm, because the builder
    // writes cells by those keys.
    Table table = realm.getTable(AssetAdditionalData.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.addString(columnInfo.keyColumn, ((AssetAdditionalDataProxyInterface) object).realmGet$key());
    builder.addInteger(columnInfo.indexColumn, ((AssetAdditionalDataProxyInterface) object).realmGet$index());
    builder.addString(columnInfo.labelColumn, ((AssetAdditionalDataProxyInterface) object).realmGet$label());
    builder.addString(columnInfo.defaultValueColumn, ((AssetAdditionalDataProxyInterface) object).realmGet$defaultValue());
    builder.addString(columnInfo.typeColumn, ((AssetAdditionalDataProxyInterface) object).realmGet$type());
    builder.addString(columnInfo.logicScriptColumn, ((AssetAdditionalDataProxyInterface) object).realmGet$logicScript());
    builder.addBoolean(columnInfo.isVisibleColumn, ((AssetAdditionalDataProxyInterface) object).realmGet$isVisible());
    builder.addBoolean(columnInfo.isReadOnlyColumn, ((AssetAdditionalDataProxyInterface) object).realmGet$isReadOnly());
    builder.addBoolean(columnInfo.isRequiredColumn, ((AssetAdditionalDataProxyInterface) object).realmGet$isRequired());

    // createNewObject writes the collected values as a new row, and newProxyInstance binds a proxy
    // to that row.
    AssetAdditionalDataProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());

    // The copy is cached before options is processed, so a recursive copy that reaches this same
    // source object again reuses this copy instead of making another row.
    cache.put(object, realmObjectCopy);
	  // A null options list on the source leaves the new row's list untouched.
	  RealmList<CommonValue> optionsObjList = ((AssetAdditionalDataProxyInterface) object).realmGet$options();
	  if (optionsObjList != null) {
		  RealmList<CommonValue> optionsRealmList = realmObjectCopy.realmGet$options();
		  // The new row's list is cleared and then filled in source order. Elements already copied
		  // in this pass reuse their cached copy; the rest are copied through
		  // CommonValueRealmProxy.copyOrUpdate with the same cache and flags.
		  optionsRealmList.clear();
		  for (int i = 0; i < optionsObjList.size(); i++) {
        CommonValue optionsItem = optionsObjList.get(i);
			  CommonValue cacheoptions = (CommonValue) cache.get(optionsItem);
			  if (cacheoptions != null) {
				  optionsRealmList.add(cacheoptions);
			  } else {
				  // The CommonValue column info is looked up from the schema for each element that
				  // was not yet cached.
				  optionsRealmList.add(CommonValueRealmProxy.copyOrUpdate(realm, (CommonValueRealmProxy.a_2) realm.getSchema().getColumnInfo(CommonValue.class), optionsItem, update, cache, flags));
			  }
		  }
	  }

    return realmObjectCopy;
  }

  /**
   * Copies a managed object into a plain AssetAdditionalData, following options down to maxDepth.
   * It returns null for a null input or once currentDepth passes maxDepth. The cache records, for
   * each source, its copy and the smallest depth at which it was copied.
   */
  public static AssetAdditionalData createDetachedCopy(AssetAdditionalData realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Reusing cached copies keeps shared or cyclic references pointing to a single detached
    // instance.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AssetAdditionalData unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new AssetAdditionalData();
      // A first visit creates the instance and records the current depth before any field is
      // copied, so cycles reached through options find it.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy made at this depth or shallower is returned as is. A copy made deeper is refilled
      // at the shallower depth so its links can go further. For example, an object first reached
      // at depth 2 and later at depth 1 gets minDepth 1 and is copied again.
      if (currentDepth >= cachedObject.minDepth) {
        return (AssetAdditionalData) cachedObject.object;
      }
      unmanagedObject = (AssetAdditionalData) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    ((AssetAdditionalDataProxyInterface) unmanagedObject).realmSet$key(((AssetAdditionalDataProxyInterface) realmObject).realmGet$key());
    ((AssetAdditionalDataProxyInterface) unmanagedObject).realmSet$index(((AssetAdditionalDataProxyInterface) realmObject).realmGet$index());
    ((AssetAdditionalDataProxyInterface) unmanagedObject).realmSet$label(((AssetAdditionalDataProxyInterface) realmObject).realmGet$label());

    // At maxDepth, options is set to null rather than copied. Below maxDepth, a new list is filled
    // with CommonValue copies made at currentDepth + 1. For example, with maxDepth 0 the result
    // has options null.
    if (currentDepth == maxDepth) {
      ((AssetAdditionalDataProxyInterface) unmanagedObject).realmSet$options(null);
    } else {
      RealmList<CommonValue> managed$options = ((AssetAdditionalDataProxyInterface) realmObject).realmGet$options();
      RealmList<CommonValue> unmanaged$options = new RealmList<CommonValue>();
      ((AssetAdditionalDataProxyInterface) unmanagedObject).realmSet$options(unmanaged$options);
      int nextDepth = currentDepth + 1;
      int size = managed$options.size();
      // Elements are copied in stored order and share the same cache, so a CommonValue that
      // appears twice maps to one detached instance.
      for (int i = 0; i < size; i++) {
        CommonValue item = CommonValueRealmProxy.createDetachedCopy(managed$options.get(i), nextDepth, maxDepth, cache);
        unmanaged$options.add(item);
      }
    }
    ((AssetAdditionalDataProxyInterface) unmanagedObject).realmSet$defaultValue(((AssetAdditionalDataProxyInterface) realmObject).realmGet$defaultValue());
    ((AssetAdditionalDataProxyInterface) unmanagedObject).realmSet$type(((AssetAdditionalDataProxyInterface) realmObject).realmGet$type());
    ((AssetAdditionalDataProxyInterface) unmanagedObject).realmSet$logicScript(((AssetAdditionalDataProxyInterface) realmObject).realmGet$logicScript());
    ((AssetAdditionalDataProxyInterface) unmanagedObject).realmSet$isVisible(((AssetAdditionalDataProxyInterface) realmObject).realmGet$isVisible());
    ((AssetAdditionalDataProxyInterface) unmanagedObject).realmSet$isReadOnly(((AssetAdditionalDataProxyInterface) realmObject).realmGet$isReadOnly());
    ((AssetAdditionalDataProxyInterface) unmanagedObject).realmSet$isRequired(((AssetAdditionalDataProxyInterface) realmObject).realmGet$isRequired());
    return unmanagedObject;
  }

  /**
   * Fills the thread-local context with the realm, the row, this table's column info,
   * accept-default false and no excluded fields. The constructor reads that context, and it is
   * then cleared so the next proxy built on this thread cannot pick up these values.
   */
  static AssetAdditionalDataProxy newProxyInstance(BaseRealm realm, Row row) {
    // Default values are not accepted while the proxy is being built
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(AssetAdditionalData.class), false, Collections.<String>emptyList());
    AssetAdditionalDataProxy obj = new AssetAdditionalDataProxy();
    // Clearing right after construction keeps the context empty between proxy creations.
    objectContext.clear();
    return obj;
  }

  /**
   * Writes one object as a new row, cell by cell, with the native setters, and returns the new
   * object key. A non-frozen object already managed by a realm with the same path is not written
   * again; its existing key is returned.
   */
  public static long insert(Realm realm, AssetAdditionalData object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(AssetAdditionalData.class);
    long tableNativePtr = table.getNativePtr();
    ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(AssetAdditionalData.class);
    // The row is created empty; a null string below is simply not written, so that column keeps
    // the value a new row starts with.
    long rowIndex = OsObject.createRow(table);
    // The key is cached before options is written, so any later lookup of this object in the same
    // cache returns this row.
    cache.put(object, rowIndex);
    String realmGet$key = ((AssetAdditionalDataProxyInterface) object).realmGet$key();
    if (realmGet$key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
    }
    // The final false on each native setter marks the write as a normal value, not a default.
    Table.nativeSetLong(tableNativePtr, columnInfo.indexColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$index(), false);
    String realmGet$label = ((AssetAdditionalDataProxyInterface) object).realmGet$label();
    if (realmGet$label != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelColumn, rowIndex, realmGet$label, false);
    }

    RealmList<CommonValue> realmGet$options = ((AssetAdditionalDataProxyInterface) object).realmGet$options();
	  if (realmGet$options != null) {
		  // Writes the row's link list directly. Each CommonValue is looked up in the cache,
		  // inserted through CommonValueRealmProxy.insert if it is missing, and its key is
		  // appended in list order.
		  OsList optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.optionsColumn);
		  for (CommonValue linkedObject : realmGet$options) {
			  Long cacheItemIndexoptions = cache.get(linkedObject);
			  if (cacheItemIndexoptions == null) {
				  cacheItemIndexoptions = CommonValueRealmProxy.insert(realm, linkedObject, cache);
			  }
			  optionsOsList.addRow(cacheItemIndexoptions);
		  }
	  }

    String realmGet$defaultValue = ((AssetAdditionalDataProxyInterface) object).realmGet$defaultValue();
    if (realmGet$defaultValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.defaultValueColumn, rowIndex, realmGet$defaultValue, false);
    }
    String realmGet$type = ((AssetAdditionalDataProxyInterface) object).realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
    }
    String realmGet$logicScript = ((AssetAdditionalDataProxyInterface) object).realmGet$logicScript();
    if (realmGet$logicScript != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.logicScriptColumn, rowIndex, realmGet$logicScript, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$isVisible(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadOnlyColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$isReadOnly(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$isRequired(), false);
    return rowIndex;
  }

  /**
   * Applies the single insert logic to each object while fetching the table, its native pointer
   * and the column info only once. Objects already in the cache are skipped, and managed objects
   * of this realm are only recorded under their existing key.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(AssetAdditionalData.class);
    long tableNativePtr = table.getNativePtr();
    ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(AssetAdditionalData.class);
    AssetAdditionalData object = null;
    while (objects.hasNext()) {
      object = (AssetAdditionalData) objects.next();
      // An object that appears twice in the iterator, or that was already inserted through a link,
      // is written only once.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      // A new row is created for each remaining object, and the object is cached before its links
      // are written, as in the single insert.
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$key = ((AssetAdditionalDataProxyInterface) object).realmGet$key();
      if (realmGet$key != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.indexColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$index(), false);
      String realmGet$label = ((AssetAdditionalDataProxyInterface) object).realmGet$label();
      if (realmGet$label != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.labelColumn, rowIndex, realmGet$label, false);
      }

      RealmList<CommonValue> realmGet$options = ((AssetAdditionalDataProxyInterface) object).realmGet$options();
      if (realmGet$options != null) {
        OsList optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.optionsColumn);
        for (CommonValue linkedObject : realmGet$options) {
          Long cacheItemIndexoptions = cache.get(linkedObject);
          if (cacheItemIndexoptions == null) {
            cacheItemIndexoptions = CommonValueRealmProxy.insert(realm, linkedObject, cache);
          }
          optionsOsList.addRow(cacheItemIndexoptions);
        }
      }

      String realmGet$defaultValue = ((AssetAdditionalDataProxyInterface) object).realmGet$defaultValue();
      if (realmGet$defaultValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.defaultValueColumn, rowIndex, realmGet$defaultValue, false);
      }
      String realmGet$type = ((AssetAdditionalDataProxyInterface) object).realmGet$type();
      if (realmGet$type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
      }
      String realmGet$logicScript = ((AssetAdditionalDataProxyInterface) object).realmGet$logicScript();
      if (realmGet$logicScript != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.logicScriptColumn, rowIndex, realmGet$logicScript, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$isVisible(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadOnlyColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$isReadOnly(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$isRequired(), false);
    }
  }

  /**
   * Also creates a new row for each unmanaged object, since this table has no primary key to match
   * on. Unlike insert, null strings are written explicitly with nativeSetNull, and options is
   * synced by comparing sizes. It returns the row's object key.
   */
  public static long insertOrUpdate(Realm realm, AssetAdditionalData object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(AssetAdditionalData.class);
    long tableNativePtr = table.getNativePtr();
    ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(AssetAdditionalData.class);
    long rowIndex = OsObject.createRow(table);
    // The object is cached before the link list is written, so CommonValue inserts that reach this
    // object resolve to this row.
    cache.put(object, rowIndex);
    String realmGet$key = ((AssetAdditionalDataProxyInterface) object).realmGet$key();
    if (realmGet$key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.indexColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$index(), false);
    String realmGet$label = ((AssetAdditionalDataProxyInterface) object).realmGet$label();
    if (realmGet$label != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelColumn, rowIndex, realmGet$label, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.labelColumn, rowIndex, false);
    }

    // The row was just created, so its link list starts empty. A non-empty options list therefore
    // goes through the clear-and-append branch, and an empty one takes the equal-size branch with
    // nothing to set.
    OsList optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.optionsColumn);
    RealmList<CommonValue> realmGet$options = ((AssetAdditionalDataProxyInterface) object).realmGet$options();
	  if (realmGet$options != null && realmGet$options.size() == optionsOsList.size()) {
		  // Equal sizes: overwrite each element in place
		  int objects = realmGet$options.size();
		  for (int i = 0; i < objects; i++) {
			  CommonValue linkedObject = realmGet$options.get(i);
			  Long cacheItemIndexoptions = cache.get(linkedObject);
			  if (cacheItemIndexoptions == null) {
				  // Missing link targets go through CommonValueRealmProxy.insertOrUpdate with the
				  // shared cache, so each CommonValue gets one row per call tree.
				  cacheItemIndexoptions = CommonValueRealmProxy.insertOrUpdate(realm, linkedObject, cache);
			  }
			  optionsOsList.setRow(i, cacheItemIndexoptions);
		  }
	  } else {
		  // A null options list ends up as an empty link list, since the list is cleared and
		  // nothing is appended.
		  optionsOsList.removeAll();
		  if (realmGet$options != null) {
			  for (CommonValue linkedObject : realmGet$options) {
				  Long cacheItemIndexoptions = cache.get(linkedObject);
				  if (cacheItemIndexoptions == null) {
					  cacheItemIndexoptions = CommonValueRealmProxy.insertOrUpdate(realm, linkedObject, cache);
				  }
				  optionsOsList.addRow(cacheItemIndexoptions);
			  }
		  }
	  }
    
    String realmGet$defaultValue = ((AssetAdditionalDataProxyInterface) object).realmGet$defaultValue();
    if (realmGet$defaultValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.defaultValueColumn, rowIndex, realmGet$defaultValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.defaultValueColumn, rowIndex, false);
    }
    String realmGet$type = ((AssetAdditionalDataProxyInterface) object).realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, rowIndex, false);
    }
    String realmGet$logicScript = ((AssetAdditionalDataProxyInterface) object).realmGet$logicScript();
    if (realmGet$logicScript != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.logicScriptColumn, rowIndex, realmGet$logicScript, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.logicScriptColumn, rowIndex, false);
    }
    // The booleans are primitives, so they are always written, with no null branch.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$isVisible(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadOnlyColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$isReadOnly(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$isRequired(), false);
    return rowIndex;
  }

  /**
   * Runs the single insertOrUpdate logic for each object, fetching the table and column info once.
   * Cached objects are skipped, and managed objects of this realm are only recorded under their
   * existing key.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(AssetAdditionalData.class);
    long tableNativePtr = table.getNativePtr();
    ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(AssetAdditionalData.class);
    AssetAdditionalData object = null;
    while (objects.hasNext()) {
      object = (AssetAdditionalData) objects.next();
      // Objects already handled in this call, directly or as link targets, are not written a
      // second time.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      // Each object reaching this point gets a new row, cached before its links so later
      // references resolve to it.
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$key = ((AssetAdditionalDataProxyInterface) object).realmGet$key();
      if (realmGet$key != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.indexColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$index(), false);
      String realmGet$label = ((AssetAdditionalDataProxyInterface) object).realmGet$label();
      if (realmGet$label != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.labelColumn, rowIndex, realmGet$label, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.labelColumn, rowIndex, false);
      }

      OsList optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.optionsColumn);
      RealmList<CommonValue> realmGet$options = ((AssetAdditionalDataProxyInterface) object).realmGet$options();
      // The count is named objects2 because objects is already the iterator parameter.
      if (realmGet$options != null && realmGet$options.size() == optionsOsList.size()) {
        // Equal sizes: overwrite each element in place
        int objects2 = realmGet$options.size();
        for (int i = 0; i < objects2; i++) {
          CommonValue linkedObject = realmGet$options.get(i);
          Long cacheItemIndexoptions = cache.get(linkedObject);
          if (cacheItemIndexoptions == null) {
            cacheItemIndexoptions = CommonValueRealmProxy.insertOrUpdate(realm, linkedObject, cache);
          }
          optionsOsList.setRow(i, cacheItemIndexoptions);
        }
      } else {
        optionsOsList.removeAll();
        if (realmGet$options != null) {
          for (CommonValue linkedObject : realmGet$options) {
            Long cacheItemIndexoptions = cache.get(linkedObject);
            if (cacheItemIndexoptions == null) {
              cacheItemIndexoptions = CommonValueRealmProxy.insertOrUpdate(realm, linkedObject, cache);
            }
            optionsOsList.addRow(cacheItemIndexoptions);
          }
        }
      }

      String realmGet$defaultValue = ((AssetAdditionalDataProxyInterface) object).realmGet$defaultValue();
      if (realmGet$defaultValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.defaultValueColumn, rowIndex, realmGet$defaultValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.defaultValueColumn, rowIndex, false);
      }
      String realmGet$type = ((AssetAdditionalDataProxyInterface) object).realmGet$type();
      if (realmGet$type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, rowIndex, false);
      }
      String realmGet$logicScript = ((AssetAdditionalDataProxyInterface) object).realmGet$logicScript();
      if (realmGet$logicScript != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.logicScriptColumn, rowIndex, realmGet$logicScript, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.logicScriptColumn, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$isVisible(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadOnlyColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$isReadOnly(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredColumn, rowIndex, ((AssetAdditionalDataProxyInterface) object).realmGet$isRequired(), false);
    }
  }

  /**
   * Each call builds a new ColumnInfo by looking up this table's columns in the given schema.
   */
  public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ColumnInfo(schemaInfo);
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Holds the column key of each property, looked up by name in the schema of the open realm; the
   * accessors and static writers pass these keys straight to rows and native setters.
   */
  static final class ColumnInfo extends io.realm.internal.ColumnInfo {
    long keyColumn;
    long indexColumn;
    long labelColumn;
    long optionsColumn;
    long defaultValueColumn;
    long typeColumn;
    long logicScriptColumn;
    long isVisibleColumn;
    long isReadOnlyColumn;
    long isRequiredColumn;

    ColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity 10 matches the ten properties resolved below, the same count used in the
      // schema builder.
      super(10);
      // Fails if the schema has no AssetAdditionalData class, since every lookup below depends on
      // it.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AssetAdditionalData");
      // The Java field name and the stored column name are the same for every property, so each
      // addColumnDetails call passes the name twice.
      this.keyColumn = addColumnDetails("key", "key", objectSchemaInfo);
      this.indexColumn = addColumnDetails("index", "index", objectSchemaInfo);
      this.labelColumn = addColumnDetails("label", "label", objectSchemaInfo);
      this.optionsColumn = addColumnDetails("options", "options", objectSchemaInfo);
      this.defaultValueColumn = addColumnDetails("defaultValue", "defaultValue", objectSchemaInfo);
      this.typeColumn = addColumnDetails("type", "type", objectSchemaInfo);
      this.logicScriptColumn = addColumnDetails("logicScript", "logicScript", objectSchemaInfo);
      this.isVisibleColumn = addColumnDetails("isVisible", "isVisible", objectSchemaInfo);
      this.isReadOnlyColumn = addColumnDetails("isReadOnly", "isReadOnly", objectSchemaInfo);
      this.isRequiredColumn = addColumnDetails("isRequired", "isRequired", objectSchemaInfo);
    }

    @Override
    protected final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
      final ColumnInfo srcInfo = (ColumnInfo) src;
      final ColumnInfo dstInfo = (ColumnInfo) dst;
      dstInfo.keyColumn = srcInfo.keyColumn;
      dstInfo.indexColumn = srcInfo.indexColumn;
      dstInfo.labelColumn = srcInfo.labelColumn;
      dstInfo.optionsColumn = srcInfo.optionsColumn;
      dstInfo.defaultValueColumn = srcInfo.defaultValueColumn;
      dstInfo.typeColumn = srcInfo.typeColumn;
      dstInfo.logicScriptColumn = srcInfo.logicScriptColumn;
      dstInfo.isVisibleColumn = srcInfo.isVisibleColumn;
      dstInfo.isReadOnlyColumn = srcInfo.isReadOnlyColumn;
      dstInfo.isRequiredColumn = srcInfo.isRequiredColumn;
    }
  }
}
