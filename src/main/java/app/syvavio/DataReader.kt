package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

object DataReader : (ResponseReader.ListItemReader) -> CustomerAutoshipsQuery.Edge {
	/**
	 * Reads one list element. readList gives null for a null element.
	 */
	override fun invoke(reader: ResponseReader.ListItemReader): CustomerAutoshipsQuery.Edge { return reader.readObject(ResultReader)}
}
