package com.bellatix.litepager;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int autoScroll = 2130903085;
        public static final int autoScrollInterval = 2130903086;
        public static final int autoScrollOrientation = 2130903087;
        public static final int bottomAlpha = 2130903110;
        public static final int bottomScale = 2130903113;
        public static final int flingDuration = 2130903268;
        public static final int middleAlpha = 2130903371;
        public static final int middleScale = 2130903372;
        public static final int orientation = 2130903379;
        public static final int topAlpha = 2130903567;
        public static final int topScale = 2130903568;
    }

    public static final class id {
        private id() {
        }

        public static final int down = 2131230850;
        public static final int horizontal = 2131230875;
        public static final int left = 2131230909;
        public static final int right = 2131230999;
        public static final int up = 2131231126;
        public static final int vertical = 2131231130;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131689500;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] LitePager = new int[]{
                R.attr.autoScroll,
                R.attr.autoScrollInterval,
                R.attr.autoScrollOrientation,
                R.attr.bottomAlpha,
                R.attr.bottomScale,
                R.attr.flingDuration,
                R.attr.middleAlpha,
                R.attr.middleScale,
                R.attr.orientation,
                R.attr.topAlpha,
                R.attr.topScale};

        public static final int LitePager_autoScroll = 0;
        public static final int LitePager_autoScrollInterval = 1;
        public static final int LitePager_autoScrollOrientation = 2;
        public static final int LitePager_bottomAlpha = 3;
        public static final int LitePager_bottomScale = 4;
        public static final int LitePager_flingDuration = 5;
        public static final int LitePager_middleAlpha = 6;
        public static final int LitePager_middleScale = 7;
        public static final int LitePager_orientation = 8;
        public static final int LitePager_topAlpha = 9;
        public static final int LitePager_topScale = 10;
    }
}
