/*
 * True only for states that carry a non-null error.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import hi.g_2

object HasErrorFilter : g_2<EmailSearchState> {
    override fun b(t: EmailSearchState): Boolean {
        return t.error != null
    }
}
