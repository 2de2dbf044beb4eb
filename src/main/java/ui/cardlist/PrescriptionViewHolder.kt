/*
 * A RecyclerView holder for a client row. At construction it looks up eight child views by id
 * through pe.r_2.m in a fixed order and wraps seven of them in a ClientItemBinding. It also keeps
 * the adapter's ClientSelectionListener for click handlers such as CardClickListener. If any
 * lookup yields null, construction fails with a NullPointerException naming that view's resource,
 * so the row layout must contain all eight ids.
 */
package ui.cardlist

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ClientItemBinding
import app.clients.ClientsAdapter
import com.priberix.chewyforvets.R
import ei.*

class PrescriptionViewHolder(view: View, listener: ClientsAdapter.ClientSelectionListener) : RecyclerView.ViewHolder(view) {
    // This is public so that CardClickListener can reach holder.listener.
    val listener: ClientsAdapter.ClientSelectionListener
    val binding: ClientItemBinding

    init {
        // Id of the view looked up last, reported when it is missing
        var missingId = R.id.card
        // This stays null unless every lookup succeeds, because the nested checks stop at the
        // first null.
        var found: ClientItemBinding? = null
        val card = pe.r_2.m(view, R.id.card) as ConstraintLayout?
        if (card != null) {
            missingId = R.id.chevron
            val chevron = pe.r_2.m(view, R.id.chevron) as ImageView?
            if (chevron != null) {
                // The cast runs only after card and chevron are found. A root view that is not a
                // CardView throws ClassCastException here, and cardView is not passed to the
                // binding.
                val cardView = view as CardView
                missingId = R.id.client_name
                val clientNameText = pe.r_2.m(view, R.id.client_name) as TextView?
                if (clientNameText != null) {
                    missingId = R.id.client_phone_email
                    val clientPhoneEmailText = pe.r_2.m(view, R.id.client_phone_email) as TextView?
                    if (clientPhoneEmailText != null) {
                        missingId = R.id.container
                        val container = pe.r_2.m(view, R.id.container) as FrameLayout?
                        if (container != null) {
                            missingId = R.id.edge
                            val edge = pe.r_2.m(view, R.id.edge) as View?
                            if (edge != null) {
                                missingId = R.id.pets
                                val pets = pe.r_2.m(view, R.id.pets) as TextView?
                                if (pets != null) {
                                    missingId = R.id.pims_warning
                                    val pimsWarning = pe.r_2.m(view, R.id.pims_warning) as ImageView?
                                    if (pimsWarning != null) {
                                        // chevron must be present but is not stored in the
                                        // binding.
                                        found = ClientItemBinding(card, clientNameText, clientPhoneEmailText, container, edge, pets, pimsWarning)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (found == null) {
            // missingId still holds the id of the lookup that failed. For example, if pets is
            // absent, the message names R.id.pets.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = found
        this.listener = listener
    }
}
