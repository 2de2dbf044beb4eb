// Parts of ModelMappers.java (first commit) left out of the build, kept here verbatim: library code that R8
// merged or inlined into the file, which no job calls and which cannot compile against the
// libraries' public APIs. README ("Files left out of the build") lists them; excluded-sources.txt
// keeps this file out of the compilers.

// first commit lines 19-39
import proto.ByteStrings;
import proto.Charsets;
import proto.GroupFieldSchema;
import proto.IntArrayList;
import proto.MessageSchema;
import proto.NoWhenBranchException;
import proto.NonSerializableProvider;
import proto.ObjectFactory;
import proto.ParseResult;
import proto.ProductItemSummary;
import proto.ProtoList;
import proto.ProtocolException;
import proto.SafeProvider;
import proto.TimeSource;
import proto.UnknownFields;
import proto.Utf8;

import measurement.DatabaseMonitor;
import measurement.Metric;
import measurement.Metrics;
import measurement.Supplier;
// first commit lines 122-130
import http.HttpUrl;
import http.RequestListener;
import functions.Transform;
import functions.Predicate;
import tasks.Handler;
import tasks.Task;
import tasks.Tasks;
import factory.MapFactory;
import inject.Provider;
// first commit lines 642-665
    /**
     * A first byte that is non-negative has its continuation bit clear, so the whole value fits in
     * that one byte. Returns the position just past the varint and leaves the value in
     * result.intValue.
     */
    public static int readVarint32(byte[] buffer, int pos, ParseResult result) {
        int pos2 = pos + 1;
        byte x = buffer[pos];
        if (x >= 0) {
            result.intValue = x;
            return pos2;
        }
        return readVarint32Rest(x, buffer, pos2, result);
    }

    /**
     * Already-wrapped providers are returned as they are, which prevents double wrapping.
     * Otherwise a Serializable source gets the ProductItemSummary wrapper and any other source
     * gets NonSerializableProvider.
     */
    public static SafeProvider toSafeProvider(SafeProvider source) {
        return (source instanceof NonSerializableProvider) || (source instanceof ProductItemSummary) ? source : source instanceof Serializable ? new ProductItemSummary(source) : new NonSerializableProvider(source);
    }

// first commit lines 695-802
    /**
     * Ensures the table exists, that every name in the comma-separated expectedCols is present,
     * and that optional columns exist. alters is a flat array of pairs: an even index holds a
     * column name and the next index holds the SQL that adds it.
     */
    public static void verifyTable(DatabaseMonitor monitor, SQLiteDatabase database, String tableName, String createTableSql, String expectedCols, String[] alters) {
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        Cursor cursor = null;
        boolean tableExists = false;
        try {
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{tableName}, null, null, null);
            // A failed lookup is logged and treated as "table absent", so the create statement
            // still runs.
            tableExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            monitor.logger.error("Error querying for table", tableName, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!tableExists) {
            database.execSQL(createTableSql);
        }
        try {
            HashSet<String> columns = new HashSet<>();
            // The capacity of 22 is "SELECT * FROM " (14 characters) plus " LIMIT 0" (8). LIMIT 0
            // returns no rows but still reports the column names.
            Cursor columnCursor = database.rawQuery(new StringBuilder(tableName.length() + 22).append("SELECT * FROM ").append(tableName).append(" LIMIT 0").toString(), null);
            try {
                Collections.addAll(columns, columnCursor.getColumnNames());
            } finally {
                columnCursor.close();
            }
            for (String col : expectedCols.split(",")) {
                // Matched columns are removed from the set, so whatever remains at the end is a
                // column that neither expectedCols nor alters names.
                if (!columns.remove(col)) {
                    throw new SQLiteException("Table " + tableName + " is missing required column: " + col);
                }
            }
            if (alters != null) {
                for (int i = 0; i < alters.length; i += 2) {
                    if (!columns.remove(alters[i])) {
                        database.execSQL(alters[i + 1]);
                    }
                }
            }
            if (!columns.isEmpty()) {
                monitor.logger.error("Table has extra columns. table, columns", tableName, TextUtils.join(", ", columns));
            }
        } catch (SQLiteException e) {
            // The missing-column exception thrown above is also caught here; it is logged and then
            // rethrown to the caller.
            monitor.warnings.warn("Failed to verify columns on table that was just created", tableName);
            throw e;
        }
    }

    /**
     * Continues a varint whose first byte x had its high bit set; each byte adds 7 bits, least
     * significant group first. For example, bytes 0x96 0x01 give 0x16 | (1 << 7) = 150 and the
     * returned position is two past the start. Bits past the 32nd are dropped, so a fifth byte
     * contributes only its low 4 bits.
     */
    public static int readVarint32Rest(int x, byte[] buffer, int pos, ParseResult result) {
        int x2 = x & 127;
        int pos2 = pos + 1;
        byte b2 = buffer[pos];
        if (b2 >= 0) {
            result.intValue = x2 | (b2 << 7);
            return pos2;
        }
        int x3 = x2 | ((b2 & Byte.MAX_VALUE) << 7);
        int pos3 = pos2 + 1;
        byte b3 = buffer[pos2];
        if (b3 >= 0) {
            result.intValue = x3 | (b3 << 14);
            return pos3;
        }
        int x4 = x3 | ((b3 & Byte.MAX_VALUE) << 14);
        int pos4 = pos3 + 1;
        byte b4 = buffer[pos3];
        if (b4 >= 0) {
            result.intValue = x4 | (b4 << 21);
            return pos4;
        }
        int x5 = x4 | ((b4 & Byte.MAX_VALUE) << 21);
        int pos5 = pos4 + 1;
        byte b5 = buffer[pos4];
        if (b5 >= 0) {
            result.intValue = x5 | (b5 << 28);
            return pos5;
        }
        int x6 = x5 | ((b5 & Byte.MAX_VALUE) << 28);
        // Skips the remaining bytes of an over-long varint.
        while (true) {
            int pos6 = pos5 + 1;
            if (buffer[pos5] >= 0) {
                result.intValue = x6;
                return pos6;
            }
            pos5 = pos6;
        }
    }

// first commit lines 816-865
    /**
     * Clears read and write access for everyone first, then grants them back to the owner only.
     * The order matters: reversing it would leave the owner without access. Each failure is only
     * logged, and the remaining steps still run.
     */
    public static void restrictDatabasePermissions(DatabaseMonitor monitor, SQLiteDatabase database) {
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        File databaseFile = new File(database.getPath());
        if (!databaseFile.setReadable(false, false)) {
            monitor.logger.warn("Failed to turn off database read permission");
        }
        if (!databaseFile.setWritable(false, false)) {
            monitor.logger.warn("Failed to turn off database write permission");
        }
        if (!databaseFile.setReadable(true, true)) {
            monitor.logger.warn("Failed to turn on database read permission for owner");
        }
        if (!databaseFile.setWritable(true, true)) {
            monitor.logger.warn("Failed to turn on database write permission for owner");
        }
    }

    /**
     * 64-bit form of the varint reader. Every byte contributes 7 bits at the next shift, and
     * reading stops at the first byte with its high bit clear; the result goes to
     * result.longValue.
     */
    public static int readVarint64(byte[] buffer, int pos, ParseResult result) {
        int pos2 = pos + 1;
        long x = buffer[pos];
        if (x < 0L) {
            int pos3 = pos2 + 1;
            byte b = buffer[pos2];
            long value = x & 0x7fL | (long) (b & 0x7f) << 7;
            int shift = 7;
            while (b < 0) {
                b = buffer[pos3];
                shift += 7;
                value |= (long) (b & 0x7f) << shift;
                pos3++;
            }
            result.longValue = value;
            return pos3;
        }
        result.longValue = x;
        return pos2;
    }

// first commit lines 883-900
    /**
     * An empty string returns early without decoding; otherwise exactly size bytes after the
     * prefix are decoded as UTF-8.
     */
    public static int readStringUtf8Field(byte[] bytes, int pos, ParseResult buffer) throws ProtocolException {
        int pos2 = readVarint32(bytes, pos, buffer);
        int size = buffer.intValue;
        if (size < 0) {
            throw ProtocolException.negativeSize();
        } else if (size == 0) {
            buffer.value = "";
            return pos2;
        } else {
            buffer.value = new String(bytes, pos2, size, Charsets.UTF_8);
            return pos2 + size;
        }
    }

// first commit lines 920-938
                throw new NoWhenBranchException();
        }
    }

    /**
     * Same framing as readStringUtf8Field, but the bytes are decoded through Utf8.INSTANCE instead
     * of the String constructor.
     */
    public static int readStringValidatedField(byte[] bytes, int pos, ParseResult buffer) throws ProtocolException {
        int pos2 = readVarint32(bytes, pos, buffer);
        int size = buffer.intValue;
        if (size < 0) {
            throw ProtocolException.negativeSize();
        } else if (size == 0) {
            buffer.value = "";
            return pos2;
        } else {
            buffer.value = Utf8.INSTANCE.decodeUtf8(bytes, pos2, size);
            return pos2 + size;
// first commit lines 969-988
    /**
     * A size of 0 uses the shared empty constant and copies nothing. Larger sizes must fit in the
     * bytes left after the prefix, or the read fails as truncated.
     */
    public static int readBytesField(byte[] bytes, int pos, ParseResult buffer) throws ProtocolException {
        int pos2 = readVarint32(bytes, pos, buffer);
        int size = buffer.intValue;
        if (size < 0) {
            throw ProtocolException.negativeSize();
        } else if (size > bytes.length - pos2) {
            throw ProtocolException.truncatedMessage();
        } else if (size == 0) {
            buffer.value = ByteStrings.EMPTY;
            return pos2;
        } else {
            buffer.value = ByteStrings.copyFromUtf8(bytes, pos2, size);
            return pos2 + size;
        }
    }

// first commit lines 1034-1056
    /**
     * The length prefix is read inline: one byte if it is non-negative, otherwise it continues as
     * a multi-byte varint. It must fit within limit, not just within the array.
     */
    public static int readMessageField(MessageSchema schema, byte[] data, int position, int limit, ParseResult result) throws ProtocolException {
        int position2 = position + 1;
        int length = data[position];
        if (length < 0) {
            position2 = readVarint32Rest(length, data, position2, result);
            length = result.intValue;
        }
        if (length < 0 || length > limit - position2) {
            throw ProtocolException.truncatedMessage();
        }
        Object message = schema.newInstance();
        schema.mergeFrom(message, data, position2, position2 + length, result);
        // The message is frozen only after it is fully merged and before it is handed out through
        // result.value.
        schema.makeImmutable(message);
        result.value = message;
        return position2 + length;
    }

// first commit lines 1075-1087
    /**
     * The returned position comes from readGroup, which ends at the group's end tag and not at a
     * length prefix.
     */
    public static int readGroupField(MessageSchema schema, byte[] data, int position, int limit, int tag, ParseResult result) {
        GroupFieldSchema groupFieldSchema = (GroupFieldSchema) schema;
        Object groupField = ((ObjectFactory) groupFieldSchema.factory).create(4);
        int pos = groupFieldSchema.readGroup(groupField, data, position, limit, tag, result);
        groupFieldSchema.makeImmutable(groupField);
        result.value = groupField;
        return pos;
    }

// first commit lines 1134-1153
        return new PetDetailsData(petSummaryData, (List) null, record.birthday, ViewUtils.toGender(record.gender), record.altered, summary.weight, record.fragments.petSummary.breed != null ? ViewUtils.toBreed(record.fragments.petSummary.breed) : null, preExistingConditions, allergies, currentMedications);
    }

    /**
     * After the first value, keeps reading only while the next tag equals tag. On a different tag
     * it returns the position before that tag, so the caller reads the tag again itself.
     */
    public static int readPackedFixed32s(int tag, byte[] buffer, int pos, int pushedLimit, ProtoList destination, ParseResult result) {
        IntArrayList list = (IntArrayList) destination;
        int pos2 = readVarint32(buffer, pos, result);
        list.addInt(result.intValue);
        while (pos2 < pushedLimit) {
            int next = readVarint32(buffer, pos2, result);
            if (tag != result.intValue) {
                break;
            }
            pos2 = readVarint32(buffer, next, result);
            list.addInt(result.intValue);
        }
        return pos2;
// first commit lines 1171-1207
    /**
     * The leading varint is the byte length of the packed block. Values are read until offset
     * reaches offset plus length; if the last varint runs past that end, or the length is
     * negative, offset will not equal limit and the read fails as truncated.
     */
    public static int readPackedVarints(byte[] bytes, int position, ProtoList destination, ParseResult result) throws ProtocolException {
        IntArrayList list = (IntArrayList) destination;
        int offset = readVarint32(bytes, position, result);
        int limit = result.intValue + offset;
        while (offset < limit) {
            offset = readVarint32(bytes, offset, result);
            list.addInt(result.intValue);
        }
        if (offset != limit) {
            throw ProtocolException.truncatedMessage();
        }
        return offset;
    }

    /**
     * Same run-reading rule as above: consecutive entries of one repeated field are read in one
     * pass, and the first foreign tag is left unread for the caller.
     */
    public static int readRepeatedMessageField(MessageSchema schema, int tag, byte[] data, int position, int limit, ProtoList list, ParseResult result) throws ProtocolException {
        int pos = readMessageField(schema, data, position, limit, result);
        list.add(result.value);
        while (pos < limit) {
            int next = readVarint32(data, pos, result);
            if (tag != result.intValue) {
                break;
            }
            pos = readMessageField(schema, data, next, limit, result);
            list.add(result.value);
        }
        return pos;
    }

// first commit lines 1218-1284
    /**
     * The low 3 bits of the tag give the wire type and the rest give the field number; a field
     * number of 0 is rejected before anything is read. Each branch stores the raw field in
     * unknownFields and returns the position just after it.
     */
    public static int skipField(int tag, byte[] buffer, int position, int pushedLimit, UnknownFields unknownFields, ParseResult result) throws ProtocolException {
        if (tag >>> 3 == 0) {
            throw new ProtocolException("Protocol message contained an invalid tag (zero).");
        }
        switch (tag & 7) {
            case 0: {
                int pos = readVarint64(buffer, position, result);
                unknownFields.addField(tag, result.longValue);
                return pos;
            }
            case 1:
                unknownFields.addField(tag, readFixed64Le(buffer, position));
                return position + 8;
            case 2: {
                int pos = readVarint32(buffer, position, result);
                int length = result.intValue;
                if (length < 0) {
                    throw ProtocolException.negativeSize();
                }
                // Checked against the whole buffer, not against pushedLimit.
                if (length > buffer.length - pos) {
                    throw ProtocolException.truncatedMessage();
                }
                if (length == 0) {
                    unknownFields.addField(tag, ByteStrings.EMPTY);
                } else {
                    unknownFields.addField(tag, ByteStrings.copyFromUtf8(buffer, pos, length));
                }
                return pos + length;
            }
            case 3: {
                // The matching end tag has the same field number with wire type 4. Nested fields,
                // including nested groups, are collected recursively into their own UnknownFields
                // and attached as one entry.
                int endTag = tag & -8 | 4;
                UnknownFields group = UnknownFields.newBuilder();
                int groupTag = 0;
                int pos = position;
                while (pos < pushedLimit) {
                    pos = readVarint32(buffer, pos, result);
                    groupTag = result.intValue;
                    if (groupTag == endTag) {
                        break;
                    }
                    pos = skipField(groupTag, buffer, pos, pushedLimit, group, result);
                }
                // Fails if reading ran past pushedLimit or if the input ended before the end tag
                // appeared.
                if (pos > pushedLimit || groupTag != endTag) {
                    throw ProtocolException.malformedGroup();
                }
                unknownFields.addField(tag, group);
                return pos;
            }
            case 5:
                unknownFields.addField(tag, readFixed32Le(buffer, position));
                return position + 4;
            default:
                throw new ProtocolException("Protocol message contained an invalid tag (zero).");
        }
    }

// first commit lines 1315-1325
        app.mapper2.ModelMappers.checkNotNullParameter(breed, "$this$toBreed");
        return new Breed(breed.id, breed.name);
    }

    /**
     * The epoch seconds are cast to int and returned boxed as an Integer, not a Long.
     */
    @Override
    public Object currentEpochSecond() {
        Metric<Long> metric = Metrics.longMetric;
        return (int) TimeSource.DEFAULT.clock().epochSeconds();
// first commit lines 1341-1361
        return new PrescriptionEvent.UsageInstructionsChanged(text.toString());
    }

    /**
     * The input is ignored; the task always completes with TRUE.
     */
    @Override
    public Task succeedWithTrue(Object value) {
        Void unused = (Void) value;
        return Tasks.just(Boolean.TRUE);
    }

    /**
     * Lead bytes 0xC0 and 0xC1 (signed below -62) could only encode values below 0x80, which is an
     * overlong form, so they are rejected.
     */
    public static void decodeTwoByteUtf8(byte b0, byte b1, char[] out, int outPos) throws ProtocolException {
        if (b0 < -62 || isInvalidContinuation(b1)) {
            throw ProtocolException.invalidUtf8();
        }
        out[outPos] = (char) (((b0 & 31) << 6) | (b1 & 63));
// first commit lines 1388-1396
    public static void decodeThreeByteUtf8(byte b0, byte b1, byte b2, char[] out, int outPos) throws ProtocolException {
        // Rejects overlong forms after 0xE0 (second byte below 0xA0) and, after 0xED, second bytes
        // of 0xA0 and above, which would encode surrogates U+D800 to U+DFFF.
        if (isInvalidContinuation(b1) || ((b0 == -32 && b1 < -96) || ((b0 == -19 && b1 >= -96) || isInvalidContinuation(b2)))) {
            throw ProtocolException.invalidUtf8();
        }
        out[outPos] = (char) (((b0 & 15) << 12) | ((b1 & 63) << 6) | (b2 & 63));
    }

// first commit lines 1409-1421
    public static void decodeFourByteUtf8(byte b0, byte b1, byte b2, byte b3, char[] out, int outPos) throws ProtocolException {
        // The shifted sum check rejects four-byte sequences whose code point would fall outside
        // U+10000 to U+10FFFF.
        if (isInvalidContinuation(b1) || (((b0 << 28) + (b1 + 112)) >> 30) != 0 || isInvalidContinuation(b2) || isInvalidContinuation(b3)) {
            throw ProtocolException.invalidUtf8();
        }
        int codePoint = ((b0 & 7) << 18) | ((b1 & 63) << 12) | ((b2 & 63) << 6) | (b3 & 63);
        // Splits the code point into a surrogate pair; 55232 is 0xD800 minus 0x10000 >> 10. For
        // example, U+1F600 gives 0x7D + 0xD7C0 = 0xD83D and 0xDC00 + 0x200 = 0xDE00.
        out[outPos] = (char) ((codePoint >>> 10) + 55232);
        out[outPos + 1] = (char) ((codePoint & 1023) + 56320);
    }

// first commit lines 1438-1447
    @Override
    public void onRequestHeaders(HttpUrl url, List headers) {
        app.mapper2.ModelMappers.checkNotNullParameter(url, "url");
    }

    @Override
    public void onRequestUrl(HttpUrl url) {
        app.mapper2.ModelMappers.checkNotNullParameter(url, "url");
    }

