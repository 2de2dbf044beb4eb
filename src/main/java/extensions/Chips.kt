package extensions

import android.content.Context
import android.view.View
import com.google.android.material.chip.Chip

/**
 * A removable chip: tapping its close icon calls listener.
 */
fun createChip(text: String, context: Context, listener: View.OnClickListener): Chip =
    Chip(context).apply {
        this.text = text
        isCloseIconVisible = true
        setOnCloseIconClickListener(listener)
    }
