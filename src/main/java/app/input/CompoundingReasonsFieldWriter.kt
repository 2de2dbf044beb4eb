package app.input

import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the raw values of a list of compounding reasons
 */
class CompoundingReasonsFieldWriter(
  val list: List<CompoundingReason?>
) : InputFieldWriter.ListWriter {
  /**
   * Emits each reason's raw value as a string item, keeping list order.
   */
  override fun write(writer: InputFieldWriter.ListItemWriter) {
    list.forEach { it ->
      writer.writeString(it?.rawValue)
    }
  }
}
