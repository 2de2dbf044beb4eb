package app.syvavio

import com.apollographql.apollo.api.internal.ResponseReader

object DataReader : (ResponseReader.ListItemReader) -> CustomerAutoshipsQuery.Edge? {
	/**
	 * Reads one list element. A null element yields null instead of an Edge.
	 */
	override fun invoke(reader: ResponseReader.ListItemReader): CustomerAutoshipsQuery.Edge? { return reader.readObject(ResultReader)}
}
