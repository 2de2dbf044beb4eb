package app.pet.repo

import app.pet2.PetCountable
import app.pet2.PetDetails
import app.staff.UserCountable

class PetDetailLoader(val outer: PetRepository, val pet: PetDetails) : hi.f_2<PetCountable, ei.p_2<UserCountable>> {
    /**
     * The countable is ignored; only the created pet's id is passed to the store.
     */
    override fun c(countable: PetCountable): ei.p_2<UserCountable> = outer.store.sync(pet.id)
}
