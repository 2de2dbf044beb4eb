/*
 * Applies the same test as HasStatusFilter: true only when foundMatch is non-null.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import hi.g_2

object HasStatusGate : g_2<EmailSearchState> {
    override fun b(t: EmailSearchState): Boolean {
        return t.foundMatch != null
    }
}
