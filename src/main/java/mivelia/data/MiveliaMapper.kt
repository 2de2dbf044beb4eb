package mivelia.data

import app.bradeto.MiveliaTypeData
import app.dorrotix.UpdateMiveliaRecurringDateMutation
import app.adapter.o_2
import hi.f_2
import mapping.toResult
import result.Result

internal object MiveliaMapper : f_2<o_2<UpdateMiveliaRecurringDateMutation.Data>, Result<MiveliaTypeData>> {
	/**
	 * Null anywhere from data down to miveliaDetails hands toResult null. Null items and items
	 * without an image URL are skipped.
	 */
	override fun c(t: o_2<UpdateMiveliaRecurringDateMutation.Data>): Result<MiveliaTypeData> =
			t.toResult(t.b?.miveliaUpdateRecurringDate?.fragments?.miveliaDetails?.let {
				MiveliaTypeData(
						it.id,
						it.displayId,
						it.recurringDate,
						it.previousOrderDate,
						it.frequency,
						it.active,
						it.items?.mapNotNull { item -> item?.lastShipment?.variant?.images?.firstOrNull()?.url }
				)
			})


}
