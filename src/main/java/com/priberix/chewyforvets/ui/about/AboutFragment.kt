/*
 * Builds the About screen. onCreateView inflates the layout, requires seven child views, and binds
 * the root with text2, text4 and the toolbar into a ToolbarTextBinding. It then fills the two text
 * views from string templates that carry tappable spans: a phone number to dial, an address to
 * email and a store page to open. The binding lives only between onCreateView and onDestroyView.
 * onViewCreated logs a screen event on fresh creation only.
 */
package com.priberix.chewyforvets.ui.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.logScreen as logEvent
import extensions.up
import com.priberix.chewyforvets.R
import androidx.viewbinding.ViewBindings
import app.mapper3.r_2
import app.zip.clickSpan
import app.zip.color
import app.zip.composeEmail
import app.zip.dialPhone
import app.zip.style
import app.base.BaseFragment
import app.binding.ToolbarTextBinding
import ei.*

class AboutFragment : BaseFragment() {
    // Set in onCreateView and cleared in onDestroyView, so the !! uses below hold only between
    // those two calls.
    private var binding: ToolbarTextBinding? = null

    override fun isCheckEnabled() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate and bind the layout, failing if a required child view is missing
        val view = inflater.inflate(R.layout.about_fragment, container, false)
        // container, text1, text3 and welcome are only checked for presence, and a layout that
        // lacks any of them throws here.
        if ((r_2.m(view, R.id.container) as LinearLayout?) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        }
        if ((r_2.m(view, R.id.text1) as TextView?) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text1))
        }
        val text2 = r_2.m(view, R.id.text2) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text2))
        if ((r_2.m(view, R.id.text3) as TextView?) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text3))
        }
        val text4 = r_2.m(view, R.id.text4) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text4))
        val toolbar = r_2.m(view, R.id.toolbar) as Toolbar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        if ((r_2.m(view, R.id.welcome) as TextView?) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.welcome))
        }
        binding = ToolbarTextBinding(view as ConstraintLayout, text2, text4, toolbar)
        // The toolbar's up action calls navigateBack.
        toolbar.up(2, onUp = {
            navigateBack()
        })

        // expandTemplate puts the phone span at ^1 and the email span at ^2 and keeps their spans,
        // so a template such as "Call ^1 or write ^2" ends up with two links.
        val text2Template = getString(R.string.about_text2)
        // Each link is a SpannableString of the display text with a click span, a style and a blue
        // color. The click handler reads the same string resource again to get the number to dial.
        val phone = SpannableString(requireContext().getString(R.string.about_text2_phone)).apply {
            clickSpan {
                requireContext().dialPhone(getString(R.string.about_text2_phone))
            }
            style(requireContext())
            color(requireContext(), R.color.design_ph_blue_3, null, 0)
        }
        val email = SpannableString(requireContext().getString(R.string.about_text2_email)).apply {
            clickSpan {
                requireContext().composeEmail(getString(R.string.about_text2_email))
            }
            style(requireContext())
            color(requireContext(), R.color.design_ph_blue_3, null, 0)
        }
        binding!!.text2.text = TextUtils.expandTemplate(text2Template, phone, email)
        // Without LinkMovementMethod, taps on the text never reach the click spans.
        binding!!.text2.movementMethod = LinkMovementMethod.getInstance()

        val text4Template = getString(R.string.about_text4)
        val download = SpannableString(requireContext().getString(R.string.about_text4_download)).apply {
            clickSpan {
                val context = requireContext()
                // The https store page is tried first. If no activity handles it, the market:
                // scheme is tried next.
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.priberix.android")))
                } catch (e: ActivityNotFoundException) {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.priberix.android")))
                    } catch (e2: ActivityNotFoundException) {
                        // No activity can open either store link; the tap does nothing.
                    }
                }
            }
            style(requireContext())
            color(requireContext(), R.color.design_ph_blue_3, null, 0)
        }
        binding!!.text4.text = TextUtils.expandTemplate(text4Template, download)
        binding!!.text4.movementMethod = LinkMovementMethod.getInstance()
        // The bound root is the same view that was inflated above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the fragment holds no reference to the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // savedInstanceState is null only on a fresh creation, so a recreated fragment, for
        // example after rotation, does not log the screen again.
        if (savedInstanceState == null) {
            logEvent("Viewed About", analyticsManager)
        }
    }
}
