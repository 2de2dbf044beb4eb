package app.user.repository

import app.mapper3.ModelMappers
import app.model2.Address
import app.user.AddressDetails
import app.user.UserDetails
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair
import result.Result

/**
 * Maps the result of a remote operation to a result with a pair of typed parameters.
 * @param result The result of the remote operation.
 */
class AddressResultMapper<T, R>(val result: Result<*>) :
    Function<Result<UserDetails>, Result<Pair<AddressDetails, UserDetails>>> {
    override fun apply(input: Result<UserDetails>): Result<Pair<AddressDetails, UserDetails>> {
        // The held result must be a success carrying an Address. A failed details fetch is
        // returned as a failure even though the address call succeeded.
        return when (input) {
            is Result.Success -> {
                Result.Success(
                    Pair(
                        ModelMappers.toAddressDetails((result as Result.Success<*>).value as Address),
                        input.value
                    )
                )
            }
            is Result.Failure -> input.cast()
        }
    }
}
