/*
 * Picks a repository CompletableSource from the signed-in flag: observeLoading when signed in, and
 * observeErrors otherwise.
 */
package app.pet2

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

class SessionStateFunction(private val interactor: PetInteractor) : Function<Boolean, CompletableSource> {
    override fun apply(signedIn: Boolean): CompletableSource {
        return if (signedIn) interactor.petRepository.observeLoading() else interactor.petRepository.observeErrors()
    }
}
