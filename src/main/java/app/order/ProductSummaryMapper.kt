package app.order

import com.apollographql.apollo.api.ResponseField
import e1.l_2

object ProductSummaryMapper : Function1<l_2, StaffDetail> {
    override fun invoke(reader: l_2): StaffDetail {
        // Indexes follow StaffDetail.RESPONSE_FIELDS order. Fields 0 to 4 throw
        // NullPointerException when null, while flags 5 and 6 pass through unchecked.
        val fields = StaffDetail.RESPONSE_FIELDS
        val typename = reader.g(fields[0])!!
        val customValue = reader.d(fields[1] as ResponseField.CustomTypeField)!! as String
        val firstText = reader.g(fields[2])!!
        val secondText = reader.g(fields[3])!!
        val thirdText = reader.g(fields[4])!!
        val firstFlag = reader.f(fields[5])
        val secondFlag = reader.f(fields[6])
        return StaffDetail(typename, customValue, firstText, secondText, thirdText, firstFlag, secondFlag)
    }
}
