package app.main

import ei.e
import ei.i_2
import ek.a_2

object StateTransformer : i_2<Any, Any> {

    /**
     * Returns the event stream unchanged, so no effects are added.
     */
    override fun a(o: e<Any>): a_2<Any> {
        return o
    }
}
