package model

/**
 * A dotted version such as "2.14.1". Missing parts count as 0, so "2.14" equals "2.14.0"; a part
 * that is not a number (a suffix such as "-beta") is read up to its first non-digit.
 */
data class AppVersion(val parts: List<Int>) : Comparable<AppVersion> {

    override fun compareTo(other: AppVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val difference = parts.getOrElse(i) { 0 } - other.parts.getOrElse(i) { 0 }
            if (difference != 0) return difference
        }
        return 0
    }

    override fun toString() = parts.joinToString(".")

    companion object {
        fun parse(version: String?): AppVersion = AppVersion(
            (version ?: "").split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        )
    }
}
