/*
 * Integer view ids, used with findViewById and compared against View.getId in click handlers. Each
 * named view in the layouts maps to one distinct constant. The activities match taps by comparing
 * these ids, so two views sharing one id would make their handlers indistinguishable.
 */
package com.fennofen.xiangchangshui;

public final class R$id {
        public static final int barcode_scanner = 2131230810;
        /**
         * contentText is bound by both the about screen and MainActivity, which uses it as the tip
         * text view. One id can serve views in different layouts because findViewById searches
         * only the current content.
         */
        public static final int contentText = 2131230855;
        public static final int didanlabel = 2131230881;
        public static final int express_container = 2131230914;
        public static final int fanhui = 2131230916;
        /**
         * fanhuibut is the about screen's back button, whose id its onClick tests before calling
         * finish.
         */
        public static final int fanhuibut = 2131230917;
        /**
         * framebanner is the frame MainActivity stores in adContainer.
         */
        public static final int framebanner = 2131230935;
        public static final int gigaselectimg = 2131230940;
        /**
         * line1 through line4 are the tab underlines that selectTab colors, in the same order as
         * tab1 to tab4.
         */
        public static final int line1 = 2131230978;
        public static final int line2 = 2131230979;
        public static final int line3 = 2131230980;
        public static final int line4 = 2131230981;
        public static final int main = 2131230989;
        /**
         * navfirbut and navthirdbut are the two home navigation buttons; onClick ignores the first
         * and opens xianminewopage for the third.
         */
        public static final int navfirbut = 2131231051;
        public static final int navthirdbut = 2131231062;
        public static final int paizhao = 2131231095;
        public static final int paizhaobut = 2131231096;
        public static final int previewview = 2131231113;
        public static final int saomiaobut = 2131231130;
        public static final int shuiyinview = 2131231160;
        public static final int splashframe = 2131231172;
        /**
         * tab1 to tab4 each get a click listener in MainActivity that carries their index.
         */
        public static final int tab1 = 2131231195;
        public static final int tab2 = 2131231196;
        public static final int tab3 = 2131231197;
        public static final int tab4 = 2131231198;
        public static final int tabContainer = 2131231199;
        public static final int tabLayout1 = 2131231200;
        public static final int tabLayout2 = 2131231201;
        public static final int tabLayout3 = 2131231202;
        public static final int tabLayout4 = 2131231203;
        public static final int thumbnail_container = 2131231235;
        public static final int thumbnail_scroll_view = 2131231236;
        public static final int timelabel = 2131231238;
        public static final int view1 = 2131231283;
        public static final int xianabout = 2131231303;
        public static final int xianbeizhu = 2131231304;
        public static final int xiancurdidian = 2131231305;
        public static final int xiancurjingwei = 2131231306;
        public static final int xiancurtime = 2131231307;
        public static final int xianerweiimage = 2131231308;
        public static final int xianfankui = 2131231309;
        public static final int xiangkong = 2131231310;
        public static final int xianjingwei = 2131231311;
        public static final int xianmobancheliang = 2131231312;
        public static final int xianmobandaka = 2131231313;
        public static final int xianmobangongcheng = 2131231314;
        public static final int xianmobanguzhang = 2131231315;
        public static final int xianmobanhuiyi = 2131231316;
        public static final int xianmobanjiazheng = 2131231317;
        public static final int xianmobanluyou = 2131231318;
        public static final int xianmobanwuliu = 2131231319;
        public static final int xianmobanwuye = 2131231320;
        public static final int xianmobanzhuangxiu = 2131231321;
        /**
         * xianpaibut and yanzhengbut open xianchangshuimobanpage and xianchangyanzhengjieshaopage
         * respectively from MainActivity.
         */
        public static final int xianpaibut = 2131231322;
        public static final int xianpaizhaobut = 2131231323;
        public static final int xiansetmessfir = 2131231324;
        public static final int xiansetmesssec = 2131231325;
        public static final int xiansetmessthird = 2131231326;
        public static final int xiantimetext = 2131231327;
        public static final int xianuser = 2131231328;
        public static final int xianyinsi = 2131231329;
        public static final int yanimage = 2131231330;
        public static final int yanzhengbut = 2131231331;
        public static final int zidingyibeizhueditor = 2131231332;
        public static final int zidingyifirsteditor = 2131231333;
        public static final int zidingyifirsttext = 2131231334;
        public static final int zidingyiseceditor = 2131231335;
        public static final int zidingyisectext = 2131231336;
        public static final int zidingyithirdeditor = 2131231337;
        public static final int zidingyithirdtext = 2131231338;
}
