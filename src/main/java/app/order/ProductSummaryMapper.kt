/*
 * Reads a StaffDetail from a reader in the positional order of StaffDetail.FIELDS and passes the
 * values straight to its constructor.
 */
package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

object ProductSummaryMapper : Function1<l_2, StaffDetail> {
    override fun invoke(reader: l_2): StaffDetail {
        val fields = StaffDetail.FIELDS
        val typename = reader.readString(fields[0])!!
        val customValue = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        val firstText = reader.readString(fields[2])!!
        val secondText = reader.readString(fields[3])!!
        val thirdText = reader.readString(fields[4])!!
        // The two Boolean reads are not asserted non-null, unlike the string and custom-value
        // reads above, so a null result passes through unchanged.
        val firstFlag = reader.readBoolean(fields[5])
        val secondFlag = reader.readBoolean(fields[6])
        return StaffDetail(typename, customValue, firstText, secondText, thirdText, firstFlag, secondFlag)
    }
}
