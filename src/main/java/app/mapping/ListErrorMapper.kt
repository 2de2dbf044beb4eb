package app.mapping

import app.data.VariantCountableData
import io.reactivex.rxjava3.functions.Function
import result.Result

object ListErrorMapper : Function<Any, Result<VariantCountableData>> {

    override fun apply(o: Any): Result<VariantCountableData> {
        val e = o as Throwable
        return Result.Failure(e, emptyList())
    }
}
