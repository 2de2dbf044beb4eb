/*
 * Ignores the PetCountable it receives and returns the parent repository store's fetchDetails
 * Single for the pet summary of the request given at construction.
 */
package app.pet.repo

import app.pet2.PetCountable
import app.pet2.PetDetails
import app.staff.UserCountable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import hi.f_2

class ClinicQueryMapper<T : Any, R : Any>(val parent: PetRepository,
                                           val request: PetDetails) 
    :Function<PetCountable, Single<UserCountable>> {
    override fun apply(clinics: PetCountable): Single<UserCountable> {
        return parent.store.fetchDetails(request.petSummary)
    }
}
