/*
 * Marks endpoints whose result is the page's item list; runtime retention lets Retrofit pass it to
 * converters.
 */
package api.adapters

@Retention(AnnotationRetention.RUNTIME)
annotation class PagedList
