/*
 * Writes successful Practice results into PracticeRepository's cache as a side step of refresh.
 */
package app.practice2

import app.practice.model.Practice
import io.reactivex.rxjava3.functions.Consumer
import hi.e
import result.Result

internal class PracticeCacheWriter(private val repository: PracticeRepository) : Consumer<Result<Practice>> {

    override fun accept(result: Result<Practice>?) {
        // Null and failed results fall through without touching the cache.
        if (result is Result.Success) repository.cache.setListener(result.value)
    }
}
