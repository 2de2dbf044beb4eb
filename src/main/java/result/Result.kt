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

        companion object {
            /**
             * The form the pet API's error mappers call: the error, and the errors as value (they
             * pass an empty list).
             */
            operator fun <T> invoke(error: Throwable, value: List<Any?>): Failure<T> =
                Failure(error, value.filterIsInstance<Error>())
        }
    }

    data class Error(
        val field: String?,
        val message: String
    )
}
