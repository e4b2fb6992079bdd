/*
 * Ids of the two string resources, app_name and app_about.
 */
package com.fennofen.xiangchangshui;

public final class R$string {
        public static final int app_about = 2131755036;
        public static final int app_name = 2131755037;
}
