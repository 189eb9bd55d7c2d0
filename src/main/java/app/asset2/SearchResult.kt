package app.asset2

/**
 * True only for the Valid subtype; every other SiteCheckResult gives false.
 */
val SiteCheckResult.isValid: Boolean
  get() = this is SiteCheckResult.Valid
