/*
 * A function object that passes a string and the default locale, which it reads on every call, to
 * oj.h_2.m0 and returns that result.
 */
package ui.cardlist

import java.util.Locale

class LocaleCaseMapper : (String) -> CharSequence {
    companion object {
        val instance = LocaleCaseMapper()
    }

    override fun invoke(it: String): CharSequence {
            val locale = Locale.getDefault()
            return oj.h_2.m0(it, locale)
    }
}
