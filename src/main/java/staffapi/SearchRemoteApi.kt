/*
 * Declares order and prescription calls that each return an RxJava Observable. Every method except
 * uploadFile and requestReset wraps its payload in Result; those two expose a star-projected
 * Observable. Several methods share payload types, so the return type alone does not identify
 * which call produced a value.
 */
package staffapi

import app.prescriptions.data.PrescriptionFilterByData
import app.prescriptions.data.PrescriptionSortedByData
import app.data.OrderPriceSummaryData
import app.data.OrderSummaryLineData
import app.data.PrescriptionsCountableData
import app.data.VariantSummaryData
import app.data.VetSummaryData
import app.draft.model.DraftPrescription
import app.orders.model.OrderDetailsData
import app.remote.details.PrescriptionDetailsData
import app.address3.AddressData
import app.payments.decline.DeclineReasonData
import data.prescription2.DraftOrderCreateData
import data.prescription2.PrescriptionCreateData
import data.prescription.PrescriptionData
import data.prescription.DraftOrderLineData
import app.draft.ops.ProductReplacementReason
import app.draft.ops.OrderStatus
import app.draft.model.DraftOrder
import toggle.count.ToggleCount
import io.reactivex.rxjava3.core.Observable
import ei.p_2
import result.Result
import java.util.Date
import app.orders.model.OrderSubmission
import ei.*

interface SearchRemoteApi {

    // The star-projected Observable carries no typed payload, so callers can use it only for
    // completion or error; requestReset has the same shape.
    fun uploadFile(
        source: String?,
        localAddress: OrderStatus?,
        staff: String?): Observable<*>

    fun requestReset(
        input: String?,
        query: String?): Observable<*>

    // fetchDetail, fetchAccount and fetchAddresses all yield Result<OrderDetailsData>, taking a
    // create model, a DraftOrder, and a token with a flag respectively.
    fun fetchDetail(
        search: DraftOrderCreateData): Observable<Result<OrderDetailsData>>

    // Only startDate is non-null among the nine parameters; reasons is a nullable list.
    fun updateRecord(
        startDate: String,
        gender: Int?,
        endDate: String?,
        room: Int?,
        neutered: Boolean?,
        breed: String?,
        birthday: Date?,
        reasons: List<ProductReplacementReason>?,
        allergies: String?): Observable<Result<PrescriptionDetailsData>>

    // Only sort is required; the five other arguments accept null.
    fun updateOrderLine(
        sort: String,
        filter: AddressData?,
        age: String?,
        client: String?,
        ingredient: String?,
        labels: ToggleCount?): Observable<Result<String>>

    // Takes the same list and token as fetchMatches plus a query string, and returns the same
    // Result of a PrescriptionData list.
    fun fetchRecommendations(
        result: List<PrescriptionCreateData>,
        token: String,
        query: String): Observable<Result<List<PrescriptionData>>>

    fun fetchLabel(
        source: DraftPrescription): Observable<Result<String>>

    fun fetchMatches(
        search: List<PrescriptionCreateData>,
        token: String): Observable<Result<List<PrescriptionData>>>

    fun fetchTitle(
        input: String): Observable<Result<String>>

    // Result<Unit> reports only success or failure, as fetchSummary's does.
    fun fetchMatchesByStatus(
        sort: String,
        query: String,
        email: String,
        results: String): Observable<Result<Unit>>

    // action is the only non-null parameter of the nine.
    fun updateProfileLine(
        action: String,
        dto: Int?,
        intType: String?,
        model: Int?,
        viewModel: Boolean?,
        view: String?,
        viewType: Date?,
        result: String?,
        locationNote: String?): Observable<Result<DraftOrderLineData>>

    /**
     * requestPage and page are the only parameters here that accept null; everything else is
     * required.
     */
    fun submitOrder(
        data: String,
        appointments: Int,
        searchKey: String,
        requestPage: Int?,
        ascending: Boolean,
        page: String?,
        timeEnd: Date,
        type: String,
        token: String): Observable<Result<Pair<DraftOrderLineData, VariantSummaryData>>>

    fun fetchAvailability(
        token: String,
        vet: String): Observable<Result<VetSummaryData>>

    fun fetchAccount(
        order: DraftOrder): Observable<Result<OrderDetailsData>>

    fun fetchAddresses(
        token: String,
        name: Boolean): Observable<Result<OrderDetailsData>>

    // room and endDate default to null here, and overriding implementations cannot redeclare
    // defaults. Because room sits before the required query and startDate, a caller who omits room
    // must pass the later arguments by name.
    fun searchItems(
        last: PrescriptionFilterByData?,
        sort: PrescriptionSortedByData,
        room: String? = null,
        query: String?,
        startDate: Int?,
        endDate: Int? = null): Observable<Result<PrescriptionsCountableData>>

    /**
     * All four arguments are required.
     */
    fun checkAvailability(
        appointments: String,
        order: String,
        page: String,
        total: Int): Observable<Result<Boolean>>

    fun fetchSummary(
        endDate: Int,
        date: String,
        token: String?): Observable<Result<Unit>>

    fun fetchHistory(
        allergies: String,
        labels: String,
        mediaContentTypes: List<OrderSummaryLineData>): Observable<Result<OrderPriceSummaryData>>

    // The only parameterless call here.
    fun fetchCategories(): Observable<Result<List<DeclineReasonData>>>

    fun fetchToken(
        filter: String): Observable<Result<String>>

    // fetchProfile and updateRecord both return Result<PrescriptionDetailsData>.
    fun fetchProfile(
        address: String): Observable<Result<PrescriptionDetailsData>>
}
