package app.profile2

import app.practice.model.Practice
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface EventSource {

    /**
     * The listener type matches what observeUpdates emits: Practice.
     */
    fun setListener(listener: Practice)

    fun observeUpdates(): Flowable<Practice>

    fun getJob() : Completable
}
