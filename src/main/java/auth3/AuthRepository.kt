package auth3

import accountapi.ContactsSyncApi
import app.mapper3.ModelMappers
import app.model.CurrentUserData
import app.session.Session
import app.session3.SessionData
import auth.AuthGateway
import data.repository.OrderRepository
import result.Result
import storage.KeyValueStore
import user.CurrentUser

class AuthRepository(
    private val api: OrderRepository,
    private val sessionStore: ContactsSyncApi,
    private val preferences: KeyValueStore
) : AuthGateway {
    override fun refreshSession(refreshToken: String, domain: String): ei.e<Result<bj.f_2<String, String, CurrentUser>>> {
        val mapped = ni.y_2(api.loadCategories(refreshToken, domain), TokenBundleMapper)
        return ni.j_2(mapped, hi.e { result ->
            if (result is Result.Success<*>) {
                val tokens = result.value as bj.f_2<String, String, CurrentUser>
                preferences.putString2("jwt", tokens.g)
                preferences.putString2("jwt_refresh", tokens.h)
                sessionStore.saveContact(tokens.i)
            }else{
                preferences.putString2("jwt", "")
                preferences.putString2("jwt_refresh", "")
            }
        }).J(yi.a_2.b)
    }

    object TokenBundleMapper : hi.f_2 {
        override fun c(input: Any?): Result<bj.f_2<String, String, CurrentUser>> =
            when (val result = input as Result<bj.f_2<String, String, CurrentUserData>>) {
                is Result.Success -> Result.Success(bj.f_2(result.value.g, result.value.h, ModelMappers.toCurrentUser(result.value.i)))
                is Result.Failure -> result.cast()

            }

    }

    override fun signIn(domain: String, email: String, password: String): ei.e<Result<Session>> =
        ni.j_2(ni.y_2(api.fetchPrescriptionStatus(domain, email, password), SessionMapper), hi.e { result ->
                if (result is Result.Success<*>) {
                    val session = result.value as Session
                    val usr = session.currentUser

                    if (usr.isStaff) {
                        sessionStore.saveContact(usr)
                        preferences.putString2("jwt", session.token)
                        preferences.putString2("jwt_refresh", session.refreshToken)
                        preferences.putString2("sign_in_domain", domain)
                        preferences.putString2("user_email", email)
                        preferences.putString2("user_password", password)
                        return@e
                    }
                }
                // Failures and non-staff accounts both clear the stored session
                preferences.putString2("jwt", "")
                preferences.putString2("jwt_refresh", "")
                preferences.putString2("sign_in_domain", "")
                preferences.putString2("user_email", "")
                preferences.putString2("user_password", "")

            }).J(yi.a_2.b)

    object SessionMapper : hi.f_2 {
        override fun c(input: Any?): Result<Session> = when (val result = input as Result<SessionData>) {
            is Result.Success -> Result.Success(
                Session(
                    result.value.token,
                    result.value.refreshToken,
                    result.value.domain,
                    ModelMappers.toCurrentUser(result.value.currentUser)
                )
            )
            is Result.Failure -> result.cast()

        }

    }

    object ResultPassthrough : hi.f_2 {
        override fun c(input: Any?): Result<Boolean> = when (val result = input as Result<Boolean>) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> result.cast()
        }
    }

    object ResultPassthroughAlt : hi.f_2 {
        override fun c(input: Any?): Result<Boolean> = when (val result = input as Result<Boolean>) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> result.cast()
        }
    }


    override fun checkAccountExists(domain: String, email: String): ei.p_2<Result<Boolean>> =
        qi.f_2(api.observeOrderStatus(domain, email), ResultPassthrough)
            .g(yi.a_2.b)

    override fun resetPassword(token: String, domain: String, password: String): ei.p_2<Result<Boolean>> =
        qi.f_2(api.saveDraftOrder(token, domain, password), ResultPassthroughAlt)
            .g(yi.a_2.b)

    override fun isTokenValid(jwt: String): Boolean = api.isEligible(jwt)

    override fun signOut(): ei.a_2 = ei.a_2.d {
        preferences.putString2("jwt", "")
        preferences.putString2("jwt_refresh", "")
    }

}
