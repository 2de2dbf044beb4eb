/*
 * Takes the first element of a Pair; that element must be non-null or !! throws.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.f_2

object UserFromPairMapper : f_2<Any, Any> {
    override fun c(triObj: Any?): Any {
        val tri = triObj as Pair<*, *>
        return tri.first!!
    }
}
