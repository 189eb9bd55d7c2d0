// Stand-in for Realm's Kotlin extensions (io.realm.kotlin): isManaged on any model, as RealmObject.isManaged.
package io.realm.kotlin

import io.realm.RealmModel
import io.realm.RealmObject

fun RealmModel.isManaged(): Boolean = RealmObject.isManaged(this)
