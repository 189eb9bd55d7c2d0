package app.asset2

/**
 * True only for the Valid subtype; every other SearchResult gives false.
 */
val SearchResult.isValid: Boolean
  get() = this is SearchResult.Valid
