/*
 * Apollo query operation that fetches the current practice: its identity, settings, permissions
 * and minimum supported app versions. A caller builds the request body with composeRequestBody and
 * hands the response bytes to parse. Parsing goes through Mapper, which reads the root object with
 * PracticeMapper. PracticeMapper calls SettingsMapper, NestedPermissionMapper and
 * MinimumSupportedVersionMapper. Each nested class keeps a FIELDS array that its mapper reads by
 * position, so the order of entries in FIELDS and the index used in each mapper must change
 * together.
 */
package practice

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.input.GraphQlTypes
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.util.ListUtil
import util.ViewUtils
import ei.*

class GetPracticeQuery: Query<GetPracticeQuery.Data, GetPracticeQuery.Data, Operation.Variables> {
    // The other parse overloads all end up here, and SimpleOperationResponseParser drives
    // responseFieldMapper over the buffered source.
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPracticeQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    // Copies the bytes into a fresh okio Buffer so the BufferedSource overload can read them.
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPracticeQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    // Uses ScalarTypeAdapters.DEFAULT, so custom scalars are decoded only by whatever adapters
    // that default set contains.
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetPracticeQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<GetPracticeQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    // Passes autoPersistQueries false and optimizeForMultipartMixed true to the same composer that
    // the three-argument overload calls.
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    companion object {
        // Query text returned by queryDocument. Every field name selected here must match the
        // names in the FIELDS arrays, or the reader finds no value for that entry.
        val QUERY_DOCUMENT: String = ListUtil.minify("""query Practice {
  practice {
    __typename
    id
    name
    shortName
    environment
    settings {
      __typename
      pimControlled
      storefrontEnabled
      offerMivelia
    }
    permissions {
      __typename
      name
      code
    }
    minimumSupportedVersion {
      __typename
      ios
      android
    }
  }
}""")

        // A single shared instance returned by name(); its value "Practice" matches the operation
        // name in QUERY_DOCUMENT.
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String {
                return "Practice"
            }

        }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    // The query declares no variables, so the empty variables object is returned.
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    // Data serves as both the raw and the wrapped type parameter, so the parsed value is returned
    // unchanged.
    override fun wrapData(data: Data?): Data? {
        return data
    }

    // Both flags are passed straight through, unlike the shorter overloads, which fix them at
    // false and true.
    override fun composeRequestBody(autoPersistQueries: Boolean, optimizeForMultipartMixed: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, optimizeForMultipartMixed, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Mapper()
    }

    // Fixed hash string returned as this operation's identifier.
    override fun operationId(): String {
        return "ea17df6b27c6afab068aff5d75778436f12bbb3754859241f792bdc0ee4fe880"
    }

    data class Practice (
            val __typename: String,
            val id: String,
            val name: String,
            val shortName: String?,
            val environment: app.input.Environment,
            val settings: Settings?,
            val permissions: List<Permission>,
            val minimumSupportedVersion: MinimumSupportedVersion
        ) {
            companion object {
                /**
                 * The entries at indexes 0 to 7 are read by PracticeMapper in this order. Only
                 * shortName and settings are marked nullable, matching the nullable properties;
                 * the other entries are read with a non-null assertion.
                 */
                val FIELDS = arrayOf((ResponseField.forString("__typename", "__typename", null, false, null)),(ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null)),(ResponseField.forString("name", "name", null, false, null)),(ResponseField.forString("shortName", "shortName", null, true, null)),(ResponseField.forEnum("environment", "environment", null, false, null)),(ResponseField.forObject("settings", "settings", null, true, null)),(ResponseField.forList("permissions", "permissions", null, false, null)),(ResponseField.forObject("minimumSupportedVersion", "minimumSupportedVersion", null, false, null)))
        }

        }

    // ios and android are both read through the SEMVER custom scalar adapter as Version values.
    data class MinimumSupportedVersion (
            val __typename: String,
            val ios: app.practice.model.Version,
            val android: app.practice.model.Version
        ) {
            companion object {
                /**
                 * The three entries are read by MinimumSupportedVersionMapper at indexes 0 to 2.
                 * All are non-nullable, so a missing value throws there.
                 */
                val FIELDS = arrayOf((ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())),(ResponseField.forCustomType("ios", "ios", emptyMap(), false, GraphQlTypes.SEMVER, emptyList())),(ResponseField.forCustomType("android", "android", emptyMap(), false, GraphQlTypes.SEMVER, emptyList())))
        }

        }

    data class Permission (
            val __typename: String,
            val name: String,
            val code: app.input.UserPermission
        ) {
            companion object {
                /**
                 * code is declared as ENUM but is read as a string, then matched to a
                 * UserPermission in PermissionMapper.
                 */
                val FIELDS = arrayOf((ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())),(ResponseField(ResponseField.Type.STRING, "name", "name", emptyMap(), false, emptyList())),(ResponseField(ResponseField.Type.ENUM, "code", "code", emptyMap(), false, emptyList())))
        }

        }

    data class Settings (
            val __typename: String,
            val pimControlled: Boolean,
            val storefrontEnabled: Boolean,
            val offerMivelia: Boolean
        ) {
            companion object {
                /**
                 * SettingsMapper reads these four entries by index, and it asserts that each is
                 * non-null.
                 */
                val FIELDS = arrayOf((ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())),(ResponseField(ResponseField.Type.BOOLEAN, "pimControlled", "pimControlled", emptyMap(), false, emptyList())),(ResponseField(ResponseField.Type.BOOLEAN, "storefrontEnabled", "storefrontEnabled", emptyMap(), false, emptyList())),(ResponseField(ResponseField.Type.BOOLEAN, "offerMivelia", "offerMivelia", emptyMap(), false, emptyList())))
        }

        }

    // Root of the response; practice is null when the server returns null for it.
    data class Data (
            val practice: Practice?
        ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

            companion object {
                /**
                 * The only root field, practice, is marked nullable, which is why Mapper passes
                 * its result on without an assertion.
                 */
                val FIELDS = arrayOf((ResponseField(ResponseField.Type.OBJECT, "practice", "practice", emptyMap(), true, emptyList())))
        }

        }

    class Mapper: ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // readObject returns null for a null practice; otherwise it hands a nested reader to
            // PracticeMapper.
            val practice = reader.readObject(GetPracticeQuery.Data.FIELDS[0], PracticeMapper::invoke)
            return GetPracticeQuery.Data(practice)
        }

    }


}
