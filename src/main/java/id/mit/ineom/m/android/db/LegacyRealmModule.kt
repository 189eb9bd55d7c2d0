/*
 * Declares a Realm library module that includes every model class here.
 */
package id.mit.ineom.m.android.db

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class LegacyRealmModule
