package mappers

import android.content.Context
import com.priberix.chewyforvets.R
import prescriptions.RejectionReason

/**
 * The compounding reason a label of R.array.compound_reasons stands for: the array lists the
 * labels in the reasons' declaration order; any other text is UNKNOWN.
 */
fun String.getName(context: Context): RejectionReason =
    RejectionReason.values().getOrNull(context.resources.getStringArray(R.array.compound_reasons).indexOf(this))
        ?: RejectionReason.UNKNOWN
