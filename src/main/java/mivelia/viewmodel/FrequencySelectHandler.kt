/*
 * Forwards a chosen frequency and its index to the host's event sink, then hides the host's bottom
 * sheet.
 */
package mivelia.viewmodel

import app.sheet.PetsViewItemBinder

class FrequencySelectHandler(
    val host: PetsViewItemBinder
) : FrequencyAdapter.FrequencySelectListener{
    override fun onFrequencySelected(frequency: String, position: Int) {
        host.eventSink.emit(Pair(position, frequency))
        host.bottomSheet.hide()
    }
}
