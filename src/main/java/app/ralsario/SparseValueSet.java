/*
 * Reads typed values from a SparseArray keyed by int, and falls back to a second ValueSet when the
 * key has no local value. Each getter looks the key up in store. A null entry passes the whole
 * lookup, default included, to fallback. A ValueGetter entry is resolved by calling get() before
 * the type check. A value of the wrong type gives the getter's default; no conversion is
 * attempted. size() depends on keys(), which merges both key sets and caches the count.
 */
package app.ralsario;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

public final class SparseValueSet implements ValueSet {
    /**
     * Local values by key; a stored ValueGetter is evaluated again on every read, not once.
     */
    public final SparseArray store;
    /**
     * Consulted only when store holds nothing or null for the key; may itself be null, in which
     * case misses give defaults.
     */
    public final ValueSet fallback;

    public SparseValueSet(SparseArray store, ValueSet fallback) {
        this.store = store;
        this.fallback = fallback;
    }

    @Override
    public int size() {
        // The count is computed lazily on first use and then reused, so later changes to store or
        // fallback are not seen until keys() runs again.
        if (size < 0) {
            keys();
        }

        return size;
    }

    @Override
    public Object objectValue(int key, Class type) {
        Object v = store.get(key);
        if (v == null && fallback != null) {
            return fallback.objectValue(key, type);
        }
        if (v instanceof ValueGetter) {
            v = ((ValueGetter) v).get();
        }

        // isInstance rejects null, so a getter returning null or a value of another type gives
        // null; asking String.class for a stored Integer gives null.
        if (type.isInstance(v)) {
            return v;
        } else {
            return null;
        }
    }

    @Override
    public Object[] arrayValue(int key, Class type) {
        Object v = store.get(key);
        if (v == null) {
            if (fallback != null) {
                return fallback.arrayValue(key, type);
            }
            return null;
        }

        Class cls = v.getClass();
        // Unlike the scalar getters, no ValueGetter is unwrapped here; only an array whose
        // component type is type or a subtype is returned, so a String[] passes for Object.class
        // or String.class.
        if (cls.isArray() && type.isAssignableFrom(cls.getComponentType())) {
            return (Object[]) v;
        }

        return null;
    }


    @Override
    public boolean booleanValue(int key) {
        return booleanValue(key, false);
    }

    @Override
    public boolean booleanValue(int key, boolean def) {
        Object v = store.get(key);
        if (v == null && fallback != null) {
            return fallback.booleanValue(key, def);
        }
        if (v instanceof ValueGetter) {
            v = ((ValueGetter) v).get();
        }
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        return def;
    }

    @Override
    public int intValue(int key) {
        return intValue(key, 0);
    }

    @Override
    public int intValue(int key, int def) {
        Object v = store.get(key);
        if (v == null && fallback != null) {
            return fallback.intValue(key, def);
        }
        if (v instanceof ValueGetter) {
            v = ((ValueGetter) v).get();
        }
        // Only an exact Integer matches: a stored Long 5L falls through to def, with no numeric
        // widening.
        if (v instanceof Integer) {
            return (Integer) v;
        }

        return def;
    }

    @Override
    public long longValue(int key) {
        return longValue(key, 0);
    }

    @Override
    public long longValue(int key, long def) {
        Object v = store.get(key);
        if (v == null && fallback != null) {
            return fallback.longValue(key, def);
        }
        if (v instanceof ValueGetter) {
            v = ((ValueGetter) v).get();
        }
        if (v instanceof Long) {
            return (Long) v;
        }
        return def;
    }

    @Override
    public float floatValue(int key) {
        return floatValue(key, 0);
    }

    @Override
    public float floatValue(int key, float def) {
        Object v = store.get(key);
        if (v == null && fallback != null) {
            return fallback.floatValue(key, def);
        }
        if (v instanceof ValueGetter) {
            v = ((ValueGetter) v).get();
        }
        if (v instanceof Float) {
            return (Float) v;
        }
        return def;
    }

    @Override
    public double doubleValue(int key) {
        // No overload with a default exists, so a missing or non-Double value always gives 0, and
        // the fallback is asked the same way.
        Object v = store.get(key);
        if (v == null && fallback != null) {
            return fallback.doubleValue(key);
        }
        if (v instanceof ValueGetter) {
            v = ((ValueGetter) v).get();
        }
        if (v instanceof Double) {
            return (Double) v;
        }
        return 0;
    }

    @Override
    public String stringValue(int key) {
        return stringValue(key, null);
    }

    @Override
    public String stringValue(int key, String def) {
        Object v = store.get(key);
        if (v == null && fallback != null) {
            return fallback.stringValue(key, def);
        }
        if (v instanceof ValueGetter) {
            v = ((ValueGetter) v).get();
        }
        if (v instanceof String) {
            return v.toString();
        }

        return def;
    }

    @Override
    public boolean isEmpty() {
        return size() <= 0;
    }

    @Override
    public boolean containsKey(int key) {
        // A key counts as present even if its stored value is null, and no ValueGetter is
        // evaluated.
        return store.indexOfKey(key) >= 0 || (fallback != null && fallback.containsKey(key));
    }

    // Cached key count; -1 until keys() has run
    public int size = -1;

    @Override
    public Set keys() {
        // The set removes duplicates: store keys {1,2} with fallback keys {2,3} give size 3.
        HashSet  set = new HashSet();
        int l = store.size();
        for (int i = 0; i < l; i++) {
            set.add(store.keyAt(i));
        }
        if (fallback != null) {
            set.addAll(fallback.keys());
        }

        size = set.size();
        return set;
    }
}
