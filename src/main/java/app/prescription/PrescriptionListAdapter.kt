/*
 * Shows a row of ExpiredPrescriptionCard views, one for each PetRxSummary in prescriptions.
 * onCreateViewHolder builds each card and can size it from itemWidth. onBindViewHolder fills in
 * the name, refills and expiry, and wires the renew button to the given listener.
 */
package app.prescription

import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.pet2.PetRxSummary
import app.zip.applyValueStyle
import app.zip.formatDate
import com.priberix.chewyforvets.R
import prescription.card.ExpiredPrescriptionCard
import prescription.card.RenewClickListener
import util.ViewUtils

class PrescriptionListAdapter(val itemWidth: Int?,
                              val renewClickListener: ExpiredPrescriptionCard.RenewListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var prescriptions: List<PetRxSummary> = listOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val prescription = this.prescriptions[position]
        // These casts hold because onCreateViewHolder only creates PrescriptionViewHolder
        // instances that wrap an ExpiredPrescriptionCard.
        val card = (holder as PrescriptionViewHolder).itemView as ExpiredPrescriptionCard
        val binding = card.binding
        binding.scriptName.text = prescription.variantSummary?.name
        // Refills are shown as a Double string, so 2 becomes "2.0". Zero, a negative count or null
        // shows the no_refills text instead.
        val refillCount = prescription.refills?.let {
            val count = it.toDouble()
            if (count > 0) count.toString() else card.context.getString(R.string.no_refills)
        } ?: card.context.getString(R.string.no_refills)
        // If the text holds no colon, indexOf returns -1 and the styled value starts at 0.
        val refillsText = SpannableString(card.context.getString(R.string.refills, refillCount))
        // Style only the value that follows the label's colon.
        applyValueStyle(refillsText, card.context, refillsText.indexOf(":") + 1)
        binding.refills.text = refillsText
        binding.rxExpired.text = prescription.expirationDate?.let { formatDate(it) }
        val renewButton = binding.renewButton
        // The button is hidden on every bind. Its listener is replaced each time, so a recycled
        // card never keeps an earlier row's prescription.
        ViewUtils.setVisible(renewButton, false)
        renewButton.setOnClickListener(RenewClickListener(prescription, this.renewClickListener))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With itemWidth 900, setWidth gets (900 * 0.33).toInt() = 297. A null itemWidth keeps the
        // card's own width.
        val card = ExpiredPrescriptionCard(parent.context)
        // Each card takes a third of the given width.
        itemWidth?.let { card.setWidth((it * 0.33).toInt()) }
        return PrescriptionViewHolder(card)
    }

    override fun getItemCount(): Int {
        return this.prescriptions.size
    }

    inner class PrescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
