package app.petlist

import app.mapping.toResult
import app.pet.model.PetCountableData
import app.pet.model.PetSummaryData
import app.pet.query.GetPetsQuery
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import result.Result
import util.ViewUtils

/**
 * Maps a GetPets page to PetCountableData: the page's end cursor, whether another page follows,
 * and one PetSummaryData per edge. A missing pets connection gives a null value, which toResult
 * turns into a Failure; null edges are skipped.
 */
object PetListMapper : Function<Any, Result<PetCountableData>> {
    override fun apply(`in`: Any): Result<PetCountableData> {
        val response = `in` as Response<GetPetsQuery.Data>
        val pets: GetPetsQuery.Pets? = response.data?.pets
        val value: PetCountableData? = pets?.let {
            val paginationInfo = it.pageInfo.fragments.paginationInfo
            PetCountableData(
                cursor = paginationInfo.endCursor,
                hasNextPage = paginationInfo.hasNextPage,
                pets = it.edges.mapNotNull { edge ->
                    edge?.node?.fragments?.petSummaryFragment?.let { summary ->
                        PetSummaryData(
                            id = summary.id,
                            active = summary.active,
                            name = summary.name,
                            kind = summary.kind?.let(ViewUtils::toKind),
                            breed = summary.breed?.let(ViewUtils::toBreed),
                            weight = summary.weight,
                            telroTia = ViewUtils.toTelroTia(summary.telroTia),
                            telroTiaId = summary.telroTia.id
                        )
                    }
                }
            )
        }
        return toResult(response, value)
    }
}

/**
 * A failed GetPets request as a Failure with no field errors.
 */
object PetListErrorMapper : Function<Any, Result<PetCountableData>> {
    override fun apply(`in`: Any): Result<PetCountableData> {
        val error = `in` as Throwable
        return Result.Failure(error, emptyList())
    }
}
