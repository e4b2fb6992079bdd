/*
 * Integer ids for the three app colors; lan is the one selectTab reads.
 */
package com.fennofen.xiangchangshui;

public final class R$color {
        public static final int black = 2131034145;
        public static final int lan = 2131034208;
        public static final int white = 2131034865;
}
