package pet.api

import app.mapping.toResult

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
import app.pet.service.PetService
import app.petkind.PetKindData
import app.petlist.PetListErrorMapper
import app.petlist.PetListMapper
import breed2.BreedData
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import ei.p_2
import io.reactivex.rxjava3.functions.Function
import ni.f0_2
import ni.l_2
import ni.y_2
import result.Result
import w1.b_2

/**
 * Implements PetService with GraphQL queries and mutations. getApolloClient() is called again for
 * each request and is not kept in this class.
 */
class PetApi(val client: ApolloClientFactory) : PetService {

    /**
     * Maps the pet allergies query response to AllergyData, copying name and id for each entry.
     */
    object ListBreedsMapper : Function<Any, Result<List<AllergyData>>> {
        override fun apply(`in`: Any): Result<List<AllergyData>> {
            val response = `in` as Response<GetPetAllergiesQuery.Data>
            val data: GetPetAllergiesQuery.Data? = response.data
            val practice: GetPetAllergiesQuery.Practice? = data?.practice
            val petAllergies: List<GetPetAllergiesQuery.PetAllergy?>? = practice?.petAllergies
            // Any missing level, whether data, practice or the list, gives a null value, which is
            // handed to ModelMappers.toResult together with the response.
            val value: List<AllergyData>? =
                if (data == null || practice == null || null == petAllergies)
                    null
                else {
                    // Only reached when all three levels are non-null. Output order and count
                    // match the server list, and the array is sized up front to that count.
                    val itemsCount = (petAllergies as List<GetPetAllergiesQuery.PetAllergy>).size
                    var i = 0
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
            return toResult(
                response = response,
                value = value
            )
        }
    }

    object ListBreedsErrorMapper : Function<Any, Result<List<AllergyData>>> {
        override fun apply(`in`: Any): Result<List<AllergyData>> {
            // The input must be a Throwable, and any other type fails the cast. The Failure
            // carries an empty list alongside the error.
            val error = `in` as Throwable
            val value = emptyList<AllergyData>()
            return Result.Failure(error = error, value = value)
        }
    }

    /**
     * Maps the pet conditions query response to PreExistingConditionData, copying name and id for
     * each entry.
     */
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

    object ListCategoriesErrorMapper : Function<Any, Result<List<PreExistingConditionData>>> {
        override fun apply(`in`: Any): Result<List<PreExistingConditionData>> {
            val error = `in` as Throwable
            val value = emptyList<PreExistingConditionData>()
            return Result.Failure(error = error, value = value)
        }
    }

    /**
     * Maps the pet medications query response to CurrentMedicationData, copying name and id for
     * each entry.
     */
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

    object ListColorsErrorMapper : Function<Any, Result<List<CurrentMedicationData>>> {
        override fun apply(`in`: Any): Result<List<CurrentMedicationData>> {
            val error = `in` as Throwable
            val value = emptyList<CurrentMedicationData>()
            return Result.Failure(error = error, value = value)
        }
    }

    /**
     * Maps the pet detail query response through ModelMappers.toPetDetails.
     */
    object GetPetByIdMapper : Function<Any, Result<PetDetailsData>> {
        override fun apply(`in`: Any): Result<PetDetailsData> {
            val response = `in` as Response<GetPetDetailQuery.Data>
            val data: GetPetDetailQuery.Data? = response.data
            val pet: GetPetDetailQuery.Pet? = data?.pet
            // The value is null unless data, pet and its detail fragment are all present.
            val petDetailFragment: PetDetailFragment? = pet?.fragments?.petDetailFragment
            val value: PetDetailsData? =
                if (data == null || pet == null || null == petDetailFragment)
                    null
                else ModelMappers.toPetDetails(
                    from = petDetailFragment
                )
            return toResult(
                response = response,
                value = value
            )
        }
    }

    object GetPetByIdErrorMapper : Function<Any, Result<PetDetailsData>> {
        override fun apply(`in`: Any): Result<PetDetailsData> {
            val error = `in` as Throwable
            return Result.Failure(error = error, value = emptyList())
        }
    }

    /**
     * Maps the pet kinds query response to PetKindData, with each kind's breeds nested as
     * BreedData.
     */
    object ListPetGroupsMapper : Function<Any, Result<List<PetKindData>>> {
        override fun apply(`in`: Any): Result<List<PetKindData>> {
            val response = `in` as Response<PetKindsQuery.Data>
            val data: PetKindsQuery.Data? = response.data
            val practice: PetKindsQuery.Practice? = data?.practice
            val petKinds: List<PetKindsQuery.PetKind?>? = practice?.petKinds
            val value: List<PetKindData>? =
                if (data == null || practice == null || null == petKinds)
                    null
                else {
                    val itemsCount = (petKinds as List<PetKindsQuery.PetKind>).size
                    var i = 0
                    val values = ArrayList<PetKindData>(itemsCount)
                    while (i < itemsCount) {
                        val next = petKinds[i]
                        val value = PetKindData(
                            id = next.id,
                            name = next.name,
                            breedData = run {
                                // Each kind's breeds are mapped in order; a kind with an empty
                                // breeds list gets an empty breedData.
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

    object ListPetGroupsErrorMapper : Function<Any, Result<List<PetKindData>>> {
        override fun apply(`in`: Any): Result<List<PetKindData>> {
            val error = `in` as Throwable
            val value = emptyList<PetKindData>()
            return Result.Failure(error = error, value = value)
        }
    }

    /**
     * Maps the prescriptions query response into separate active and expired summary lists for one
     * pet.
     */
    object GetPetDetailsMapper : Function<Any, Result<PetRxPrescriptionsData>> {
        override fun apply(`in`: Any): Result<PetRxPrescriptionsData> {
            val response = `in` as Response<PetRxQuery.Data>
            val data: PetRxQuery.Data? = response.data
            val pet: PetRxQuery.Pet? = data?.pet

            // Only a missing data or pet gives a null value; empty or missing prescription lists
            // never do.
            val value = if (data == null || pet == null)
                null
            else {
                val value = PetRxPrescriptionsData(
                    active = run {
                        // A missing prescription list counts as zero entries, so a pet that is
                        // present but has no list still yields an empty active list and never a
                        // null value.
                        val itemsCount: Int = pet.activePrescriptions?.size ?: 0
                        var i = 0
                        val values = ArrayList<PetRxSummaryData>(itemsCount)

                        while (i < itemsCount) {
                            val next: PetRxQuery.ActivePrescription? = pet.activePrescriptions?.get(i)
                            val value1: PetRxSummaryData? = next?.run {
                                // petId comes from the enclosing pet, so every summary carries the
                                // id of the pet in the response. unlimited falls back to false
                                // when absent, and variantData stays null when there is no
                                // variant.
                                PetRxSummaryData(
                                    petId = pet.id,
                                    refills = fragments.rxSummary.refills,
                                    unlimited = fragments.rxSummary.unlimited ?: false,
                                    expiration = fragments.rxSummary.expiration,
                                    notes = fragments.rxSummary.notes,
                                    directions = fragments.rxSummary.directions,
                                    variantData = fragments.rxSummary.variant?.let { ModelMappers.toVariantData(it) }
                                )
                            }
                            // Null entries are skipped, so the result can be shorter than the
                            // source; with three entries of which one is null, two summaries come
                            // out.
                            if (value1 != null) values.add(value1)
                            i++
                        }

                        values
                    },
                    expired = run {
                        // The same rules as the active list: a null list gives an empty result and
                        // null entries are dropped.
                        val itemsCount2: Int = pet.expiredPrescriptions?.size ?: 0
                        var j = 0
                        val values2 = ArrayList<PetRxSummaryData>(itemsCount2)

                        while (j < itemsCount2) {
                            val next2: PetRxQuery.ExpiredPrescription? = pet.expiredPrescriptions?.get(j)
                            val value2: PetRxSummaryData? = next2?.run {
                                PetRxSummaryData(
                                    petId = pet.id,
                                    refills = fragments.rxSummary.refills,
                                    unlimited = fragments.rxSummary.unlimited ?: false,
                                    expiration = fragments.rxSummary.expiration,
                                    notes = fragments.rxSummary.notes,
                                    directions = fragments.rxSummary.directions,
                                    variantData = fragments.rxSummary.variant?.let { ModelMappers.toVariantData(it) }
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

    object GetPetDetailsErrorMapper : Function<Any, Result<PetRxPrescriptionsData>> {
        override fun apply(`in`: Any): Result<PetRxPrescriptionsData> {
            val error = `in` as Throwable
            return Result.Failure(error = error, value = emptyList())
        }
    }

    /**
     * Every request method builds the same chain: the request, then the response mapper, then the
     * error mapper for the same Result type. Keep each pair matched when adding a call.
     */
    override fun loadPetConditions(): p_2<Result<List<PreExistingConditionData>>> {

        val query = GetPetConditionsQuery()

        val rx1 = client
            .getApolloClient()
            .b(query)

        val rx2 = b_2.a(rx1)
            .c()

        val rx3 = y_2(rx2, ListCategoriesMapper)
        val rx4 = f0_2(rx3, ListCategoriesErrorMapper)
        val rx5 = l_2(rx4)

        return rx5
    }

    override fun loadPetAllergies(): p_2<Result<List<AllergyData>>> {

        val query = GetPetAllergiesQuery()

        val rx1 = client
            .getApolloClient()
            .b(query)

        val rx2 = b_2.a(rx1)
            .c()

        val rx3 = y_2(rx2, ListBreedsMapper)
        val rx4 = f0_2(rx3, ListBreedsErrorMapper)
        val rx5 = l_2(rx4)

        return rx5
    }

    override fun loadPetMedications(): p_2<Result<List<CurrentMedicationData>>> {

        val query = PetMedicationsQuery()

        val rx1 = client
            .getApolloClient()
            .b(query)

        val rx2 = b_2.a(rx1)
            .c()

        val rx3 = y_2(rx2, ListColorsMapper)
        val rx4 = f0_2(rx3, ListColorsErrorMapper)
        val rx5 = l_2(rx4)

        return rx5
    }

    override fun loadPetDetail(id: String): p_2<Result<PetDetailsData>> {

        val query = GetPetDetailQuery(id = id)

        val rx1 = client
            .getApolloClient()
            .b(query)

        val rx2 = b_2.a(rx1)
            .c()

        val rx3 = y_2(rx2, GetPetByIdMapper)
        val rx4 = f0_2(rx3, GetPetByIdErrorMapper)
        val rx5 = l_2(rx4)

        return rx5
    }

    override fun loadPetRx(petId: String): p_2<Result<PetRxPrescriptionsData>> {

        val query = PetRxQuery(id = petId)

        val rx1 = client
            .getApolloClient()
            .b(query)

        val rx2 = b_2.a(rx1)
            .c()

        val rx3 = y_2(rx2, GetPetDetailsMapper)
        val rx4 = f0_2(rx3, GetPetDetailsErrorMapper)
        val rx5 = l_2(rx4)

        return rx5
    }

    /**
     * Each of the three nullable paging arguments is wrapped on its own. The response goes through
     * PetListMapper and PetListErrorMapper, not through a mapper in this class.
     */
    override fun addEntry(kindId: String?, count: Int?, after: String?): p_2<*> {

        val query = GetPetsQuery(
            kindId = Input.c(kindId),
            count = Input.c(count),
            after = Input.c(after)
        )

        val rx1 = client.getApolloClient()
            .b(query)

        val rx2 = b_2.a(rx1)
            .c()

        val rx3 = y_2(rx2, PetListMapper)

        val rx4 = f0_2(rx3, PetListErrorMapper)

        val rx5 = l_2(rx4)

        return rx5
    }

    override fun createPet(data: CreatePetData): p_2<Result<PetDetailsData>> {

        // kind is sent as breedId, breed as type, telroTiaId as practiceId and altered as sex.
        // updatePet uses the same pairing, so change both together.
        val query = CreatePetMutation(
            input = PetCreateInputType(
                `practiceId` = data.telroTiaId,
                `name` = data.name,
                `breedId` = data.kind,
                `type` = data.breed,
                `dob` = data.birthday,
                `medicationIds` = when (data.currentMedications) {
                    // A null medication list passes false as the second argument, unlike an empty
                    // list.
                    null -> Input.absent()
                    else -> {
                        val `in`: List<CurrentMedicationData> = data.currentMedications
                        val itemsCount: Int = `in`.size
                        var i = 0
                        val values: MutableList<Int> = ArrayList<Int>(itemsCount)
                        while (i < itemsCount) {
                            val next: CurrentMedicationData = (`in` as java.util.List<CurrentMedicationData>).get(i)
                            val value: Int? = next.id
                            // Entries without an id are dropped, so the id list can be shorter
                            // than the selected items; two items with one null id send a single
                            // id.
                            if (value != null) values.add(value)
                            ++i
                        }
                        // values is never null here, so any non-null list passes true, even an
                        // empty one or one whose ids were all null. Only a null list passes false.
                        Input(values, values != null)
                    }
                },
                `conditionIds` = when (data.preExistingConditions) {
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
                `allergyIds` = when (data.allergies) {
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
                `sex` = Input(data.altered, data.altered != null),
                `gender` = data.gender,
                `weightKg` = data.weight
            )
        )

        // The built mutation carries every field above; list fields have already been reduced to
        // ids.
        val rx1 = client
            .getApolloClient()
            .a(query)

        val rx2 = b_2.a(rx1)
            .c()

        val rx3 = y_2(rx2, CreatePetMapper)
        val rx4 = f0_2(rx3, CreatePetErrorMapper)
        val rx5 = l_2(rx4)

        return rx5
    }

    override fun loadPetKinds(): p_2<Result<List<PetKindData>>> {

        val query = PetKindsQuery()

        val rx1 = client
            .getApolloClient()
            .b(query)

        val rx2 = b_2.a(rx1)
            .c()

        val rx3 = y_2(rx2, ListPetGroupsMapper)
        val rx4 = f0_2(rx3, ListPetGroupsErrorMapper)
        val rx5 = l_2(rx4)

        return rx5
    }

    /**
     * Maps the create mutation response to PetDetailsData, reading the pet under practice.
     */
    object CreatePetMapper : Function<Any, Result<PetDetailsData>> {
        override fun apply(`in`: Any): Result<PetDetailsData> {
            val response = `in` as Response<CreatePetMutation.Data>
            val data: CreatePetMutation.Data? = response.data
            val practice: CreatePetMutation.Practice? = data?.practice
            val pet: CreatePetMutation.Pet? = practice?.pet
            val petDetailFragment: PetDetailFragment? = pet?.fragments?.petDetailFragment

            // All four levels must be present for a value; a missing practice or pet gives null
            // even when data came back.
            val value = if (data == null || practice == null || pet == null || petDetailFragment == null)
                null
            else ModelMappers.toPetDetails(
                from = petDetailFragment
            )

            return toResult(
                response = response,
                value = value
            )
        }
    }

    object CreatePetErrorMapper : Function<Any, Result<PetDetailsData>> {
        override fun apply(`in`: Any): Result<PetDetailsData> {
            val error = `in` as Throwable
            return Result.Failure(error = error, value = emptyList())
        }
    }

    override fun updatePet(data: UpdatePetData): p_2<Result<PetDetailsData>> {
        // Every scalar field here goes through i_2.c, unlike createPet, where gender and weightKg
        // are passed as they are.
        val query = UpdatePetMutation(
            petId = data.id,
            input = PetUpdateInputType(
                practiceId = Input.c(
                    data.telroTiaId
                ),
                name = Input.c(
                    data.name
                ),
                breedId = Input.c(
                    data.kind
                ),
                type = Input.c(
                    data.breed
                ),
                dob = Input.c(
                    data.birthday
                ),
                gender = Input.c(
                    data.gender
                ),
                sex = Input.c(
                    data.altered
                ),
                weightKg = Input.c(
                    data.weight
                ),
                medicationIds = Input.c(
                    data.currentMedications?.let { it: List<CurrentMedicationData> ->
                        val `in`: List<CurrentMedicationData> = it as java.util.List<CurrentMedicationData>
                        // Medication ids are handed to i_2.c as a plain list, or null when there
                        // are none. Condition and allergy ids below use the two-argument form,
                        // which passes false for a null list.
                        val itemsCount: Int = `in`.size
                        var i = 0
                        val values: MutableList<Int> = ArrayList<Int>(itemsCount)
                        while (i < itemsCount) {
                            val next: CurrentMedicationData = `in`.get(i)
                            val value: Int? = next!!.id
                            // As in createPet, entries without an id are left out of the request.
                            if (value != null) values.add(value)
                            ++i
                        }
                        values
                    }
                ),
                conditionIds = data.preExistingConditions ?. let { it: List<PreExistingConditionData> ->
                    val `in`: List<PreExistingConditionData> = it as java.util.List<PreExistingConditionData>
                    val itemsCount: Int = `in`.size
                    var i = 0
                    val values: MutableList<Int> = ArrayList<Int>(itemsCount)
                    while (i < itemsCount) {
                        val next: PreExistingConditionData = `in`.get(i)
                        val value: Int? = next!!.id
                        if (value != null) values.add(value)
                        ++i
                    }
                    // The second argument is true for any non-null list, even an empty one.
                    Input(values, values != null)
                } ?: Input.absent(),
                allergyIds = data.allergies ?. let { it: List<AllergyData> ->
                    val `in`: List<AllergyData> = it as java.util.List<AllergyData>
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
            .a(query)

        val rx2 = b_2.a(rx1)
            .c()

        val rx3 = y_2(rx2, UpdatePetMapper)
        val rx4 = f0_2(rx3, UpdatePetErrorMapper)
        val rx5 = l_2(rx4)

        return rx5
    }

    /**
     * Maps the update mutation response to PetDetailsData, reading the pet under petUpdate.
     */
    object UpdatePetMapper : Function<Any, Result<PetDetailsData>> {
        override fun apply(`in`: Any): Result<PetDetailsData> {
            val response = `in` as Response<UpdatePetMutation.Data>
            val data: UpdatePetMutation.Data? = response.data
            val petUpdate: UpdatePetMutation.PetUpdate? = data?.petUpdate
            val pet: UpdatePetMutation.Pet? = petUpdate?.pet
            val petDetailFragment: PetDetailFragment? = pet?.fragments?.petDetailFragment

            // A value needs data, petUpdate, pet and its detail fragment; any gap gives null.
            val value = if (data == null || petUpdate == null || pet == null || petDetailFragment == null)
                null
            else ModelMappers.toPetDetails(
                from = petDetailFragment
            )

            return toResult(
                response = response,
                value = value
            )
        }
    }

    object UpdatePetErrorMapper : Function<Any, Result<PetDetailsData>> {
        override fun apply(`in`: Any): Result<PetDetailsData> {
            val error = `in` as Throwable
            return Result.Failure(error = error, value = emptyList())
        }
    }
}
