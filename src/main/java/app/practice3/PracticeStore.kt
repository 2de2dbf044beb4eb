package app.practice3

import app.practice.model.Practice
import app.profile2.EventSource
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor

class PracticeStore : EventSource {

    private val practices: FlowableProcessor<Practice> = BehaviorProcessor.createDefault(Practice.EMPTY).toSerialized()

    override fun observeUpdates(): Flowable<Practice> {
        return practices.onBackpressureLatest().distinctUntilChanged()
    }

    override fun setListener(practice: Practice) {
        practices.onNext(practice)
    }

    override fun getJob(): Completable {
        return Completable.fromCallable {
            // Resetting to Practice.EMPTY puts observers back on the same value the store starts
            // with.
            practices.onNext(Practice.EMPTY)
        }
    }
}
