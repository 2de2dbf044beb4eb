package mappers

import app.mapper3.ModelMappers
import app.model.CurrentUserData
import io.reactivex.rxjava3.functions.Function
import result.Result
import user.CurrentUser

/**
 * Maps a successful [CurrentUserData] result to the signed-in [CurrentUser]; a failure keeps its
 * throwable and errors.
 */
object CurrentUserMapper : Function<Result<CurrentUserData>, Result<CurrentUser>> {
    override fun apply(input: Result<CurrentUserData>): Result<CurrentUser> = when (input) {
        is Result.Success -> Result.Success(ModelMappers.toCurrentUser(input.value))
        is Result.Failure -> input.cast()
    }
}
