/*
 * Binds the PIN approval screen's views, among them four pin views, their container and a text
 * input. inflate passes its root to bind, which looks up each id through find and hands the
 * results positionally to the private constructor.
 */
package com.priberix.chewyforvets.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.priberix.chewyforvets.R

/**
 * Binding of rx_pin_approval_fragment: the vet's PIN for the new prescriptions.
 */
class RxPinApprovalFragmentBinding private constructor(
    private val rootView: View,
    val authenticateButton: Button,
    val disclosure: TextView,
    val pin0: View,
    val pin1: View,
    val pin2: View,
    val pin3: View,
    val pinContainer: View,
    val pinInput: EditText,
    val subtitle: TextView,
    val toolbar: Toolbar
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RxPinApprovalFragmentBinding {
            val root = inflater.inflate(R.layout.rx_pin_approval_fragment, parent, false)
            // With a null parent the safe call skips attaching and returns an unattached binding
            // rather than throwing.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root is kept as plain View with no cast, so any root class is accepted; each find
         * call's type comes from the matching constructor parameter.
         */
        @JvmStatic
        fun bind(rootView: View) = RxPinApprovalFragmentBinding(
            rootView,
            find(rootView, R.id.authenticate_button),
            find(rootView, R.id.disclosure),
            find(rootView, R.id.pin_0),
            find(rootView, R.id.pin_1),
            find(rootView, R.id.pin_2),
            find(rootView, R.id.pin_3),
            find(rootView, R.id.pin_container),
            find(rootView, R.id.pin_input),
            find(rootView, R.id.subtitle),
            find(rootView, R.id.toolbar)
        )

        /**
         * A null lookup becomes NullPointerException carrying the full resource name; a view of
         * the wrong class passes here and fails with ClassCastException where the result is used.
         */
        private fun <T : View> find(rootView: View, id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
