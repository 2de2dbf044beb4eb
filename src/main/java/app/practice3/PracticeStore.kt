/*
 * Holds the latest Practice, built from Practice.EMPTY, behind the EventSource interface.
 * setListener hands a new practice to the holder, and observeUpdates wraps that same holder for
 * subscribers. getJob wraps a block that hands Practice.EMPTY back to it.
 */
package app.practice3

import app.practice.model.Practice
import app.profile2.EventSource
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import ni.e0_2
import xi.b_2
import ei.*

class PracticeStore : EventSource {

    private val practices: b_2<Practice> = xi.a_2.O(Practice.EMPTY).N()

    override fun observeUpdates(): ei.e<Practice> {
        return e0_2(practices).n()
    }

    override fun setListener(practice: Practice) {
        practices.c(practice)
    }

    override fun getJob(): ei.a_2 {
        return ei.a_2.d {
            practices.c(Practice.EMPTY)
        }
    }
}
