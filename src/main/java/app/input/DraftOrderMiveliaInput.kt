/*
 * Carries the draft order's mivelia flag and an optional frequency, marshalled by an anonymous
 * writer that always emits isMivelia and emits frequency only when that Input is defined.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class DraftOrderMiveliaInput(
  val isMivelia: Boolean,
  val frequency: Input<Int?>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeBoolean("isMivelia", isMivelia)
      if (frequency.defined) {
        writer.writeInt("frequency", frequency.value)
      }
    }
  }
}
