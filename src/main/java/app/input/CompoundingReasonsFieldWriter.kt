package app.input

import marshaller.MarshallerWriter

/**
 * Writes the raw values of a list of compounding reasons
 */
class CompoundingReasonsFieldWriter(
  val list: List<CompoundingReason>
) : MarshallerWriter.ListItemsWriter {
  /**
   * Emits each reason's raw value as a string item, keeping list order.
   */
  override fun write(writer: MarshallerWriter.ListItemWriter) {
    list.forEach { it ->
      writer.writeString(it?.rawValue)
    }
  }
}
