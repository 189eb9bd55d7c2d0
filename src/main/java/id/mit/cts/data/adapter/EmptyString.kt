/*
 * Moshi qualifier; runtime retention lets Moshi pick a matching adapter.
 */
package id.mit.cts.data.adapter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EmptyString
