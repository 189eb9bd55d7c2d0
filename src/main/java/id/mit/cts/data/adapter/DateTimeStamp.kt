/*
 * Moshi qualifier, kept at runtime so Moshi can match it to an adapter.
 */
package id.mit.cts.data.adapter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DateTimeStamp
