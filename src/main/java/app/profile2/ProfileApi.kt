package app.profile2

import app.practice4.PracticeData
import result.Result

interface ProfileApi {

    /**
     * Takes no arguments; the PracticeData arrives wrapped in Result.
     */
    fun fetchProfile() : ei.p_2<Result<PracticeData>>
}
