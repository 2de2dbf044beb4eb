// R8 name of kotlin.collections.EmptyList: g is its instance (emptyList()), a List<Nothing> so that it fills any list.
package cj

object j_2 {
    @JvmField
    val g: List<Nothing> = emptyList()
}
