/*
 * TransitionBase subtype holding an optional float and an optional int, both set only from inside
 * the class.
 */
package app.transition

class FloatIntPair protected constructor(): TransitionBase() {
  var floatValue: Float? = null
    private set
  var intValue: Int? = null
    private set
}
