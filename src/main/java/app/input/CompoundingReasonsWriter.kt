package app.input

import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the raw values of a list of compounding reasons
 */
class CompoundingReasonsWriter(
  val list: List<CompoundingReason>
) : InputFieldWriter.ListWriter {
  /**
   * Writes one string item per reason in list order, keeping duplicates.
   */
  override fun write(writer: InputFieldWriter.ListItemWriter) {
    list.forEach { it ->
      writer.writeString(it?.rawValue)
    }
  }
}
