/*
 * Ignores its Unit input and returns the given state, so each connect click yields a state.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import hi.b_2

object StatusCombiner : b_2<Unit, EmailSearchState, EmailSearchState> {
    override fun a(t1: Unit, t2: EmailSearchState): EmailSearchState {
        return t2
    }
}
