package com.zentavan.lanoire;

public final class R {
    public static final class array {
        public static final int main=0x7f050001;
        public static final int main1=0x7f050000;
        public static final int main2=0x7f050002;
        public static final int main4=0x7f050004;
        public static final int main5=0x7f050005;
        public static final int main6=0x7f050006;
        public static final int teams=0x7f050003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int a0=0x7f020000;
        public static final int a1=0x7f020001;
        public static final int a10=0x7f020002;
        public static final int a11=0x7f020003;
        public static final int a12=0x7f020004;
        public static final int a13=0x7f020005;
        public static final int a14=0x7f020006;
        public static final int a15=0x7f020007;
        public static final int a2=0x7f020008;
        public static final int a3=0x7f020009;
        public static final int a4=0x7f02000a;
        public static final int a5=0x7f02000b;
        public static final int a6=0x7f02000c;
        public static final int a7=0x7f02000d;
        public static final int a8=0x7f02000e;
        public static final int a9=0x7f02000f;
        public static final int bat=0x7f020010;
        public static final int complete480=0x7f020011;
        public static final int gta=0x7f020012;
        public static final int gta3=0x7f020013;
        public static final int gtav=0x7f020014;
        public static final int icon72=0x7f020015;
        public static final int int480=0x7f020016;
        public static final int lanoire=0x7f020017;
        public static final int max=0x7f020018;
        public static final int more=0x7f020019;
        public static final int noire1=0x7f02001a;
        public static final int official480=0x7f02001b;
        public static final int orient480=0x7f02001c;
        public static final int red11=0x7f02001d;
        public static final int refresh72=0x7f02001e;
        public static final int rising480=0x7f02001f;
        public static final int slip480=0x7f020020;
        public static final int t1480=0x7f020021;
        public static final int t2480=0x7f020022;
        public static final int t3480=0x7f020023;
        public static final int tech480=0x7f020024;
    }
    public static final class id {
        public static final int adView=0x7f060000;
        public static final int gallery1=0x7f060001;
        public static final int gallery2=0x7f060004;
        public static final int go=0x7f060009;
        public static final int gridview=0x7f060007;
        public static final int image=0x7f060006;
        public static final int spinner1=0x7f060008;
        public static final int switcher1=0x7f060003;
        public static final int tv=0x7f060002;
        public static final int tv1=0x7f060005;
        public static final int videoview=0x7f06000a;
        public static final int webview1=0x7f06000b;
    }
    public static final class layout {
        public static final int displayview=0x7f030000;
        public static final int displayview22=0x7f030001;
        public static final int download=0x7f030002;
        public static final int grid=0x7f030003;
        public static final int hidden=0x7f030004;
        public static final int main=0x7f030005;
        public static final int more=0x7f030006;
        public static final int select=0x7f030007;
        public static final int spinner=0x7f030008;
        public static final int trailers=0x7f030009;
        public static final int videoview=0x7f03000a;
        public static final int webview=0x7f03000b;
    }
    public static final class string {
        public static final int admob_id=0x7f040002;
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
    public static final class styleable {
        /** Gallery属性.
           @see #Gallery1_android_galleryItemBackground
         */
        public static final int[] Gallery1 = { 0x0101004c };
        /**
           <p>这个 symbol 是 Gallery属性list里面 android.R.attr.galleryItemBackground 的下标.
          @attr android:galleryItemBackground
        */
        public static final int Gallery1_android_galleryItemBackground = 0;
    };
}
