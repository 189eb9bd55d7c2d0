package util.rounding

/**
 * Root of the rounding helper class hierarchy.
 */
open class RoundingBase
