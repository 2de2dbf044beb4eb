/*
 * Turns a CustomersQuery's inputs into Operation.Variables. marshaller() writes them to the
 * request, and valueMap() returns the same names in the order query, isActive, first, cursor.
 */
package app.syvavio

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PageVariables(val variables:CustomersQuery):Operation.Variables() {
	override fun marshaller(): InputFieldMarshaller {
		return object: InputFieldMarshaller {
			override fun marshal(writer: InputFieldWriter) {
				writer.writeString("query", variables.query)
				// Optional inputs are only written when they were defined
				if (variables.isActive.defined) {
					writer.writeBoolean("isActive", variables.isActive.value)
				}
				writer.writeInt("first", variables.first)
				if (variables.cursor.defined) {
					writer.writeString("cursor", variables.cursor.value)
				}

			}
		}}

	/**
	 * A LinkedHashMap keeps that insertion order. It skips the same inputs as marshal: an
	 * undefined isActive or cursor gets no key at all.
	 */
	override fun valueMap(): Map<String, Any?> {
		val map = LinkedHashMap<String, Any?>()
		map["query"] = variables.query
		if (variables.isActive.defined) {
			map["isActive"] = variables.isActive.value
		}
		map["first"] = variables.first
		if (variables.cursor.defined) {
			map["cursor"] = variables.cursor.value
		}
		return map
	}}
