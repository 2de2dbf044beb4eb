/*
 * Iterates an array by index, throwing NoSuchElementException past the end.
 */
package app.quadetec

import java.util.NoSuchElementException

/** An Iterator implementation over Kotlin array. */
internal class ArrayIterator<out T>(private val array: Array<out T>): Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        }
        catch (e: ArrayIndexOutOfBoundsException) {
            // index++ already ran before the failed access, so this undo keeps index at array.size
            // across repeated failing calls.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
