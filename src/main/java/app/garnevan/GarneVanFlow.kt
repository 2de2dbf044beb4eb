package app.garnevan

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import auth4.SessionManager

public class GarneVanFlow(
    public val chaseGetKeyRepository: GarneVanRepository,
    public val sessionManager: SessionManager,
) {
    /**
     * This holds the flow itself, so nested steps can reach the repository and session manager.
     */
    public val transformer: ActionTransformer = ActionTransformer(this)

    public class ActionTransformer(
        public val garneVanFlow: GarneVanFlow
    ) : FlowableTransformer<Action, GarneVanResult> {
        override fun apply(upstream: Flowable<Action>): Publisher<GarneVanResult> =
            upstream.switchMap(ActionResultFlow(this))

        public class ActionResultFlow(
            public val actionTransformer: ActionTransformer
        ) : Function<Action, Flowable<GarneVanResult>> {
            // Each action is tied to the signed-in value, and every value is passed to
            // ActionOnSignInMapper with this action.
            override fun apply(action: Action): Flowable<GarneVanResult> =
                actionTransformer.garneVanFlow.sessionManager.isSignedIn().take(1)
                    .switchMap(ActionOnSignInMapper(owner = this, action = action))
        }
    }
}
