/*
 * Declares a private Gson type adapter factory for ActivityReviewData that overrides the afterRead
 * hook and hands each deserialized element to the base factory's afterRead first.
 */
package id.mit.ineom.mobile.android.util

import com.google.gson.JsonElement
import id.mit.ineom.android.obj.CustomizedTypeAdapterFactory
import id.mit.ineom.m.android.model.ActivityReviewData

class ActivityReviewHelper {
    companion object {
        private class ActivityReviewAdapterFactory : CustomizedTypeAdapterFactory<ActivityReviewData>(ActivityReviewData::class.java) {
            override fun afterRead(deserialized: JsonElement?) {
                super.afterRead(deserialized)
                deserialized?.getAsJsonObject()
            }
        }
    }
}
