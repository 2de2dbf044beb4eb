/*
 * True only once a state has a foundMatch result, either true or false.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import hi.g_2

object HasStatusFilter : g_2<EmailSearchState> {
    override fun b(t: EmailSearchState): Boolean {
        return t.foundMatch != null
    }
}
