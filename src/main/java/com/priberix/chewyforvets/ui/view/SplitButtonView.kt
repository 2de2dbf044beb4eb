/*
 * Shows two text buttons side by side from the split_pill_button layout, labelled from the
 * SplitButtonView XML attributes. The binding is built in a property initializer, which Kotlin
 * runs before the init block below, so init can write both labels into it. The binding is public,
 * so callers can reach both buttons.
 */
package com.priberix.chewyforvets.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.SummaryBinding
import com.priberix.chewyforvets.R
import android.view.View
import views.ViewFinder
import app.ui.widget.OrientationAwareFrameLayout

class SplitButtonView(context: Context, attrs: AttributeSet?) : OrientationAwareFrameLayout(context, attrs, 0) {
    /**
     * missingId is moved forward before each lookup, so the exception names the first child not
     * found; the divider is only checked for presence and is not kept.
     */
    val binding: SummaryBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.split_pill_button, this, false)
        addView(view)
        // Binds the inflated children, failing on the first required one that is missing
        var missingId = R.id.divider
        if (ViewFinder.findChildViewById(view, R.id.divider) != null) {
            missingId = R.id.left_button
            val leftButton = ViewFinder.findChildViewById(view, R.id.left_button) as TextView?
            if (leftButton != null) {
                missingId = R.id.right_button
                val rightButton = ViewFinder.findChildViewById(view, R.id.right_button) as TextView?
                if (rightButton != null) {
                    // Throws ClassCastException when the layout's root is not a LinearLayout.
                    view as LinearLayout
                    return@run SummaryBinding(leftButton, rightButton)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    init {
        val buttonTexts: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SplitButtonView, 0, 0)
        // getString returns null for an unset attribute, and orEmpty turns that into an empty
        // label.
        val leftButtonText = buttonTexts.getString(0).orEmpty()
        val rightButtonText = buttonTexts.getString(1).orEmpty()
        buttonTexts.recycle()

        setLeftButtonText(leftButtonText)
        setRightButtonText(rightButtonText)
    }

    private fun setLeftButtonText(text: String) {
        // first holds the left button, following the constructor order above.
        binding.first.text = text
    }

    private fun setRightButtonText(text: String) {
        binding.second.text = text
    }
}
