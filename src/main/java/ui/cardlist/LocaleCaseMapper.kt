package ui.cardlist

import java.util.Locale

class LocaleCaseMapper : (String) -> CharSequence {
    companion object {
        val instance = LocaleCaseMapper()
    }

    override fun invoke(it: String): CharSequence {
            // The default locale is read on every call, so results follow locale changes.
            val locale = Locale.getDefault()
            return it.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(locale) else c.toString() }
    }
}
