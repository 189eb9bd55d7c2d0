package http2

/**
 * Protocol settings passed between peers. Getters return a default value for
 * settings that are not set.
 */
class Settings2 {
    private var presentMask = 0
    /**
     * Holds ten slots, for ids 0 to 9. Bit i of presentMask is set only when values[i] holds a
     * value that was explicitly stored.
     */
    private val values = IntArray(10)

    /**
     * Returns the raw slot whether or not it is set. An id outside 0 to 9 throws.
     */
    fun valueAt(id: Int): Int = values[id]

    /**
     * Returns -1 when the setting is absent.
     */
    fun headerTableSize(): Int =
        if ((presentMask and (1 shl 1)) != 0)
            values[1]
        else
            -1

    fun initialWindowSize(): Int =
        if ((presentMask and (1 shl 7)) != 0)
            values[7]
        else
            65535

    fun maxConcurrentStreams(): Int =
        if ((presentMask and (1 shl 4)) != 0)
            values[4]
        else
            Int.MAX_VALUE

    fun maxFrameSize(defaultValue: Int): Int =
        if ((presentMask and (1 shl 5)) != 0)
            values[5]
        else
            defaultValue

    /** Returns true if the setting [id] has a value in this set.  */
    fun isSet(id: Int): Boolean = presentMask and (1 shl id) != 0

    fun merge(other: Settings2) {
        // Copies only the settings that other has set. Ids other leaves unset keep their current
        // values here.
        for (i in 0 until 10) {
            if (other.isSet(i)) set(i, other.valueAt(i))
        }
    }

    /**
     * Stores [value] for the setting [id]. Ids outside the table are ignored.
     */
    operator fun set(id: Int, value: Int): Settings2 {
        // Negative ids and ids of 10 or more change nothing, but the call still returns this.
        if (id in values.indices) {
            presentMask = presentMask or (1 shl id)
            values[id] = value
        }
        return this
    }

    /** Returns the number of settings that have values.  */
    fun size(): Int = Integer.bitCount(presentMask)

    companion object
}
