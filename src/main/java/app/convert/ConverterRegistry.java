/*
 * Holds a shared fallback converter, a keyed map of converters and an atomically updated key slot
 * that starts empty.
 */
package app.convert;

import conversion.ConverterDefinition;
import conversion.TypeConverter;
import collection.KeyedMap;
import key.TypeKey;
import options.ConverterOptions;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ConverterRegistry {
    /**
     * The fallback maps Object to Object through one definition with no entries and default
     * options.
     */
    public static final TypeConverter<?, ?, ?> DEFAULT_CONVERTER = new TypeConverter<>(Object.class, Object.class, Object.class, Collections.singletonList(new ConverterDefinition<>(Object.class, Object.class, Object.class, Collections.emptyList(), new ConverterOptions(), null)), null);
    public final KeyedMap<TypeKey, TypeConverter<?,?,?>> converters = new KeyedMap();
    public final AtomicReference<TypeKey> pendingKey = new AtomicReference(null);
}
