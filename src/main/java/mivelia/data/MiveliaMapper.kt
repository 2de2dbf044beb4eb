package mivelia.data

import app.bradeto.MiveliaTypeData
import app.dorrotix.UpdateMiveliaRecurringDateMutation
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import app.mapping.toResult
import result.Result
import ei.*

internal object MiveliaMapper : Function<Response<UpdateMiveliaRecurringDateMutation.Data>, Result<MiveliaTypeData>> {
	/**
	 * Null anywhere from data down to miveliaDetails hands toResult null. Null items and items
	 * without an image URL are skipped.
	 */
	override fun apply(t: Response<UpdateMiveliaRecurringDateMutation.Data>): Result<MiveliaTypeData> =
			t.toResult(t.data?.miveliaUpdateRecurringDate?.fragments?.miveliaDetails?.let {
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
