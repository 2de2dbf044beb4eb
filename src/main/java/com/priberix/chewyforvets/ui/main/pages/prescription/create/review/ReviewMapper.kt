/*
 * An RxJava Function that discards each DraftPrescription and returns the ReviewState fixed at
 * construction.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.review

import io.reactivex.functions.Function
import app.draft.model.DraftPrescription
import summary.ReviewState

class ReviewMapper(val source: ReviewState) : Function<DraftPrescription, ReviewState> {
    override fun apply(t: DraftPrescription): ReviewState = source
}
