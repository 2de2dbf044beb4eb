/*
 * Reads the search field's text out of an email search state.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import hi.f_2

object EmailMapper : f_2<EmailSearchState, String> {
    override fun c(t: EmailSearchState): String {
        return t.searchText
    }
}
