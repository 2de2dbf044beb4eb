/*
 * Wraps the optional draft lines that the provider passes to PrescriptionViewModel.
 */
package app.rx

import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary

class PrescriptionLines(val lines: ArrayList<Pair<DraftOrderLine, VariantSummary>>?)
