// Stand-in for the ad SDK's bridge types: interface shape only; there is no ad service here.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    Object call(int type, ValueSet values, Class ret);

    ValueSet values();
}
