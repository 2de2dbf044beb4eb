/*
 * Ignores the user countable it receives and returns the pet details result it was built with,
 * typed as a success.
 */
package app.pet.repo

import app.pet.model.PetDetailsData
import result.Result
import app.staff.UserCountable
import io.reactivex.rxjava3.functions.Function
import ei.*

class PetActionMapper(val result: Result<PetDetailsData>) : Function<UserCountable, Result<PetDetailsData>> {
    override fun apply(user: UserCountable): Result<PetDetailsData> = result as Result.Success<PetDetailsData>
}
