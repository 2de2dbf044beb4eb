package app.garnevan

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import hi.f_2
import ni.z_2
import ei.*

internal class ActionOnSignInMapper(
    private val owner: GarneVanFlow.ActionTransformer.ActionResultFlow,
    private val action: Action
) : f_2<Boolean, ei.e<GarneVanResult>> {
    /**
     * The signed-out branch returns a shared value that is not typed to GarneVanResult. The
     * suppression covers that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun c(isSignedIn: Boolean): ei.e<GarneVanResult> =
        if (!isSignedIn) {
            // Nothing is emitted while signed out.
            z_2.h as ei.e<GarneVanResult>
        } else {
            with(owner.actionTransformer.garneVanFlow.chaseGetKeyRepository) {
                // Failures from fetchKey reach the caller as GarneVanResult.Error carrying the
                // throwable.
                qi.f_2(fetchKey(action), GarneVanResultMapper)
                    .h()
                    .F(GarneVanResult.Loading)
            }
        }
}
