package app.order

import e1.l_2

object ResultMapper : (l_2.a_2) -> MoneyDetailsModel.Image? {
    override fun invoke(objectReader: l_2.a_2): MoneyDetailsModel.Image? {
        // The cast lets null through but throws if NodeDetailReader yields another type.
        return objectReader.b(NodeDetailReader) as MoneyDetailsModel.Image?
    }
}
