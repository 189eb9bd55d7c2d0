/*
 * Adds no members; it is a concrete, instantiable subclass of RoundingBase.
 */
package util.rounding

class MathRounding : RoundingBase()
