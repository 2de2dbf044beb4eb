/*
 * Shows a client's PIM errors as two cards, one for MISSING and one for INVALID exceptions, each
 * listing the affected entities and their fields. init inflates the layout once and keeps the
 * cards and their text views in binding. update, reached directly or through either showErrors,
 * splits the exceptions by kind, shows or hides each card and fills its body through formatErrors.
 * formatErrors groups field errors by entity, sorts the entities with ErrorOrder and builds one
 * Spannable with a styled heading per entity and a dash line per field.
 */
package com.priberix.chewyforvets.ui.main.views.clients

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.priberix.chewyforvets.R
import app.binding.PimsErrorsViewBinding
import java.util.regex.Pattern
import ui.cardlist.LocaleCaseMapper
import text.applyErrorStyle
import app.user.PimErrorKind
import app.user.PimException
import app.user.UserDetails
import extensions.setVisible as setVisibleOrGone
import app.ui.widget.OrientationAwareFrameLayout

class PimsErrorsView(context: Context, attrs: AttributeSet?) : OrientationAwareFrameLayout(context, attrs, 0) {
    val binding: PimsErrorsViewBinding

    init {
        // attachToRoot is false, so view is the layout's own root, and the child lookups below
        // search only inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.pims_errors_vew, this, false)
        addView(view)

        // Every child of the layout has to exist; the first missing one fails with its resource name
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val invalidInformation = requireChildView<CardView>(R.id.invalid_information)
        val invalidInformationBody = requireChildView<TextView>(R.id.invalid_information_body)
        val invalidInformationDescription = requireChildView<TextView>(R.id.invalid_information_description)
        // The icons and labels are looked up only so that a layout without them fails here;
        // binding does not keep them.
        requireChildView<ImageView>(R.id.invalid_information_icon)
        requireChildView<TextView>(R.id.invalid_information_label)
        val missingInformation = requireChildView<CardView>(R.id.missing_information)
        val missingInformationBody = requireChildView<TextView>(R.id.missing_information_body)
        val missingInformationDescription = requireChildView<TextView>(R.id.missing_information_description)
        requireChildView<ImageView>(R.id.missing_information_icon)
        requireChildView<TextView>(R.id.missing_information_label)
        binding = PimsErrorsViewBinding(
            invalidInformation,
            invalidInformationBody,
            invalidInformationDescription,
            missingInformation,
            missingInformationBody,
            missingInformationDescription
        )
    }

    /** update, by the name the order's client details call it. */
    fun showErrors(userDetails: UserDetails?) = update(userDetails)

    /**
     * A null userDetails, a null list and an empty list all hide both cards and return early,
     * leaving the old text in place.
     */
    fun update(userDetails: UserDetails?) {
        val pimExceptions = userDetails?.pimExceptions
        if (pimExceptions.isNullOrEmpty()) {
            binding.missingInformation.visibility = View.GONE
            binding.invalidInformation.visibility = View.GONE
            return
        }

        val missingErrors = mutableListOf<PimException>()
        val invalidErrors = mutableListOf<PimException>()
        for (error in pimExceptions) {

            // Any other kind is dropped, so a list holding only such kinds also hides both cards,
            // through the visibility calls below.
            when (error.kind) {
                PimErrorKind.MISSING -> missingErrors.add(error)
                PimErrorKind.INVALID -> invalidErrors.add(error)
                else -> {}
            }
        }

        // A hidden card keeps the body it showed before, because its text is only set when its
        // list has entries.
        binding.missingInformation.setVisibleOrGone(missingErrors.isNotEmpty())
        if (missingErrors.isNotEmpty()) {
            binding.missingInformationBody.text = formatErrors(missingErrors)
            binding.missingInformationDescription.text = context.getString(R.string.missing_information_description)
        }

        binding.invalidInformation.setVisibleOrGone(invalidErrors.isNotEmpty())
        if (invalidErrors.isNotEmpty()) {
            binding.invalidInformationBody.text = formatErrors(invalidErrors)
            binding.invalidInformationDescription.text = context.getString(R.string.invalid_information_description)
        }
    }

    /**
     * Exceptions with a null field are left out, so an entity with only such exceptions gets no
     * heading, and if none remain the result is empty.
     */
    fun formatErrors(errors: List<PimException>): Spannable {

        val fieldErrors = errors.filter { it.field != null }
        val byEntity = fieldErrors.groupBy { it.entity }

        val sb = SpannableStringBuilder()
        val entities = byEntity.keys.sortedWith(ErrorOrder)
        for (entity in entities) {
            if (sb.isNotEmpty()) sb.append("\n\n")

            // "Name (detail)" entities are split into their name and detail parts
            val matcher = ENTITY_EXTRACT.matcher(entity)
            // "Patients (Max)" gives group 1 "Patients" and group 2 "Max"; an entity without "
            // (...)" is used whole.
            var entName = if (matcher.matches()) matcher.group(1) else entity

            // Client headings never carry the detail part: "Client (x)" still becomes "Client
            // Information".
            val entityDisplay = if (entName == "Client") {
                "$entName Information"
            } else {
                // Plural entity names are shown in their singular form
                if (entName!!.endsWith("es")) {
                    // "Addresses" loses "es" to give "Address"; "Patients" does not end in "es",
                    // so the next branch drops only the "s", giving "Patient" and then "Patient
                    // Information: Max".
                    entName = entName.substring(0, entName.length - 2)
                } else if (entName.isNotEmpty() && entName.last() == 's') {
                    entName = entName.substring(0, entName.length - 1)
                }

                if (matcher.matches()) {
                    entName + " Information: " + matcher.group(2)
                } else {
                    "$entName Information"

                }
            }
            val entSpan = SpannableString(entityDisplay)
            applyErrorStyle(entSpan, context, 0, entityDisplay.length)
            sb.append(entSpan)

            // Each field name has underscores turned into spaces and is split on runs of
            // whitespace. One leading and one trailing comma or period is removed from each word,
            // and every word passes through LocaleCaseMapper.instance before the words are
            // rejoined with single spaces.
            val fieldsWithChecks = byEntity[entity]!!
                .map { field ->
                    ("- " + field.field
                            ?.replace('_', ' ')
                            ?.split("\\s+".toRegex())
                            ?.map { it.replace("^[,.]|[,.]$".toRegex(), "") }
                            ?.joinToString(" ", transform = LocaleCaseMapper.instance))
                            .let {
                                if (it == "- Addresses") {
                                    "- Address"
                                } else {
                                    it
                                }
                            }
                }
            // Lines are de-duplicated after formatting, so "first_name" and "first name" give one
            // line, kept at its first position.
            val uniqueFields = fieldsWithChecks.distinct()
            for (field in uniqueFields) {
                sb.append("\n").append(field)
            }
        }
        return SpannableString.valueOf(sb)
    }

    // Client entities come first, address entities last, the rest in natural order
    object ErrorOrder : Comparator<String> {
        /**
         * Sorting "Pets", "Addresses (home)" and "Client" gives "Client", "Pets", "Addresses
         * (home)"; names in the same group fall through to the case-sensitive String.compareTo.
         */
        override fun compare(s1: String, s2: String): Int {
            if (s1.startsWith("Client") && !s2.startsWith("Client")) return -1
            if (s2.startsWith("Client") && !s1.startsWith("Client") || s1.startsWith("Address") && !s2.startsWith("Address"))
                return 1
            if (s2.startsWith("Address") && !s1.startsWith("Address"))
                return -1
            return s1.compareTo(s2)
        }

    }

    companion object {
        /**
         * The first .* is greedy, so "A (b) (c)" gives "A (b)" and "c"; any text after the closing
         * parenthesis is ignored.
         */
        private val ENTITY_EXTRACT: Pattern = Pattern.compile("(.*) \\((.*)\\).*")

        /**
         * Shows a client's PIM errors in a row's view (the client profile's errors row).
         */
        @JvmStatic
        fun showErrors(view: PimsErrorsView, userDetails: UserDetails?) {
            // @JvmStatic lets Java call this as PimsErrorsView.showErrors(view, details), which
            // does the same as view.update(details).
            view.update(userDetails)
        }
    }
}
