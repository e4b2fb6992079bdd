/*
 * Ids of the launcher icon resources: the standard, foreground and round variants.
 */
package com.fennofen.xiangchangshui;

public final class R$mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;
}
