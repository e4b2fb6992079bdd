/*
 * Ids of the two theme styles, Base_Theme_Xiangchangshui and Theme_Xiangchangshui.
 */
package com.fennofen.xiangchangshui;

public final class R$style {
        public static final int Base_Theme_Xiangchangshui = 2131820665;
        public static final int Theme_Xiangchangshui = 2131821186;
}
