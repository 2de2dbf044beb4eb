/*
 * Calls the app's API classes directly with the Apollo client factory from SignedInClient, with no
 * activity and no Robolectric runner. Each Rx result is blocked on with a 20 second timeout and
 * unwrapped by value(), which turns a Failure into an AssertionError carrying its cause. Every
 * test makes one or two calls against the seeded server and compares fields of the returned
 * models. JUnit creates a new instance per test, so each test gets its own server and signed-in
 * client, and the server is stopped after each test.
 */
package gql

import app.address3.AddressData
import app.address4.AddressApi
import app.billing.BillingRepository
import app.login.ConfigRepository
import app.mapping.PharmacyOrderService
import app.prescriptions.data.PrescriptionFilterByData
import app.prescriptions.data.PrescriptionSortedByData
import app.prescriptions.data.SortOrder
import app.product.PrescriptionType
import app.remote.AccountApi
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import mivelia.data.MiveliaRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pet.api.PetApi
import result.Result
import stubs.server.StubServer

/**
 * One call of each operation group through the app's client and services against the stand-in
 * server, read into the app's models.
 */
class OperationGroupsTest {
    private val server = StubServer.start(0)
    /**
     * SignedInClient signs in while it is constructed, so the factory's client already has the
     * token when a test starts.
     */
    private val client = SignedInClient(server).factory

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun clientDetailsComeWithAddressesAndPets() {
        // The timeout turns a hung call into an error after 20 seconds instead of blocking the
        // test run.
        val user = AccountApi(client).fetchContact("C1").timeout(20, TimeUnit.SECONDS).blockingGet().value()

        assertEquals("Olivia Park", "${user.firstName} ${user.lastName}")
        assertEquals(41001, user.shopCustomerId)
        assertEquals("12 Elm Street", user.defaultShipmentAddress?.streetAddress1)
        assertEquals(2, user.addresses?.size)
        assertEquals(listOf("Biscuit", "Mochi"), user.petsDetailsData?.map { it.petSummaryData?.name })
    }

    @Test
    fun petDetailCarriesBreedAndHealth() {
        val pet = PetApi(client).loadPetDetail("P1").timeout(20, TimeUnit.SECONDS).blockingGet().value()

        assertEquals("Biscuit", pet.petSummaryData?.name)
        assertEquals("Labrador Retriever", pet.breed?.name)
        assertEquals(31.5, pet.weight!!, 0.0)
        assertEquals(listOf("Arthritis"), pet.preExistingConditions?.map { it.name })
        assertEquals(listOf("Carprofen"), pet.currentMedications?.map { it.name })
    }

    @Test
    fun prescriptionsOfAClientComeNewestFirst() {
        val page = PharmacyOrderService(client).searchItems(
            filterBy = PrescriptionFilterByData(clientId = "C1"),
            sortBy = PrescriptionSortedByData(sortedBy = SortOrder.DESC),
            before = null, after = null, first = 20, last = null
        ).timeout(20, TimeUnit.SECONDS).blockingFirst().value()

        val numbers = page.prescriptions!!.map { it.number }
        // Only the two known numbers are kept, so the client's other prescriptions do not matter,
        // but their relative order must be newest first under DESC.
        assertEquals(listOf("RX-1001", "RX-1004"), numbers.filter { it == "RX-1001" || it == "RX-1004" })
        // Every returned row must belong to the filtered client, not just the two checked above.
        assertTrue(page.prescriptions!!.all { it.clientName.startsWith("Olivia") })
    }

    @Test
    fun orderDetailsCarryLinesAndTotals() {
        // The result is read as an order, with number, user, shipping address, lines and total.
        // The false second argument is passed as is.
        val order = PharmacyOrderService(client).fetchAddresses("O3", false)
            .timeout(20, TimeUnit.SECONDS).blockingFirst().value()

        assertEquals("5003", order.number)
        assertEquals("Priya", order.user?.firstName)
        assertEquals("5 Birch Lane", order.shippingAddress?.streetAddress1)
        assertEquals(listOf(2), order.lines?.map { it.quantity })
        assertEquals("Luna", order.lines?.single()?.pet?.petSummaryData?.name)
        // signum() greater than zero checks for a positive total without fixing its amount.
        assertTrue(order.total!!.amount.signum() > 0)
    }

    @Test
    fun productCategoriesComeWithTheirFacets() {
        val categories = BillingRepository(client).getPrescriptions().timeout(20, TimeUnit.SECONDS).blockingGet().value()

        // Compared as a list, so the order of the three category types matters too.
        assertEquals(listOf(PrescriptionType.STANDARD, PrescriptionType.VET_DIET, PrescriptionType.COMPOUND), categories.map { it.type })
        val form = categories.first().facets.single { it.name == "Form" }
        // The first category's single Form facet must list exactly these two values, in this
        // order.
        assertEquals(listOf("Chewable", "Tablet"), form.values.map { it.name })
    }

    @Test
    fun practiceComesWithPermissionsAndSettings() {
        val practice = ConfigRepository(client).fetchProfile().timeout(20, TimeUnit.SECONDS).blockingGet().value()

        assertEquals("Maple Grove Animal Hospital", practice.name)
        assertTrue(practice.permissions!!.any { it.code == "APPROVE_PRESCRIPTIONS" })
        assertEquals(true, practice.settings?.offersMiveLia)
    }

    @Test
    fun aNewAddressIsAddedToTheClient() {
        val address = AddressData(null, "Priya", "Shah", null, "77 Oak Court", null, "Ann Arbor", null, "48103", "US", "MI", null)

        // The add is checked as Success first. The contact is then fetched again, and the new
        // address is looked for by its first street line alone.
        val result = AddressApi(client).fetchSession("C3", address).timeout(20, TimeUnit.SECONDS).blockingGet()

        assertTrue("$result", result is Result.Success)
        val user = AccountApi(client).fetchContact("C3").timeout(20, TimeUnit.SECONDS).blockingGet().value()
        assertTrue(user.addresses!!.any { it.streetAddress1 == "77 Oak Court" })
    }

    @Test
    fun autoshipsOfAClientComeWithTheirSchedule() {
        // The client is expected to have exactly one autoship, which single() enforces.
        val autoships = MiveliaRepositoryImpl(client).fetchListByCount("C2", null).timeout(20, TimeUnit.SECONDS).blockingGet().value()

        val autoship = autoships.single()
        assertEquals(7001, autoship.displayId)
        assertEquals(4, autoship.frequency)
        assertTrue(autoship.active)
        // SimpleDateFormat formats in the JVM's default time zone, so the day compared follows
        // that zone.
        assertEquals("2027-01-08", SimpleDateFormat("yyyy-MM-dd").format(autoship.recurringDate!!))
    }
}
