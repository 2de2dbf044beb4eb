package app.settings

/**
 * The peer's settings.
 */
class Settings {
    val values = IntArray(10)
    var flags = 0

    /**
     * Returns the flow-control window for new streams. Default value is 64KiB - 1.
     */
    fun getInitialWindowSize(): Int {
        // Index 7 holds the initial window size.
        val bit = 1 shl 7
        return if (flags and bit != 0) values[7] else 65535
    }

    /**
     * Ids outside 0 until 10 are ignored without error. A stored id also sets its bit in flags,
     * and only flagged values override defaults or merge.
     */
    operator fun set(id: Int, value: Int): Settings {
        if (id >= 0 && id < values.size) {
            flags = flags or (1 shl id)
            values[id] = value
        }
        return this
    }

    /** Writes `other` into this. */
    fun merge(other: Settings) {
        for (i in 0 until 10) {
            if (other.flags and (1 shl i) == 0) continue
            set(i, other.values[i])
        }
    }
}
