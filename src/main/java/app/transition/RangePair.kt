/*
 * TransitionBase subtype holding optional float and int ranges as pairs, both set only from inside
 * the class.
 */
package app.transition

class RangePair protected constructor(): TransitionBase() {
  var floatRange: Pair<Float, Float>? = null
    private set
  var intRange: Pair<Int, Int>? = null
    private set
}
