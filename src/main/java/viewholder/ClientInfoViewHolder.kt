/*
 * Binds the client-information row of a RecyclerView by looking up twelve child views under
 * itemView during construction, one after another. Each lookup is reached only when the one before
 * it returned a view. When all twelve exist, they and the root, cast to ConstraintLayout, are
 * passed into a ClientInfoBinding stored in binding. The first absent view stops the chain, and
 * the constructor throws NullPointerException carrying that view's resource name, so callers get
 * either a fully bound holder or none at all.
 */
package viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.ClientInfoViewItemBinding as ClientInfoBinding
import com.priberix.chewyforvets.R
import views.ViewFinder

class ClientInfoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * The run block either returns the finished binding through return@run from the innermost
     * branch or drops out of the nested ifs to the throw at the end. It has no other exit, so
     * binding is never null.
     */
    val binding: ClientInfoBinding =
        run {
            // Id of the view being looked up, reported if it is missing.
            var missingId = R.id.active_status
            // Casting to TextView? lets a null lookup through to the check below. A view found
            // under this id that is not a TextView makes the cast throw ClassCastException before
            // missingId is ever reported.
            val activeStatus = ViewFinder.findChildViewById(itemView, R.id.active_status) as TextView?
            if (activeStatus != null) {
                missingId = R.id.client_info_header
                val clientInfoHeader = ViewFinder.findChildViewById(itemView, R.id.client_info_header) as TextView?
                if (clientInfoHeader != null) {
                    missingId = R.id.divider1
                    // The two dividers are kept as plain View with no cast, so any kind of view
                    // under these ids satisfies the lookup.
                    val divider1: View? = ViewFinder.findChildViewById(itemView, R.id.divider1)
                    if (divider1 != null) {
                        missingId = R.id.divider2
                        val divider2: View? = ViewFinder.findChildViewById(itemView, R.id.divider2)
                        if (divider2 != null) {
                            missingId = R.id.email
                            val email = ViewFinder.findChildViewById(itemView, R.id.email) as TextView?
                            if (email != null) {
                                missingId = R.id.email_container
                                // The email and phone containers must be LinearLayout instances,
                                // while the labels and values around them are TextViews.
                                val emailContainer =
                                    ViewFinder.findChildViewById(itemView, R.id.email_container) as LinearLayout?
                                if (emailContainer != null) {
                                    missingId = R.id.email_label
                                    val emailLabel =
                                        ViewFinder.findChildViewById(itemView, R.id.email_label) as TextView?
                                    if (emailLabel != null) {
                                        missingId = R.id.name
                                        val name = ViewFinder.findChildViewById(itemView, R.id.name) as TextView?
                                        if (name != null) {
                                            missingId = R.id.name_label
                                            val nameLabel =
                                                ViewFinder.findChildViewById(itemView, R.id.name_label) as TextView?
                                            if (nameLabel != null) {
                                                missingId = R.id.phone
                                                val phone =
                                                    ViewFinder.findChildViewById(itemView, R.id.phone) as TextView?
                                                if (phone != null) {
                                                    missingId = R.id.phone_container
                                                    val phoneContainer = ViewFinder.findChildViewById(
                                                        itemView,
                                                        R.id.phone_container
                                                    ) as LinearLayout?
                                                    if (phoneContainer != null) {
                                                        missingId = R.id.phone_label
                                                        val phoneLabel = ViewFinder.findChildViewById(
                                                            itemView,
                                                            R.id.phone_label
                                                        ) as TextView?
                                                        if (phoneLabel != null) {
                                                            // The root cast runs only after all twelve children
                                                            // are found, so a root that is not a
                                                            // ConstraintLayout throws ClassCastException instead
                                                            // of the missing-view error. The children are passed
                                                            // in the same order they were looked up.
                                                            return@run ClientInfoBinding(
                                                                itemView as ConstraintLayout,
                                                                activeStatus,
                                                                clientInfoHeader,
                                                                divider1,
                                                                divider2,
                                                                email,
                                                                emailContainer,
                                                                emailLabel,
                                                                name,
                                                                nameLabel,
                                                                phone,
                                                                phoneContainer,
                                                                phoneLabel,
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // missingId was last assigned just before the lookup that returned null. For example,
            // with every view present up to phone but phone_container absent, missingId is
            // R.id.phone_container, and getResourceName turns it into the full package:type/entry
            // name shown in the message.
            val resourceName = itemView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
}
