package app.convert;

import codec.Converter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ConverterTable {
    public final ArrayList keys = new ArrayList();
    public final HashMap entriesByKey = new HashMap();

    // Registers the bucket if it is new and returns its entry list, creating it on first use.
    public final synchronized List<Entry<?, ?>> getOrAddEntries(String bucket) {
        // Buckets are kept in first-registration order, which getTargetClasses follows, so classes
        // from an earlier bucket come first.
        if (!keys.contains(bucket)) {
            keys.add(bucket);
        }
        List<Entry<?, ?>> entries = (List<Entry<?, ?>>) entriesByKey.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByKey.put(bucket, entries);
        }
        return entries;
    }

    // Collects, in bucket order and without duplicates, the output classes of entries that accept the source and produce the target.
    public final synchronized <T, R> List<Class<R>> getTargetClasses(Class<T> source, Class<R> target) {
        ArrayList<Class<R>> result = new ArrayList<>();
        for (String bucket : (ArrayList<String>) keys) {
            List<Entry> entries = (List<Entry>) entriesByKey.get(bucket);
            // A key with no entry list is skipped instead of failing.
            if (entries == null) {
                continue;
            }
            for (Entry entry : entries) {
                // An entry qualifies if it accepts the source and produces a subtype of the
                // target; repeats of a class already found are dropped.
                if (entry.fromClass.isAssignableFrom(source) && target.isAssignableFrom(entry.toClass) && !result.contains(entry.toClass)) {
                    result.add(entry.toClass);
                }
            }
        }
        return result;
    }

    public static final class Entry<T, R> {
        public final Class<T> fromClass;
        public final Class<R> toClass;
        public final Converter<T, R> converter;

        public Entry(Class<T> fromClass, Class<R> toClass, Converter<T, R> converter) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.converter = converter;
        }
    }
}
