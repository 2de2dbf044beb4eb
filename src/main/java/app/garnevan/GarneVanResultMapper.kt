/*
 * Maps a repository Result<String> to a GarneVanResult. A success becomes Success with the value
 * as chaseCipherKey, and a failure becomes Error carrying its throwable.
 */
package app.garnevan

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

internal object GarneVanResultMapper : f_2<Result<String>, GarneVanResult> {
    override fun c(result: Result<String>): GarneVanResult {
        return when (result) {
            is Result.Success<String> -> GarneVanResult.Success(chaseCipherKey = result.value)
            is Result.Failure -> GarneVanResult.Error(error = result.throwable)
        }
    }
}
