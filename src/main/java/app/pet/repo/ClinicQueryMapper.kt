package app.pet.repo

import app.pet2.PetCountable
import app.pet2.PetDetails
import hi.f_2

class ClinicQueryMapper<T : Any, R : Any>(val parent: PetRepository.QueryScope,
                                           val request: PetDetails) 
    :f_2<PetCountable, Any> {
    /**
     * The clinics argument is ignored; the load depends only on request.petSummary.
     */
    override fun c(clinics: PetCountable): Any {
        return parent.repository.store.load(request.petSummary)
    }
}
