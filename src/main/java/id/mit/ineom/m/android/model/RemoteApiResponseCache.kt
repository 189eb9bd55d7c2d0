package id.mit.ineom.m.android.model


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
  var url: String = url

  var param: String = param

  var response: String? = response

  var lastAccessed: Long = lastAccessed

  /**
   * Realm needs a no-arg constructor. lastAccessed defaults to the creation time.
   */
  constructor() : this(
    url = "",
    param = "",
    response = null,
    lastAccessed = System.currentTimeMillis(),
  )
}
