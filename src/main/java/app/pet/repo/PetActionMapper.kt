package app.pet.repo

import app.pet.model.PetDetailsData
import result.Result
import app.staff.UserCountable

class PetActionMapper(val result: Result<PetDetailsData>) : hi.f_2<UserCountable, Result<PetDetailsData>> {
    /**
     * Only built inside a Success branch in submitOrder, so the cast holds.
     */
    override fun c(user: UserCountable): Result<PetDetailsData> = result as Result.Success<PetDetailsData>
}
