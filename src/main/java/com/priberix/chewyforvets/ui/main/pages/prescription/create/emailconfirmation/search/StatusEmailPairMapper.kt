/*
 * Pairs foundMatch with the search text. The !! on foundMatch throws unless it is already
 * non-null.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import hi.f_2

object StatusEmailPairMapper : f_2<EmailSearchState, Pair<Boolean, String>> {
    override fun c(t: EmailSearchState): Pair<Boolean, String> {
        return t.foundMatch!! to t.searchText
    }
}
