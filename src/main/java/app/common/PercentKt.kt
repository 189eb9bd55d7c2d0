package app.common

/** [part] as a percentage of [whole]; 0 while the whole is unknown (zero or negative). */
fun percentOf(part: Long, whole: Long): Double = if (whole <= 0) 0.0 else part * 100.0 / whole
