package app.garnevan

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable

internal class ActionOnSignInMapper(
    private val owner: GarneVanFlow.ActionTransformer.ActionResultFlow,
    private val action: Action
) : Function<Boolean, Flowable<GarneVanResult>> {
    override fun apply(isSignedIn: Boolean): Flowable<GarneVanResult> =
        if (!isSignedIn) {
            // Nothing is emitted while signed out.
            Flowable.never()
        } else {
            with(owner.actionTransformer.garneVanFlow.chaseGetKeyRepository) {
                // Failures from fetchKey reach the caller as GarneVanResult.Error carrying the
                // throwable.
                fetchKey(action).map(GarneVanResultMapper)
                    .toFlowable()
                    .startWithItem(GarneVanResult.Loading)
            }
        }
}
