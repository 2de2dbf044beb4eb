/*
 * One call fetching profile data, emitted as a Single of Result<PracticeData>.
 */
package app.profile2

import app.practice4.PracticeData
import io.reactivex.rxjava3.core.Single
import result.Result
import ei.*

interface ProfileApi {

    fun fetchProfile() : Single<Result<PracticeData>>
}
