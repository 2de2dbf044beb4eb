/*
 * Maps a state to whether its foundMatch result has been set, either way.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import hi.f_2

object HasStatusMapper : f_2<EmailSearchState, Boolean> {
    override fun c(t: EmailSearchState): Boolean {
        return t.foundMatch != null
    }
}
