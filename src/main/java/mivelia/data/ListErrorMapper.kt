package mivelia.data

import app.bradeto.MiveliaTypeData
import hi.f_2
import result.Result

internal object ListErrorMapper : f_2<Throwable, Result<List<MiveliaTypeData>>> {
	/**
	 * Any Throwable becomes a Failure that also carries an empty list.
	 */
	override fun c(t: Throwable): Result<List<MiveliaTypeData>> = Result.Failure(t, emptyList())
}
