package app.input

import marshaller.MarshallerWriter

/**
 * Writes the raw values of a list of compounding reasons
 */
class CompoundingReasonsWriter(
  val list: List<CompoundingReason>
) : MarshallerWriter.ListItemsWriter {
  /**
   * Writes one string item per reason in list order, keeping duplicates.
   */
  override fun write(writer: MarshallerWriter.ListItemWriter) {
    list.forEach { it ->
      writer.writeString(it?.rawValue)
    }
  }
}
