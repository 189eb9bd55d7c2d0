package io.realm;

import util.DateConverter;

import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.m.android.db.TicketPhotoRemark;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed TicketPhoto backed by a row of the "TicketPhoto" table. b holds the column keys and c
 * the proxy state; every getter and setter goes through the row.
 */
public class TicketPhotoRealmProxy extends TicketPhoto
  implements RealmObjectProxy, TicketPhotoRealmProxyInterface
{
  private static final OsObjectSchemaInfo v = f();
  private a_2 b;
  private ProxyState<TicketPhoto> c;

  TicketPhotoRealmProxy()
  {
    // c must already be set when the body runs; Y5 sets it. Otherwise this line throws
    // NullPointerException.
    this.c.p();
  }

  /**
   * Creates a new row from an unmanaged TicketPhoto and copies every field into it. The remark is
   * reused from the map if it was already copied, otherwise copied recursively.
   */
  public static TicketPhoto b(Realm paramRealm, a_2 paramTicketPhotoColumnInfo, TicketPhoto paramTicketPhoto, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    RealmObjectProxy localRealmObjectProxy = paramMap.get(paramTicketPhoto);
    if (localRealmObjectProxy != null)
      return (TicketPhoto)localRealmObjectProxy;
    Table localTable = paramRealm.R0(TicketPhoto.class);
    OsObjectBuilder localOsObjectBuilder = new OsObjectBuilder(localTable, paramSet);
    localOsObjectBuilder.n(paramTicketPhotoColumnInfo.e, paramTicketPhoto.realmGet$id());
    localOsObjectBuilder.h(paramTicketPhotoColumnInfo.f, Integer.valueOf(paramTicketPhoto.realmGet$ticketId()));
    localOsObjectBuilder.n(paramTicketPhotoColumnInfo.g, paramTicketPhoto.realmGet$path());
    localOsObjectBuilder.n(paramTicketPhotoColumnInfo.h, paramTicketPhoto.realmGet$description());
    localOsObjectBuilder.c(paramTicketPhotoColumnInfo.i, paramTicketPhoto.realmGet$date());
    localOsObjectBuilder.a(paramTicketPhotoColumnInfo.j, Boolean.valueOf(paramTicketPhoto.realmGet$isUploaded()));
    TicketPhotoRealmProxy localProxy = o(paramRealm, localOsObjectBuilder.o());
    // The new proxy is registered before the remark is copied. A remark that leads back to this
    // photo then resolves to this proxy instead of copying it again.
    paramMap.put(paramTicketPhoto, localProxy);
    TicketPhotoRemark localTicketPhotoRemark = paramTicketPhoto.realmGet$remark();
    if (localTicketPhotoRemark == null)
    {
      localProxy.realmSet$remark(null);
    }
    else
    {
      TicketPhotoRemark localCachedRemark = (TicketPhotoRemark)paramMap.get(localTicketPhotoRemark);
      if (localCachedRemark != null)
      {
        localProxy.realmSet$remark(localCachedRemark);
      }
      else
      {
        localProxy.realmSet$remark(TicketPhotoRemarkInserter.copyOrUpdate(paramRealm, (TicketPhotoRemarkInserter.TicketPhotoRemarkColumnInfo)paramRealm.v().i(TicketPhotoRemark.class), localTicketPhotoRemark, paramBoolean, paramMap, paramSet));
      }
    }
    return localProxy;
  }

  /**
   * Copies an object into this Realm. With the boolean set, a row with the same id is updated
   * instead of a second one being created.
   */
  public static TicketPhoto c(Realm paramRealm, a_2 paramTicketPhotoColumnInfo, TicketPhoto paramTicketPhoto, boolean paramBoolean, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    // Frozen objects skip the shortcut below and are always copied field by field.
    if ((paramTicketPhoto instanceof RealmObjectProxy) && (!RealmObject.isFrozen(paramTicketPhoto)))
    {
      RealmObjectProxy localRealmObjectProxy = (RealmObjectProxy)paramTicketPhoto;
      if (localRealmObjectProxy.l3().f() != null)
      {
        BaseRealm localBaseRealm = localRealmObjectProxy.l3().f();
        // A source whose Realm has a different c than the target cannot be copied, whether or not
        // the paths match.
        if (localBaseRealm.c != paramRealm.c)
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        // Already managed by a Realm at the same path, so the object is returned as is and nothing
        // is copied.
        if (localBaseRealm.getPath().equals(paramRealm.getPath()))
          return paramTicketPhoto;
      }
    }
    BaseRealm.RealmObjectContext localRealmObjectContext = BaseRealm.D.get();
    RealmObjectProxy localCachedProxy = paramMap.get(paramTicketPhoto);
    if (localCachedProxy != null)
      return (TicketPhoto)localCachedProxy;
    TicketPhotoRealmProxy localProxy = null;
    boolean localUpdate;
    if (paramBoolean)
    {
      Table localTable = paramRealm.R0(TicketPhoto.class);
      long localPkColumn = paramTicketPhotoColumnInfo.e;
      String localId = paramTicketPhoto.realmGet$id();
      long localRowKey;
      if (localId == null)
        localRowKey = localTable.i(localPkColumn);
      else
        localRowKey = localTable.j(localPkColumn, localId);
      // -1 means no row has this primary key, so a new row is created even when update was
      // requested.
      if (localRowKey == -1L)
      {
        localUpdate = false;
      }
      else
      {
        // The finally block clears the context even if constructing the proxy throws, so a stale
        // context is not left for the next proxy.
        try
        {
          localRealmObjectContext.g(paramRealm, localTable.x(localRowKey), paramTicketPhotoColumnInfo, false, Collections.emptyList());
          localProxy = new TicketPhotoRealmProxy();
          paramMap.put(paramTicketPhoto, localProxy);
        }
        finally
        {
          localRealmObjectContext.a();
        }
        localUpdate = paramBoolean;
      }
    }
    else
    {
      localUpdate = paramBoolean;
    }
    // Update only when it was requested and a row with this id exists; every other case creates a
    // new object through b().
    if (localUpdate)
      return p(paramRealm, paramTicketPhotoColumnInfo, localProxy, paramTicketPhoto, paramMap, paramSet);
    return b(paramRealm, paramTicketPhotoColumnInfo, paramTicketPhoto, paramBoolean, paramMap, paramSet);
  }

  public static a_2 d(OsSchemaInfo paramOsSchemaInfo)
  {
    return new a_2(paramOsSchemaInfo);
  }

  /**
   * Builds an unmanaged copy of a managed photo. The map keeps each source copied once, together
   * with the smallest depth it was reached at.
   */
  public static TicketPhoto e(TicketPhoto paramTicketPhoto, int paramCurrentDepth, int paramMaxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> paramMap)
  {
    // Depth counts links followed from the top object. With maxDepth 1, the photo (0) and its
    // remark (1) are copied, and anything linked from the remark (2) becomes null.
    if ((paramCurrentDepth > paramMaxDepth) || (paramTicketPhoto == null))
      return null;
    RealmObjectProxy.CacheData<RealmModel> localCacheData = paramMap.get(paramTicketPhoto);
    TicketPhoto localTicketPhoto;
    if (localCacheData == null)
    {
      localTicketPhoto = new TicketPhoto();
      paramMap.put(paramTicketPhoto, new RealmObjectProxy.CacheData<>(paramCurrentDepth, localTicketPhoto));
    }
    else
    {
      // This source was already copied at this depth or shallower, so that copy is reused as is.
      // When it is now reached at a smaller depth, the same copy is refilled below and its
      // recorded depth lowered, so deeper links can be filled in.
      if (paramCurrentDepth >= localCacheData.a)
        return (TicketPhoto)localCacheData.b;
      localTicketPhoto = (TicketPhoto)localCacheData.b;
      localCacheData.a = paramCurrentDepth;
    }
    // The source must be a RealmObjectProxy; a plain TicketPhoto throws ClassCastException here.
    Realm localRealm = (Realm)((RealmObjectProxy)paramTicketPhoto).l3().f();
    localTicketPhoto.realmSet$id(paramTicketPhoto.realmGet$id());
    localTicketPhoto.realmSet$ticketId(paramTicketPhoto.realmGet$ticketId());
    localTicketPhoto.realmSet$path(paramTicketPhoto.realmGet$path());
    localTicketPhoto.realmSet$description(paramTicketPhoto.realmGet$description());
    localTicketPhoto.realmSet$date(paramTicketPhoto.realmGet$date());
    localTicketPhoto.realmSet$isUploaded(paramTicketPhoto.realmGet$isUploaded());
    // The remark is copied one level deeper, so it obeys the same maxDepth limit.
    localTicketPhoto.realmSet$remark(TicketPhotoRemarkInserter.createDetachedCopy(paramTicketPhoto.realmGet$remark(), paramCurrentDepth + 1, paramMaxDepth, paramMap));
    return localTicketPhoto;
  }

  private static OsObjectSchemaInfo f()
  {
    // Keep the fields here in step with a_2, which looks up the same seven names.
    OsObjectSchemaInfo.Builder localBuilder = new OsObjectSchemaInfo.Builder("", "TicketPhoto", false, 7, 0);
    RealmFieldType localRealmFieldType = RealmFieldType.STRING;
    localBuilder.c("", "id", localRealmFieldType, true, false, false);
    localBuilder.c("", "ticketId", RealmFieldType.INTEGER, false, false, true);
    localBuilder.c("", "path", localRealmFieldType, false, false, false);
    localBuilder.c("", "description", localRealmFieldType, false, false, false);
    localBuilder.c("", "date", RealmFieldType.DATE, false, false, false);
    localBuilder.c("", "isUploaded", RealmFieldType.BOOLEAN, false, false, true);
    localBuilder.b("", "remark", RealmFieldType.OBJECT, "TicketPhotoRemark");
    return localBuilder.d();
  }

  /**
   * Creates or updates a TicketPhoto from JSON. A new object requires the "id" key; the other keys
   * are optional.
   */
  public static TicketPhoto g(Realm paramRealm, JSONObject paramJSONObject, boolean paramBoolean)
    throws JSONException
  {
    ArrayList localArrayList = new ArrayList(1);
    TicketPhotoRealmProxy localProxy = null;
    if (paramBoolean)
    {
      Table localTable = paramRealm.R0(TicketPhoto.class);
      long localPkColumn = ((a_2)paramRealm.v().i(TicketPhoto.class)).e;
      long localRowKey;
      // JSONObject.isNull is also true when "id" is missing. So with update requested, a JSON
      // without "id" looks up the row whose id is null and updates it if one exists. The
      // missing-key exception below is reached only when no such row was found.
      if (paramJSONObject.isNull("id"))
      {
        localRowKey = localTable.i(localPkColumn);
      }
      else
      {
        localRowKey = localTable.j(localPkColumn, paramJSONObject.getString("id"));
      }
      if (localRowKey != -1L)
      {
        BaseRealm.RealmObjectContext localRealmObjectContext = BaseRealm.D.get();
        try
        {
          localRealmObjectContext.g(paramRealm, localTable.x(localRowKey), paramRealm.v().i(TicketPhoto.class), false, Collections.emptyList());
          localProxy = new TicketPhotoRealmProxy();
        }
        finally
        {
          localRealmObjectContext.a();
        }
      }
    }
    if (localProxy == null)
    {
      // When the JSON carries a remark, "remark" is listed for p0. The link itself is set near the
      // end of this method.
      if (paramJSONObject.has("remark"))
        localArrayList.add("remark");
      if (!paramJSONObject.has("id"))
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      if (paramJSONObject.isNull("id"))
        localProxy = (TicketPhotoRealmProxy)paramRealm.p0(TicketPhoto.class, null, true, localArrayList);
      else
        localProxy = (TicketPhotoRealmProxy)paramRealm.p0(TicketPhoto.class, paramJSONObject.getString("id"), true, localArrayList);
    }
    // Only keys present in the JSON are written; absent keys leave the current values unchanged.
    if (paramJSONObject.has("ticketId"))
    {
      if (paramJSONObject.isNull("ticketId"))
        throw new IllegalArgumentException("Trying to set non-nullable field 'ticketId' to null.");
      localProxy.realmSet$ticketId(paramJSONObject.getInt("ticketId"));
    }
    if (paramJSONObject.has("path"))
      if (paramJSONObject.isNull("path"))
        localProxy.realmSet$path(null);
      else
        localProxy.realmSet$path(paramJSONObject.getString("path"));
    if (paramJSONObject.has("description"))
      if (paramJSONObject.isNull("description"))
        localProxy.realmSet$description(null);
      else
        localProxy.realmSet$description(paramJSONObject.getString("description"));
    if (paramJSONObject.has("date"))
      if (paramJSONObject.isNull("date"))
      {
        localProxy.realmSet$date(null);
      }
      else
      {
        // The value is read once as Object so its runtime type picks the parse path. A value that
        // is neither a string nor a number fails in getLong with JSONException.
        Object localDateValue = paramJSONObject.get("date");
        // The date may come as a formatted string or as epoch milliseconds
        if ((localDateValue instanceof String))
          localProxy.realmSet$date(DateConverter.toDate((String)localDateValue));
        else
          localProxy.realmSet$date(new Date(paramJSONObject.getLong("date")));
      }
    if (paramJSONObject.has("isUploaded"))
    {
      if (paramJSONObject.isNull("isUploaded"))
        throw new IllegalArgumentException("Trying to set non-nullable field 'isUploaded' to null.");
      localProxy.realmSet$isUploaded(paramJSONObject.getBoolean("isUploaded"));
    }
    // The nested remark is imported with the same update flag as this photo.
    if (paramJSONObject.has("remark"))
      if (paramJSONObject.isNull("remark"))
        localProxy.realmSet$remark(null);
      else
        localProxy.realmSet$remark(TicketPhotoRemarkInserter.createOrUpdateUsingJsonObject(paramRealm, paramJSONObject.getJSONObject("remark"), paramBoolean));
    return localProxy;
  }

  public static OsObjectSchemaInfo h()
  {
    return v;
  }

  /**
   * Inserts one photo by primary key and returns its row key. Null optional fields and a null
   * remark are left unwritten.
   */
  public static long i(Realm paramRealm, TicketPhoto paramTicketPhoto, Map<RealmModel, Long> paramMap)
  {
    if ((paramTicketPhoto instanceof RealmObjectProxy) && (!RealmObject.isFrozen(paramTicketPhoto)))
    {
      RealmObjectProxy localRealmObjectProxy = (RealmObjectProxy)paramTicketPhoto;
      if ((localRealmObjectProxy.l3().f() != null) && (localRealmObjectProxy.l3().f().getPath().equals(paramRealm.getPath())))
        return localRealmObjectProxy.l3().g().H0();
    }
    Table localTable = paramRealm.R0(TicketPhoto.class);
    long localTablePtr = localTable.getNativePtr();
    a_2 localTicketPhotoColumnInfo = (a_2)paramRealm.v().i(TicketPhoto.class);
    long localPkColumn = localTicketPhotoColumnInfo.e;
    String localId = paramTicketPhoto.realmGet$id();
    long localRowKey;
    if (localId == null)
      localRowKey = Table.nativeFindFirstNull(localTablePtr, localPkColumn);
    else
      localRowKey = Table.nativeFindFirstString(localTablePtr, localPkColumn, localId);
    if (localRowKey == -1L)
    {
      localRowKey = OsObject.createRowWithPrimaryKey(localTable, localPkColumn, localId);
    }
    else
    {
      Table.T(localId);
    }
    // The row key is recorded before the remark is inserted, so a remark that reaches this photo
    // again finds it in the map.
    paramMap.put(paramTicketPhoto, Long.valueOf(localRowKey));
    Table.nativeSetLong(localTablePtr, localTicketPhotoColumnInfo.f, localRowKey, paramTicketPhoto.realmGet$ticketId(), false);
    // Null strings and dates are not written, so the row keeps whatever those columns already
    // hold.
    String localPath = paramTicketPhoto.realmGet$path();
    if (localPath != null)
      Table.nativeSetString(localTablePtr, localTicketPhotoColumnInfo.g, localRowKey, localPath, false);
    String localDescription = paramTicketPhoto.realmGet$description();
    if (localDescription != null)
      Table.nativeSetString(localTablePtr, localTicketPhotoColumnInfo.h, localRowKey, localDescription, false);
    Date localDate = paramTicketPhoto.realmGet$date();
    if (localDate != null)
      Table.nativeSetTimestamp(localTablePtr, localTicketPhotoColumnInfo.i, localRowKey, localDate.getTime(), false);
    Table.nativeSetBoolean(localTablePtr, localTicketPhotoColumnInfo.j, localRowKey, paramTicketPhoto.realmGet$isUploaded(), false);
    TicketPhotoRemark localTicketPhotoRemark = paramTicketPhoto.realmGet$remark();
    if (localTicketPhotoRemark != null)
    {
      Long localRemarkKey = paramMap.get(localTicketPhotoRemark);
      if (localRemarkKey == null)
        localRemarkKey = Long.valueOf(TicketPhotoRemarkInserter.insert(paramRealm, localTicketPhotoRemark, paramMap));
      Table.nativeSetLink(localTablePtr, localTicketPhotoColumnInfo.k, localRowKey, localRemarkKey.longValue(), false);
    }
    return localRowKey;
  }

  /**
   * Batch form of i(); the map is shared across the whole iteration and any links.
   */
  public static void k(Realm paramRealm, Iterator<? extends RealmModel> paramIterator, Map<RealmModel, Long> paramMap)
  {
    Table localTable = paramRealm.R0(TicketPhoto.class);
    long localTablePtr = localTable.getNativePtr();
    a_2 localTicketPhotoColumnInfo = (a_2)paramRealm.v().i(TicketPhoto.class);
    long localPkColumn = localTicketPhotoColumnInfo.e;
    while (paramIterator.hasNext())
    {
      TicketPhoto localTicketPhoto = (TicketPhoto)paramIterator.next();
      // Objects already in the map were handled earlier in this batch or through a link, and are
      // skipped so each one is written once.
      if (!paramMap.containsKey(localTicketPhoto))
      {
        if ((localTicketPhoto instanceof RealmObjectProxy) && (!RealmObject.isFrozen(localTicketPhoto)))
        {
          RealmObjectProxy localRealmObjectProxy = (RealmObjectProxy)localTicketPhoto;
          // An object already managed at this Realm's path only has its existing row key recorded.
          // None of its fields are written.
          if ((localRealmObjectProxy.l3().f() != null) && (localRealmObjectProxy.l3().f().getPath().equals(paramRealm.getPath())))
          {
            paramMap.put(localTicketPhoto, Long.valueOf(localRealmObjectProxy.l3().g().H0()));
            continue;
          }
        }
        String localId = localTicketPhoto.realmGet$id();
        long localRowKey;
        if (localId == null)
          localRowKey = Table.nativeFindFirstNull(localTablePtr, localPkColumn);
        else
          localRowKey = Table.nativeFindFirstString(localTablePtr, localPkColumn, localId);
        if (localRowKey == -1L)
        {
          localRowKey = OsObject.createRowWithPrimaryKey(localTable, localPkColumn, localId);
        }
        else
        {
          Table.T(localId);
        }
        paramMap.put(localTicketPhoto, Long.valueOf(localRowKey));
        Table.nativeSetLong(localTablePtr, localTicketPhotoColumnInfo.f, localRowKey, localTicketPhoto.realmGet$ticketId(), false);
        String localPath = localTicketPhoto.realmGet$path();
        if (localPath != null)
          Table.nativeSetString(localTablePtr, localTicketPhotoColumnInfo.g, localRowKey, localPath, false);
        String localDescription = localTicketPhoto.realmGet$description();
        if (localDescription != null)
          Table.nativeSetString(localTablePtr, localTicketPhotoColumnInfo.h, localRowKey, localDescription, false);
        Date localDate = localTicketPhoto.realmGet$date();
        if (localDate != null)
          Table.nativeSetTimestamp(localTablePtr, localTicketPhotoColumnInfo.i, localRowKey, localDate.getTime(), false);
        Table.nativeSetBoolean(localTablePtr, localTicketPhotoColumnInfo.j, localRowKey, localTicketPhoto.realmGet$isUploaded(), false);
        TicketPhotoRemark localTicketPhotoRemark = localTicketPhoto.realmGet$remark();
        if (localTicketPhotoRemark != null)
        {
          Long localLong = paramMap.get(localTicketPhotoRemark);
          if (localLong == null)
            localLong = Long.valueOf(TicketPhotoRemarkInserter.insert(paramRealm, localTicketPhotoRemark, paramMap));
          Table.nativeSetLink(localTablePtr, localTicketPhotoColumnInfo.k, localRowKey, localLong.longValue(), false);
        }
      }
    }
  }

  /**
   * Inserts or overwrites one photo by primary key. Every column is written, including nulls and
   * the remark link.
   */
  public static long l(Realm paramRealm, TicketPhoto paramTicketPhoto, Map<RealmModel, Long> paramMap)
  {
    if ((paramTicketPhoto instanceof RealmObjectProxy) && (!RealmObject.isFrozen(paramTicketPhoto)))
    {
      RealmObjectProxy localRealmObjectProxy = (RealmObjectProxy)paramTicketPhoto;
      if ((localRealmObjectProxy.l3().f() != null) && (localRealmObjectProxy.l3().f().getPath().equals(paramRealm.getPath())))
        return localRealmObjectProxy.l3().g().H0();
    }
    Table localTable = paramRealm.R0(TicketPhoto.class);
    long localTablePtr = localTable.getNativePtr();
    a_2 localTicketPhotoColumnInfo = (a_2)paramRealm.v().i(TicketPhoto.class);
    long localPkColumn = localTicketPhotoColumnInfo.e;
    String localId = paramTicketPhoto.realmGet$id();
    long localFoundKey;
    if (localId == null)
      localFoundKey = Table.nativeFindFirstNull(localTablePtr, localPkColumn);
    else
      localFoundKey = Table.nativeFindFirstString(localTablePtr, localPkColumn, localId);
    long localRowKey = localFoundKey;
    if (localFoundKey == -1L)
      localRowKey = OsObject.createRowWithPrimaryKey(localTable, localPkColumn, localId);
    paramMap.put(paramTicketPhoto, Long.valueOf(localRowKey));
    Table.nativeSetLong(localTablePtr, localTicketPhotoColumnInfo.f, localRowKey, paramTicketPhoto.realmGet$ticketId(), false);
    // Unlike i(), null values are written explicitly here, so an existing row's old path,
    // description and date are overwritten.
    String localPath = paramTicketPhoto.realmGet$path();
    if (localPath != null)
      Table.nativeSetString(localTablePtr, localTicketPhotoColumnInfo.g, localRowKey, localPath, false);
    else
      Table.nativeSetNull(localTablePtr, localTicketPhotoColumnInfo.g, localRowKey, false);
    String localDescription = paramTicketPhoto.realmGet$description();
    if (localDescription != null)
      Table.nativeSetString(localTablePtr, localTicketPhotoColumnInfo.h, localRowKey, localDescription, false);
    else
      Table.nativeSetNull(localTablePtr, localTicketPhotoColumnInfo.h, localRowKey, false);
    Date localDate = paramTicketPhoto.realmGet$date();
    if (localDate != null)
      Table.nativeSetTimestamp(localTablePtr, localTicketPhotoColumnInfo.i, localRowKey, localDate.getTime(), false);
    else
      Table.nativeSetNull(localTablePtr, localTicketPhotoColumnInfo.i, localRowKey, false);
    Table.nativeSetBoolean(localTablePtr, localTicketPhotoColumnInfo.j, localRowKey, paramTicketPhoto.realmGet$isUploaded(), false);
    TicketPhotoRemark localTicketPhotoRemark = paramTicketPhoto.realmGet$remark();
    if (localTicketPhotoRemark != null)
    {
      Long localRemarkKey = paramMap.get(localTicketPhotoRemark);
      if (localRemarkKey == null)
        localRemarkKey = Long.valueOf(TicketPhotoRemarkInserter.insertOrUpdate(paramRealm, localTicketPhotoRemark, paramMap));
      Table.nativeSetLink(localTablePtr, localTicketPhotoColumnInfo.k, localRowKey, localRemarkKey.longValue(), false);
    }
    else
    {
      // A null remark removes any existing link, so the row ends up matching the source exactly.
      Table.nativeNullifyLink(localTablePtr, localTicketPhotoColumnInfo.k, localRowKey);
    }
    return localRowKey;
  }

  /**
   * Batch form of l(), with the same full overwrite of each row.
   */
  public static void n(Realm paramRealm, Iterator<? extends RealmModel> paramIterator, Map<RealmModel, Long> paramMap)
  {
    Table localTable = paramRealm.R0(TicketPhoto.class);
    long localTablePtr = localTable.getNativePtr();
    a_2 localTicketPhotoColumnInfo = (a_2)paramRealm.v().i(TicketPhoto.class);
    long localPkColumn = localTicketPhotoColumnInfo.e;
    while (paramIterator.hasNext())
    {
      TicketPhoto localTicketPhoto = (TicketPhoto)paramIterator.next();
      if (!paramMap.containsKey(localTicketPhoto))
      {
        if ((localTicketPhoto instanceof RealmObjectProxy) && (!RealmObject.isFrozen(localTicketPhoto)))
        {
          RealmObjectProxy localRealmObjectProxy = (RealmObjectProxy)localTicketPhoto;
          if ((localRealmObjectProxy.l3().f() != null) && (localRealmObjectProxy.l3().f().getPath().equals(paramRealm.getPath())))
          {
            paramMap.put(localTicketPhoto, Long.valueOf(localRealmObjectProxy.l3().g().H0()));
            continue;
          }
        }
        String localId = localTicketPhoto.realmGet$id();
        long localRowKey;
        if (localId == null)
          localRowKey = Table.nativeFindFirstNull(localTablePtr, localPkColumn);
        else
          localRowKey = Table.nativeFindFirstString(localTablePtr, localPkColumn, localId);
        if (localRowKey == -1L)
          localRowKey = OsObject.createRowWithPrimaryKey(localTable, localPkColumn, localId);
        paramMap.put(localTicketPhoto, Long.valueOf(localRowKey));
        Table.nativeSetLong(localTablePtr, localTicketPhotoColumnInfo.f, localRowKey, localTicketPhoto.realmGet$ticketId(), false);
        String localPath = localTicketPhoto.realmGet$path();
        if (localPath != null)
          Table.nativeSetString(localTablePtr, localTicketPhotoColumnInfo.g, localRowKey, localPath, false);
        else
          Table.nativeSetNull(localTablePtr, localTicketPhotoColumnInfo.g, localRowKey, false);
        String localDescription = localTicketPhoto.realmGet$description();
        if (localDescription != null)
          Table.nativeSetString(localTablePtr, localTicketPhotoColumnInfo.h, localRowKey, localDescription, false);
        else
          Table.nativeSetNull(localTablePtr, localTicketPhotoColumnInfo.h, localRowKey, false);
        Date localDate = localTicketPhoto.realmGet$date();
        if (localDate != null)
          Table.nativeSetTimestamp(localTablePtr, localTicketPhotoColumnInfo.i, localRowKey, localDate.getTime(), false);
        else
          Table.nativeSetNull(localTablePtr, localTicketPhotoColumnInfo.i, localRowKey, false);
        Table.nativeSetBoolean(localTablePtr, localTicketPhotoColumnInfo.j, localRowKey, localTicketPhoto.realmGet$isUploaded(), false);
        TicketPhotoRemark localTicketPhotoRemark = localTicketPhoto.realmGet$remark();
        if (localTicketPhotoRemark != null)
        {
          Long localLong = paramMap.get(localTicketPhotoRemark);
          if (localLong == null)
            localLong = Long.valueOf(TicketPhotoRemarkInserter.insertOrUpdate(paramRealm, localTicketPhotoRemark, paramMap));
          Table.nativeSetLink(localTablePtr, localTicketPhotoColumnInfo.k, localRowKey, localLong.longValue(), false);
        }
        else
        {
          Table.nativeNullifyLink(localTablePtr, localTicketPhotoColumnInfo.k, localRowKey);
        }
      }
    }
  }

  static TicketPhotoRealmProxy o(BaseRealm paramBaseRealm, Row paramRow)
  {
    // The context has to be filled before the proxy is constructed and cleared only after, because
    // Y5 reads its column info and state from it.
    BaseRealm.RealmObjectContext localRealmObjectContext = BaseRealm.D.get();
    localRealmObjectContext.g(paramBaseRealm, paramRow, paramBaseRealm.v().i(TicketPhoto.class), false, Collections.emptyList());
    TicketPhotoRealmProxy localProxy = new TicketPhotoRealmProxy();
    localRealmObjectContext.a();
    return localProxy;
  }

  /**
   * Overwrites all columns of the existing row from the source object through one builder.
   */
  static TicketPhoto p(Realm paramRealm, a_2 paramTicketPhotoColumnInfo, TicketPhoto paramTicketPhoto1, TicketPhoto paramTicketPhoto2, Map<RealmModel, RealmObjectProxy> paramMap, Set<ImportFlag> paramSet)
  {
    OsObjectBuilder localOsObjectBuilder = new OsObjectBuilder(paramRealm.R0(TicketPhoto.class), paramSet);
    localOsObjectBuilder.n(paramTicketPhotoColumnInfo.e, paramTicketPhoto2.realmGet$id());
    localOsObjectBuilder.h(paramTicketPhotoColumnInfo.f, Integer.valueOf(paramTicketPhoto2.realmGet$ticketId()));
    localOsObjectBuilder.n(paramTicketPhotoColumnInfo.g, paramTicketPhoto2.realmGet$path());
    localOsObjectBuilder.n(paramTicketPhotoColumnInfo.h, paramTicketPhoto2.realmGet$description());
    localOsObjectBuilder.c(paramTicketPhotoColumnInfo.i, paramTicketPhoto2.realmGet$date());
    localOsObjectBuilder.a(paramTicketPhotoColumnInfo.j, Boolean.valueOf(paramTicketPhoto2.realmGet$isUploaded()));
    TicketPhotoRemark localTicketPhotoRemark = paramTicketPhoto2.realmGet$remark();
    if (localTicketPhotoRemark == null)
    {
      localOsObjectBuilder.k(paramTicketPhotoColumnInfo.k);
    }
    else
    {
      TicketPhotoRemark localCachedRemark = (TicketPhotoRemark)paramMap.get(localTicketPhotoRemark);
      if (localCachedRemark != null)
      {
        localOsObjectBuilder.l(paramTicketPhotoColumnInfo.k, localCachedRemark);
      }
      else
      {
        TicketPhotoRemarkInserter.TicketPhotoRemarkColumnInfo localRemarkColumnInfo = (TicketPhotoRemarkInserter.TicketPhotoRemarkColumnInfo)paramRealm.v().i(TicketPhotoRemark.class);
        // The remark is always copied with update set to true, whatever flag the caller passed to
        // c().
        localOsObjectBuilder.l(paramTicketPhotoColumnInfo.k, TicketPhotoRemarkInserter.copyOrUpdate(paramRealm, localRemarkColumnInfo, localTicketPhotoRemark, true, paramMap, paramSet));
      }
    }
    localOsObjectBuilder.p();
    // Returns the existing managed proxy that now carries the new values, not the source object.
    return paramTicketPhoto1;
  }

  @Override
  public void Y5()
  {
    // Runs at most once per proxy; later calls keep the state taken from the first context.
    if (this.c != null)
      return;
    BaseRealm.RealmObjectContext localRealmObjectContext = BaseRealm.D.get();
    this.b = ((a_2)localRealmObjectContext.c());
    this.c = new ProxyState<>(this);
    this.c.r(localRealmObjectContext.e());
    this.c.s(localRealmObjectContext.f());
    this.c.o(localRealmObjectContext.b());
    this.c.q(localRealmObjectContext.d());
  }

  @Override
  public int hashCode()
  {
    String localRealmPath = this.c.f().getPath();
    String localTableName = this.c.g().j().u();
    long localRowKey = this.c.g().H0();
    String localPathOrEmpty = localRealmPath;
    if (localRealmPath == null)
      localPathOrEmpty = "";
    int localTableHash;
    if (localTableName != null)
      localTableHash = localTableName.hashCode();
    else
      localTableHash = 0;
    // Folds the 64-bit key into an int the way Long.hashCode does. For example, key 2^32 + 2 gives
    // (2^32 + 2) ^ 1 = 2^32 + 3, which truncates to 3.
    int localKeyHash = (int)(localRowKey ^ localRowKey >>> 32);
    // 527 is 17 × 31, so this is ((17·31 + pathHash)·31 + tableHash)·31 + keyHash. The hash
    // depends only on Realm path, table name and row key, not on field values.
    return ((localPathOrEmpty.hashCode() + 527) * 31 + localTableHash) * 31 + localKeyHash;
  }

  @Override
  public ProxyState<?> l3()
  {
    return this.c;
  }

  @Override
  public Date realmGet$date()
  {
    this.c.f().h();
    // Date is nullable, so the null check comes before the read.
    if (this.c.g().q(this.b.i))
      return null;
    return this.c.g().n0(this.b.i);
  }

  @Override
  public String realmGet$description()
  {
    this.c.f().h();
    return this.c.g().B0(this.b.h);
  }

  @Override
  public String realmGet$id()
  {
    this.c.f().h();
    return this.c.g().B0(this.b.e);
  }

  @Override
  public boolean realmGet$isUploaded()
  {
    this.c.f().h();
    return this.c.g().j0(this.b.j);
  }

  @Override
  public String realmGet$path()
  {
    this.c.f().h();
    return this.c.g().B0(this.b.g);
  }

  @Override
  public TicketPhotoRemark realmGet$remark()
  {
    this.c.f().h();
    if (this.c.g().y0(this.b.k))
      return null;
    return this.c.f().r(TicketPhotoRemark.class, this.c.g().M(this.b.k), false, Collections.emptyList());
  }

  @Override
  public int realmGet$ticketId()
  {
    this.c.f().h();
    // The column holds a long. The cast keeps the low 32 bits, which is exact for values written
    // through the int setter.
    return (int)this.c.g().l0(this.b.f);
  }

  @Override
  public void realmSet$date(Date paramDate)
  {
    if (this.c.i())
    {
      if (!this.c.d())
        return;
      Row localRow = this.c.g();
      if (paramDate == null)
      {
        localRow.j().Q(this.b.i, localRow.H0(), true);
      }
      else
      {
        localRow.j().L(this.b.i, localRow.H0(), paramDate, true);
        return;
      }
    }
    else
    {
      this.c.f().h();
      if (paramDate == null)
        this.c.g().B(this.b.i);
      else
        this.c.g().W(this.b.i, paramDate);
    }
  }

  @Override
  public void realmSet$description(String paramString)
  {
    if (this.c.i())
    {
      if (!this.c.d())
        return;
      Row localRow = this.c.g();
      if (paramString == null)
      {
        localRow.j().Q(this.b.h, localRow.H0(), true);
      }
      else
      {
        localRow.j().R(this.b.h, localRow.H0(), paramString, true);
        return;
      }
    }
    else
    {
      this.c.f().h();
      if (paramString == null)
        this.c.g().B(this.b.h);
      else
        this.c.g().e(this.b.h, paramString);
    }
  }

  @Override
  public void realmSet$id(String paramString)
  {
    // The primary key is set only when the row is created. In the c.i() branch this setter ignores
    // the value; otherwise it throws.
    if (!this.c.i())
    {
      this.c.f().h();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public void realmSet$isUploaded(boolean paramBoolean)
  {
    if (this.c.i())
    {
      if (!this.c.d())
        return;
      Row localRow = this.c.g();
      localRow.j().K(this.b.j, localRow.H0(), paramBoolean, true);
    }
    else
    {
      this.c.f().h();
      this.c.g().d0(this.b.j, paramBoolean);
    }
  }

  @Override
  public void realmSet$path(String paramString)
  {
    if (this.c.i())
    {
      if (!this.c.d())
        return;
      Row localRow = this.c.g();
      if (paramString == null)
      {
        localRow.j().Q(this.b.g, localRow.H0(), true);
      }
      else
      {
        localRow.j().R(this.b.g, localRow.H0(), paramString, true);
        return;
      }
    }
    else
    {
      this.c.f().h();
      if (paramString == null)
        this.c.g().B(this.b.g);
      else
        this.c.g().e(this.b.g, paramString);
    }
  }

  @Override
  public void realmSet$remark(TicketPhotoRemark paramTicketPhotoRemark)
  {
    Realm localRealm = (Realm)this.c.f();
    if (this.c.i())
    {
      if (!this.c.d())
        return;
      if (this.c.e().contains("remark"))
        return;
      // An unmanaged remark has to be replaced by a managed one first, because the link write
      // below casts it to RealmObjectProxy to take its row key.
      if ((paramTicketPhotoRemark != null) && (!RealmObject.isManaged(paramTicketPhotoRemark)))
        paramTicketPhotoRemark = localRealm.W(paramTicketPhotoRemark);
      Row localRow = this.c.g();
      if (paramTicketPhotoRemark == null)
      {
        localRow.t0(this.b.k);
      }
      else
      {
        this.c.c(paramTicketPhotoRemark);
        localRow.j().O(this.b.k, localRow.H0(), ((RealmObjectProxy)paramTicketPhotoRemark).l3().g().H0(), true);
        return;
      }
    }
    else
    {
      this.c.f().h();
      if (paramTicketPhotoRemark == null)
      {
        this.c.g().t0(this.b.k);
      }
      else
      {
        // Here the remark is not converted, so it must already be a RealmObjectProxy for the cast
        // below.
        this.c.c(paramTicketPhotoRemark);
        this.c.g().m(this.b.k, ((RealmObjectProxy)paramTicketPhotoRemark).l3().g().H0());
      }
    }
  }

  @Override
  public void realmSet$ticketId(int paramInt)
  {
    if (this.c.i())
    {
      if (!this.c.d())
        return;
      Row localRow = this.c.g();
      localRow.j().P(this.b.f, localRow.H0(), paramInt, true);
    }
    else
    {
      this.c.f().h();
      this.c.g().p(this.b.f, paramInt);
    }
  }

  @Override
  public String toString()
  {
    // Checked first because every getter below reads the underlying row.
    if (!RealmObject.isValid(this))
      return "Invalid object";
    // The remark is shown only by its class name, so printing never follows the link.
    return new StringBuilder("TicketPhoto = proxy[").append("{id:")
      .append(realmGet$id() != null ? realmGet$id() : "null").append("}").append(",").append("{ticketId:")
      .append(realmGet$ticketId()).append("}").append(",").append("{path:")
      .append(realmGet$path() != null ? realmGet$path() : "null").append("}").append(",")
      .append("{description:").append(realmGet$description() != null ? realmGet$description() : "null")
      .append("}").append(",").append("{date:")
      .append(realmGet$date() != null ? (Object)realmGet$date() : "null").append("}").append(",")
      .append("{isUploaded:").append(realmGet$isUploaded()).append("}").append(",").append("{remark:")
      .append(realmGet$remark() != null ? "TicketPhotoRemark" : "null").append("}").append("]").toString();
  }

  static final class a_2 extends ColumnInfo
  {
    long e;
    long f;
    long g;
    long h;
    long i;
    long j;
    long k;

    a_2(OsSchemaInfo paramOsSchemaInfo)
    {
      super(7);
      OsObjectSchemaInfo localOsObjectSchemaInfo = paramOsSchemaInfo.b("TicketPhoto");
      // Each column key is found by name in the "TicketPhoto" schema, so these names must match
      // those registered in f().
      this.e = b("id", "id", localOsObjectSchemaInfo);
      this.f = b("ticketId", "ticketId", localOsObjectSchemaInfo);
      this.g = b("path", "path", localOsObjectSchemaInfo);
      this.h = b("description", "description", localOsObjectSchemaInfo);
      this.i = b("date", "date", localOsObjectSchemaInfo);
      this.j = b("isUploaded", "isUploaded", localOsObjectSchemaInfo);
      this.k = b("remark", "remark", localOsObjectSchemaInfo);
    }

    @Override
    protected final void c(ColumnInfo paramSource, ColumnInfo paramTarget)
    {
      // All seven keys are copied; a new column needs a line here as well as in the constructor
      // and f().
      a_2 localSource = (a_2)paramSource;
      a_2 localTarget = (a_2)paramTarget;
      localTarget.e = localSource.e;
      localTarget.f = localSource.f;
      localTarget.g = localSource.g;
      localTarget.h = localSource.h;
      localTarget.i = localSource.i;
      localTarget.j = localSource.j;
      localTarget.k = localSource.k;
    }
  }
}
