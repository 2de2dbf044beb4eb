/*
 * Returns a state's error, which may be null, unchanged.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import hi.f_2

object ErrorMapper : f_2<EmailSearchState, Throwable?> {
    override fun c(t: EmailSearchState): Throwable? {
        return t.error
    }
}
