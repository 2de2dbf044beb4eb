/*
 * Returns a state's error with !!, so it throws when the error is null.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import hi.f_2

object ErrorExtractor : f_2<EmailSearchState, Throwable> {
    override fun c(t: EmailSearchState): Throwable {
        return t.error!!
    }
}
