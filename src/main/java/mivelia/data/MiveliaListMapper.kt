/*
 * Maps a CustomerAutoshipsQuery response into a list of MiveliaTypeData, one per autoship edge.
 * The mapped list, or null when data, user, autoshipments or edges is null, goes to toResult
 * together with the response.
 */
package mivelia.data

import app.bradeto.MiveliaTypeData
import app.syvavio.CustomerAutoshipsQuery
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import app.mapping.toResult
import result.Result
import ei.*

internal object MiveliaListMapper : Function<Response<CustomerAutoshipsQuery.Data>, Result<List<MiveliaTypeData>>> {
	override fun apply(t: Response<CustomerAutoshipsQuery.Data>): Result<List<MiveliaTypeData>> =
			t.toResult(t.data?.user?.autoshipments?.edges?.map {
				// Only the first image URL of each item is kept, and null items or items without
				// one are dropped; e.g. items [two images, null, no images] give one URL.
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
