/*
 * Moshi qualifier; runtime retention lets Moshi see it when choosing adapters.
 */
package id.mit.cts.data.adapter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RawJson
