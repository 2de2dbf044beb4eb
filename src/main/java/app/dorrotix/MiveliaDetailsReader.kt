/*
 * Wraps MiveliaDetails.map as a function object that turns an e1.l_2 into MiveliaDetails.
 */
package app.dorrotix

import app.order.MiveliaDetails

internal object MiveliaDetailsReader : (e1.l_2) -> MiveliaDetails {
    override fun invoke(reader: e1.l_2): MiveliaDetails {
        return MiveliaDetails.map(reader)
    }
}
