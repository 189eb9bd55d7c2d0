/*
 * Stores a cached remote response, keyed by url and param, with a lastAccessed timestamp, as a
 * Realm model. Each property checks whether the instance is a RealmObjectProxy. If it is, reads
 * and writes go through the realmGet$/realmSet$ accessors. Otherwise they use the plain backing
 * field.
 */
package id.mit.ineom.m.android.model

import io.realm.internal.RealmObjectProxy


import io.realm.RemoteApiResponseCacheRealmProxyInterface
import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class RemoteApiResponseCache(
  url: String,
  param: String,
  response: String?,
  lastAccessed: Long,
) : RealmModel, RemoteApiResponseCacheRealmProxyInterface {

    init {
        // a managed proxy binds its Realm context before any field is touched
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
  var url: String = url
      get() = if (this is RealmObjectProxy) `realmGet$url`() else field
      set(value) { if (this is RealmObjectProxy) `realmSet$url`(value) else field = value }

  var param: String = param
      get() = if (this is RealmObjectProxy) `realmGet$param`() else field
      set(value) { if (this is RealmObjectProxy) `realmSet$param`(value) else field = value }

  var response: String? = response
      get() = if (this is RealmObjectProxy) `realmGet$response`() else field
      set(value) { if (this is RealmObjectProxy) `realmSet$response`(value) else field = value }

  var lastAccessed: Long = lastAccessed
      get() = if (this is RealmObjectProxy) `realmGet$lastAccessed`() else field
      set(value) { if (this is RealmObjectProxy) `realmSet$lastAccessed`(value) else field = value }

  /**
   * This is the no-argument constructor that Realm requires for model classes. It leaves url and
   * param empty and response null, and stamps lastAccessed with the current time in epoch
   * milliseconds.
   */
  constructor() : this(
    url = "",
    param = "",
    response = null,
    lastAccessed = System.currentTimeMillis(),
  )

    /**
     * On an unmanaged instance, these accessors read and write the property, whose own getter and
     * setter then fall back to the backing field.
     */
    override fun `realmGet$url`(): String = url
    override fun `realmSet$url`(value: String) { this.url = value }

    override fun `realmGet$param`(): String = param
    override fun `realmSet$param`(value: String) { this.param = value }

    override fun `realmGet$response`(): String? = response
    override fun `realmSet$response`(value: String?) { this.response = value }

    override fun `realmGet$lastAccessed`(): Long = lastAccessed
    override fun `realmSet$lastAccessed`(value: Long) { this.lastAccessed = value }
}
