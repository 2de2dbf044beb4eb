/*
 * Turns a stream of Action values into GarneVanResult values, gated on the sign-in state from
 * SessionManager. ActionTransformer hands each upstream Action to ActionResultFlow.
 * ActionResultFlow takes the first isSignedIn value and switches to ActionOnSignInMapper for that
 * action. Nested classes reach the repository and the session manager back through their
 * garneVanFlow and actionTransformer references.
 */
package app.garnevan

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import auth4.SessionManager
import ei.i_2
import hi.f_2
import ni.m0_2
import ei.*

public class GarneVanFlow(
    public val chaseGetKeyRepository: GarneVanRepository,
    public val sessionManager: SessionManager,
) {
    // Created when the flow is constructed, holding a reference back to this flow.
    public val transformer: ActionTransformer = ActionTransformer(this)

    public class ActionTransformer(
        public val garneVanFlow: GarneVanFlow
    ) : i_2<Action, GarneVanResult> {
        override fun a(upstream: ei.e<Action>): ek.a_2<GarneVanResult> =
            upstream.K(ActionResultFlow(this))

        public class ActionResultFlow(
            public val actionTransformer: ActionTransformer
        ) : Function<Action, Flowable<GarneVanResult>> {
            // take(1) reads the sign-in state once per action, so a later change in that state
            // does not restart the key fetch for that action.
            override fun apply(action: Action): Flowable<GarneVanResult> =
                actionTransformer.garneVanFlow.sessionManager.isSignedIn().take(1)
                    .switchMap(ActionOnSignInMapper(owner = this, action = action))
        }
    }
}
