package app.session2

import app.address3.AddressData
import ei.p_2
import result.Result

interface SessionSource {
    /**
     * Emits a Result of Unit: only success or failure is reported, with no session data.
     */
    fun fetchSession(practiceId: String, session: AddressData): p_2<Result<Unit>>
}
