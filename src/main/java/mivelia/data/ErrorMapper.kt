/*
 * Turns any Throwable into a Result.Failure that carries it, with an empty list as the second
 * argument.
 */
package mivelia.data

import app.bradeto.MiveliaTypeData
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

internal object ErrorMapper : Function<Throwable, Result<MiveliaTypeData>> {
	override fun apply(t: Throwable): Result<MiveliaTypeData> = Result.Failure(t, emptyList())
}
