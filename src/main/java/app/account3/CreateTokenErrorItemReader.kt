package app.account3

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

// Reads one entry of the errors list.
object CreateTokenErrorItemReader : (ResponseReader.ListItemReader) -> CreateTokenMutation.CreateTokenError {
    /**
     * readList gives List<CreateTokenError?> from these non-null items.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): CreateTokenMutation.CreateTokenError {
        return reader.readObject(CreateTokenErrorReader)
    }
}
