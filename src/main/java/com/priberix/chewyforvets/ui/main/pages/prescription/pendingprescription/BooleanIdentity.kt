package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Predicate

/**
 * Returns its input unchanged; it is the same as BooleanPassthrough.
 */
object BooleanIdentity : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return t
    }
}
