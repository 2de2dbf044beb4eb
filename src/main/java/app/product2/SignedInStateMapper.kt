/*
 * Maps a sign-in value to a CompletableSource: getAuthState() when signed in,
 * getAuthStateUpdates() otherwise. A non-Boolean value throws ClassCastException.
 */
package app.product2

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

internal class SignedInStateMapper(
    private val interactor: ProductInteractor,
) : Function<Any, CompletableSource> {
    override fun apply(signedIn: Any): CompletableSource {
        return if (signedIn as Boolean) {
            interactor.productRepository.getAuthState()
        } else {
            interactor.productRepository.getAuthStateUpdates()
        }
    }
}
