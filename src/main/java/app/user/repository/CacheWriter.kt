/*
 * Stores the payload of each successful result as the current user through the repository's local
 * data source, and ignores anything else.
 */
package app.user.repository

import io.reactivex.rxjava3.functions.Consumer
import result.Result
import user.CurrentUser

class CacheWriter<T>(val repository: app.user.repository.UserRepository) : Consumer<Any> {
    override fun accept(input: Any) {
        // Only stores successful responses.
        if (input is Result.Success<*>) {
            repository.localDataSource.saveContact(input.value as CurrentUser)
        }
    }
}
