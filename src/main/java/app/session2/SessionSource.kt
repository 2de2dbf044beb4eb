package app.session2

import io.reactivex.rxjava3.core.Single
import app.address3.AddressData
import result.Result

interface SessionSource {
    /**
     * Emits a Result of Unit: only success or failure is reported, with no session data.
     */
    fun fetchSession(practiceId: String, session: AddressData): Single<Result<Unit>>
}
