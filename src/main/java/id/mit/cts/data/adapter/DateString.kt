/*
 * Moshi qualifier; runtime retention lets Moshi see it when matching adapters.
 */
package id.mit.cts.data.adapter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DateString
