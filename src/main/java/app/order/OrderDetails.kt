/*
 * Models one order read from a GraphQL response and builds it from an Apollo ResponseReader. Each
 * nested data class mirrors one selected object and has a companion fields array that tells the
 * reader what to pull. The outer companion's invoke walks the top-level fields array by index and
 * builds nested objects in lambdas. It hands fragment data to outside parsers such as
 * UserDetails.map and AddressDetails.PARSER. Enum strings are matched against each enum's value,
 * and required fields are forced with !!, so a missing required value ends the parse with an
 * exception.
 */
package app.order

import app.input.CustomType
import app.input.FulfillmentStatus
import app.input.OrderStatus
import app.input.PaymentType
import app.input.ReviewStatus
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date

/**
 * Nullable properties match fields marked nullable (true) in the companion fields array. Non-null
 * ones are forced with !! in invoke, so a null from the reader for, say, id or canFinalize throws
 * NullPointerException instead of building the object.
 */
data class OrderDetails(
	val __typename: String,
	val id: String,
	val number: String?,
	val chewyOrderId: Int?,
	val rxApproval: ReviewStatus,
	val rxApprovedBy: RxApprovedBy?,
	val compoundState: OrderStatus,
	val created: Date,
	val user: User?,
	val shippingAddress: ShippingAddress?,
	val billingAddress: BillingAddress?,
	val status: FulfillmentStatus,
	val lines: List<Line>,
	val isValid: Boolean?,
	val canFinalize: Boolean,
	val isMivelia: Boolean,
	val frequency: String?,
	val paymentMethod: PaymentMethod?,
	val fragments: Fragments
) {
	/**
	 * Holds the user object's __typename plus a Fragments holder whose userDetails is built by
	 * UserDetails.map from the same nested reader.
	 */
	data class User(
		val __typename: String,
		val fragments: Fragments
	) {
		/**
		 * Its one fields entry is the descriptor passed to readFragment. The result is forced
		 * non-null, so a user object without this fragment data fails the whole parse.
		 */
		data class Fragments(
			val userDetails: UserDetails
		) {
			companion object {
				@JvmField
				val fields: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", emptyList())
				)
			}
			
		}
		/**
		 * invoke reads only index 0 of this array, the __typename string, before reading the
		 * fragment.
		 */
		companion object {
			@JvmField
			val fields: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, emptyList()),
			ResponseField.forString("__typename", "__typename", null, false, emptyList())
			)
		}
		
	}
	/**
	 * Has the same shape as BillingAddress, and both parse their fragment through
	 * AddressDetails.PARSER, so a change to address parsing affects both.
	 */
	data class ShippingAddress(
		val __typename: String,
		val fragments: Fragments
	) {
		data class Fragments(
			val addressDetails: AddressDetails
		) {
			companion object {
				@JvmField
				val fields: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", emptyList())
				)
			}
			
		}
		companion object {
			@JvmField
			val fields: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, emptyList()),
			ResponseField.forString("__typename", "__typename", null, false, emptyList())
			)
		}
		
	}
	data class BillingAddress(
		val __typename: String,
		val fragments: Fragments
	) {
		data class Fragments(
			val addressDetails: AddressDetails
		) {
			companion object {
				@JvmField
				val fields: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", emptyList())
				)
			}
			
		}
		companion object {
			@JvmField
			val fields: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, emptyList()),
			ResponseField.forString("__typename", "__typename", null, false, emptyList())
			)
		}
		
	}
	/**
	 * One entry of the order's lines list; its fragment is parsed by AccountDetailsReader.invoke
	 * into an OrderLineDetails.
	 */
	data class Line(
		val __typename: String,
		val fragments: Fragments
	) {
		data class Fragments(
			val orderLineDetails: OrderLineDetails
		) {
			companion object {
				@JvmField
				val fields: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", emptyList())
				)
			}
			
		}
		companion object {
			@JvmField
			val fields: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, emptyList()),
			ResponseField.forString("__typename", "__typename", null, false, emptyList())
			)
		}
		
	}
	/**
	 * The order's own fragment holder; invoke fills moneyDetails last, through
	 * ProductReader.invoke, after every plain field has been read.
	 */
	data class Fragments(
		val moneyDetails: MoneyDetails
	) {
		companion object {
			@JvmField
			val fields: Array<ResponseField> = arrayOf(
			ResponseField.forFragment("__typename", "__typename", emptyList())
			)
		}
		
	}

	/**
	 * All four fields are non-nullable and forced with !!, so a present rxApprovedBy object must
	 * carry id and both names. The object as a whole may still be absent, which gives null.
	 */
	data class RxApprovedBy(
		val __typename: String,
		val id: String,
		val firstName: String,
		val lastName: String
	) {
		companion object {
			@JvmField
			val fields: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, emptyList()),
			ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList()),
			ResponseField.forString("firstName", "firstName", null, false, emptyList()),
			ResponseField.forString("lastName", "lastName", null, false, emptyList())
			)
		}
		
	}

	/**
	 * Every field except __typename is nullable. type stays null when the response omits it, and
	 * only a present but unmatched type string becomes PaymentType.UNKNOWN__.
	 */
	data class PaymentMethod(
		val __typename: String,
		val cardholderName: String?,
		val type: PaymentType?,
		val expirationMonth: String?,
		val expirationYear: String?,
		val lastFourDigits: String?
	) {
		companion object {
			@JvmField
			val fields: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, emptyList()),
			ResponseField.forString("cardholderName", "cardholderName", null, true, emptyList()),
			ResponseField.forEnum("type", "type", null, true, emptyList()),
			ResponseField.forString("expirationMonth", "expirationMonth", null, true, emptyList()),
			ResponseField.forString("expirationYear", "expirationYear", null, true, emptyList()),
			ResponseField.forString("lastFourDigits", "lastFourDigits", null, true, emptyList())
			)
		}
		
	}

	/**
	 * invoke indexes into this array by position: fields[4] is rxApproval, fields[12] is lines,
	 * and so on. Inserting or reordering an entry shifts every later read.
	 */
	companion object {
		@JvmField
		val fields: Array<ResponseField> = arrayOf(
		ResponseField.forString("__typename", "__typename", null, false, emptyList()),
		ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList()),
		ResponseField.forString("number", "number", null, true, emptyList()),
		ResponseField.forInt("chewyOrderId", "chewyOrderId", null, true, emptyList()),
		ResponseField.forEnum("rxApproval", "rxApproval", null, false, emptyList()),
		ResponseField.forObject("rxApprovedBy", "rxApprovedBy", null, true, emptyList()),
		ResponseField.forEnum("compoundState", "compoundState", null, false, emptyList()),
		ResponseField.forCustomType("created", "created", null, false, CustomType.DATETIME, emptyList()),
		ResponseField.forObject("user", "user", null, true, emptyList()),
		ResponseField.forObject("shippingAddress", "shippingAddress", null, true, emptyList()),
		ResponseField.forObject("billingAddress", "billingAddress", null, true, emptyList()),
		ResponseField.forEnum("status", "status", null, false, emptyList()),
		ResponseField.forList("lines", "lines", null, false, emptyList()),
		ResponseField.forBoolean("isValid", "isValid", null, true, emptyList()),
		ResponseField.forBoolean("canFinalize", "canFinalize", null, false, emptyList()),
		ResponseField.forBoolean("isMivelia", "isMivelia", null, false, emptyList()),
		ResponseField.forString("frequency", "frequency", null, true, emptyList()),
		ResponseField.forObject("paymentMethod", "paymentMethod", null, true, emptyList()),
		ResponseField.forString("__typename", "__typename", null, false, emptyList())
		)
		/**
		 * Builds the order by reading each value in constructor-parameter order. Each readObject
		 * lambda gets its own reader for that nested object, and nullable objects such as user
		 * come back as null when the response holds none.
		 */
		operator fun invoke(reader: ResponseReader): OrderDetails {
			// The lines list is forced non-null and each element is forced with map { it!! }. An
			// empty list gives an order with no lines, but an absent list or a null entry throws.
			// The closing MoneyDetails fragment is required in the same way.
			return OrderDetails(
			reader.readString(fields[0])!!,
			reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
			reader.readString(fields[2]),
			reader.readInt(fields[3]),
			run {
				// The !! here throws if rxApproval is missing; only the mapping step below
				// tolerates unexpected strings.
				val rxApprovalValue = reader.readString(fields[4])!!
				// Values not known to this client map to UNKNOWN__
				ReviewStatus.values().firstOrNull { it.value == rxApprovalValue } ?: ReviewStatus.UNKNOWN__
			},
			reader.readObject(fields[5]) { reader2 ->
				RxApprovedBy(
				reader2.readString(RxApprovedBy.fields[0])!!,
				reader2.readCustomType<String>(RxApprovedBy.fields[1] as ResponseField.CustomTypeField)!!,
				reader2.readString(RxApprovedBy.fields[2])!!,
				reader2.readString(RxApprovedBy.fields[3])!!
				)
			},
			run {
				// Uses the same lookup as rxApproval: a linear scan of OrderStatus.values()
				// comparing each entry's value. For example, a string that matches no entry yields
				// OrderStatus.UNKNOWN__.
				val compoundStateValue = reader.readString(fields[6])!!
				OrderStatus.values().firstOrNull { it.value == compoundStateValue } ?: OrderStatus.UNKNOWN__
			},
			reader.readCustomType<Date>(fields[7] as ResponseField.CustomTypeField)!!,
			reader.readObject(fields[8]) { reader3 ->
				User(
				reader3.readString(User.fields[0])!!,
				User.Fragments(
				reader3.readFragment<UserDetails>(User.Fragments.fields[0]) { userDetailsReader ->
					UserDetails.map(userDetailsReader)
				}!!)
				)
			},
			reader.readObject(fields[9]) { reader4 ->
				ShippingAddress(
				reader4.readString(ShippingAddress.fields[0])!!,
				ShippingAddress.Fragments(
				reader4.readFragment<AddressDetails>(ShippingAddress.Fragments.fields[0]) { addressReader ->
					AddressDetails.PARSER.parse(addressReader)
				}!!)
				)
			},
			reader.readObject(fields[10]) { reader5 ->
				BillingAddress(
				reader5.readString(BillingAddress.fields[0])!!,
				BillingAddress.Fragments(
				reader5.readFragment<AddressDetails>(BillingAddress.Fragments.fields[0]) { addressReader ->
					AddressDetails.PARSER.parse(addressReader)
				}!!)
				)
			},
			run {
				// Required like the other two enum fields; an unmatched string falls back to
				// FulfillmentStatus.UNKNOWN__ the same way.
				val statusValue = reader.readString(fields[11])!!
				FulfillmentStatus.values().firstOrNull { it.value == statusValue } ?: FulfillmentStatus.UNKNOWN__
			},
			reader.readList(fields[12]) { reader6 ->
				reader6.readObject<Line> { reader7 ->
					Line(
					reader7.readString(Line.fields[0])!!,
					Line.Fragments(
					reader7.readFragment<OrderLineDetails>(Line.Fragments.fields[0]) { lineDetailsReader ->
						AccountDetailsReader.invoke(lineDetailsReader)
					}!!)
					)
				}
			}!!.map { it!! },
			reader.readBoolean(fields[13]),
			reader.readBoolean(fields[14])!!,
			reader.readBoolean(fields[15])!!,
			reader.readString(fields[16]),
			reader.readObject(fields[17]) { reader8 ->
				PaymentMethod(
				reader8.readString(PaymentMethod.fields[0])!!,
				reader8.readString(PaymentMethod.fields[1]),
				reader8.readString(PaymentMethod.fields[2])?.let { typeValue ->
					PaymentType.values().firstOrNull { it.value == typeValue } ?: PaymentType.UNKNOWN__
				},
				reader8.readString(PaymentMethod.fields[3]),
				reader8.readString(PaymentMethod.fields[4]),
				reader8.readString(PaymentMethod.fields[5])
				)
			},
			Fragments(
			reader.readFragment<MoneyDetails>(Fragments.fields[0]) { moneyReader ->
				ProductReader.invoke(moneyReader)
			}!!)
			)
		}
		
	}
}
