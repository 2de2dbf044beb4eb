package app.pet.repo

import app.pet2.PetCountable
import app.pet2.PetDetails
import app.staff.UserCountable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import ei.*

class PetDetailLoader(val outer: PetRepository, val pet: PetDetails) : Function<PetCountable, Single<UserCountable>> {
    /**
     * The countable is ignored; only the created pet's summary is passed to the store.
     */
    override fun apply(countable: PetCountable): Single<UserCountable> = outer.store.fetchDetails(pet.petSummary)
}
