/*
 * Gives Gson the full generic RealmList of StorageAllocation type for serializing allocations.
 */
package app.warehouse

import com.google.gson.reflect.TypeToken
import id.mit.ineom.m.android.db.StorageAllocation
import io.realm.RealmList

internal class StorageAllocationListType : TypeToken<RealmList<StorageAllocation>>()
