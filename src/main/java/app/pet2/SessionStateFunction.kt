package app.pet2

import hi.f_2

class SessionStateFunction(private val interactor: PetInteractor) : f_2<Boolean, ek.a_2<out AgeState>> {
    override fun c(signedIn: Boolean): ek.a_2<out AgeState> {
        // When signed out, the error stream is returned instead of the loading stream.
        return if (signedIn) interactor.petRepository.observeLoading() else interactor.petRepository.observeErrors()
    }
}
