package app.garnevan

import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * The when covers both Result cases. On success the key string passes through unchanged.
 */
internal object GarneVanResultMapper : Function<Result<String>, GarneVanResult> {
    override fun apply(result: Result<String>): GarneVanResult {
        return when (result) {
            is Result.Success<String> -> GarneVanResult.Success(chaseCipherKey = result.value)
            is Result.Failure -> GarneVanResult.Error(error = result.throwable)
        }
    }
}
