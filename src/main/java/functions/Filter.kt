package functions

/**
 * The untyped RxJava predicate the screens' state checks implement (`override fun test`).
 */
typealias Filter = io.reactivex.rxjava3.functions.Predicate<Any?>
