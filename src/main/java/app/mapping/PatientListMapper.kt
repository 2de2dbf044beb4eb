/*
 * Maps a paged prescriptions query to a Result of PrescriptionsCountableData. Each edge node
 * becomes a PrescriptionSummaryData through toPrescriptionSummary. Null edges and nodes without a
 * submitted time are dropped, and the page info supplies the end cursor and the next-page flag.
 */
package app.mapping

import app.adapter.ApiResponse
import app.data.PrescriptionSummaryData
import app.data.PrescriptionsCountableData
import app.prescription3.PrescriptionsQuery
import io.reactivex.rxjava3.functions.Function
import result.Result
import hi.f_2

object PatientListMapper : Function<Any, Result<PrescriptionsCountableData>> {
    override fun apply(source: Any): Result<PrescriptionsCountableData> {
        source as ApiResponse<PrescriptionsQuery.Data>

        val model: PrescriptionsCountableData? =
            source.data?.prescriptions?.let { s ->
                PrescriptionsCountableData(
                    edges = s.edges.mapNotNull { it?.node?.toPrescriptionSummary() },
                    endCursor = s.pageInfo?.fragments?.paginationInfo?.endCursor,
                    hasNextPage = s.pageInfo?.fragments?.paginationInfo?.hasNextPage ?: false
                )
            }

        return toResult(source, model)
    }

    /**
     * Returning null excludes a node from edges, because mapNotNull drops it.
     */
    private fun PrescriptionsQuery.Node.toPrescriptionSummary(): PrescriptionSummaryData? {
        return fragments.prescriptionSummary.let { summary ->
            summary.pet.fragments.prescriptionPetSummary.let { pet ->
                PrescriptionSummaryData(
                    id = summary.id,
                    orderNum = summary.number,
                    clientName = "${summary.client.firstName} ${summary.client.lastName}",
                    patientName = pet.name,
                    species = pet.kind.name,
                    vetName = summary.vetDisplayName,
                    status = toApprovalStatus(summary.status),
                    submitted = summary.submitted ?: return null,
                    imageUrl = toResourceUrl(summary.item.thumbnailImageUrl)
                )
            }
        }
    }
}
