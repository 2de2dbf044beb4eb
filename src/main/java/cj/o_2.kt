// R8 name of kotlin.collections.MapsKt (its maps part): o is mapOf(vararg pairs), a read-only Map as Kotlin callers expect.
package cj

object o_2 {
    @JvmStatic
    fun <K, V> o(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
