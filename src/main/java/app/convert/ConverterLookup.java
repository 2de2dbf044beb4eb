package app.convert;

import codec.Factory;

import java.util.ArrayList;

public final class ConverterLookup {
    public final ArrayList entries = new ArrayList();

    // Returns the factory of the first entry whose type is assignable from the given class, or null.
    public final synchronized <Z> Factory<Z> get(Class<Z> type) {
        int size = entries.size();
        // Scans in insertion order, so when several entry types are supertypes of the class, the
        // earliest added entry wins.
        for (int i = 0; i < size; i++) {
            Entry entry = (Entry) entries.get(i);
            if (entry.type.isAssignableFrom(type)) {
                return entry.factory;
            }
        }
        return null;
    }

    public static final class Entry<T> {
        public final Class<T> type;
        public final Factory<T> factory;

        public Entry(Class<T> type, Factory<T> factory) {
            this.type = type;
            this.factory = factory;
        }
    }
}
