/*
 * Keeps a z_2 rebuilt by sanitize at construction as a g_2.b_2 element under its companion KEY, to
 * be found, removed or merged into a g_2 by that key.
 */
package context

import app.adapter.CombinedContext
import app.adapter.d_2
import app.adapter.g_2
import qj.z_2

class ResponseContext(
    response: z_2
) : g_2.b_2 {
    override val key: g_2.c_2<*> = KEY

    val response: z_2

    init {
        this.response = this.sanitize(response)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <E : g_2.b_2> c(
        key: g_2.c_2<E>
    ): E? {
        // Only this class's own key finds the element; any other key gives null.
        return when (this.key) {
            key -> this as? E
            else -> null
        }
    }

    override fun b(
        key: g_2.c_2<*>
    ): g_2 {
        // b returns d_2 for its own key and this element for any other.
        return when (this.key) {
            key -> d_2
            else -> this
        }
    }

    fun accumulate(
        acc: g_2
    ): g_2 {
        // acc.b is called with this key; if it returns d_2 the element stands alone, otherwise it
        // follows that result in a CombinedContext.
        val minusKey = acc.b(this.key)

        return when (minusKey) {
            d_2 -> this
            else -> CombinedContext(minusKey, this)
        }
    }

    // Rebuilds the response without its body, doing the same for the nested responses.
    fun sanitize(
        response: z_2
    ): z_2 {
        val builder = z_2.a_2(response)
        if (response.m != null) {
            builder.g = null
        }
        val networkResponse = response.o
        if (networkResponse != null) {
            builder.b(sanitize(networkResponse))
        }
        val cacheResponse = response.n
        if (cacheResponse != null) {
            builder.f(sanitize(cacheResponse))
        }
        return builder.a()
    }

    companion object KEY : g_2.c_2<ResponseContext>
}
