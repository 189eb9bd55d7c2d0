package id.mit.ineom.android.cymelio

/** True when [a] holds and [b] does not (the flag pair AndNotFunction combines). */
fun andNot(a: Boolean, b: Boolean): Boolean = a && !b
