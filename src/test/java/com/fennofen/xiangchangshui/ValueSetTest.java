/*
 * Checks two helpers. One is a SparseValueSet that looks a key up in its own values, calls a
 * stored ValueGetter, and otherwise falls back to a parent set. The other is a DefaultBridge that
 * answers each call with the default value of the requested return type and exposes no values.
 */
package com.fennofen.xiangchangshui;

import static org.junit.Assert.*;

import android.util.SparseArray;

import app.ralsario.DefaultBridge;
import app.ralsario.SparseValueSet;
import app.ralsario.ValueGetter;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueSetTest {
    @Test
    public void lookupsUseOwnValuesGettersThenTheFallback() {
        SparseArray<Object> base = new SparseArray<>();
        base.put(1, "fallback");
        base.put(2, 7);
        SparseArray<Object> own = new SparseArray<>();
        own.put(1, "own");
        own.put(3, (ValueGetter) () -> 42L);
        own.put(4, new String[]{"a", "b"});
        // The own set is searched first and the base set is its fallback; the null parent ends the
        // chain.
        SparseValueSet values = new SparseValueSet(own, new SparseValueSet(base, null));

        // Key 1 exists on both levels, and the own value hides the base one. Key 2 exists only in
        // the base, so it comes from the fallback.
        assertEquals("own", values.stringValue(1));
        assertEquals(7, values.intValue(2));
        // A ValueGetter is not returned as the value itself; it is called, and its result 42L is
        // what both lookups return.
        assertEquals(42L, values.longValue(3));
        assertEquals(42L, values.objectValue(3, Long.class));
        // A value of another type gives the default, not a cast error.
        assertEquals(5, values.intValue(1, 5));
        // A type mismatch gives null from objectValue, and an array asked for as another element
        // type gives null as well.
        assertNull(values.objectValue(3, String.class));
        assertArrayEquals(new String[]{"a", "b"}, values.arrayValue(4, String.class));
        assertNull(values.arrayValue(4, Integer.class));
        assertTrue(values.containsKey(2));
        assertFalse(values.containsKey(9));
        // The keys are the union of both levels, with key 1 counted once, so four distinct keys
        // give a size of 4.
        assertEquals(Set.of(1, 2, 3, 4), values.keys());
        assertEquals(4, values.size());
    }

    @Test
    public void bridgeAnswersDefaultsPerReturnType() {
        DefaultBridge bridge = new DefaultBridge();
        // Booleans answer false, and numeric types answer zero boxed in the matching wrapper,
        // whether the type is given as primitive or boxed. Other types such as String answer null.
        assertEquals(false, bridge.call(0, null, Boolean.class));
        assertEquals(false, bridge.call(0, null, boolean.class));
        assertEquals(0, bridge.call(0, null, int.class));
        assertEquals(0L, bridge.call(0, null, Long.class));
        assertEquals(0d, bridge.call(0, null, double.class));
        assertEquals(0f, bridge.call(0, null, Float.class));
        assertNull(bridge.call(0, null, String.class));
        // The bridge's value set is empty, so it holds no key.
        assertTrue(bridge.values().isEmpty());
        assertFalse(bridge.values().containsKey(1));
    }
}
