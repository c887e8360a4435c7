package com.obrozo.brainwavemonitorsystem;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int alpha_1=0x7f020000;
        public static final int alpha_ch=0x7f020001;
        public static final int alpha_en=0x7f020002;
        public static final int alpha_tw=0x7f020003;
        public static final int analysis1=0x7f020004;
        public static final int analysis2=0x7f020005;
        public static final int analysis2_off=0x7f020006;
        public static final int back=0x7f020007;
        public static final int back2=0x7f020008;
        public static final int back3=0x7f020009;
        public static final int back4=0x7f02000a;
        public static final int beta_1=0x7f02000b;
        public static final int beta_ch=0x7f02000c;
        public static final int beta_en=0x7f02000d;
        public static final int beta_tw=0x7f02000e;
        public static final int bg01=0x7f02000f;
        public static final int bg_01=0x7f020010;
        public static final int bg_02=0x7f020011;
        public static final int bg_03=0x7f020012;
        public static final int bg_bottom=0x7f020013;
        public static final int bg_nlog=0x7f020014;
        public static final int bg_nlog2=0x7f020015;
        public static final int connect=0x7f020016;
        public static final int delta=0x7f020017;
        public static final int delta_1=0x7f020018;
        public static final int delta_ch=0x7f020019;
        public static final int delta_en=0x7f02001a;
        public static final int delta_tw=0x7f02001b;
        public static final int disconnect=0x7f02001c;
        public static final int fitting=0x7f02001d;
        public static final int gamma_1=0x7f02001e;
        public static final int gamma_ch=0x7f02001f;
        public static final int gamma_en=0x7f020020;
        public static final int gamma_tw=0x7f020021;
        public static final int halpha=0x7f020022;
        public static final int hbeta=0x7f020023;
        public static final int head=0x7f020024;
        public static final int hgamma=0x7f020025;
        public static final int ic_launcher=0x7f020026;
        public static final int lach=0x7f020027;
        public static final int lach_off=0x7f020028;
        public static final int laen=0x7f020029;
        public static final int laen_off=0x7f02002a;
        public static final int lalpha=0x7f02002b;
        public static final int latw=0x7f02002c;
        public static final int latw_off=0x7f02002d;
        public static final int lbeta=0x7f02002e;
        public static final int lgamma=0x7f02002f;
        public static final int light_1=0x7f020030;
        public static final int light_1_1=0x7f020031;
        public static final int light_2=0x7f020032;
        public static final int light_2_1=0x7f020033;
        public static final int light_3=0x7f020034;
        public static final int light_3_1=0x7f020035;
        public static final int light_4=0x7f020036;
        public static final int light_4_1=0x7f020037;
        public static final int log1=0x7f020038;
        public static final int log1_2=0x7f020039;
        public static final int log1_3=0x7f02003a;
        public static final int log2=0x7f02003b;
        public static final int log3=0x7f02003c;
        public static final int resume=0x7f02003d;
        public static final int resume2=0x7f02003e;
        public static final int selectch=0x7f02003f;
        public static final int selecten=0x7f020040;
        public static final int selecttw=0x7f020041;
        public static final int smalp=0x7f020042;
        public static final int smalp2=0x7f020043;
        public static final int smbet=0x7f020044;
        public static final int smbet2=0x7f020045;
        public static final int smdel=0x7f020046;
        public static final int smdel2=0x7f020047;
        public static final int smgam=0x7f020048;
        public static final int smgam2=0x7f020049;
        public static final int smthe=0x7f02004a;
        public static final int smthe2=0x7f02004b;
        public static final int theat_ch=0x7f02004c;
        public static final int theat_en=0x7f02004d;
        public static final int theat_tw=0x7f02004e;
        public static final int theta=0x7f02004f;
        public static final int theta_1=0x7f020050;
    }
    public static final class id {
        public static final int action_settings=0x7f08002a;
        public static final int alphai1=0x7f080002;
        public static final int alphalayout=0x7f080000;
        public static final int alphat1=0x7f080001;
        public static final int beta=0x7f08001e;
        public static final int betai1=0x7f080005;
        public static final int betalayout=0x7f080003;
        public static final int betat1=0x7f080004;
        public static final int deltalayout=0x7f080006;
        public static final int gammai1=0x7f080008;
        public static final int gammalayout=0x7f080009;
        public static final int gammat1=0x7f080007;

        public static final int la1i3=0x7f08000e;
        public static final int la1i4=0x7f08000f;
        public static final int la1i5=0x7f08000d;
        public static final int la1t1=0x7f08000b;
        public static final int la1t2=0x7f08000c;
        public static final int la2i2=0x7f080014;

        public static final int la2i3=0x7f080015;
        public static final int la2t1=0x7f080016;
        public static final int la2t2=0x7f080018;
        public static final int la2t3=0x7f08001a;
        public static final int la2t4=0x7f08001c;
        public static final int la3i2=0x7f080025;

        public static final int la3i3=0x7f080026;
        public static final int la3i5=0x7f08000a;
        public static final int la3t1=0x7f08001f;
        public static final int la3t2=0x7f080020;
        public static final int la3t3=0x7f080021;
        public static final int la3t4=0x7f080022;
        public static final int la3t5=0x7f080023;
        public static final int la3t6=0x7f080024;
        public static final int linear1=0x7f080010;
        public static final int linear2=0x7f080011;
        public static final int linear3=0x7f080012;
        public static final int linear4=0x7f080017;
        public static final int linear5=0x7f080019;
        public static final int linear6=0x7f08001b;
        public static final int linear7=0x7f08001d;
        public static final int thetai1=0x7f080029;
        public static final int thetalayout=0x7f080027;
        public static final int thetat1=0x7f080028;
        public static final int timet2=0x7f080013;
    }
    public static final class layout {
        public static final int alpha=0x7f030000;
        public static final int beta=0x7f030001;
        public static final int delta=0x7f030002;
        public static final int gamma=0x7f030003;
        public static final int layout1=0x7f030004;
        public static final int layout2=0x7f030005;
        public static final int layout3=0x7f030006;
        public static final int theta=0x7f030007;
    }
    public static final class menu {
        public static final int main1=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;

        public static final int AppTheme=0x7f060001;
    }
}
