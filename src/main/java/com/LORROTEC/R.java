package com.LORROTEC;

public final class R {
    public static final class attr 
    {

    }
    public static final class drawable 
    {
        public static final int button_off=0x7f020000;
        public static final int button_off1=0x7f020001;
        public static final int button_on=0x7f020002;
        public static final int button_on1=0x7f020003;
        public static final int button_rec=0x7f020004;
        public static final int button_return=0x7f020005;
        public static final int frame=0x7f020006;
        public static final int icon=0x7f020007;
        public static final int k1=0x7f020008;
        public static final int k10=0x7f020009;
        public static final int k11=0x7f02000a;
        public static final int k12=0x7f02000b;
        public static final int k13=0x7f02000c;
        public static final int k14=0x7f02000d;
        public static final int k15=0x7f02000e;
        public static final int k16=0x7f02000f;
        public static final int k17=0x7f020010;
        public static final int k18=0x7f020011;
        public static final int k19=0x7f020012;
        public static final int k2=0x7f020013;
        public static final int k20=0x7f020014;
        public static final int k3=0x7f020015;
        public static final int k4=0x7f020016;
        public static final int k5=0x7f020017;
        public static final int k6=0x7f020018;
        public static final int k7=0x7f020019;
        public static final int k8=0x7f02001a;
        public static final int k9=0x7f02001b;
        public static final int karr=0x7f02001c;
        public static final int karraskitt=0x7f02001d;
        public static final int kitt=0x7f02001e;
        public static final int kittaskarr=0x7f02001f;
        public static final int kittold=0x7f020020;
        public static final int s1=0x7f020021;
        public static final int s10=0x7f020022;
        public static final int s11=0x7f020023;
        public static final int s12=0x7f020024;
        public static final int s13=0x7f020025;
        public static final int s14=0x7f020026;
        public static final int s15=0x7f020027;
        public static final int s16=0x7f020028;
        public static final int s17=0x7f020029;
        public static final int s18=0x7f02002a;
        public static final int s19=0x7f02002b;
        public static final int s2=0x7f02002c;
        public static final int s20=0x7f02002d;
        public static final int s21=0x7f02002e;
        public static final int s22=0x7f02002f;
        public static final int s3=0x7f020030;
        public static final int s4=0x7f020031;
        public static final int s5=0x7f020032;
        public static final int s6=0x7f020033;
        public static final int s7=0x7f020034;
        public static final int s8=0x7f020035;
        public static final int s9=0x7f020036;
        public static final int scanner=0x7f020037;
        public static final int scannerkaar=0x7f020038;
        public static final int splash=0x7f020039;
    }
    public static final class id 
    {
        public static final int ad=0x7f070004;
        public static final int customizeVoiceCommand=0x7f070000;
        public static final int customize_commands=0x7f07000a;
        public static final int customize_contacts=0x7f07000b;
        public static final int image=0x7f070002;
        public static final int karr=0x7f070006;
        public static final int karr_kitt=0x7f070008;
        public static final int kitt=0x7f070005;
        public static final int kitt_Old=0x7f070009;
        public static final int kitt_karr=0x7f070007;
        public static final int name=0x7f070001;
        public static final int voiceModulator=0x7f070003;
    }
    public static final class layout 
    {
        public static final int customizerecongnitioncommands=0x7f030000;
        public static final int main=0x7f030001;
        public static final int voicemodulator=0x7f030002;
    }
    public static final class menu 
    {
        public static final int menu=0x7f060000;
    }
    public static final class raw 
    {
        public static final int knightrider=0x7f040000;
        
        public static final int scanner=0x7f040001;
    }
    public static final class string 
    {
        public static final int app_name=0x7f050000;
    }
}
