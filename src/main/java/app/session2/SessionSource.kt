/*
 * Declares a single fetch that takes a practice id and an address and yields a Result of Unit.
 */
package app.session2

import io.reactivex.rxjava3.core.Single
import app.address3.AddressData
import ei.p_2
import result.Result
import ei.*

interface SessionSource {
    fun fetchSession(practiceId: String, session: AddressData): Single<Result<Unit>>
}
