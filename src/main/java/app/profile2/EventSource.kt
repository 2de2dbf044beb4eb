/*
 * Contract: register a Practice listener, observe Practice updates as ei.e, and return an ei.a_2
 * from getJob.
 */
package app.profile2

import app.practice.model.Practice
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import ei.*

interface EventSource {

    fun setListener(listener: Practice)

    fun observeUpdates(): ei.e<Practice>

    fun getJob() : ei.a_2
}
