/*
 * Integer ids of the layout files, passed to setContentView to inflate a screen; MainActivity uses
 * activity_main. Every name carries the activity_ prefix, and each id is distinct, so a layout
 * lookup cannot pick the wrong file.
 */
package com.fennofen.xiangchangshui;

public final class R$layout {
        public static final int activity_main = 2131427358;
        public static final int activity_xianaboutpage = 2131427363;
        /**
         * activity_xianbasepage sits alongside the per-screen layouts and shares its name with the
         * xianbasepage class that MainActivity extends.
         */
        public static final int activity_xianbasepage = 2131427364;
        public static final int activity_xianchangcontectsetmorepage = 2131427365;
        public static final int activity_xianchangcontectsetpage = 2131427366;
        public static final int activity_xianchangpaimorepage = 2131427367;
        public static final int activity_xianchangpaipage = 2131427368;
        public static final int activity_xianchangphotodirmorepage = 2131427369;
        public static final int activity_xianchangphotodirpage = 2131427370;
        public static final int activity_xianchangsaopage = 2131427371;
        public static final int activity_xianchangsaoresultpage = 2131427372;
        public static final int activity_xianchangshuimobanpage = 2131427373;
        public static final int activity_xianchangyanzhengjieshaopage = 2131427374;
        public static final int activity_xianfanpage = 2131427375;
        public static final int activity_xiangchangcontectsetmorepage = 2131427376;
        public static final int activity_xiankaipage = 2131427377;
        public static final int activity_xianlogopage = 2131427378;
        public static final int activity_xianminewopage = 2131427379;
        public static final int activity_xianstartpage = 2131427380;
        public static final int activity_xianyinsipage = 2131427381;
}
