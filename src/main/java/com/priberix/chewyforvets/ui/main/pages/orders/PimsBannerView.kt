/*
 * Builds an orders-page banner by inflating its layout into this frame, checking that each
 * required child exists, and bundling the root and children into the binding field. A click
 * anywhere on the inflated root goes to a PimsBannerToggleListener that is given this view.
 */
package com.priberix.chewyforvets.ui.main.pages.orders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.priberix.chewyforvets.R
import databinding.PimsBannerBinding
import orders.PimsBannerToggleListener
import androidx.viewbinding.ViewBindings
import android.view.View
import app.ui.widget.OrientationAwareFrameLayout
import util.ViewUtils

class PimsBannerView : OrientationAwareFrameLayout {

    val binding: PimsBannerBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        // The layout is inflated with attachToRoot false, so it only joins the hierarchy through
        // the explicit addView below.
        val view = LayoutInflater.from(context).inflate(R.layout.pims_banner, this, false)
        addView(view)

        // Each lookup fails fast with a NullPointerException naming the missing resource ID, so a
        // layout lacking any of these four children crashes during construction.
        val cardView = ViewBindings.findChildViewById<View>(view, R.id.card_view) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card_view))
        val imageView = ViewBindings.findChildViewById<View>(view, R.id.imageView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView))
        val pimsBody = ViewBindings.findChildViewById<View>(view, R.id.pims_body) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pims_body))
        val pimsHeader = ViewBindings.findChildViewById<View>(view, R.id.pims_header) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pims_header))

        val root = view as ConstraintLayout
        binding = PimsBannerBinding(root, cardView, imageView, pimsBody, pimsHeader)
        root.setOnClickListener(PimsBannerToggleListener(this))

    }

}
