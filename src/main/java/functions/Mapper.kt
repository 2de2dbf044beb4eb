package functions

import io.reactivex.rxjava3.functions.Function

/**
 * The untyped RxJava mapper the screens' state selectors implement (`override fun apply`).
 */
typealias Mapper = Function<Any?, Any?>
