/*
 * Integer ids for the drawable resources, one public static final int per image or shape, so code
 * can refer to a drawable by name instead of by number. The values are fixed at build time and are
 * only compared or passed to resource lookups.
 */
package com.fennofen.xiangchangshui;

public final class R$drawable {
        /**
         * Entries are sorted by name, with values increasing along them. Each value is distinct,
         * which lets a lookup tell two drawables apart.
         */
        public static final int cheliang = 2131165314;
        public static final int daka = 2131165315;
        public static final int gongcheng = 2131165322;
        public static final int guzhang = 2131165323;
        public static final int hei = 2131165324;
        public static final int heibutouming = 2131165325;
        public static final int huiyi = 2131165326;
        public static final int ic_launcher_background = 2131165331;
        public static final int ic_launcher_foreground = 2131165332;
        public static final int jiazheng = 2131165341;
        public static final int luyou = 2131165344;
        public static final int tab_selector = 2131165417;
        public static final int wuliu = 2131165439;
        public static final int wuye = 2131165440;
        public static final int xianbackbut = 2131165441;
        public static final int xianbut = 2131165442;
        public static final int xianchang = 2131165443;
        public static final int xianground = 2131165444;
        public static final int xianimage = 2131165445;
        public static final int xiankuaishape = 2131165446;
        public static final int xianlogo = 2131165447;
        public static final int xiannav = 2131165448;
        public static final int xiannavmine = 2131165449;
        public static final int xiannavpai = 2131165450;
        public static final int xiannavyan = 2131165451;
        public static final int xianpai = 2131165452;
        public static final int xianpaiground = 2131165453;
        public static final int xianpaiyinground = 2131165454;
        public static final int yanjia = 2131165455;
        public static final int yanzhen = 2131165456;
        public static final int yanzhengbut = 2131165457;
        public static final int zhuangxiu = 2131165458;
}
