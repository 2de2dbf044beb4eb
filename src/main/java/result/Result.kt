package result

sealed class Result<T> {
    data class Success<T>(
        val value: T
    ) : Result<T>()

    data class Failure<T>(
        val throwable: Throwable,
        val errors: List<Error> = emptyList()
    ) : Result<T>() {
        /**
         * Re-types a failure, keeping the same throwable and error list.
         */
        fun <R> cast(): Failure<R> = Failure(throwable, errors)
    }

    data class Error(
        val field: String?,
        val message: String?
    )
}
