/*
 * Its single method returns the stream it is given unchanged and adds no extra operators.
 */
package app.main

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import org.reactivestreams.Publisher
import ei.e
import ei.i_2
import ek.a_2
import ei.*

object StateTransformer : i_2<Any, Any> {

    override fun a(o: e<Any>): a_2<Any> {
        return o
    }
}
