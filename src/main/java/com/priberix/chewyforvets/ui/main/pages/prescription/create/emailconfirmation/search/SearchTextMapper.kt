/*
 * Wraps a text change as a TextChanged event holding the text as a String.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import hi.f_2

object SearchTextMapper : f_2<CharSequence, SearchEvent.TextChanged> {
    override fun c(t: CharSequence): SearchEvent.TextChanged {
        return SearchEvent.TextChanged(t.toString())
    }
}
