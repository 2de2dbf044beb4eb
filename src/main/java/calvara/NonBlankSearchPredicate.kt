/*
 * Passes a SearchTextChangedEvent only when its text is non-empty; text made only of spaces still
 * passes.
 */
package calvara

import io.reactivex.rxjava3.functions.Predicate
import ei.*

object NonBlankSearchPredicate : Predicate<Any> {
    override fun test(event: Any): Boolean {
        return (event as TelvoVikEvent.SearchTextChangedEvent).text.isNotEmpty()
    }
}
