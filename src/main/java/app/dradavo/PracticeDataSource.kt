/*
 * Declares a source of Practice values as an RxJava Flowable, plus clear and refresh operations
 * that return Completable.
 */
package app.dradavo

import app.practice.model.Practice
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import ei.a_2
import ei.e
import ei.*

public interface PracticeDataSource {
    public fun clear(): Completable
    public fun observe(): Flowable<Practice>
    public fun refresh(): Completable
}
