/*
 * Renders a large button from the big_button_content layout: a root LinearLayout holding a
 * progress spinner, a label and an optional icon, styled from the BigButtonView XML attributes.
 * The binding is built first, then init reads the attributes and shows the disabled look. Screens
 * then drive two separate states. buttonEnabled swaps background, text color, icon tint and inner
 * clickability. inProgress swaps the label and icon for a tinted spinner and toggles isEnabled.
 */
package com.priberix.chewyforvets.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import bindings.BigButtonBinding
import com.priberix.chewyforvets.R
import extensions.setVisible
import graphics.ColorFilters
import views.ViewFinder
import app.ui.widget.OrientationAwareFrameLayout

class BigButtonView(context: Context, attrs: AttributeSet?) : OrientationAwareFrameLayout(context, attrs, 0) {
    /**
     * Inflates without attaching, adds the root by hand, then looks up each required child; the
     * root LinearLayout fills both the root slot and the button slot of the binding.
     */
    private val binding: BigButtonBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.big_button_content, this, false)
        addView(view)
        // Binds the inflated children, failing on the first required one that is missing
        val missingId: Int
        val bigButtonProgressBar = ViewFinder.findChildViewById(view, R.id.big_button_progress_bar) as ProgressBar?
        if (bigButtonProgressBar != null) {
            val button = view as LinearLayout
            val buttonText = ViewFinder.findChildViewById(view, R.id.button_text) as TextView?
            if (buttonText != null) {
                val icon = ViewFinder.findChildViewById(view, R.id.icon) as ImageView?
                if (icon != null) {
                    return@run BigButtonBinding(button, bigButtonProgressBar, button, buttonText, icon)
                }
                missingId = R.id.icon
            } else {
                missingId = R.id.button_text
            }
        } else {
            missingId = R.id.big_button_progress_bar
        }
        // Reached only when a lookup returned null; missingId is assigned only on that branch, so
        // the message names the absent child.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The binding is declared above, so it already exists when init assigns this and the setter
     * writes into the label.
     */
    var bigButtonText: String? = ""
        set(text) {
            field = text
            binding.buttonText.text = text
        }

    /**
     * Filled once in init from the attributes and read by the style methods; the icon drawable is
     * re-tinted in place each time a style is applied.
     */
    @ColorInt
    private var enabledTextColor: Int = 0
    private var enabledBackground: Drawable? = null
    private var disabledTextColor: ColorStateList? = null
    private var disabledBackground: Drawable? = null
    private var icon: Drawable? = null


    /**
     * Every assignment reapplies the matching style, even when the value does not change.
     */
    var buttonEnabled = false
        set(enabled) {
            if (enabled) applyEnabledStyle() else applyDisabledStyle()
            field = enabled
        }
    var inProgress = false
        set(inProgress) {
            // Only leaving progress shows the content and enables the view again; a false while
            // not in progress leaves the enabled state the screen set (the e-mail step's Continue).
            if (inProgress) showProgress() else if (field) showContent()
            field = inProgress
        }

    init {
        // The numbers are indices into R.styleable.BigButtonView; getColor falls back to white,
        // and the drawables and color list come back null when their attribute is absent.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.BigButtonView, 0, 0)
        disabledTextColor = typedArray.getColorStateList(3)
        enabledTextColor = typedArray.getColor(2, Color.WHITE)
        // The icon starts tinted with the disabled color's default, matching the disabled look
        // applied below.
        icon = typedArray.getDrawable(4)
                ?.apply { disabledTextColor?.let { setTint(it.defaultColor) } }
        enabledBackground = typedArray.getDrawable(1)
        disabledBackground = typedArray.getDrawable(0)
        bigButtonText = typedArray.getString(5)
        // Recycled only after every read, since a recycled TypedArray must not be read again.
        typedArray.recycle()

        // Starts in the disabled look; when no icon attribute was given, the icon view is hidden
        // with GONE.
        with(binding) {
            button.background = disabledBackground
            icon.setVisible(this@BigButtonView.icon != null, View.GONE)
            icon.setImageDrawable(this@BigButtonView.icon)
            buttonText.setTextColor(disabledTextColor)
            buttonText.text = bigButtonText
        }
    }

    /**
     * Reverses showProgress and turns isEnabled back on so the view takes taps again.
     */
    fun showContent() {
        with(binding) {
            bigButtonProgressBar.visibility = View.GONE
            icon.visibility = View.VISIBLE
            buttonText.visibility = View.VISIBLE
        }
        isEnabled = true
    }

    fun showProgress() {
        with(binding) {
            icon.visibility = View.GONE
            buttonText.visibility = View.GONE
            // The spinner is tinted with the disabled text color's default so it matches the
            // disabled label.
            bigButtonProgressBar.indeterminateDrawable.colorFilter =
                    ColorFilters.getColorFilter(disabledTextColor!!.defaultColor)
            bigButtonProgressBar.visibility = View.VISIBLE
        }
        isEnabled = false
    }

    fun applyEnabledStyle() {
        with(binding) {
            // The inner button takes no taps, so they reach this view's click listener.
            button.isClickable = false
            button.background = enabledBackground
            // Color.WHITE is -1 as an Int, so with the white default the text and icon keep their
            // current tint.
            if (enabledTextColor != -1) {
                buttonText.setTextColor(enabledTextColor)
                icon.setImageDrawable(this@BigButtonView.icon?.apply { setTint(enabledTextColor) })
            }
        }
    }

    fun applyDisabledStyle() {
        with(binding) {
            // The inner button takes the taps, holding them back from this view's click listener.
            button.isClickable = true
            button.background = disabledBackground
            // Without a disabled color list, only the background and clickability change.
            disabledTextColor?.let {
                buttonText.setTextColor(it)
                icon.setImageDrawable(this@BigButtonView.icon?.apply { setTint(it.defaultColor) })
            }
        }
    }

    /*
     * The screens' calls: the enabled or disabled look (a disabled button keeps its taps from
     * this view's click listener), and the progress spinner in place of the text.
     */
    @JvmName("setButtonEnabledCall")
    fun setButtonEnabled(enabled: Boolean) {
        buttonEnabled = enabled
    }

    @JvmName("setInProgressCall")
    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
    }
}
