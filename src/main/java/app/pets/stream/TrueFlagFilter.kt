package app.pets.stream

import io.reactivex.rxjava3.functions.Predicate

object TrueFlagFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        val (flag: Boolean?, _, _) = it as Triple<Boolean?, String, Int?>

        // Both null and false block the request, so no page loads before the first result.
        return flag == true
    }
}
