/*
 * Returns the Boolean it receives unchanged, used to keep only true values in a filtered stream.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Predicate
import hi.g_2
import ei.*

object BooleanIdentity : g_2<Boolean> {
    override fun b(t: Boolean): Boolean {
        return t
    }
}
