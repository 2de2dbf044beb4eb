package app.mapping

import com.apollographql.apollo.api.Response
import result.Result

/**
 * The error check runs first, so data is ignored when the response carries errors; only the first
 * error's message is kept. A response without errors and with null data is a Failure with a
 * message-less exception.
 */
fun <T> toResult(input: Response<*>, data: T?): Result<T> = when {
    input.hasErrors() -> Result.Failure(Exception(input.errors!!.first().message), emptyList())
    data == null -> Result.Failure(Exception(), emptyList())
    else -> Result.Success(data)
}

@JvmName("responseToResult")
fun <T> Response<*>.toResult(data: T?): Result<T> = toResult(this, data)
