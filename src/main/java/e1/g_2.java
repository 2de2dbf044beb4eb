// R8 name of com.apollographql.apollo.api.internal.InputFieldWriter: a writeInt, b writeDouble("weight", …), c writeList(ListWriter),
// d writeObject, e writeList(block), f writeString, g writeBoolean, h writeCustom; b_2 is ListItemWriter, c_2 ListWriter.
package e1;

import app.input.GraphQlTypes;
import com.apollographql.apollo.api.ScalarType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import java.io.IOException;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Extends the library's writer with short-named defaults, each forwarding to one InputFieldWriter
 * method, so code holding a g_2 can call either set of names. adapt gives a plain library writer
 * these names by wrapping it in Adapter.
 */
public interface g_2 extends InputFieldWriter {
    /** Any InputFieldWriter as a g_2; a g_2 is returned as it is. */
    static g_2 adapt(InputFieldWriter writer) { return writer instanceof g_2 ? (g_2) writer : new Adapter(writer); }

    /**
     * The value, null included, goes to writeInt unchanged.
     */
    default void a(String fieldName, Integer value) throws IOException { writeInt(fieldName, value); }

    /** writeDouble of the "weight" field (R8 folded the name, the same at each call) */
    default void b(Double value) throws IOException { writeDouble("weight", value); }

    /**
     * Takes a ListWriter object; e below takes a lambda block instead.
     */
    default void c(String fieldName, InputFieldWriter.ListWriter listWriter) throws IOException { writeList(fieldName, listWriter); }

    /**
     * The marshaller writes the nested object's fields through the writer that writeObject gives
     * it.
     */
    default void d(String fieldName, InputFieldMarshaller marshaller) throws IOException { writeObject(fieldName, marshaller); }

    /**
     * Unlike the other defaults, this one declares no IOException, because the block form of
     * writeList it calls declares none.
     */
    default void e(String fieldName, Function1<? super b_2, Unit> block) {
        // Each item writer the library hands to the block is first passed through b_2.adapt, so
        // the caller's block can use the short item methods. An item writer that already is a b_2
        // is passed on without wrapping.
        Function1<InputFieldWriter.ListItemWriter, Unit> adapted = item -> block.invoke(b_2.adapt(item));
        writeList(fieldName, adapted);
    }

    default void f(String fieldName, String value) throws IOException { writeString(fieldName, value); }

    default void g(String fieldName, Boolean value) throws IOException { writeBoolean(fieldName, value); }

    /**
     * The caller chooses the scalar type here, while the item writer's d always writes an ID.
     */
    default void h(String fieldName, ScalarType scalarType, Object value) throws IOException { writeCustom(fieldName, scalarType, value); }

    /** InputFieldWriter.ListItemWriter: a writeObject, b writeString, c writeInt, d writeCustom(ID, …). */
    interface b_2 extends InputFieldWriter.ListItemWriter {
        /**
         * Returns a b_2 writer as it is and wraps any other writer in ItemAdapter, so repeated
         * adapting does not stack wrappers.
         */
        static b_2 adapt(InputFieldWriter.ListItemWriter writer) {
            return writer instanceof b_2 ? (b_2) writer : new ItemAdapter(writer);
        }

        /**
         * Each short item method forwards its argument unchanged to the matching ListItemWriter
         * method.
         */
        default void a(InputFieldMarshaller marshaller) throws IOException { writeObject(marshaller); }

        default void b(String value) throws IOException { writeString(value); }

        default void c(Integer value) throws IOException { writeInt(value); }

        /** writeCustom of an ID (R8 folded the scalar type, the same at each call) */
        default void d(Object value) throws IOException { writeCustom(GraphQlTypes.ID, value); }
    }

    /** InputFieldWriter.ListWriter: a is write, the item writer seen as a b_2. */
    interface c_2 extends InputFieldWriter.ListWriter {
        /**
         * Implementers write the list's items here. write below calls this method with the item
         * writer adapted, so a c_2 can be passed wherever the library expects a ListWriter.
         */
        void a(b_2 listItemWriter) throws IOException;

        /**
         * Adapts the library's item writer before handing it to a.
         */
        @Override
        default void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException { a(b_2.adapt(listItemWriter)); }
    }

    /** The library's writer under its R8 names. */
    final class Adapter implements g_2 {
        /**
         * The wrapped writer. Each override below delegates to it one to one, and the short-named
         * defaults of g_2 reach it through these overrides.
         */
        private final InputFieldWriter writer;

        /**
         * Package-private, so from outside this package an Adapter is made only through g_2.adapt.
         */
        Adapter(InputFieldWriter writer) { this.writer = writer; }

        /**
         * Each override passes its arguments unchanged to the same method of the wrapped writer
         * and adds nothing.
         */
        @Override public void writeString(String fieldName, String value) throws IOException { writer.writeString(fieldName, value); }
        @Override public void writeInt(String fieldName, Integer value) throws IOException { writer.writeInt(fieldName, value); }
        @Override public void writeLong(String fieldName, Long value) throws IOException { writer.writeLong(fieldName, value); }
        @Override public void writeDouble(String fieldName, Double value) throws IOException { writer.writeDouble(fieldName, value); }
        @Override public void writeNumber(String fieldName, Number value) throws IOException { writer.writeNumber(fieldName, value); }
        @Override public void writeBoolean(String fieldName, Boolean value) throws IOException { writer.writeBoolean(fieldName, value); }
        @Override public void writeCustom(String fieldName, ScalarType scalarType, Object value) throws IOException {
            writer.writeCustom(fieldName, scalarType, value);
        }
        @Override public void writeObject(String fieldName, InputFieldMarshaller marshaller) throws IOException {
            writer.writeObject(fieldName, marshaller);
        }
        @Override public void writeList(String fieldName, InputFieldWriter.ListWriter listWriter) throws IOException {
            writer.writeList(fieldName, listWriter);
        }
        /**
         * The block is passed on as given, not wrapped again. When e calls this method, its block
         * already adapts each item writer.
         */
        @Override public void writeList(String fieldName, Function1<? super InputFieldWriter.ListItemWriter, Unit> block) {
            writer.writeList(fieldName, block);
        }
        @Override public void writeMap(String fieldName, Map<String, ?> value) throws IOException { writer.writeMap(fieldName, value); }
    }

    /** The library's list item writer under its R8 names. */
    final class ItemAdapter implements b_2 {
        /**
         * The wrapped item writer, which each override below calls one to one.
         */
        private final InputFieldWriter.ListItemWriter writer;

        /**
         * Package-private, so from outside this package an ItemAdapter is made only through
         * b_2.adapt.
         */
        ItemAdapter(InputFieldWriter.ListItemWriter writer) { this.writer = writer; }

        @Override public void writeString(String value) throws IOException { writer.writeString(value); }
        @Override public void writeInt(Integer value) throws IOException { writer.writeInt(value); }
        @Override public void writeLong(Long value) throws IOException { writer.writeLong(value); }
        @Override public void writeDouble(Double value) throws IOException { writer.writeDouble(value); }
        @Override public void writeNumber(Number value) throws IOException { writer.writeNumber(value); }
        @Override public void writeBoolean(Boolean value) throws IOException { writer.writeBoolean(value); }
        @Override public void writeCustom(ScalarType scalarType, Object value) throws IOException { writer.writeCustom(scalarType, value); }
        @Override public void writeObject(InputFieldMarshaller marshaller) throws IOException { writer.writeObject(marshaller); }
        @Override public void writeList(InputFieldWriter.ListWriter listWriter) throws IOException { writer.writeList(listWriter); }
        /**
         * The block is forwarded as given, so items written through it use the library's item
         * writer, not a b_2.
         */
        @Override public void writeList(Function1<? super InputFieldWriter.ListItemWriter, Unit> block) { writer.writeList(block); }
        @Override public void writeMap(Map<String, ?> value) throws IOException { writer.writeMap(value); }
    }
}
