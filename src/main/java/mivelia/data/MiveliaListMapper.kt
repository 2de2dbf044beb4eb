package mivelia.data

import app.bradeto.MiveliaTypeData
import app.syvavio.CustomerAutoshipsQuery
import app.adapter.o_2
import hi.f_2
import mapping.toResult
import result.Result

internal object MiveliaListMapper : f_2<o_2<CustomerAutoshipsQuery.Data>, Result<List<MiveliaTypeData>>> {
	/**
	 * A missing user, autoshipments or edges hands toResult a null list.
	 */
	override fun c(t: o_2<CustomerAutoshipsQuery.Data>): Result<List<MiveliaTypeData>> =
			t.toResult(t.b?.user?.autoshipments?.edges?.map {
				// Null items and items without a first image URL are dropped, so the URL list can
				// be shorter than items.
				MiveliaTypeData(
						it.node.fragments.miveliaDetails.id,
						it.node.fragments.miveliaDetails.displayId,
						it.node.fragments.miveliaDetails.recurringDate,
						it.node.fragments.miveliaDetails.previousOrderDate,
						it.node.fragments.miveliaDetails.frequency,
						it.node.fragments.miveliaDetails.active,
						it.node.fragments.miveliaDetails.items?.mapNotNull { item -> item?.lastShipment?.variant?.images?.firstOrNull()?.url }
				)
			})
}
