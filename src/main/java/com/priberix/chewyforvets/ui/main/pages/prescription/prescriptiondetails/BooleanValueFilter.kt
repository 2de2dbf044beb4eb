/*
 * Passes or rejects a Triple by its third element, which must be a Boolean; the first two elements
 * are ignored.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.g_2

object BooleanValueFilter : g_2<Any> {
    override fun b(mapped: Any?): Boolean {
        val tri = mapped as Triple<out Any?, out Any?, *>
        val third = tri.third
        return third as Boolean
    }
}
