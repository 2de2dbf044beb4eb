package app.adapter

import app.adapter.b_2
import app.adapter.c_2

// Encodes any raw value as it is and decodes through the supplied function.
class ScalarAdapter(private val decoder: (c_2<*>) -> Any) : b_2<Any> {

    override fun a(value: Any): c_2<*> {
        return c_2.b.a(value)
    }

    /**
     * Exceptions thrown by decoder reach the caller unchanged.
     */
    override fun b(value: c_2<*>) = decoder.invoke(value)
}
