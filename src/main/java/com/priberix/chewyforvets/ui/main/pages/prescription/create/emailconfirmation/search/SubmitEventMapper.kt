/*
 * Turns any Unit input into SearchEvent.None, the same event the keyboard search action sends.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import hi.f_2

object SubmitEventMapper : f_2<Unit, SearchEvent.None> {
    override fun c(t: Unit): SearchEvent.None {
        return SearchEvent.None
    }
}
