/*
 * Models one order summary from a GraphQL response and parses it. Each nested type pairs a data
 * class with a FIELDS array describing its response fields in read order. OrderSummaryMapper.read
 * walks FIELDS by index and passes each value to the constructor in the same order. It builds User
 * inline, hands every element of lines to LineAdapter, asserts required values with !!, and maps
 * raw status strings onto enum constants.
 */
package app.order

import app.input.ChargeStatus
import app.input.FulfillmentStatus
import app.input.GraphQlTypes
import app.input.OrderStatus
import app.input.ReviewStatus
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date

/**
 * The nullable properties here match the FIELDS entries flagged optional; a missing value for a
 * non-null property throws in read().
 */
data class OrderSummary(
    val __typename: String,
    val id: String,
    val number: String?,
    val chewyOrderId: Int?,
    val user: User?,
    val lines: List<Line?>,
    val created: Date,
    val status: FulfillmentStatus,
    val rxApproval: ReviewStatus,
    val compoundState: OrderStatus,
    val paymentStatus: ChargeStatus?
) {
    companion object {
        val MAPPER = OrderSummaryMapper()

        /**
         * Index order matters, because read() fetches FIELDS[0] to FIELDS[10] by position, so
         * inserting an entry shifts every later read. The fourth argument marks a field optional
         * and is true exactly for number, chewyOrderId, user and paymentStatus, the nullable
         * properties.
         */
        val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
            ResponseField.forString("number", "number", null, true, null),
            ResponseField.forInt("chewyOrderId", "chewyOrderId", null, true, null),
            ResponseField.forObject("user", "user", null, true, null),
            ResponseField.forList("lines", "lines", null, false, null),
            ResponseField.forCustomType("created", "created", null, false, GraphQlTypes.DATETIME, null),
            ResponseField.forEnum("status", "status", null, false, null),
            ResponseField.forEnum("rxApproval", "rxApproval", null, false, null),
            ResponseField.forEnum("compoundState", "compoundState", null, false, null),
            ResponseField.forEnum("paymentStatus", "paymentStatus", null, true, null)
        )
    }

    /**
     * Holds the order's user; every field is required, but the whole object is optional on
     * OrderSummary.
     */
    data class User(
        val __typename: String,
        val firstName: String,
        val lastName: String
    ) {
        companion object {
            val MAPPER = UserMapper()

            /**
             * Indices 0 to 2 feed the User constructor in order in read(); all three are asserted
             * non-null there.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("firstName", "firstName", null, false, null),
                ResponseField.forString("lastName", "lastName", null, false, null)
            )
        }

        class UserMapper
    }

    /**
     * Built by LineAdapter, which reads these FIELDS by index.
     */
    data class Line(
        val __typename: String,
        val pet: Pet?
    ) {
        companion object {
            val MAPPER = LineMapper()

            /**
             * pet is optional, which is why Line.pet is nullable.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("pet", "pet", null, true, null)
            )
        }

        class LineMapper
    }

    data class Pet(
        val __typename: String,
        val name: String,
        val kind: Kind?
    ) {
        companion object {
            val MAPPER = PetMapper()

            /**
             * kind is optional, matching the nullable Pet.kind property.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("kind", "kind", null, true, null)
            )
        }

        class PetMapper
    }

    data class Kind(
        val __typename: String,
        val name: String
    ) {
        companion object {
            val MAPPER = KindMapper()

            /**
             * Both fields are non-optional, matching the two non-null Kind properties.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )
        }

        class KindMapper
    }

    /**
     * read() expects a reader positioned on one order object. The three required statuses compare
     * the raw string with each constant's value, while paymentStatus compares rawValue. For
     * example, a status string equal to no FulfillmentStatus value makes find return null and the
     * elvis yields UNKNOWN__, whereas a null paymentStatus skips let and stays null.
     */
    class OrderSummaryMapper {
        // Raw enum values without a matching constant fall back to UNKNOWN__.
        fun read(reader: ResponseReader) = OrderSummary(
            reader.readString(FIELDS[0])!!,
            reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readString(FIELDS[2]),
            reader.readInt(FIELDS[3]),
            reader.readObject(FIELDS[4]) { r ->
                with(User.MAPPER) {
                    // User.MAPPER is only the with receiver; the fields are read directly from r,
                    // and readObject yields null for a null user object.
                    User(
                        r.readString(User.FIELDS[0])!!,
                        r.readString(User.FIELDS[1])!!,
                        r.readString(User.FIELDS[2])!!
                    )
                }
            },
            reader.readList<Line>(FIELDS[5]) {
                // The list itself is asserted with !!, but its elements keep the nullable Line?
                // type that the lines property allows.
                it.readObject(LineAdapter)
            }!!,
            reader.readCustomType<Date>(FIELDS[6] as ResponseField.CustomTypeField)!!,
            reader.readString(FIELDS[7])!!.let { type ->
                FulfillmentStatus.values().find { it.value == type } ?: FulfillmentStatus.UNKNOWN__
            },
            reader.readString(FIELDS[8])!!.let { type ->
                ReviewStatus.values().find { it.value == type } ?: ReviewStatus.UNKNOWN__
            },
            reader.readString(FIELDS[9])!!.let { type ->
                OrderStatus.values().find { it.value == type } ?: OrderStatus.UNKNOWN__
            },
            reader.readString(FIELDS[10])?.let { type ->
                ChargeStatus.values().find { it.rawValue == type } ?: ChargeStatus.UNKNOWN__
            }
        )
    }
}
