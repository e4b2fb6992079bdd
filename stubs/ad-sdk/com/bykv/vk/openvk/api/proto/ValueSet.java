// Stand-in for the ad SDK's bridge types: interface shape only; there is no ad service here.
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface ValueSet {
    int size();

    Object objectValue(int key, Class type);

    Object[] arrayValue(int key, Class type);

    boolean booleanValue(int key);

    boolean booleanValue(int key, boolean def);

    int intValue(int key);

    int intValue(int key, int def);

    long longValue(int key);

    long longValue(int key, long def);

    float floatValue(int key);

    float floatValue(int key, float def);

    double doubleValue(int key);

    String stringValue(int key);

    String stringValue(int key, String def);

    boolean isEmpty();

    boolean containsKey(int key);

    Set keys();
}
