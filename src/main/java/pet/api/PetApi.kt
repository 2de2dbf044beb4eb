/*
 * Fetches pet reference lists, one pet's details and its prescriptions over GraphQL, and sends pet
 * create and update mutations, handing each outcome back as an RxJava Single. Every public method
 * runs the same pipeline: it builds an Apollo query or mutation, gets the client from the injected
 * factory, wraps the call with Rx3Apollo into a buffered Flowable, maps each response through a
 * paired mapper object, and turns a stream error into Result.Failure through the matching error
 * mapper. Only the first emission is kept. The mapper objects walk the nullable response tree and
 * pass the converted value, or null when any level is missing, to toResult together with the raw
 * response.
 */
package pet.api

import app.mapping.toResult
import app.apollo.getApolloClient

import allergy2.AllergyData
import app.apollo.ApolloClientFactory
import app.condition.PreExistingConditionData
import app.input.PetCreateInputType
import app.input.PetUpdateInputType
import app.mapper3.ModelMappers
import app.medication2.CurrentMedicationData
import app.order.PetDetailFragment
import app.pet.model.PetDetailsData
import app.pet.model.PetRxPrescriptionsData
import app.pet.model.PetRxSummaryData
import app.pet.query.CreatePetMutation
import app.pet.query.GetPetAllergiesQuery
import app.pet.query.GetPetConditionsQuery
import app.pet.query.GetPetDetailQuery
import app.pet.query.GetPetsQuery
import app.pet.query.PetKindsQuery
import app.pet.query.PetMedicationsQuery
import app.pet.query.PetRxQuery
import app.pet.query.UpdatePetMutation
import app.pet.repo.CreatePetData
import app.pet.repo.UpdatePetData
import app.inventory.InventoryService
import app.pet.kind.PetKind
import app.petlist.PetListErrorMapper
import app.petlist.PetListMapper
import breed2.BreedData
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx3.Rx3Apollo
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Single
import result.Result
import w1.b_2
import ei.*

class PetApi(val client: ApolloClientFactory) : InventoryService {

    // Converts a GetPetAllergiesQuery response into a list of AllergyData; loadPetAllergies
    // applies it. It is typed on Any because it plugs into RxJava's map, so the cast on the next
    // line is what fixes the expected response type.
    object ListBreedsMapper : Function<Any, Result<List<AllergyData>>> {
        override fun apply(`in`: Any): Result<List<AllergyData>> {
            // The cast is unchecked because of generic erasure; a response of another query type
            // would only fail later, when its fields are read.
            val response = `in` as Response<GetPetAllergiesQuery.Data>
            val data: GetPetAllergiesQuery.Data? = response.data
            val practice: GetPetAllergiesQuery.Practice? = data?.practice
            val petAllergies: List<GetPetAllergiesQuery.PetAllergy?>? = practice?.petAllergies
            // Null is produced when data, practice or the allergy list is missing; toResult then
            // decides how a null value combined with the response becomes a Result.
            val value: List<AllergyData>? =
                if (data == null || practice == null || null == petAllergies)
                    null
                else {
                    // The nullable-element list is treated as non-null here, so a null entry
                    // throws when its name is read. The throw happens inside map, so onErrorReturn
                    // turns it into the error mapper's Failure.
                    val itemsCount = (petAllergies as List<GetPetAllergiesQuery.PetAllergy>).size
                    var i = 0
                    // The capacity equals the source size because every element is copied one to
                    // one; with three allergies the output has three entries, in the same order.
                    val values = ArrayList<AllergyData>(itemsCount)
                    while (i < itemsCount) {
                        val next = petAllergies[i]
                        val value = AllergyData(
                            name = next.name,
                            id = next.id
                        )
                        values.add(value)
                        i++
                    }
                    values
                }
            // The call resolves to the companion's toResult, which forwards the response so that
            // errors reported in the GraphQL body can still affect the Result even when data
            // arrived.
            return toResult(
                response = response,
                value = value
            )
        }
    }

    // Used with onErrorReturn in loadPetAllergies. Any upstream throwable, whether from the
    // network, from parsing or from the mapper above, becomes a Failure carrying an empty list, so
    // subscribers get a value rather than an error.
    object ListBreedsErrorMapper : Function<Any, Result<List<AllergyData>>> {
        override fun apply(`in`: Any): Result<List<AllergyData>> {
            val error = `in` as Throwable
            val value = emptyList<AllergyData>()
            return Result.Failure(error = error, value = value)
        }
    }

    // Maps a GetPetConditionsQuery response to PreExistingConditionData entries, taking name and
    // id as they are. It has the same null rules and the same null-element behaviour as the
    // allergy mapper; loadPetConditions uses it.
    object ListCategoriesMapper : Function<Any, Result<List<PreExistingConditionData>>> {
        override fun apply(`in`: Any): Result<List<PreExistingConditionData>> {
            val response = `in` as Response<GetPetConditionsQuery.Data>
            val data: GetPetConditionsQuery.Data? = response.data
            val practice: GetPetConditionsQuery.Practice? = data?.practice
            val petConditions: List<GetPetConditionsQuery.PetCondition?>? = practice?.petConditions
            val value: List<PreExistingConditionData>? =
                if (data == null || practice == null || null == petConditions)
                    null
                else {
                    val itemsCount = (petConditions as List<GetPetConditionsQuery.PetCondition>).size
                    var i = 0
                    val values = ArrayList<PreExistingConditionData>(itemsCount)
                    while (i < itemsCount) {
                        val next = petConditions[i]
                        val value = PreExistingConditionData(
                            name = next.name,
                            id = next.id
                        )
                        values.add(value)
                        i++
                    }
                    values
                }
            return toResult(
                response = response,
                value = value
            )
        }
    }

    // Error counterpart for loadPetConditions: it wraps the throwable in a Failure whose value is
    // an empty condition list.
    object ListCategoriesErrorMapper : Function<Any, Result<List<PreExistingConditionData>>> {
        override fun apply(`in`: Any): Result<List<PreExistingConditionData>> {
            val error = `in` as Throwable
            val value = emptyList<PreExistingConditionData>()
            return Result.Failure(error = error, value = value)
        }
    }

    // Maps a PetMedicationsQuery response to CurrentMedicationData entries. A missing data,
    // practice or medication list yields a null value for toResult; loadPetMedications applies it.
    object ListColorsMapper : Function<Any, Result<List<CurrentMedicationData>>> {
        override fun apply(`in`: Any): Result<List<CurrentMedicationData>> {
            val response = `in` as Response<PetMedicationsQuery.Data>
            val data: PetMedicationsQuery.Data? = response.data
            val practice: PetMedicationsQuery.Practice? = data?.practice
            val petMedications: List<PetMedicationsQuery.PetMedication?>? = practice?.petMedications
            val value: List<CurrentMedicationData>? =
                if (data == null || practice == null || null == petMedications)
                    null
                else {
                    val itemsCount = (petMedications as List<PetMedicationsQuery.PetMedication>).size
                    var i = 0
                    val values = ArrayList<CurrentMedicationData>(itemsCount)
                    while (i < itemsCount) {
                        val next = petMedications[i]
                        val value = CurrentMedicationData(
                            name = next.name,
                            id = next.id
                        )
                        values.add(value)
                        i++
                    }
                    values
                }
            return toResult(
                response = response,
                value = value
            )
        }
    }

    // Error counterpart for loadPetMedications, producing a Failure with an empty medication list.
    object ListColorsErrorMapper : Function<Any, Result<List<CurrentMedicationData>>> {
        override fun apply(`in`: Any): Result<List<CurrentMedicationData>> {
            val error = `in` as Throwable
            val value = emptyList<CurrentMedicationData>()
            return Result.Failure(error = error, value = value)
        }
    }

    // Turns a GetPetDetailQuery response into PetDetailsData by handing the pet's detail fragment
    // to ModelMappers.toPetDetails. loadPetDetail uses it, and the same fragment conversion serves
    // the create and update mappers.
    object GetPetByIdMapper : Function<Any, Result<PetDetailsData>> {
        override fun apply(`in`: Any): Result<PetDetailsData> {
            val response = `in` as Response<GetPetDetailQuery.Data>
            val data: GetPetDetailQuery.Data? = response.data
            val pet: GetPetDetailQuery.Pet? = data?.pet
            // The fragment is reached through nullable fragments, so a pet returned without the
            // fragment counts as missing and gives a null value.
            val petDetailFragment: PetDetailFragment? = pet?.fragments?.petDetailFragment
            val value: PetDetailsData? =
                if (data == null || pet == null || null == petDetailFragment)
                    null
                else ModelMappers.toPetDetails(
                    petDetailFragment
                )
            return toResult(
                response = response,
                value = value
            )
        }
    }

    // Error counterpart for loadPetDetail, wrapping the throwable in Result.Failure.
    object GetPetByIdErrorMapper : Function<Any, Result<PetDetailsData>> {
        override fun apply(`in`: Any): Result<PetDetailsData> {
            val error = `in` as Throwable
            return Result.Failure(error = error, value = emptyList())
        }
    }

    /**
     * Maps the pet kinds query response to PetKind, with each kind's breeds nested as
     * BreedData.
     */
    object ListPetGroupsMapper : Function<Any, Result<List<PetKind>>> {
        /**
         * It copies id and name for each kind and, in an inner loop, each breed's id and name, so
         * the order of kinds and of breeds follows the response. Two kinds with three and two
         * breeds give a two-element list whose entries hold three and two BreedData.
         */
        override fun apply(`in`: Any): Result<List<PetKind>> {
            val response = `in` as Response<PetKindsQuery.Data>
            val data: PetKindsQuery.Data? = response.data
            val practice: PetKindsQuery.Practice? = data?.practice
            val petKinds: List<PetKindsQuery.PetKind?>? = practice?.petKinds
            val value: List<PetKind>? =
                if (data == null || practice == null || null == petKinds)
                    null
                else {
                    // As in the other list mappers, elements are read as non-null, so a null kind
                    // throws inside map and reaches ListPetGroupsErrorMapper.
                    val itemsCount = (petKinds as List<PetKindsQuery.PetKind>).size
                    var i = 0
                    val values = ArrayList<PetKind>(itemsCount)
                    while (i < itemsCount) {
                        val next = petKinds[i]
                        val value = PetKind(
                            id = next.id,
                            name = next.name,
                            breeds = run {
                                // The breeds list is read without a null check; its size sets the
                                // capacity of the inner list.
                                val itemsCount1: Int = next.breeds.size
                                var i1 = 0
                                val values1 = ArrayList<BreedData>(itemsCount1)
                                while (i1 < itemsCount1) {
                                    val next1 = next.breeds[i1]
                                    val value1 = BreedData(
                                        id = next1.id,
                                        name = next1.name
                                    )
                                    values1.add(value1)
                                    i1++
                                }
                                values1
                            }
                        )
                        values.add(value)
                        i++
                    }
                    values
                }
            return toResult(
                response = response,
                value = value
            )
        }
    }

    // Error counterpart for loadPetKinds, producing a Failure with an empty kind list.
    object ListPetGroupsErrorMapper : Function<Any, Result<List<PetKind>>> {
        override fun apply(`in`: Any): Result<List<PetKind>> {
            val error = `in` as Throwable
            val value = emptyList<PetKind>()
            return Result.Failure(error = error, value = value)
        }
    }

    // Builds PetRxPrescriptionsData from a PetRxQuery response by splitting the pet's
    // prescriptions into active and expired lists of PetRxSummaryData. Both lists are built the
    // same way from the rxSummary fragment. Each entry takes its petId from the enclosing pet, not
    // from the prescription.
    object GetPetDetailsMapper : Function<Any, Result<PetRxPrescriptionsData>> {
        override fun apply(`in`: Any): Result<PetRxPrescriptionsData> {
            val response = `in` as Response<PetRxQuery.Data>
            val data: PetRxQuery.Data? = response.data
            val pet: PetRxQuery.Pet? = data?.pet

            // Only data and pet are required here. Missing prescription lists do not make the
            // value null; they produce empty lists instead.
            val value = if (data == null || pet == null)
                null
            else {
                val value = PetRxPrescriptionsData(
                    activePrescriptions = run {
                        // A null activePrescriptions counts as zero items, so the loop does not
                        // run and the result is an empty list.
                        val itemsCount: Int = pet.activePrescriptions?.size ?: 0
                        var i = 0
                        val values = ArrayList<PetRxSummaryData>(itemsCount)

                        while (i < itemsCount) {
                            val next: PetRxQuery.ActivePrescription? = pet.activePrescriptions?.get(i)
                            // A null element yields null and is skipped at the add below. For
                            // [rxA, null, rxB] the output holds two summaries, for rxA and rxB. A
                            // null unlimited flag becomes false, and variant is converted by
                            // ModelMappers.toBillingInfo only when present.
                            val value1: PetRxSummaryData? = next?.run {
                                PetRxSummaryData(
                                    petId = pet.id,
                                    refills = fragments.rxSummary.refills,
                                    unlimitedRefills = fragments.rxSummary.unlimited ?: false,
                                    expiration = fragments.rxSummary.expiration,
                                    notes = fragments.rxSummary.notes,
                                    directions = fragments.rxSummary.directions,
                                    variant = fragments.rxSummary.variant?.let { ModelMappers.toBillingInfo(it) }
                                )
                            }
                            // Because nulls are skipped, the output can be shorter than the
                            // capacity reserved above.
                            if (value1 != null) values.add(value1)
                            i++
                        }

                        values
                    },
                    expiredPrescriptions = run {
                        // Expired prescriptions follow the same rules: a null list gives an empty
                        // result and null elements are dropped.
                        val itemsCount2: Int = pet.expiredPrescriptions?.size ?: 0
                        var j = 0
                        val values2 = ArrayList<PetRxSummaryData>(itemsCount2)

                        while (j < itemsCount2) {
                            val next2: PetRxQuery.ExpiredPrescription? = pet.expiredPrescriptions?.get(j)
                            val value2: PetRxSummaryData? = next2?.run {
                                PetRxSummaryData(
                                    petId = pet.id,
                                    refills = fragments.rxSummary.refills,
                                    unlimitedRefills = fragments.rxSummary.unlimited ?: false,
                                    expiration = fragments.rxSummary.expiration,
                                    notes = fragments.rxSummary.notes,
                                    directions = fragments.rxSummary.directions,
                                    variant = fragments.rxSummary.variant?.let { ModelMappers.toBillingInfo(it) }
                                )
                            }
                            if (value2 != null) values2.add(value2)
                            j++
                        }

                        values2
                    }
                )
                value
            }

            return toResult(
                response = response,
                value = value
            )
        }
    }

    // Error counterpart for loadPetRx, wrapping the throwable in Result.Failure.
    object GetPetDetailsErrorMapper : Function<Any, Result<PetRxPrescriptionsData>> {
        override fun apply(`in`: Any): Result<PetRxPrescriptionsData> {
            val error = `in` as Throwable
            return Result.Failure(error = error, value = emptyList())
        }
    }

    // Loads the practice's pre-existing conditions. The stream is built but not started here:
    // nothing is sent until the returned Single is subscribed.
    override fun loadPetConditions(): Single<Result<List<PreExistingConditionData>>> {

        val query = GetPetConditionsQuery()

        val rx1 = client
            .getApolloClient()
            .query(query)

        // Rx3Apollo exposes the Apollo call as a reactive source, and toFlowable with BUFFER keeps
        // every response if the downstream is slower than the source.
        val rx2 = Rx3Apollo.from(rx1)
            .toFlowable(BackpressureStrategy.BUFFER)

        // Each response that arrives is converted by the mapper, so a mapper exception travels as
        // a stream error just like a network failure.
        val rx3 = rx2.map(ListCategoriesMapper)
        // onErrorReturn sits after map so that it catches failures from both the call and the
        // mapping, and ends the stream with one Failure value.
        val rx4 = rx3.onErrorReturn(ListCategoriesErrorMapper)
        // firstOrError takes the first Result and cancels the rest. A stream that completes with
        // no emission becomes a NoSuchElementException error, which nothing after this point turns
        // into a Result.
        val rx5 = rx4.firstOrError()

        return rx5
    }

    // Loads allergies with the same pipeline, paired with ListBreedsMapper and
    // ListBreedsErrorMapper.
    override fun loadPetAllergies(): Single<Result<List<AllergyData>>> {

        val query = GetPetAllergiesQuery()

        val rx1 = client
            .getApolloClient()
            .query(query)

        val rx2 = Rx3Apollo.from(rx1)
            .toFlowable(BackpressureStrategy.BUFFER)

        val rx3 = rx2.map(ListBreedsMapper)
        val rx4 = rx3.onErrorReturn(ListBreedsErrorMapper)
        val rx5 = rx4.firstOrError()

        return rx5
    }

    // Loads medications with the same pipeline, paired with ListColorsMapper and
    // ListColorsErrorMapper.
    override fun loadPetMedications(): Single<Result<List<CurrentMedicationData>>> {

        val query = PetMedicationsQuery()

        val rx1 = client
            .getApolloClient()
            .query(query)

        val rx2 = Rx3Apollo.from(rx1)
            .toFlowable(BackpressureStrategy.BUFFER)

        val rx3 = rx2.map(ListColorsMapper)
        val rx4 = rx3.onErrorReturn(ListColorsErrorMapper)
        val rx5 = rx4.firstOrError()

        return rx5
    }

    // Loads one pet by id. The id is passed to GetPetDetailQuery unchanged, and the mapper yields
    // a null value when the pet is not returned.
    override fun loadPetDetail(id: String): Single<Result<PetDetailsData>> {

        val query = GetPetDetailQuery(id = id)

        val rx1 = client
            .getApolloClient()
            .query(query)

        val rx2 = Rx3Apollo.from(rx1)
            .toFlowable(BackpressureStrategy.BUFFER)

        val rx3 = rx2.map(GetPetByIdMapper)
        val rx4 = rx3.onErrorReturn(GetPetByIdErrorMapper)
        val rx5 = rx4.firstOrError()

        return rx5
    }

    // Loads the active and expired prescriptions of the pet with the given id through PetRxQuery
    // and GetPetDetailsMapper.
    override fun loadPetRx(petId: String): Single<Result<PetRxPrescriptionsData>> {

        val query = PetRxQuery(id = petId)

        val rx1 = client
            .getApolloClient()
            .query(query)

        val rx2 = Rx3Apollo.from(rx1)
            .toFlowable(BackpressureStrategy.BUFFER)

        val rx3 = rx2.map(GetPetDetailsMapper)
        val rx4 = rx3.onErrorReturn(GetPetDetailsErrorMapper)
        val rx5 = rx4.firstOrError()

        return rx5
    }

    // Runs a paged pet search and returns the first mapped emission; the mapping and error
    // handling come from PetListMapper and PetListErrorMapper.
    override fun addEntry(search: String?, kindId: Int?, after: String?): Single<*> {

        // Input.optional leaves a null argument undefined, so a null search, kindId or cursor is
        // left out of the query rather than sent as an explicit null.
        val query = GetPetsQuery(
            query = Input.optional(search),
            kindId = Input.optional(kindId),
            after = Input.optional(after)
        )

        val rx1 = client.getApolloClient()
            .query(query)

        val rx2 = Rx3Apollo.from(rx1)
            .toFlowable(BackpressureStrategy.BUFFER)

        // Unlike the other methods, the mappers here are the imported PetListMapper and
        // PetListErrorMapper, not nested objects, and the Single's element type is left as a star
        // projection.
        val rx3 = rx2.map(PetListMapper)

        val rx4 = rx3.onErrorReturn(PetListErrorMapper)

        val rx5 = rx4.firstOrError()

        return rx5
    }

    // The non-null assertions run while the mutation is being built, before any Single exists. A
    // missing telroTiaId, name, kind, breed, birthday or gender therefore throws a
    // NullPointerException straight to the caller instead of producing Result.Failure.
    override fun createPet(data: CreatePetData): Single<Result<PetDetailsData>> {

        // kind is sent as breedId, breed as type, telroTiaId as practiceId and altered as sex.
        // updatePet uses the same pairing, so change both together.
        val query = CreatePetMutation(
            input = PetCreateInputType(
                `telroTia` = data.telroTiaId!!,
                `name` = data.name!!,
                `kind` = data.kind!!,
                `breed` = data.breed!!,
                `birthday` = data.birthday!!,
                `currentMedications` = when (data.currentMedications) {
                    // A null list is left out of the input entirely, which is different from an
                    // empty list that is sent as defined.
                    null -> Input.absent()
                    else -> {
                        val `in`: List<CurrentMedicationData> = data.currentMedications
                        val itemsCount: Int = `in`.size
                        var i = 0
                        // Only ids are sent. Entries with a null id are dropped, so medications
                        // with ids 4, null and 9 are sent as [4, 9].
                        val values: MutableList<Int> = ArrayList<Int>(itemsCount)
                        while (i < itemsCount) {
                            val next: CurrentMedicationData = (`in` as java.util.List<CurrentMedicationData>).get(i)
                            val value: Int? = next.id
                            if (value != null) values.add(value)
                            ++i
                        }
                        // values is never null, so this Input is always defined, even when it is
                        // empty or every id was null.
                        Input(values, values != null)
                    }
                },
                `preexistingConditions` = when (data.preExistingConditions) {
                    null -> Input.absent()
                    else -> {
                        val `in`: List<PreExistingConditionData> = data.preExistingConditions
                        val itemsCount: Int = `in`.size
                        var i = 0
                        val values: MutableList<Int> = ArrayList<Int>(itemsCount)
                        while (i < itemsCount) {
                            val next: PreExistingConditionData = (`in`
                                    as java.util.List<PreExistingConditionData>).get(i)
                            val value: Int? = next.id
                            if (value != null) values.add(value)
                            ++i
                        }
                        Input(values, values != null)
                    }
                },
                `allergies` = when (data.allergies) {
                    null -> Input.absent()
                    else -> {
                        val `in`: List<AllergyData> = data.allergies
                        val itemsCount: Int = `in`.size
                        var i = 0
                        val values: MutableList<Int> = ArrayList<Int>(itemsCount)
                        while (i < itemsCount) {
                            val next: AllergyData = (`in` as java.util.List<AllergyData>).get(i)
                            val value: Int? = next.id
                            if (value != null) values.add(value)
                            ++i
                        }
                        Input(values, values != null)
                    }
                },
                // defined only when a value is present
                `altered` = Input(data.altered, data.altered != null),
                `gender` = data.gender!!,
                `weight` = data.weight
            )
        )

        // Mutations use mutate rather than query but then follow the same reactive pipeline.
        val rx1 = client
            .getApolloClient()
            .mutate(query)

        val rx2 = Rx3Apollo.from(rx1)
            .toFlowable(BackpressureStrategy.BUFFER)

        // CreatePetMapper reads the created pet from petCreate.pet, and CreatePetErrorMapper turns
        // stream errors into Failure.
        val rx3 = rx2.map(CreatePetMapper)
        val rx4 = rx3.onErrorReturn(CreatePetErrorMapper)
        val rx5 = rx4.firstOrError()

        return rx5
    }

    // Loads pet kinds with their breeds through PetKindsQuery and ListPetGroupsMapper.
    override fun loadPetKinds(): Single<Result<List<PetKind>>> {

        val query = PetKindsQuery()

        val rx1 = client
            .getApolloClient()
            .query(query)

        val rx2 = Rx3Apollo.from(rx1)
            .toFlowable(BackpressureStrategy.BUFFER)

        val rx3 = rx2.map(ListPetGroupsMapper)
        val rx4 = rx3.onErrorReturn(ListPetGroupsErrorMapper)
        val rx5 = rx4.firstOrError()

        return rx5
    }

    // Maps the create mutation response to PetDetailsData through the same
    // ModelMappers.toPetDetails conversion used for the detail query.
    object CreatePetMapper : Function<Any, Result<PetDetailsData>> {
        override fun apply(`in`: Any): Result<PetDetailsData> {
            val response = `in` as Response<CreatePetMutation.Data>
            val data: CreatePetMutation.Data? = response.data
            val practice: CreatePetMutation.PetCreate? = data?.petCreate
            val pet: CreatePetMutation.Pet? = practice?.pet
            val petDetailFragment: PetDetailFragment? = pet?.fragments?.petDetailFragment

            // Every level from data down to the detail fragment has to be present; if any one is
            // missing, toResult receives null.
            val value = if (data == null || practice == null || pet == null || petDetailFragment == null)
                null
            else ModelMappers.toPetDetails(
                petDetailFragment
            )

            return toResult(
                response = response,
                value = value
            )
        }
    }

    // Error counterpart for createPet, wrapping the throwable in Result.Failure.
    object CreatePetErrorMapper : Function<Any, Result<PetDetailsData>> {
        override fun apply(`in`: Any): Result<PetDetailsData> {
            val error = `in` as Throwable
            return Result.Failure(error = error, value = emptyList())
        }
    }

    // Sends only the fields that are set. Each optional field is wrapped so that a null is left
    // out of the input, which lets a caller change one attribute without resending the rest.
    override fun updatePet(data: UpdatePetData): Single<Result<PetDetailsData>> {
        // The id is the only required value, and its assertion throws before the Single is built
        // when it is null.
        val query = UpdatePetMutation(
            id = data.id!!,
            input = PetUpdateInputType(
                telroTia = Input.optional(
                    data.telroTiaId
                ),
                name = Input.optional(
                    data.name
                ),
                kind = Input.optional(
                    data.kind
                ),
                breed = Input.optional(
                    data.breed
                ),
                birthday = Input.optional(
                    data.birthday
                ),
                gender = Input.optional(
                    data.gender
                ),
                altered = Input.optional(
                    data.altered
                ),
                weight = Input.optional(
                    data.weight
                ),
                currentMedications = Input.optional(
                    data.currentMedications?.let { it: List<CurrentMedicationData> ->
                        val `in`: List<CurrentMedicationData> = it
                        // The medication ids are collected as in createPet, dropping null ids.
                        // Input.optional then marks the list as defined whenever the medication
                        // list itself was non-null.
                        val itemsCount: Int = `in`.size
                        var i = 0
                        val values: MutableList<Int> = ArrayList<Int>(itemsCount)
                        while (i < itemsCount) {
                            val next: CurrentMedicationData = `in`.get(i)
                            // The assertion is on a non-null element type, so it adds no check
                            // beyond what the list type already states.
                            val value: Int? = next!!.id
                            if (value != null) values.add(value)
                            ++i
                        }
                        values
                    }
                ),
                preexistingConditions = data.preExistingConditions ?. let { it: List<PreExistingConditionData> ->
                    val `in`: List<PreExistingConditionData> = it
                    val itemsCount: Int = `in`.size
                    var i = 0
                    val values: MutableList<Int> = ArrayList<Int>(itemsCount)
                    while (i < itemsCount) {
                        val next: PreExistingConditionData = `in`.get(i)
                        val value: Int? = next!!.id
                        if (value != null) values.add(value)
                        ++i
                    }
                    // The condition and allergy lists use let with an elvis fallback to
                    // Input.absent(). This gives the same result as Input.optional above: absent
                    // when the source list is null, and defined (possibly empty) otherwise.
                    Input(values, values != null)
                } ?: Input.absent(),
                allergies = data.allergies ?. let { it: List<AllergyData> ->
                    val `in`: List<AllergyData> = it
                    val itemsCount: Int = `in`.size
                    var i = 0
                    val values: MutableList<Int> = ArrayList<Int>(itemsCount)
                    while (i < itemsCount) {
                        val next: AllergyData = `in`.get(i)
                        val value: Int? = next!!.id
                        if (value != null) values.add(value)
                        ++i
                    }
                    Input(values, values != null)
                } ?: Input.absent()
            )
        )

        val rx1 = client
            .getApolloClient()
            .mutate(query)

        val rx2 = Rx3Apollo.from(rx1)
            .toFlowable(BackpressureStrategy.BUFFER)

        val rx3 = rx2.map(UpdatePetMapper)
        val rx4 = rx3.onErrorReturn(UpdatePetErrorMapper)
        val rx5 = rx4.firstOrError()

        return rx5
    }

    // Maps the update mutation response through petUpdate.pet to PetDetailsData, giving null when
    // any level or the detail fragment is missing.
    object UpdatePetMapper : Function<Any, Result<PetDetailsData>> {
        override fun apply(`in`: Any): Result<PetDetailsData> {
            val response = `in` as Response<UpdatePetMutation.Data>
            val data: UpdatePetMutation.Data? = response.data
            val petUpdate: UpdatePetMutation.PetUpdate? = data?.petUpdate
            val pet: UpdatePetMutation.Pet? = petUpdate?.pet
            val petDetailFragment: PetDetailFragment? = pet?.fragments?.petDetailFragment

            // The same four presence checks as CreatePetMapper, applied to petUpdate instead of
            // petCreate.
            val value = if (data == null || petUpdate == null || pet == null || petDetailFragment == null)
                null
            else ModelMappers.toPetDetails(
                petDetailFragment
            )

            return toResult(
                response = response,
                value = value
            )
        }
    }

    // Error counterpart for updatePet, wrapping the throwable in Result.Failure.
    object UpdatePetErrorMapper : Function<Any, Result<PetDetailsData>> {
        override fun apply(`in`: Any): Result<PetDetailsData> {
            val error = `in` as Throwable
            return Result.Failure(error = error, value = emptyList())
        }
    }

    // Holds the helper that the nested mappers call unqualified. Because it uses the parameter
    // names response and value, the named-argument calls above resolve to it, and it delegates
    // straight to app.mapping.toResult.
    companion object {
        /**
         * ModelMappers' toResult (app.mapping.toResult) under the argument names the response
         * mappers above pass.
         */
        fun <T> toResult(response: Response<*>, value: T?): Result<T> = app.mapping.toResult(response, value)
    }
}
