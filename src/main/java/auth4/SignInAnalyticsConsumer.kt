/*
 * Reaches the event dispatcher through the SignInFunction that created it. It logs only successful
 * sessions whose current user is staff, and it ignores every other SessionResult, including
 * Loading and Error.
 */
package auth4

import io.reactivex.rxjava3.functions.Consumer
import hi.e
import auth.SessionResult
import app.analytics.SuperProperty
import app.analytics.UserProperty
import auth4.SessionManager.SignInTransformer.SignInFunction

class SignInAnalyticsConsumer(
    private val function: SignInFunction
) : Consumer<SessionResult> {
    override fun accept(t: SessionResult) {
        if (t is SessionResult.Success && t.session.currentUser.isStaff) {
            val sessionManager = function.transformer.sessionManager
            // The domain goes through logUser as a super property. The id, first name, last name
            // and email each go through logEvent as separate user properties.
            sessionManager.analyticsManager.logUser(SuperProperty.DomainSuperProperty(t.session.domain))
            sessionManager.analyticsManager.logEvent(UserProperty.UniqueIdProperty(t.session.currentUser.id))
            sessionManager.analyticsManager.logEvent(UserProperty.FirstNameProperty(t.session.currentUser.firstName))
            sessionManager.analyticsManager.logEvent(UserProperty.LastNameProperty(t.session.currentUser.lastName))
            sessionManager.analyticsManager.logEvent(UserProperty.EmailProperty(t.session.currentUser.email))
        }
    }
}
