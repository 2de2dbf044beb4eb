/*
 * Returns its Boolean argument unchanged, acting as the filter that lets only true values through
 * a stream.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Predicate
import hi.g_2
import ei.*

object BooleanPassthrough : g_2<Boolean> {
    override fun b(t: Boolean): Boolean {
        return t
    }
}
