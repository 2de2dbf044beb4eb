package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one entry of the errors list.
object ErrorReader : (ResponseReader.ListItemReader) -> CustomerUpdateMutation.Error {
  override fun invoke(reader: ResponseReader.ListItemReader): CustomerUpdateMutation.Error {
    // Each list entry is an object, so ErrorMapper2 reads its fields.
    return reader.readObject(ErrorMapper2)
  }
}
