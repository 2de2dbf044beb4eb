package app.input

import app.adapter.GraphqlInput
import app.adapter.OptionalInput
import app.marshaller.InputMarshaller
import app.marshaller.MarshallerWriter

data class DraftOrderMiveliaInput(
  val isMivelia: Boolean,
  val frequency: OptionalInput<Int?>
) : GraphqlInput {
  fun marshaller(): InputMarshaller = object : InputMarshaller {
    override fun marshal(writer: MarshallerWriter) {
      writer.writeBoolean("isMivelia", isMivelia)
      // frequency is omitted when absent; a present null is passed to writeInt unchanged.
      if (frequency.present) {
        writer.writeInt("frequency", frequency.value)
      }
    }
  }
}
