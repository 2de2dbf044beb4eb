package app.practice2

import app.practice.model.Practice
import hi.e
import result.Result

internal class PracticeCacheWriter(private val repository: PracticeRepository) : e<Result<Practice>> {

    /**
     * The argument may be null; null and Failure leave the cache untouched.
     */
    override fun e(result: Result<Practice>?) {
        if (result is Result.Success) repository.cache.setListener(result.value)
    }
}
