// Stand-in for the ad SDK: no ad service here; every load answers "no ad".
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { PRELOAD, LOAD }
