/*
 * Builds a labelled switch row from XML attributes: the constructor inflates the layout, checks
 * that its child views exist, and fills the title, summary and initial checked state from the
 * styleable attributes. Check changes on the switch and clicks on the container go to listener
 * objects that receive this view. Booleans emitted into checkedRelay reach the switch only while
 * the subscription made in onAttachedToWindow is live, so emissions made before attach are lost.
 */
package com.priberix.chewyforvets.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.priberix.chewyforvets.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import di.b_2
import app.bellalia.SwitchPreferenceCheckListener
import app.bellalia.SwitchPreferenceClickListener
import io.reactivex.rxjava3.core.Flowable
import androidx.viewbinding.ViewBindings
import ni.e0_2
import app.mapper3.r_2
import app.ui.widget.OrientationAwareFrameLayout
import io.reactivex.rxjava3.processors.PublishProcessor
import xi.c_2
import app.binding.SwitchPreferenceBinding
import ei.*

class SwitchPreference : OrientationAwareFrameLayout {
    // Holds the inflated root and its container, summary, switch and title views; it is internal,
    // so code in the same module can read it.
    internal val binding: SwitchPreferenceBinding
    // A PublishProcessor keeps no value, so a boolean emitted here before any subscriber exists is
    // dropped.
    internal val checkedRelay = PublishProcessor.create<Boolean>()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Inflate and bind the layout, failing if a required child view is missing
        val view = LayoutInflater.from(context).inflate(R.layout.switch_preference_view, this, false)
        // The inflated view is added here by hand, because inflate was told not to attach it to
        // this frame.
        addView(view)
        val container = r_2.m(view, R.id.container) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        val summaryView = r_2.m(view, R.id.summary) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.summary))
        val switchView = r_2.m(view, R.id.switch_view) as Switch?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.switch_view))
        val titleView = r_2.m(view, R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        binding = SwitchPreferenceBinding(view as ConstraintLayout, container, summaryView, switchView, titleView)

        // The reads below use styleable index 2 as the title string, 1 as the summary string and 0
        // as the checked boolean (default false), and recycle must come after all of them.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SwitchPreference, 0, 0)

        val title = a.getString(2)
        val summary = a.getString(1)
        val checked = a.getBoolean(0, false)
        a.recycle()

        titleView.text = title

        // A null or empty summary is removed from layout with GONE, and the title's top margin is
        // set to zero, so a title-only row has no gap above it.
        if (summary.isNullOrEmpty()) {
            summaryView.visibility = View.GONE
            val params = titleView.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = 0
            titleView.layoutParams = params
        } else {
            summaryView.visibility = View.VISIBLE
            summaryView.text = summary
        }

        switchView.isChecked = checked

        switchView.setOnCheckedChangeListener(SwitchPreferenceCheckListener(this))

        container.setOnClickListener(SwitchPreferenceClickListener(this))
    }

    fun observeChecked(): ei.e<Boolean> = e0_2(checkedRelay)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // distinctUntilChanged drops repeats, so the emissions true, true, false set the switch
        // only twice. Each write runs on the main thread, and the subscription is added to
        // onAttachDisposables.
        onAttachDisposables.add(checkedRelay.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe { binding.switchView.isChecked = it })
    }

    // Sets the switch directly, without passing the value through checkedRelay.
    fun setChecked(checked: Boolean) {
        binding.switchView.isChecked = checked
    }
}
