/*
 * Pairs a state's in-progress flag with whether its search text matches the platform email address
 * pattern.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import android.util.Patterns
import hi.f_2

object EmailValidityMapper : f_2<EmailSearchState, Pair<Boolean, Boolean>> {

    override fun c(t: EmailSearchState): Pair<Boolean, Boolean> {
        val matcher = Patterns.EMAIL_ADDRESS.matcher(t.searchText)
        return Pair(t.inProgress, matcher.matches())
    }
}
