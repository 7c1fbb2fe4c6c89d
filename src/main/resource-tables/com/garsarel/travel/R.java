package com.garsarel.travel;

import android.support.annotation.ai;
import android.support.annotation.f;
import android.support.annotation.h;
import android.support.annotation.l;
import android.support.annotation.m;
import android.support.annotation.o;
import android.support.annotation.r;
import android.support.annotation.u;

public final class R
{
	public final static class Dimen
	{
		@h
		public static final int dimen_7f0b0000 = 2131427328;
		@h
		public static final int dimen_7f0b0001 = 2131427329;
		@h
		public static final int dimen_7f0b0002 = 2131427330;
		@h
		public static final int dimen_7f0b0003 = 2131427331;
		@h
		public static final int dimen_7f0b0004 = 2131427332;
		@h
		public static final int dimen_7f0b0005 = 2131427333;
		@h
		public static final int dimen_7f0b0006 = 2131427334;
		@h
		public static final int dimen_7f0b0007 = 2131427335;
		@h
		public static final int dimen_7f0b0008 = 2131427336;
		@h
		public static final int dimen_7f0b0009 = 2131427337;
	}
	public final static class Attr
	{
		@f
		public static final int attr_7f010077 = 2130772087;
		@f
		public static final int attr_7f010074 = 2130772084;
		@f
		public static final int attr_7f01007f = 2130772095;
		@f
		public static final int attr_7f010068 = 2130772072;
		@f
		public static final int attr_7f010069 = 2130772073;
		@f
		public static final int attr_7f0100e6 = 2130772198;
		@f
		public static final int attr_7f0100e5 = 2130772197;
		@f
		public static final int attr_7f010093 = 2130772115;
		@f
		public static final int attr_7f0100b7 = 2130772151;
		@f
		public static final int attr_7f0100b8 = 2130772152;
		@f
		public static final int attr_7f0100b6 = 2130772150;
		@f
		public static final int attr_7f0100b9 = 2130772153;
		@f
		public static final int attr_7f0100cc = 2130772172;
		@f
		public static final int attr_7f0100d2 = 2130772178;
		@f
		public static final int attr_7f0100d9 = 2130772185;
		@f
		public static final int attr_7f0100da = 2130772186;
		@f
		public static final int attr_7f0100be = 2130772158;
		@f
		public static final int attr_7f01003c = 2130772028;
		@f
		public static final int attr_7f01003e = 2130772030;
		@f
		public static final int attr_7f01003d = 2130772029;
		@f
		public static final int attr_7f010126 = 2130772262;
		@f
		public static final int attr_7f010127 = 2130772263;
		@f
		public static final int attr_7f0100db = 2130772187;
		@f
		public static final int attr_7f010090 = 2130772112;
		@f
		public static final int attr_7f01008d = 2130772109;
		@f
		public static final int attr_7f0100bc = 2130772156;
		@f
		public static final int attr_7f010070 = 2130772080;
		@f
		public static final int attr_7f010071 = 2130772081;
		@f
		public static final int attr_7f0100b3 = 2130772147;
		@f
		public static final int attr_7f0100f5 = 2130772213;
		@f
		public static final int attr_7f010001 = 2130771969;
		@f
		public static final int attr_7f010047 = 2130772039;
		@f
		public static final int attr_7f01004b = 2130772043;
		@f
		public static final int attr_7f010048 = 2130772040;
		@f
		public static final int attr_7f010049 = 2130772041;
		@f
		public static final int attr_7f010046 = 2130772038;
		@f
		public static final int attr_7f01004a = 2130772042;
		@f
		public static final int attr_7f0100b4 = 2130772148;
		@f
		public static final int attr_7f01003f = 2130772031;
		@f
		public static final int attr_7f0100ef = 2130772207;
		@f
		public static final int attr_7f010085 = 2130772101;
		@f
		public static final int attr_7f010084 = 2130772100;
		@f
		public static final int attr_7f010035 = 2130772021;
		@f
		public static final int attr_7f01003b = 2130772027;
		@f
		public static final int attr_7f010092 = 2130772114;
		@f
		public static final int attr_7f0100e2 = 2130772194;
		@f
		public static final int attr_7f010091 = 2130772113;
		@f
		public static final int attr_7f0100d7 = 2130772183;
		@f
		public static final int attr_7f010002 = 2130771970;
		@f
		public static final int attr_7f0100a4 = 2130772132;
		@f
		public static final int attr_7f010088 = 2130772104;
		@f
		public static final int attr_7f010099 = 2130772121;
		@f
		public static final int attr_7f010098 = 2130772120;
		@f
		public static final int attr_7f0100c3 = 2130772163;
		@f
		public static final int attr_7f0100bd = 2130772157;
		@f
		public static final int attr_7f0100bb = 2130772155;
		@f
		public static final int attr_7f01008c = 2130772108;
		@f
		public static final int attr_7f010118 = 2130772248;
		@f
		public static final int attr_7f010051 = 2130772049;
		@f
		public static final int attr_7f0100bf = 2130772159;
		@f
		public static final int attr_7f0100c0 = 2130772160;
		@f
		public static final int attr_7f0100d3 = 2130772179;
		@f
		public static final int attr_7f0100d4 = 2130772180;
		@f
		public static final int attr_7f010000 = 2130771968;
		@f
		public static final int attr_7f0100c1 = 2130772161;
		@f
		public static final int attr_7f0100c2 = 2130772162;
		@f
		public static final int attr_7f010104 = 2130772228;
		@f
		public static final int attr_7f0100f0 = 2130772208;
		@f
		public static final int attr_7f01004e = 2130772046;
		@f
		public static final int attr_7f01011a = 2130772250;
		@f
		public static final int attr_7f010119 = 2130772249;
		@f
		public static final int attr_7f0100d5 = 2130772181;
		@f
		public static final int attr_7f0100ae = 2130772142;
		@f
		public static final int attr_7f0100b5 = 2130772149;
		@f
		public static final int attr_7f0100b2 = 2130772146;
		@f
		public static final int attr_7f0100b0 = 2130772144;
		@f
		public static final int attr_7f0100b1 = 2130772145;
		@f
		public static final int attr_7f0100af = 2130772143;
		@f
		public static final int attr_7f0100ac = 2130772140;
		@f
		public static final int attr_7f0100ad = 2130772141;
		@f
		public static final int attr_7f010004 = 2130771972;
		@f
		public static final int attr_7f010044 = 2130772036;
		@f
		public static final int attr_7f0100dd = 2130772189;
		@f
		public static final int attr_7f0100ec = 2130772204;
		@f
		public static final int attr_7f010005 = 2130771973;
		@f
		public static final int attr_7f010006 = 2130771974;
		@f
		public static final int attr_7f010007 = 2130771975;
		@f
		public static final int attr_7f010008 = 2130771976;
		@f
		public static final int attr_7f010009 = 2130771977;
		@f
		public static final int attr_7f01000a = 2130771978;
		@f
		public static final int attr_7f01000b = 2130771979;
		@f
		public static final int attr_7f01000c = 2130771980;
		@f
		public static final int attr_7f01000d = 2130771981;
		@f
		public static final int attr_7f01000e = 2130771982;
		@f
		public static final int attr_7f01000f = 2130771983;
		@f
		public static final int attr_7f010010 = 2130771984;
		@f
		public static final int attr_7f010011 = 2130771985;
		@f
		public static final int attr_7f010012 = 2130771986;
		@f
		public static final int attr_7f010013 = 2130771987;
		@f
		public static final int attr_7f010014 = 2130771988;
		@f
		public static final int attr_7f010015 = 2130771989;
		@f
		public static final int attr_7f010016 = 2130771990;
		@f
		public static final int attr_7f010017 = 2130771991;
		@f
		public static final int attr_7f010018 = 2130771992;
		@f
		public static final int attr_7f010019 = 2130771993;
		@f
		public static final int attr_7f01001a = 2130771994;
		@f
		public static final int attr_7f01004c = 2130772044;
		@f
		public static final int attr_7f010050 = 2130772048;
		@f
		public static final int attr_7f010121 = 2130772257;
		@f
		public static final int attr_7f010122 = 2130772258;
		@f
		public static final int attr_7f010120 = 2130772256;
		@f
		public static final int attr_7f0100cd = 2130772173;
		@f
		public static final int attr_7f010105 = 2130772229;
		@f
		public static final int attr_7f010108 = 2130772232;
		@f
		public static final int attr_7f010107 = 2130772231;
		@f
		public static final int attr_7f010109 = 2130772233;
		@f
		public static final int attr_7f010106 = 2130772230;
		@f
		public static final int attr_7f01010a = 2130772234;
		@f
		public static final int attr_7f0100d8 = 2130772184;
		@f
		public static final int attr_7f0100df = 2130772191;
		@f
		public static final int attr_7f0100f1 = 2130772209;
		@f
		public static final int attr_7f010003 = 2130771971;
		@f
		public static final int attr_7f010045 = 2130772037;
		@f
		public static final int attr_7f01008a = 2130772106;
		@f
		public static final int attr_7f010040 = 2130772032;
		@f
		public static final int attr_7f010039 = 2130772025;
		@f
		public static final int attr_7f010133 = 2130772275;
		@f
		public static final int attr_7f010132 = 2130772274;
		@f
		public static final int attr_7f0100ed = 2130772205;
		@f
		public static final int attr_7f01009a = 2130772122;
		@f
		public static final int attr_7f010042 = 2130772034;
		@f
		public static final int attr_7f01004f = 2130772047;
		@f
		public static final int attr_7f01006a = 2130772074;
		@f
		public static final int attr_7f010052 = 2130772050;
		@f
		public static final int attr_7f0100cb = 2130772171;
		@f
		public static final int attr_7f0100a5 = 2130772133;
		@f
		public static final int attr_7f01009f = 2130772127;
		@f
		public static final int attr_7f0100a1 = 2130772129;
		@f
		public static final int attr_7f0100a0 = 2130772128;
		@f
		public static final int attr_7f0100a2 = 2130772130;
		@f
		public static final int attr_7f0100a3 = 2130772131;
		@f
		public static final int attr_7f01003a = 2130772026;
		@f
		public static final int attr_7f01011d = 2130772253;
		@f
		public static final int attr_7f010117 = 2130772247;
		@f
		public static final int attr_7f0100e0 = 2130772192;
		@f
		public static final int attr_7f010053 = 2130772051;
		@f
		public static final int attr_7f01011c = 2130772252;
		@f
		public static final int attr_7f01011b = 2130772251;
		@f
		public static final int attr_7f010034 = 2130772020;
		@f
		public static final int attr_7f0100e9 = 2130772201;
		@f
		public static final int attr_7f010124 = 2130772260;
		@f
		public static final int attr_7f010123 = 2130772259;
		@f
		public static final int attr_7f0100ce = 2130772174;
		@f
		public static final int attr_7f0100a8 = 2130772136;
		@f
		public static final int attr_7f0100aa = 2130772138;
		@f
		public static final int attr_7f0100a9 = 2130772137;
		@f
		public static final int attr_7f010096 = 2130772118;
		@f
		public static final int attr_7f01004d = 2130772045;
		@f
		public static final int attr_7f010097 = 2130772119;
		@f
		public static final int attr_7f01001b = 2130771995;
		@f
		public static final int attr_7f01001c = 2130771996;
		@f
		public static final int attr_7f01001d = 2130771997;
		@f
		public static final int attr_7f01001e = 2130771998;
		@f
		public static final int attr_7f01001f = 2130771999;
		@f
		public static final int attr_7f010020 = 2130772000;
		@f
		public static final int attr_7f010021 = 2130772001;
		@f
		public static final int attr_7f010022 = 2130772002;
		@f
		public static final int attr_7f010023 = 2130772003;
		@f
		public static final int attr_7f010024 = 2130772004;
		@f
		public static final int attr_7f010025 = 2130772005;
		@f
		public static final int attr_7f010026 = 2130772006;
		@f
		public static final int attr_7f010027 = 2130772007;
		@f
		public static final int attr_7f010028 = 2130772008;
		@f
		public static final int attr_7f010029 = 2130772009;
		@f
		public static final int attr_7f01002a = 2130772010;
		@f
		public static final int attr_7f01002b = 2130772011;
		@f
		public static final int attr_7f01002c = 2130772012;
		@f
		public static final int attr_7f01002d = 2130772013;
		@f
		public static final int attr_7f01002e = 2130772014;
		@f
		public static final int attr_7f01002f = 2130772015;
		@f
		public static final int attr_7f01010b = 2130772235;
		@f
		public static final int attr_7f0100de = 2130772190;
		@f
		public static final int attr_7f0100ab = 2130772139;
		@f
		public static final int attr_7f010086 = 2130772102;
		@f
		public static final int attr_7f010055 = 2130772053;
		@f
		public static final int attr_7f01006f = 2130772079;
		@f
		public static final int attr_7f0100c9 = 2130772169;
		@f
		public static final int attr_7f010102 = 2130772226;
		@f
		public static final int attr_7f010056 = 2130772054;
		@f
		public static final int attr_7f0100ea = 2130772202;
		@f
		public static final int attr_7f0100d1 = 2130772177;
		@f
		public static final int attr_7f010031 = 2130772017;
		@f
		public static final int attr_7f0100e8 = 2130772200;
		@f
		public static final int attr_7f0100f8 = 2130772216;
		@f
		public static final int attr_7f010036 = 2130772022;
		@f
		public static final int attr_7f010110 = 2130772240;
		@f
		public static final int attr_7f01011f = 2130772255;
		@f
		public static final int attr_7f010038 = 2130772024;
		@f
		public static final int attr_7f0100f6 = 2130772214;
		@f
		public static final int attr_7f010100 = 2130772224;
		@f
		public static final int attr_7f010101 = 2130772225;
		@f
		public static final int attr_7f0100ca = 2130772170;
		@f
		public static final int attr_7f0100ff = 2130772223;
		@f
		public static final int attr_7f01012e = 2130772270;
		@f
		public static final int attr_7f01005a = 2130772058;
		@f
		public static final int attr_7f010081 = 2130772097;
		@f
		public static final int attr_7f0100a6 = 2130772134;
		@f
		public static final int attr_7f0100a7 = 2130772135;
		@f
		public static final int attr_7f010083 = 2130772099;
		@f
		public static final int attr_7f01009c = 2130772124;
		@f
		public static final int attr_7f01009b = 2130772123;
		@f
		public static final int attr_7f010082 = 2130772098;
		@f
		public static final int attr_7f0100e7 = 2130772199;
		@f
		public static final int attr_7f010043 = 2130772035;
		@f
		public static final int attr_7f010041 = 2130772033;
		@f
		public static final int attr_7f0100f7 = 2130772215;
		@f
		public static final int attr_7f0100ee = 2130772206;
		@f
		public static final int attr_7f0100c4 = 2130772164;
		@f
		public static final int attr_7f0100cf = 2130772175;
		@f
		public static final int attr_7f0100c5 = 2130772165;
		@f
		public static final int attr_7f0100c6 = 2130772166;
		@f
		public static final int attr_7f0100c7 = 2130772167;
		@f
		public static final int attr_7f0100eb = 2130772203;
		@f
		public static final int attr_7f0100f3 = 2130772211;
		@f
		public static final int attr_7f0100f2 = 2130772210;
		@f
		public static final int attr_7f01009e = 2130772126;
		@f
		public static final int attr_7f0100c8 = 2130772168;
		@f
		public static final int attr_7f01008e = 2130772110;
		@f
		public static final int attr_7f01008f = 2130772111;
		@f
		public static final int attr_7f01010c = 2130772236;
		@f
		public static final int attr_7f010030 = 2130772016;
		@f
		public static final int attr_7f0100e3 = 2130772195;
		@f
		public static final int attr_7f0100e1 = 2130772193;
		@f
		public static final int attr_7f010103 = 2130772227;
		@f
		public static final int attr_7f010054 = 2130772052;
		@f
		public static final int attr_7f0100d0 = 2130772176;
		@f
		public static final int attr_7f0100d6 = 2130772182;
		@f
		public static final int attr_7f010089 = 2130772105;
		@f
		public static final int attr_7f01006c = 2130772076;
		@f
		public static final int attr_7f01010e = 2130772238;
		@f
		public static final int attr_7f0100fb = 2130772219;
		@f
		public static final int attr_7f0100fc = 2130772220;
		@f
		public static final int attr_7f0100fd = 2130772221;
		@f
		public static final int attr_7f010033 = 2130772019;
		@f
		public static final int attr_7f0100f4 = 2130772212;
		@f
		public static final int attr_7f010128 = 2130772264;
		@f
		public static final int attr_7f010129 = 2130772265;
		@f
		public static final int attr_7f01012a = 2130772266;
		@f
		public static final int attr_7f01012c = 2130772268;
		@f
		public static final int attr_7f01012b = 2130772267;
		@f
		public static final int attr_7f01012d = 2130772269;
		@f
		public static final int attr_7f01005b = 2130772059;
		@f
		public static final int attr_7f01005d = 2130772061;
		@f
		public static final int attr_7f01005e = 2130772062;
		@f
		public static final int attr_7f010062 = 2130772066;
		@f
		public static final int attr_7f010060 = 2130772064;
		@f
		public static final int attr_7f01005f = 2130772063;
		@f
		public static final int attr_7f010061 = 2130772065;
		@f
		public static final int attr_7f010063 = 2130772067;
		@f
		public static final int attr_7f010064 = 2130772068;
		@f
		public static final int attr_7f01005c = 2130772060;
		@f
		public static final int attr_7f0100ba = 2130772154;
		@f
		public static final int attr_7f01009d = 2130772125;
		@f
		public static final int attr_7f010131 = 2130772273;
		@f
		public static final int attr_7f01012f = 2130772271;
		@f
		public static final int attr_7f010130 = 2130772272;
		@f
		public static final int attr_7f010125 = 2130772261;
		@f
		public static final int attr_7f0100dc = 2130772188;
		@f
		public static final int attr_7f0100fe = 2130772222;
		@f
		public static final int attr_7f0100f9 = 2130772217;
		@f
		public static final int attr_7f0100fa = 2130772218;
		@f
		public static final int attr_7f010057 = 2130772055;
		@f
		public static final int attr_7f010058 = 2130772056;
		@f
		public static final int attr_7f010059 = 2130772057;
		@f
		public static final int attr_7f010032 = 2130772018;
		@f
		public static final int attr_7f010111 = 2130772241;
		@f
		public static final int attr_7f010115 = 2130772245;
		@f
		public static final int attr_7f010113 = 2130772243;
		@f
		public static final int attr_7f010112 = 2130772242;
		@f
		public static final int attr_7f010114 = 2130772244;
		@f
		public static final int attr_7f010116 = 2130772246;
		@f
		public static final int attr_7f01010d = 2130772237;
		@f
		public static final int attr_7f01010f = 2130772239;
		@f
		public static final int attr_7f01011e = 2130772254;
		@f
		public static final int attr_7f010037 = 2130772023;
		@f
		public static final int attr_7f010095 = 2130772117;
		@f
		public static final int attr_7f010094 = 2130772116;
		@f
		public static final int attr_7f01006b = 2130772075;
		@f
		public static final int attr_7f010066 = 2130772070;
		@f
		public static final int attr_7f010065 = 2130772069;
		@f
		public static final int attr_7f010067 = 2130772071;
		@f
		public static final int attr_7f01006d = 2130772077;
		@f
		public static final int attr_7f01006e = 2130772078;
		@f
		public static final int attr_7f01008b = 2130772107;
		@f
		public static final int attr_7f010087 = 2130772103;
		@f
		public static final int attr_7f0100e4 = 2130772196;
		@f
		public static final int attr_7f010072 = 2130772082;
		@f
		public static final int attr_7f010073 = 2130772083;
		@f
		public static final int attr_7f010076 = 2130772086;
		@f
		public static final int attr_7f010075 = 2130772085;
		@f
		public static final int attr_7f010078 = 2130772088;
		@f
		public static final int attr_7f01007a = 2130772090;
		@f
		public static final int attr_7f010079 = 2130772089;
		@f
		public static final int attr_7f01007e = 2130772094;
		@f
		public static final int attr_7f01007b = 2130772091;
		@f
		public static final int attr_7f010080 = 2130772096;
		@f
		public static final int attr_7f01007c = 2130772092;
		@f
		public static final int attr_7f01007d = 2130772093;
	}
	public final static class Color
	{
		@ai
		public static final int color_7f08000e = 2131230734;
		@ai
		public static final int color_7f08000f = 2131230735;
		@ai
		public static final int color_7f080010 = 2131230736;
		@ai
		public static final int color_7f080011 = 2131230737;
		@ai
		public static final int color_7f080012 = 2131230738;
		@ai
		public static final int color_7f080021 = 2131230753;
		@ai
		public static final int color_7f080022 = 2131230754;
		@ai
		public static final int color_7f080023 = 2131230755;
		@ai
		public static final int color_7f080024 = 2131230756;
		@ai
		public static final int color_7f080025 = 2131230757;
		@ai
		public static final int color_7f080026 = 2131230758;
		@ai
		public static final int color_7f080027 = 2131230759;
		@ai
		public static final int color_7f080028 = 2131230760;
		@ai
		public static final int color_7f080029 = 2131230761;
		@ai
		public static final int color_7f08002a = 2131230762;
		@ai
		public static final int color_7f08002b = 2131230763;
		@ai
		public static final int color_7f08002c = 2131230764;
		@ai
		public static final int color_7f08002d = 2131230765;
		@ai
		public static final int color_7f08002e = 2131230766;
		@ai
		public static final int color_7f08002f = 2131230767;
		@ai
		public static final int color_7f080030 = 2131230768;
		@ai
		public static final int color_7f080031 = 2131230769;
		@ai
		public static final int color_7f080032 = 2131230770;
		@ai
		public static final int color_7f080033 = 2131230771;
		@ai
		public static final int color_7f080034 = 2131230772;
		@ai
		public static final int color_7f080035 = 2131230773;
		@ai
		public static final int color_7f080000 = 2131230720;
		@ai
		public static final int color_7f080050 = 2131230800;
		@ai
		public static final int color_7f080051 = 2131230801;
		@ai
		public static final int color_7f080052 = 2131230802;
		@ai
		public static final int color_7f080053 = 2131230803;
		@ai
		public static final int color_7f080054 = 2131230804;
		@ai
		public static final int color_7f080055 = 2131230805;
		@ai
		public static final int color_7f080056 = 2131230806;
		@ai
		public static final int color_7f080057 = 2131230807;
		@ai
		public static final int color_7f080058 = 2131230808;
		@ai
		public static final int color_7f080059 = 2131230809;
		@ai
		public static final int color_7f08005a = 2131230810;
		@ai
		public static final int color_7f08005b = 2131230811;
		@ai
		public static final int color_7f08005c = 2131230812;
		@ai
		public static final int color_7f08005d = 2131230813;
		@ai
		public static final int color_7f08005e = 2131230814;
		@ai
		public static final int color_7f08005f = 2131230815;
		@ai
		public static final int color_7f080060 = 2131230816;
		@ai
		public static final int color_7f080013 = 2131230739;
		@ai
		public static final int color_7f080061 = 2131230817;
		@ai
		public static final int color_7f080062 = 2131230818;
		@ai
		public static final int color_7f080063 = 2131230819;
		@ai
		public static final int color_7f080064 = 2131230820;
		@ai
		public static final int color_7f080065 = 2131230821;
		@ai
		public static final int color_7f080066 = 2131230822;
		@ai
		public static final int color_7f080067 = 2131230823;
		@ai
		public static final int color_7f080068 = 2131230824;
		@ai
		public static final int color_7f080036 = 2131230774;
		@ai
		public static final int color_7f080037 = 2131230775;
		@ai
		public static final int color_7f080038 = 2131230776;
		@ai
		public static final int color_7f080039 = 2131230777;
		@ai
		public static final int color_7f08003a = 2131230778;
		@ai
		public static final int color_7f08003b = 2131230779;
		@ai
		public static final int color_7f08003c = 2131230780;
		@ai
		public static final int color_7f08003d = 2131230781;
		@ai
		public static final int color_7f08003e = 2131230782;
		@ai
		public static final int color_7f08003f = 2131230783;
		@ai
		public static final int color_7f080040 = 2131230784;
		@ai
		public static final int color_7f080041 = 2131230785;
		@ai
		public static final int color_7f080042 = 2131230786;
		@ai
		public static final int color_7f080043 = 2131230787;
		@ai
		public static final int color_7f080044 = 2131230788;
		@ai
		public static final int color_7f080045 = 2131230789;
		@ai
		public static final int color_7f080046 = 2131230790;
		@ai
		public static final int color_7f080047 = 2131230791;
		@ai
		public static final int color_7f080048 = 2131230792;
		@ai
		public static final int color_7f080049 = 2131230793;
		@ai
		public static final int color_7f08004a = 2131230794;
		@ai
		public static final int color_7f08004b = 2131230795;
		@ai
		public static final int color_7f08004c = 2131230796;
		@ai
		public static final int color_7f08004d = 2131230797;
		@ai
		public static final int color_7f08004e = 2131230798;
		@ai
		public static final int color_7f08004f = 2131230799;
		@ai
		public static final int color_7f080001 = 2131230721;
		@ai
		public static final int color_7f080083 = 2131230851;
		@ai
		public static final int color_7f080084 = 2131230852;
		@ai
		public static final int color_7f080085 = 2131230853;
		@ai
		public static final int color_7f080086 = 2131230854;
		@ai
		public static final int color_7f080087 = 2131230855;
		@ai
		public static final int color_7f080088 = 2131230856;
		@ai
		public static final int color_7f080089 = 2131230857;
		@ai
		public static final int color_7f08008a = 2131230858;
		@ai
		public static final int color_7f08008b = 2131230859;
		@ai
		public static final int color_7f08008c = 2131230860;
		@ai
		public static final int color_7f08008d = 2131230861;
		@ai
		public static final int color_7f08008e = 2131230862;
		@ai
		public static final int color_7f08008f = 2131230863;
		@ai
		public static final int color_7f080090 = 2131230864;
		@ai
		public static final int color_7f080091 = 2131230865;
		@ai
		public static final int color_7f080092 = 2131230866;
		@ai
		public static final int color_7f080093 = 2131230867;
		@ai
		public static final int color_7f080094 = 2131230868;
		@ai
		public static final int color_7f080095 = 2131230869;
		@ai
		public static final int color_7f080096 = 2131230870;
		@ai
		public static final int color_7f080097 = 2131230871;
		@ai
		public static final int color_7f080098 = 2131230872;
		@ai
		public static final int color_7f080099 = 2131230873;
		@ai
		public static final int color_7f08009a = 2131230874;
		@ai
		public static final int color_7f08009b = 2131230875;
		@ai
		public static final int color_7f08009c = 2131230876;
		@ai
		public static final int color_7f080069 = 2131230825;
		@ai
		public static final int color_7f08006a = 2131230826;
		@ai
		public static final int color_7f08006b = 2131230827;
		@ai
		public static final int color_7f08006c = 2131230828;
		@ai
		public static final int color_7f08006d = 2131230829;
		@ai
		public static final int color_7f08006e = 2131230830;
		@ai
		public static final int color_7f08006f = 2131230831;
		@ai
		public static final int color_7f080070 = 2131230832;
		@ai
		public static final int color_7f080071 = 2131230833;
		@ai
		public static final int color_7f080072 = 2131230834;
		@ai
		public static final int color_7f080073 = 2131230835;
		@ai
		public static final int color_7f080074 = 2131230836;
		@ai
		public static final int color_7f080075 = 2131230837;
		@ai
		public static final int color_7f080076 = 2131230838;
		@ai
		public static final int color_7f080077 = 2131230839;
		@ai
		public static final int color_7f080078 = 2131230840;
		@ai
		public static final int color_7f080079 = 2131230841;
		@ai
		public static final int color_7f08007a = 2131230842;
		@ai
		public static final int color_7f08007b = 2131230843;
		@ai
		public static final int color_7f08007c = 2131230844;
		@ai
		public static final int color_7f08007d = 2131230845;
		@ai
		public static final int color_7f08007e = 2131230846;
		@ai
		public static final int color_7f08007f = 2131230847;
		@ai
		public static final int color_7f080080 = 2131230848;
		@ai
		public static final int color_7f080081 = 2131230849;
		@ai
		public static final int color_7f080082 = 2131230850;
		@ai
		public static final int color_7f080002 = 2131230722;
		@ai
		public static final int color_7f0800b7 = 2131230903;
		@ai
		public static final int color_7f0800b8 = 2131230904;
		@ai
		public static final int color_7f0800b9 = 2131230905;
		@ai
		public static final int color_7f0800ba = 2131230906;
		@ai
		public static final int color_7f0800bb = 2131230907;
		@ai
		public static final int color_7f0800bc = 2131230908;
		@ai
		public static final int color_7f0800bd = 2131230909;
		@ai
		public static final int color_7f0800be = 2131230910;
		@ai
		public static final int color_7f0800bf = 2131230911;
		@ai
		public static final int color_7f0800c0 = 2131230912;
		@ai
		public static final int color_7f0800c1 = 2131230913;
		@ai
		public static final int color_7f0800c2 = 2131230914;
		@ai
		public static final int color_7f0800c3 = 2131230915;
		@ai
		public static final int color_7f0800c4 = 2131230916;
		@ai
		public static final int color_7f080014 = 2131230740;
		@ai
		public static final int color_7f0800c5 = 2131230917;
		@ai
		public static final int color_7f0800c6 = 2131230918;
		@ai
		public static final int color_7f0800c7 = 2131230919;
		@ai
		public static final int color_7f0800c8 = 2131230920;
		@ai
		public static final int color_7f0800c9 = 2131230921;
		@ai
		public static final int color_7f0800ca = 2131230922;
		@ai
		public static final int color_7f0800cb = 2131230923;
		@ai
		public static final int color_7f0800cc = 2131230924;
		@ai
		public static final int color_7f0800cd = 2131230925;
		@ai
		public static final int color_7f0800ce = 2131230926;
		@ai
		public static final int color_7f0800cf = 2131230927;
		@ai
		public static final int color_7f08009d = 2131230877;
		@ai
		public static final int color_7f08009e = 2131230878;
		@ai
		public static final int color_7f08009f = 2131230879;
		@ai
		public static final int color_7f0800a0 = 2131230880;
		@ai
		public static final int color_7f0800a1 = 2131230881;
		@ai
		public static final int color_7f0800a2 = 2131230882;
		@ai
		public static final int color_7f0800a3 = 2131230883;
		@ai
		public static final int color_7f0800a4 = 2131230884;
		@ai
		public static final int color_7f0800a5 = 2131230885;
		@ai
		public static final int color_7f0800a6 = 2131230886;
		@ai
		public static final int color_7f0800a7 = 2131230887;
		@ai
		public static final int color_7f0800a8 = 2131230888;
		@ai
		public static final int color_7f0800a9 = 2131230889;
		@ai
		public static final int color_7f0800aa = 2131230890;
		@ai
		public static final int color_7f0800ab = 2131230891;
		@ai
		public static final int color_7f0800ac = 2131230892;
		@ai
		public static final int color_7f0800ad = 2131230893;
		@ai
		public static final int color_7f0800ae = 2131230894;
		@ai
		public static final int color_7f0800af = 2131230895;
		@ai
		public static final int color_7f0800b0 = 2131230896;
		@ai
		public static final int color_7f0800b1 = 2131230897;
		@ai
		public static final int color_7f0800b2 = 2131230898;
		@ai
		public static final int color_7f0800b3 = 2131230899;
		@ai
		public static final int color_7f0800b4 = 2131230900;
		@ai
		public static final int color_7f0800b5 = 2131230901;
		@ai
		public static final int color_7f0800b6 = 2131230902;
		@ai
		public static final int color_7f080003 = 2131230723;
		@ai
		public static final int color_7f0800d0 = 2131230928;
		@ai
		public static final int color_7f0800d1 = 2131230929;
		@ai
		public static final int color_7f0800d2 = 2131230930;
		@ai
		public static final int color_7f0800d3 = 2131230931;
		@ai
		public static final int color_7f0800d4 = 2131230932;
		@ai
		public static final int color_7f0800d5 = 2131230933;
		@ai
		public static final int color_7f0800d6 = 2131230934;
		@ai
		public static final int color_7f0800d7 = 2131230935;
		@ai
		public static final int color_7f0800d8 = 2131230936;
		@ai
		public static final int color_7f0800d9 = 2131230937;
		@ai
		public static final int color_7f0800da = 2131230938;
		@ai
		public static final int color_7f0800db = 2131230939;
		@ai
		public static final int color_7f0800dc = 2131230940;
		@ai
		public static final int color_7f0800dd = 2131230941;
		@ai
		public static final int color_7f0800de = 2131230942;
		@ai
		public static final int color_7f0800df = 2131230943;
		@ai
		public static final int color_7f0800e0 = 2131230944;
		@ai
		public static final int color_7f0800e1 = 2131230945;
		@ai
		public static final int color_7f080004 = 2131230724;
		@ai
		public static final int color_7f080005 = 2131230725;
		@ai
		public static final int color_7f080006 = 2131230726;
		@ai
		public static final int color_7f080007 = 2131230727;
		@ai
		public static final int color_7f080008 = 2131230728;
		@ai
		public static final int color_7f080009 = 2131230729;
		@ai
		public static final int color_7f080015 = 2131230741;
		@ai
		public static final int color_7f080016 = 2131230742;
		@ai
		public static final int color_7f080017 = 2131230743;
		@ai
		public static final int color_7f080018 = 2131230744;
		@ai
		public static final int color_7f080019 = 2131230745;
		@ai
		public static final int color_7f08001a = 2131230746;
		@ai
		public static final int color_7f08001b = 2131230747;
		@ai
		public static final int color_7f08001c = 2131230748;
		@ai
		public static final int color_7f08001d = 2131230749;
		@ai
		public static final int color_7f08001e = 2131230750;
		@ai
		public static final int color_7f08001f = 2131230751;
		@ai
		public static final int color_7f080020 = 2131230752;
		@ai
		public static final int color_7f08000a = 2131230730;
		@ai
		public static final int color_7f08000b = 2131230731;
		@ai
		public static final int color_7f08000c = 2131230732;
		@ai
		public static final int color_7f08000d = 2131230733;
	}
	public final static class Layout
	{
		@l
		public static final int layout_7f0c0008 = 2131492872;
		@l
		public static final int layout_7f0c0009 = 2131492873;
		@l
		public static final int layout_7f0c000a = 2131492874;
		@l
		public static final int layout_7f0c000b = 2131492875;
		@l
		public static final int layout_7f0c000c = 2131492876;
		@l
		public static final int layout_7f0c000d = 2131492877;
		@l
		public static final int layout_7f0c000e = 2131492878;
		@l
		public static final int layout_7f0c000f = 2131492879;
		@l
		public static final int layout_7f0c0010 = 2131492880;
		@l
		public static final int layout_7f0c0011 = 2131492881;
		@l
		public static final int layout_7f0c0012 = 2131492882;
		@l
		public static final int layout_7f0c0013 = 2131492883;
		@l
		public static final int layout_7f0c0014 = 2131492884;
		@l
		public static final int layout_7f0c0015 = 2131492885;
		@l
		public static final int layout_7f0c0016 = 2131492886;
		@l
		public static final int layout_7f0c0017 = 2131492887;
		@l
		public static final int layout_7f0c0018 = 2131492888;
		@l
		public static final int layout_7f0c0019 = 2131492889;
		@l
		public static final int layout_7f0c001a = 2131492890;
		@l
		public static final int layout_7f0c001b = 2131492891;
		@l
		public static final int layout_7f0c0076 = 2131492982;
		@l
		public static final int layout_7f0c001c = 2131492892;
		@l
		public static final int layout_7f0c001d = 2131492893;
		@l
		public static final int layout_7f0c001e = 2131492894;
		@l
		public static final int layout_7f0c001f = 2131492895;
		@l
		public static final int layout_7f0c0020 = 2131492896;
		@l
		public static final int layout_7f0c0064 = 2131492964;
		@l
		public static final int layout_7f0c003b = 2131492923;
		@l
		public static final int layout_7f0c003c = 2131492924;
		@l
		public static final int layout_7f0c003d = 2131492925;
		@l
		public static final int layout_7f0c003e = 2131492926;
		@l
		public static final int layout_7f0c003f = 2131492927;
		@l
		public static final int layout_7f0c0040 = 2131492928;
		@l
		public static final int layout_7f0c0041 = 2131492929;
		@l
		public static final int layout_7f0c0042 = 2131492930;
		@l
		public static final int layout_7f0c0043 = 2131492931;
		@l
		public static final int layout_7f0c0044 = 2131492932;
		@l
		public static final int layout_7f0c0045 = 2131492933;
		@l
		public static final int layout_7f0c0046 = 2131492934;
		@l
		public static final int layout_7f0c0047 = 2131492935;
		@l
		public static final int layout_7f0c0048 = 2131492936;
		@l
		public static final int layout_7f0c0049 = 2131492937;
		@l
		public static final int layout_7f0c004a = 2131492938;
		@l
		public static final int layout_7f0c004b = 2131492939;
		@l
		public static final int layout_7f0c004c = 2131492940;
		@l
		public static final int layout_7f0c004d = 2131492941;
		@l
		public static final int layout_7f0c004e = 2131492942;
		@l
		public static final int layout_7f0c004f = 2131492943;
		@l
		public static final int layout_7f0c0050 = 2131492944;
		@l
		public static final int layout_7f0c0051 = 2131492945;
		@l
		public static final int layout_7f0c0052 = 2131492946;
		@l
		public static final int layout_7f0c0053 = 2131492947;
		@l
		public static final int layout_7f0c0054 = 2131492948;
		@l
		public static final int layout_7f0c0021 = 2131492897;
		@l
		public static final int layout_7f0c0022 = 2131492898;
		@l
		public static final int layout_7f0c0023 = 2131492899;
		@l
		public static final int layout_7f0c0024 = 2131492900;
		@l
		public static final int layout_7f0c0025 = 2131492901;
		@l
		public static final int layout_7f0c0026 = 2131492902;
		@l
		public static final int layout_7f0c0027 = 2131492903;
		@l
		public static final int layout_7f0c0028 = 2131492904;
		@l
		public static final int layout_7f0c0029 = 2131492905;
		@l
		public static final int layout_7f0c002a = 2131492906;
		@l
		public static final int layout_7f0c002b = 2131492907;
		@l
		public static final int layout_7f0c002c = 2131492908;
		@l
		public static final int layout_7f0c002d = 2131492909;
		@l
		public static final int layout_7f0c002e = 2131492910;
		@l
		public static final int layout_7f0c002f = 2131492911;
		@l
		public static final int layout_7f0c0030 = 2131492912;
		@l
		public static final int layout_7f0c0031 = 2131492913;
		@l
		public static final int layout_7f0c0032 = 2131492914;
		@l
		public static final int layout_7f0c0033 = 2131492915;
		@l
		public static final int layout_7f0c0034 = 2131492916;
		@l
		public static final int layout_7f0c0035 = 2131492917;
		@l
		public static final int layout_7f0c0036 = 2131492918;
		@l
		public static final int layout_7f0c0037 = 2131492919;
		@l
		public static final int layout_7f0c0038 = 2131492920;
		@l
		public static final int layout_7f0c0039 = 2131492921;
		@l
		public static final int layout_7f0c003a = 2131492922;
		@l
		public static final int layout_7f0c0065 = 2131492965;
		@l
		public static final int layout_7f0c0055 = 2131492949;
		@l
		public static final int layout_7f0c0077 = 2131492983;
		@l
		public static final int layout_7f0c0078 = 2131492984;
		@l
		public static final int layout_7f0c0056 = 2131492950;
		@l
		public static final int layout_7f0c0057 = 2131492951;
		@l
		public static final int layout_7f0c0058 = 2131492952;
		@l
		public static final int layout_7f0c0059 = 2131492953;
		@l
		public static final int layout_7f0c0079 = 2131492985;
		@l
		public static final int layout_7f0c005a = 2131492954;
		@l
		public static final int layout_7f0c005b = 2131492955;
		@l
		public static final int layout_7f0c005c = 2131492956;
		@l
		public static final int layout_7f0c005d = 2131492957;
		@l
		public static final int layout_7f0c005e = 2131492958;
		@l
		public static final int layout_7f0c005f = 2131492959;
		@l
		public static final int layout_7f0c0060 = 2131492960;
		@l
		public static final int layout_7f0c0061 = 2131492961;
		@l
		public static final int layout_7f0c0062 = 2131492962;
		@l
		public static final int layout_7f0c0063 = 2131492963;
		@l
		public static final int layout_7f0c0066 = 2131492966;
		@l
		public static final int layout_7f0c0067 = 2131492967;
		@l
		public static final int layout_7f0c0000 = 2131492864;
		@l
		public static final int layout_7f0c0068 = 2131492968;
		@l
		public static final int layout_7f0c0069 = 2131492969;
		@l
		public static final int layout_7f0c006a = 2131492970;
		@l
		public static final int layout_7f0c006b = 2131492971;
		@l
		public static final int layout_7f0c006c = 2131492972;
		@l
		public static final int layout_7f0c0001 = 2131492865;
		@l
		public static final int layout_7f0c0002 = 2131492866;
		@l
		public static final int layout_7f0c0003 = 2131492867;
		@l
		public static final int layout_7f0c006d = 2131492973;
		@l
		public static final int layout_7f0c006e = 2131492974;
		@l
		public static final int layout_7f0c006f = 2131492975;
		@l
		public static final int layout_7f0c0070 = 2131492976;
		@l
		public static final int layout_7f0c0071 = 2131492977;
		@l
		public static final int layout_7f0c0072 = 2131492978;
		@l
		public static final int layout_7f0c0073 = 2131492979;
		@l
		public static final int layout_7f0c0074 = 2131492980;
		@l
		public static final int layout_7f0c0075 = 2131492981;
		@l
		public static final int layout_7f0c0004 = 2131492868;
		@l
		public static final int layout_7f0c0005 = 2131492869;
		@l
		public static final int layout_7f0c0006 = 2131492870;
		@l
		public static final int layout_7f0c0007 = 2131492871;
	}
	public final static class Drawable
	{
		@o
		public static final int drawable_7f02001a = 2130837530;
		@o
		public static final int drawable_7f02001b = 2130837531;
		@o
		public static final int drawable_7f02001c = 2130837532;
		@o
		public static final int drawable_7f02001d = 2130837533;
		@o
		public static final int drawable_7f02001e = 2130837534;
		@o
		public static final int drawable_7f02001f = 2130837535;
		@o
		public static final int drawable_7f020020 = 2130837536;
		@o
		public static final int drawable_7f020021 = 2130837537;
		@o
		public static final int drawable_7f020022 = 2130837538;
		@o
		public static final int drawable_7f020023 = 2130837539;
		@o
		public static final int drawable_7f020024 = 2130837540;
		@o
		public static final int drawable_7f020025 = 2130837541;
		@o
		public static final int drawable_7f020026 = 2130837542;
		@o
		public static final int drawable_7f020027 = 2130837543;
		@o
		public static final int drawable_7f020028 = 2130837544;
		@o
		public static final int drawable_7f020029 = 2130837545;
		@o
		public static final int drawable_7f02002a = 2130837546;
		@o
		public static final int drawable_7f02002b = 2130837547;
		@o
		public static final int drawable_7f02002c = 2130837548;
		@o
		public static final int drawable_7f02002d = 2130837549;
		@o
		public static final int drawable_7f02002e = 2130837550;
		@o
		public static final int drawable_7f02002f = 2130837551;
		@o
		public static final int drawable_7f020030 = 2130837552;
		@o
		public static final int drawable_7f020031 = 2130837553;
		@o
		public static final int drawable_7f020032 = 2130837554;
		@o
		public static final int drawable_7f020033 = 2130837555;
		@o
		public static final int drawable_7f020000 = 2130837504;
		@o
		public static final int drawable_7f02004e = 2130837582;
		@o
		public static final int drawable_7f02004f = 2130837583;
		@o
		public static final int drawable_7f020050 = 2130837584;
		@o
		public static final int drawable_7f020051 = 2130837585;
		@o
		public static final int drawable_7f020052 = 2130837586;
		@o
		public static final int drawable_7f020053 = 2130837587;
		@o
		public static final int drawable_7f020054 = 2130837588;
		@o
		public static final int drawable_7f020055 = 2130837589;
		@o
		public static final int drawable_7f020056 = 2130837590;
		@o
		public static final int drawable_7f020057 = 2130837591;
		@o
		public static final int drawable_7f020058 = 2130837592;
		@o
		public static final int drawable_7f020059 = 2130837593;
		@o
		public static final int drawable_7f02005a = 2130837594;
		@o
		public static final int drawable_7f02005b = 2130837595;
		@o
		public static final int drawable_7f02005c = 2130837596;
		@o
		public static final int drawable_7f02005d = 2130837597;
		@o
		public static final int drawable_7f02005e = 2130837598;
		@o
		public static final int drawable_7f02005f = 2130837599;
		@o
		public static final int drawable_7f020060 = 2130837600;
		@o
		public static final int drawable_7f020061 = 2130837601;
		@o
		public static final int drawable_7f020062 = 2130837602;
		@o
		public static final int drawable_7f020063 = 2130837603;
		@o
		public static final int drawable_7f020064 = 2130837604;
		@o
		public static final int drawable_7f020065 = 2130837605;
		@o
		public static final int drawable_7f020066 = 2130837606;
		@o
		public static final int drawable_7f020067 = 2130837607;
		@o
		public static final int drawable_7f020034 = 2130837556;
		@o
		public static final int drawable_7f020035 = 2130837557;
		@o
		public static final int drawable_7f020036 = 2130837558;
		@o
		public static final int drawable_7f020037 = 2130837559;
		@o
		public static final int drawable_7f020038 = 2130837560;
		@o
		public static final int drawable_7f020039 = 2130837561;
		@o
		public static final int drawable_7f02003a = 2130837562;
		@o
		public static final int drawable_7f02003b = 2130837563;
		@o
		public static final int drawable_7f02003c = 2130837564;
		@o
		public static final int drawable_7f02003d = 2130837565;
		@o
		public static final int drawable_7f02003e = 2130837566;
		@o
		public static final int drawable_7f02003f = 2130837567;
		@o
		public static final int drawable_7f020040 = 2130837568;
		@o
		public static final int drawable_7f020041 = 2130837569;
		@o
		public static final int drawable_7f020042 = 2130837570;
		@o
		public static final int drawable_7f020043 = 2130837571;
		@o
		public static final int drawable_7f020044 = 2130837572;
		@o
		public static final int drawable_7f020045 = 2130837573;
		@o
		public static final int drawable_7f020046 = 2130837574;
		@o
		public static final int drawable_7f020047 = 2130837575;
		@o
		public static final int drawable_7f020048 = 2130837576;
		@o
		public static final int drawable_7f020049 = 2130837577;
		@o
		public static final int drawable_7f02004a = 2130837578;
		@o
		public static final int drawable_7f02004b = 2130837579;
		@o
		public static final int drawable_7f02004c = 2130837580;
		@o
		public static final int drawable_7f02004d = 2130837581;
		@o
		public static final int drawable_7f020001 = 2130837505;
		@o
		public static final int drawable_7f020082 = 2130837634;
		@o
		public static final int drawable_7f020083 = 2130837635;
		@o
		public static final int drawable_7f020084 = 2130837636;
		@o
		public static final int drawable_7f020085 = 2130837637;
		@o
		public static final int drawable_7f020086 = 2130837638;
		@o
		public static final int drawable_7f020087 = 2130837639;
		@o
		public static final int drawable_7f020088 = 2130837640;
		@o
		public static final int drawable_7f020089 = 2130837641;
		@o
		public static final int drawable_7f02008a = 2130837642;
		@o
		public static final int drawable_7f02008b = 2130837643;
		@o
		public static final int drawable_7f02008c = 2130837644;
		@o
		public static final int drawable_7f02008d = 2130837645;
		@o
		public static final int drawable_7f02008e = 2130837646;
		@o
		public static final int drawable_7f02008f = 2130837647;
		@o
		public static final int drawable_7f020090 = 2130837648;
		@o
		public static final int drawable_7f0200d1 = 2130837713;
		@o
		public static final int drawable_7f020091 = 2130837649;
		@o
		public static final int drawable_7f020092 = 2130837650;
		@o
		public static final int drawable_7f020093 = 2130837651;
		@o
		public static final int drawable_7f020094 = 2130837652;
		@o
		public static final int drawable_7f020095 = 2130837653;
		@o
		public static final int drawable_7f020096 = 2130837654;
		@o
		public static final int drawable_7f020097 = 2130837655;
		@o
		public static final int drawable_7f020098 = 2130837656;
		@o
		public static final int drawable_7f020099 = 2130837657;
		@o
		public static final int drawable_7f02009a = 2130837658;
		@o
		public static final int drawable_7f020068 = 2130837608;
		@o
		public static final int drawable_7f020069 = 2130837609;
		@o
		public static final int drawable_7f02006a = 2130837610;
		@o
		public static final int drawable_7f02006b = 2130837611;
		@o
		public static final int drawable_7f02006c = 2130837612;
		@o
		public static final int drawable_7f02006d = 2130837613;
		@o
		public static final int drawable_7f02006e = 2130837614;
		@o
		public static final int drawable_7f02006f = 2130837615;
		@o
		public static final int drawable_7f020070 = 2130837616;
		@o
		public static final int drawable_7f020071 = 2130837617;
		@o
		public static final int drawable_7f020072 = 2130837618;
		@o
		public static final int drawable_7f020073 = 2130837619;
		@o
		public static final int drawable_7f020074 = 2130837620;
		@o
		public static final int drawable_7f020075 = 2130837621;
		@o
		public static final int drawable_7f020076 = 2130837622;
		@o
		public static final int drawable_7f020077 = 2130837623;
		@o
		public static final int drawable_7f020078 = 2130837624;
		@o
		public static final int drawable_7f020079 = 2130837625;
		@o
		public static final int drawable_7f02007a = 2130837626;
		@o
		public static final int drawable_7f02007b = 2130837627;
		@o
		public static final int drawable_7f02007c = 2130837628;
		@o
		public static final int drawable_7f02007d = 2130837629;
		@o
		public static final int drawable_7f02007e = 2130837630;
		@o
		public static final int drawable_7f02007f = 2130837631;
		@o
		public static final int drawable_7f020080 = 2130837632;
		@o
		public static final int drawable_7f020081 = 2130837633;
		@o
		public static final int drawable_7f020002 = 2130837506;
		@o
		public static final int drawable_7f0200d2 = 2130837714;
		@o
		public static final int drawable_7f0200d3 = 2130837715;
		@o
		public static final int drawable_7f0200b5 = 2130837685;
		@o
		public static final int drawable_7f0200b6 = 2130837686;
		@o
		public static final int drawable_7f0200b7 = 2130837687;
		@o
		public static final int drawable_7f0200b8 = 2130837688;
		@o
		public static final int drawable_7f0200b9 = 2130837689;
		@o
		public static final int drawable_7f0200ba = 2130837690;
		@o
		public static final int drawable_7f0200bb = 2130837691;
		@o
		public static final int drawable_7f0200bc = 2130837692;
		@o
		public static final int drawable_7f0200bd = 2130837693;
		@o
		public static final int drawable_7f0200be = 2130837694;
		@o
		public static final int drawable_7f0200bf = 2130837695;
		@o
		public static final int drawable_7f0200c0 = 2130837696;
		@o
		public static final int drawable_7f0200c1 = 2130837697;
		@o
		public static final int drawable_7f0200c2 = 2130837698;
		@o
		public static final int drawable_7f0200c3 = 2130837699;
		@o
		public static final int drawable_7f0200c4 = 2130837700;
		@o
		public static final int drawable_7f0200c5 = 2130837701;
		@o
		public static final int drawable_7f0200c6 = 2130837702;
		@o
		public static final int drawable_7f0200c7 = 2130837703;
		@o
		public static final int drawable_7f0200c8 = 2130837704;
		@o
		public static final int drawable_7f0200c9 = 2130837705;
		@o
		public static final int drawable_7f0200ca = 2130837706;
		@o
		public static final int drawable_7f0200cb = 2130837707;
		@o
		public static final int drawable_7f0200cc = 2130837708;
		@o
		public static final int drawable_7f02009b = 2130837659;
		@o
		public static final int drawable_7f02009c = 2130837660;
		@o
		public static final int drawable_7f02009d = 2130837661;
		@o
		public static final int drawable_7f02009e = 2130837662;
		@o
		public static final int drawable_7f02009f = 2130837663;
		@o
		public static final int drawable_7f0200a0 = 2130837664;
		@o
		public static final int drawable_7f0200a1 = 2130837665;
		@o
		public static final int drawable_7f0200a2 = 2130837666;
		@o
		public static final int drawable_7f0200a3 = 2130837667;
		@o
		public static final int drawable_7f0200a4 = 2130837668;
		@o
		public static final int drawable_7f0200a5 = 2130837669;
		@o
		public static final int drawable_7f0200a6 = 2130837670;
		@o
		public static final int drawable_7f0200a7 = 2130837671;
		@o
		public static final int drawable_7f0200a8 = 2130837672;
		@o
		public static final int drawable_7f0200a9 = 2130837673;
		@o
		public static final int drawable_7f0200aa = 2130837674;
		@o
		public static final int drawable_7f0200ab = 2130837675;
		@o
		public static final int drawable_7f0200ac = 2130837676;
		@o
		public static final int drawable_7f0200ad = 2130837677;
		@o
		public static final int drawable_7f0200ae = 2130837678;
		@o
		public static final int drawable_7f0200af = 2130837679;
		@o
		public static final int drawable_7f0200b0 = 2130837680;
		@o
		public static final int drawable_7f0200b1 = 2130837681;
		@o
		public static final int drawable_7f0200b2 = 2130837682;
		@o
		public static final int drawable_7f0200b3 = 2130837683;
		@o
		public static final int drawable_7f0200b4 = 2130837684;
		@o
		public static final int drawable_7f020003 = 2130837507;
		@o
		public static final int drawable_7f0200cd = 2130837709;
		@o
		public static final int drawable_7f0200ce = 2130837710;
		@o
		public static final int drawable_7f0200cf = 2130837711;
		@o
		public static final int drawable_7f0200d0 = 2130837712;
		@o
		public static final int drawable_7f020004 = 2130837508;
		@o
		public static final int drawable_7f020005 = 2130837509;
		@o
		public static final int drawable_7f020006 = 2130837510;
		@o
		public static final int drawable_7f020007 = 2130837511;
		@o
		public static final int drawable_7f020008 = 2130837512;
		@o
		public static final int drawable_7f020009 = 2130837513;
		@o
		public static final int drawable_7f02000a = 2130837514;
		@o
		public static final int drawable_7f02000b = 2130837515;
		@o
		public static final int drawable_7f02000c = 2130837516;
		@o
		public static final int drawable_7f02000d = 2130837517;
		@o
		public static final int drawable_7f02000e = 2130837518;
		@o
		public static final int drawable_7f02000f = 2130837519;
		@o
		public static final int drawable_7f020010 = 2130837520;
		@o
		public static final int drawable_7f020011 = 2130837521;
		@o
		public static final int drawable_7f020012 = 2130837522;
		@o
		public static final int drawable_7f020013 = 2130837523;
		@o
		public static final int drawable_7f020014 = 2130837524;
		@o
		public static final int drawable_7f020015 = 2130837525;
		@o
		public static final int drawable_7f020016 = 2130837526;
		@o
		public static final int drawable_7f020017 = 2130837527;
		@o
		public static final int drawable_7f020018 = 2130837528;
		@o
		public static final int drawable_7f020019 = 2130837529;
	}
	public final static class StringRes
	{
		@r
		public static final int string_7f0d0130 = 2131558704;
		@r
		public static final int string_7f0d0131 = 2131558705;
		@r
		public static final int string_7f0d0133 = 2131558707;
		@r
		public static final int string_7f0d0136 = 2131558710;
		@r
		public static final int string_7f0d0134 = 2131558708;
		@r
		public static final int string_7f0d0129 = 2131558697;
		@r
		public static final int string_7f0d0128 = 2131558696;
		@r
		public static final int string_7f0d0166 = 2131558758;
		@r
		public static final int string_7f0d0067 = 2131558503;
		@r
		public static final int string_7f0d0062 = 2131558498;
		@r
		public static final int string_7f0d000f = 2131558415;
		@r
		public static final int string_7f0d0022 = 2131558434;
		@r
		public static final int string_7f0d002c = 2131558444;
		@r
		public static final int string_7f0d00f0 = 2131558640;
		@r
		public static final int string_7f0d0038 = 2131558456;
		@r
		public static final int string_7f0d00c7 = 2131558599;
		@r
		public static final int string_7f0d0108 = 2131558664;
		@r
		public static final int string_7f0d0109 = 2131558665;
		@r
		public static final int string_7f0d00fa = 2131558650;
		@r
		public static final int string_7f0d00f9 = 2131558649;
		@r
		public static final int string_7f0d014c = 2131558732;
		@r
		public static final int string_7f0d00f3 = 2131558643;
		@r
		public static final int string_7f0d0010 = 2131558416;
		@r
		public static final int string_7f0d0046 = 2131558470;
		@r
		public static final int string_7f0d0151 = 2131558737;
		@r
		public static final int string_7f0d013c = 2131558716;
		@r
		public static final int string_7f0d00a5 = 2131558565;
		@r
		public static final int string_7f0d0114 = 2131558676;
		@r
		public static final int string_7f0d012c = 2131558700;
		@r
		public static final int string_7f0d012b = 2131558699;
		@r
		public static final int string_7f0d0137 = 2131558711;
		@r
		public static final int string_7f0d00ca = 2131558602;
		@r
		public static final int string_7f0d00fc = 2131558652;
		@r
		public static final int string_7f0d0015 = 2131558421;
		@r
		public static final int string_7f0d0075 = 2131558517;
		@r
		public static final int string_7f0d008a = 2131558538;
		@r
		public static final int string_7f0d00e9 = 2131558633;
		@r
		public static final int string_7f0d0051 = 2131558481;
		@r
		public static final int string_7f0d0023 = 2131558435;
		@r
		public static final int string_7f0d0156 = 2131558742;
		@r
		public static final int string_7f0d0078 = 2131558520;
		@r
		public static final int string_7f0d0079 = 2131558521;
		@r
		public static final int string_7f0d007a = 2131558522;
		@r
		public static final int string_7f0d0032 = 2131558450;
		@r
		public static final int string_7f0d0045 = 2131558469;
		@r
		public static final int string_7f0d0069 = 2131558505;
		@r
		public static final int string_7f0d0110 = 2131558672;
		@r
		public static final int string_7f0d0106 = 2131558662;
		@r
		public static final int string_7f0d0117 = 2131558679;
		@r
		public static final int string_7f0d0119 = 2131558681;
		@r
		public static final int string_7f0d011a = 2131558682;
		@r
		public static final int string_7f0d011b = 2131558683;
		@r
		public static final int string_7f0d013f = 2131558719;
		@r
		public static final int string_7f0d00a7 = 2131558567;
		@r
		public static final int string_7f0d006f = 2131558511;
		@r
		public static final int string_7f0d0026 = 2131558438;
		@r
		public static final int string_7f0d00c8 = 2131558600;
		@r
		public static final int string_7f0d0100 = 2131558656;
		@r
		public static final int string_7f0d0123 = 2131558691;
		@r
		public static final int string_7f0d0122 = 2131558690;
		@r
		public static final int string_7f0d00d2 = 2131558610;
		@r
		public static final int string_7f0d00c9 = 2131558601;
		@r
		public static final int string_7f0d006d = 2131558509;
		@r
		public static final int string_7f0d00f7 = 2131558647;
		@r
		public static final int string_7f0d006a = 2131558506;
		@r
		public static final int string_7f0d003e = 2131558462;
		@r
		public static final int string_7f0d010c = 2131558668;
		@r
		public static final int string_7f0d006b = 2131558507;
		@r
		public static final int string_7f0d00c3 = 2131558595;
		@r
		public static final int string_7f0d00ed = 2131558637;
		@r
		public static final int string_7f0d0065 = 2131558501;
		@r
		public static final int string_7f0d0102 = 2131558658;
		@r
		public static final int string_7f0d0104 = 2131558660;
		@r
		public static final int string_7f0d00ea = 2131558634;
		@r
		public static final int string_7f0d00e7 = 2131558631;
		@r
		public static final int string_7f0d0044 = 2131558468;
		@r
		public static final int string_7f0d0043 = 2131558467;
		@r
		public static final int string_7f0d004d = 2131558477;
		@r
		public static final int string_7f0d0034 = 2131558452;
		@r
		public static final int string_7f0d00f8 = 2131558648;
		@r
		public static final int string_7f0d00c5 = 2131558597;
		@r
		public static final int string_7f0d00c6 = 2131558598;
		@r
		public static final int string_7f0d0138 = 2131558712;
		@r
		public static final int string_7f0d010d = 2131558669;
		@r
		public static final int string_7f0d0150 = 2131558736;
		@r
		public static final int string_7f0d0153 = 2131558739;
		@r
		public static final int string_7f0d0012 = 2131558418;
		@r
		public static final int string_7f0d0118 = 2131558680;
		@r
		public static final int string_7f0d0035 = 2131558453;
		@r
		public static final int string_7f0d00d7 = 2131558615;
		@r
		public static final int string_7f0d011c = 2131558684;
		@r
		public static final int string_7f0d0063 = 2131558499;
		@r
		public static final int string_7f0d008d = 2131558541;
		@r
		public static final int string_7f0d0073 = 2131558515;
		@r
		public static final int string_7f0d0076 = 2131558518;
		@r
		public static final int string_7f0d0140 = 2131558720;
		@r
		public static final int string_7f0d0143 = 2131558723;
		@r
		public static final int string_7f0d0141 = 2131558721;
		@r
		public static final int string_7f0d0142 = 2131558722;
		@r
		public static final int string_7f0d008b = 2131558539;
		@r
		public static final int string_7f0d008c = 2131558540;
		@r
		public static final int string_7f0d0116 = 2131558678;
		@r
		public static final int string_7f0d0139 = 2131558713;
		@r
		public static final int string_7f0d014e = 2131558734;
		@r
		public static final int string_7f0d0149 = 2131558729;
		@r
		public static final int string_7f0d0144 = 2131558724;
		@r
		public static final int string_7f0d008e = 2131558542;
		@r
		public static final int string_7f0d00d6 = 2131558614;
		@r
		public static final int string_7f0d0103 = 2131558659;
		@r
		public static final int string_7f0d0105 = 2131558661;
		@r
		public static final int string_7f0d0004 = 2131558404;
		@r
		public static final int string_7f0d0016 = 2131558422;
		@r
		public static final int string_7f0d00c4 = 2131558596;
		@r
		public static final int string_7f0d0036 = 2131558454;
		@r
		public static final int string_7f0d0027 = 2131558439;
		@r
		public static final int string_7f0d0033 = 2131558451;
		@r
		public static final int string_7f0d013b = 2131558715;
		@r
		public static final int string_7f0d006c = 2131558508;
		@r
		public static final int string_7f0d0088 = 2131558536;
		@r
		public static final int string_7f0d0155 = 2131558741;
		@r
		public static final int string_7f0d012a = 2131558698;
		@r
		public static final int string_7f0d00d3 = 2131558611;
		@r
		public static final int string_7f0d010b = 2131558667;
		@r
		public static final int string_7f0d013a = 2131558714;
		@r
		public static final int string_7f0d011e = 2131558686;
		@r
		public static final int string_7f0d0120 = 2131558688;
		@r
		public static final int string_7f0d011f = 2131558687;
		@r
		public static final int string_7f0d011d = 2131558685;
		@r
		public static final int string_7f0d0161 = 2131558753;
		@r
		public static final int string_7f0d014a = 2131558730;
		@r
		public static final int string_7f0d0145 = 2131558725;
		@r
		public static final int string_7f0d0060 = 2131558496;
		@r
		public static final int string_7f0d014b = 2131558731;
		@r
		public static final int string_7f0d00b8 = 2131558584;
		@r
		public static final int string_7f0d00ab = 2131558571;
		@r
		public static final int string_7f0d00b6 = 2131558582;
		@r
		public static final int string_7f0d00a9 = 2131558569;
		@r
		public static final int string_7f0d00b9 = 2131558585;
		@r
		public static final int string_7f0d00ac = 2131558572;
		@r
		public static final int string_7f0d0098 = 2131558552;
		@r
		public static final int string_7f0d0099 = 2131558553;
		@r
		public static final int string_7f0d0097 = 2131558551;
		@r
		public static final int string_7f0d001c = 2131558428;
		@r
		public static final int string_7f0d012f = 2131558703;
		@r
		public static final int string_7f0d0077 = 2131558519;
		@r
		public static final int string_7f0d007b = 2131558523;
		@r
		public static final int string_7f0d00f5 = 2131558645;
		@r
		public static final int string_7f0d0028 = 2131558440;
		@r
		public static final int string_7f0d0066 = 2131558502;
		@r
		public static final int string_7f0d0011 = 2131558417;
		@r
		public static final int string_7f0d0013 = 2131558419;
		@r
		public static final int string_7f0d00eb = 2131558635;
		@r
		public static final int string_7f0d00ec = 2131558636;
		@r
		public static final int string_7f0d00c2 = 2131558594;
		@r
		public static final int string_7f0d000c = 2131558412;
		@r
		public static final int string_7f0d00d1 = 2131558609;
		@r
		public static final int string_7f0d0009 = 2131558409;
		@r
		public static final int string_7f0d003a = 2131558458;
		@r
		public static final int string_7f0d008f = 2131558543;
		@r
		public static final int string_7f0d0147 = 2131558727;
		@r
		public static final int string_7f0d0146 = 2131558726;
		@r
		public static final int string_7f0d0148 = 2131558728;
		@r
		public static final int string_7f0d00f2 = 2131558642;
		@r
		public static final int string_7f0d0024 = 2131558436;
		@r
		public static final int string_7f0d012e = 2131558702;
		@r
		public static final int string_7f0d00be = 2131558590;
		@r
		public static final int string_7f0d00b1 = 2131558577;
		@r
		public static final int string_7f0d00bc = 2131558588;
		@r
		public static final int string_7f0d00af = 2131558575;
		@r
		public static final int string_7f0d00bb = 2131558587;
		@r
		public static final int string_7f0d00ae = 2131558574;
		@r
		public static final int string_7f0d00ba = 2131558586;
		@r
		public static final int string_7f0d00ad = 2131558573;
		@r
		public static final int string_7f0d00bf = 2131558591;
		@r
		public static final int string_7f0d00b2 = 2131558578;
		@r
		public static final int string_7f0d00c1 = 2131558593;
		@r
		public static final int string_7f0d00b4 = 2131558580;
		@r
		public static final int string_7f0d00bd = 2131558589;
		@r
		public static final int string_7f0d00b0 = 2131558576;
		@r
		public static final int string_7f0d00c0 = 2131558592;
		@r
		public static final int string_7f0d00b3 = 2131558579;
		@r
		public static final int string_7f0d00b5 = 2131558581;
		@r
		public static final int string_7f0d00a8 = 2131558568;
		@r
		public static final int string_7f0d00b7 = 2131558583;
		@r
		public static final int string_7f0d00aa = 2131558570;
		@r
		public static final int string_7f0d004f = 2131558479;
		@r
		public static final int string_7f0d0090 = 2131558544;
		@r
		public static final int string_7f0d00fd = 2131558653;
		@r
		public static final int string_7f0d00fe = 2131558654;
		@r
		public static final int string_7f0d0089 = 2131558537;
		@r
		public static final int string_7f0d00e8 = 2131558632;
		@r
		public static final int string_7f0d0080 = 2131558528;
		@r
		public static final int string_7f0d007c = 2131558524;
		@r
		public static final int string_7f0d007e = 2131558526;
		@r
		public static final int string_7f0d007d = 2131558525;
		@r
		public static final int string_7f0d0082 = 2131558530;
		@r
		public static final int string_7f0d0081 = 2131558529;
		@r
		public static final int string_7f0d0083 = 2131558531;
		@r
		public static final int string_7f0d001d = 2131558429;
		@r
		public static final int string_7f0d0042 = 2131558466;
		@r
		public static final int string_7f0d003f = 2131558463;
		@r
		public static final int string_7f0d0040 = 2131558464;
		@r
		public static final int string_7f0d0053 = 2131558483;
		@r
		public static final int string_7f0d0052 = 2131558482;
		@r
		public static final int string_7f0d0054 = 2131558484;
		@r
		public static final int string_7f0d0059 = 2131558489;
		@r
		public static final int string_7f0d0055 = 2131558485;
		@r
		public static final int string_7f0d005b = 2131558491;
		@r
		public static final int string_7f0d0056 = 2131558486;
		@r
		public static final int string_7f0d0057 = 2131558487;
		@r
		public static final int string_7f0d0058 = 2131558488;
		@r
		public static final int string_7f0d005c = 2131558492;
		@r
		public static final int string_7f0d0072 = 2131558514;
		@r
		public static final int string_7f0d0084 = 2131558532;
		@r
		public static final int string_7f0d0160 = 2131558752;
		@r
		public static final int string_7f0d0070 = 2131558512;
		@r
		public static final int string_7f0d00fb = 2131558651;
		@r
		public static final int string_7f0d0159 = 2131558745;
		@r
		public static final int string_7f0d015f = 2131558751;
		@r
		public static final int string_7f0d015e = 2131558750;
		@r
		public static final int string_7f0d015a = 2131558746;
		@r
		public static final int string_7f0d015d = 2131558749;
		@r
		public static final int string_7f0d015b = 2131558747;
		@r
		public static final int string_7f0d0158 = 2131558744;
		@r
		public static final int string_7f0d015c = 2131558748;
		@r
		public static final int string_7f0d0125 = 2131558693;
		@r
		public static final int string_7f0d0127 = 2131558695;
		@r
		public static final int string_7f0d0126 = 2131558694;
		@r
		public static final int string_7f0d0085 = 2131558533;
		@r
		public static final int string_7f0d0157 = 2131558743;
		@r
		public static final int string_7f0d0005 = 2131558405;
		@r
		public static final int string_7f0d0006 = 2131558406;
		@r
		public static final int string_7f0d0163 = 2131558755;
		@r
		public static final int string_7f0d0094 = 2131558548;
		@r
		public static final int string_7f0d0096 = 2131558550;
		@r
		public static final int string_7f0d0095 = 2131558549;
		@r
		public static final int string_7f0d0048 = 2131558472;
		@r
		public static final int string_7f0d010e = 2131558670;
		@r
		public static final int string_7f0d0000 = 2131558400;
		@r
		public static final int string_7f0d0087 = 2131558535;
		@r
		public static final int string_7f0d0154 = 2131558740;
		@r
		public static final int string_7f0d0152 = 2131558738;
		@r
		public static final int string_7f0d0041 = 2131558465;
		@r
		public static final int string_7f0d00e4 = 2131558628;
		@r
		public static final int string_7f0d012d = 2131558701;
		@r
		public static final int string_7f0d0071 = 2131558513;
		@r
		public static final int string_7f0d006e = 2131558510;
		@r
		public static final int string_7f0d00a2 = 2131558562;
		@r
		public static final int string_7f0d009e = 2131558558;
		@r
		public static final int string_7f0d00a0 = 2131558560;
		@r
		public static final int string_7f0d0037 = 2131558455;
		@r
		public static final int string_7f0d0068 = 2131558504;
		@r
		public static final int string_7f0d005e = 2131558494;
		@r
		public static final int string_7f0d003c = 2131558460;
		@r
		public static final int string_7f0d002d = 2131558445;
		@r
		public static final int string_7f0d003b = 2131558459;
		@r
		public static final int string_7f0d002a = 2131558442;
		@r
		public static final int string_7f0d00ff = 2131558655;
		@r
		public static final int string_7f0d00d9 = 2131558617;
		@r
		public static final int string_7f0d00da = 2131558618;
		@r
		public static final int string_7f0d0162 = 2131558754;
		@r
		public static final int string_7f0d00d8 = 2131558616;
		@r
		public static final int string_7f0d0074 = 2131558516;
		@r
		public static final int string_7f0d002b = 2131558443;
		@r
		public static final int string_7f0d0008 = 2131558408;
		@r
		public static final int string_7f0d00f6 = 2131558646;
		@r
		public static final int string_7f0d005d = 2131558493;
		@r
		public static final int string_7f0d0101 = 2131558657;
		@r
		public static final int string_7f0d0107 = 2131558663;
		@r
		public static final int string_7f0d0124 = 2131558692;
		@r
		public static final int string_7f0d013e = 2131558718;
		@r
		public static final int string_7f0d0047 = 2131558471;
		@r
		public static final int string_7f0d0017 = 2131558423;
		@r
		public static final int string_7f0d0018 = 2131558424;
		@r
		public static final int string_7f0d0019 = 2131558425;
		@r
		public static final int string_7f0d0113 = 2131558675;
		@r
		public static final int string_7f0d00f4 = 2131558644;
		@r
		public static final int string_7f0d009c = 2131558556;
		@r
		public static final int string_7f0d0039 = 2131558457;
		@r
		public static final int string_7f0d0007 = 2131558407;
		@r
		public static final int string_7f0d000a = 2131558410;
		@r
		public static final int string_7f0d000d = 2131558413;
		@r
		public static final int string_7f0d001e = 2131558430;
		@r
		public static final int string_7f0d001f = 2131558431;
		@r
		public static final int string_7f0d0020 = 2131558432;
		@r
		public static final int string_7f0d010f = 2131558671;
		@r
		public static final int string_7f0d014d = 2131558733;
		@r
		public static final int string_7f0d0049 = 2131558473;
		@r
		public static final int string_7f0d005a = 2131558490;
		@r
		public static final int string_7f0d0014 = 2131558420;
		@r
		public static final int string_7f0d0086 = 2131558534;
		@r
		public static final int string_7f0d004e = 2131558478;
		@r
		public static final int string_7f0d0167 = 2131558759;
		@r
		public static final int string_7f0d00e5 = 2131558629;
		@r
		public static final int string_7f0d00cf = 2131558607;
		@r
		public static final int string_7f0d0165 = 2131558757;
		@r
		public static final int string_7f0d00e6 = 2131558630;
		@r
		public static final int string_7f0d00d0 = 2131558608;
		@r
		public static final int string_7f0d009b = 2131558555;
		@r
		public static final int string_7f0d0168 = 2131558760;
		@r
		public static final int string_7f0d010a = 2131558666;
		@r
		public static final int string_7f0d00cc = 2131558604;
		@r
		public static final int string_7f0d00cb = 2131558603;
		@r
		public static final int string_7f0d00d5 = 2131558613;
		@r
		public static final int string_7f0d0164 = 2131558756;
		@r
		public static final int string_7f0d00d4 = 2131558612;
		@r
		public static final int string_7f0d0061 = 2131558497;
		@r
		public static final int string_7f0d0111 = 2131558673;
		@r
		public static final int string_7f0d0112 = 2131558674;
		@r
		public static final int string_7f0d0029 = 2131558441;
		@r
		public static final int string_7f0d000b = 2131558411;
		@r
		public static final int string_7f0d0021 = 2131558433;
		@r
		public static final int string_7f0d0169 = 2131558761;
		@r
		public static final int string_7f0d016b = 2131558763;
		@r
		public static final int string_7f0d016a = 2131558762;
		@r
		public static final int string_7f0d0170 = 2131558768;
		@r
		public static final int string_7f0d016c = 2131558764;
		@r
		public static final int string_7f0d016e = 2131558766;
		@r
		public static final int string_7f0d0115 = 2131558677;
		@r
		public static final int string_7f0d0064 = 2131558500;
		@r
		public static final int string_7f0d001a = 2131558426;
		@r
		public static final int string_7f0d00ee = 2131558638;
		@r
		public static final int string_7f0d00ef = 2131558639;
		@r
		public static final int string_7f0d00f1 = 2131558641;
		@r
		public static final int string_7f0d00a3 = 2131558563;
		@r
		public static final int string_7f0d009f = 2131558559;
		@r
		public static final int string_7f0d009d = 2131558557;
		@r
		public static final int string_7f0d00a6 = 2131558566;
		@r
		public static final int string_7f0d00a1 = 2131558561;
		@r
		public static final int string_7f0d00a4 = 2131558564;
		@r
		public static final int string_7f0d00e2 = 2131558626;
		@r
		public static final int string_7f0d00db = 2131558619;
		@r
		public static final int string_7f0d00de = 2131558622;
		@r
		public static final int string_7f0d00e3 = 2131558627;
		@r
		public static final int string_7f0d00dc = 2131558620;
		@r
		public static final int string_7f0d00df = 2131558623;
		@r
		public static final int string_7f0d00e0 = 2131558624;
		@r
		public static final int string_7f0d00e1 = 2131558625;
		@r
		public static final int string_7f0d00dd = 2131558621;
		@r
		public static final int string_7f0d005f = 2131558495;
		@r
		public static final int string_7f0d00ce = 2131558606;
		@r
		public static final int string_7f0d00cd = 2131558605;
		@r
		public static final int string_7f0d009a = 2131558554;
		@r
		public static final int string_7f0d013d = 2131558717;
		@r
		public static final int string_7f0d004a = 2131558474;
		@r
		public static final int string_7f0d0171 = 2131558769;
		@r
		public static final int string_7f0d016d = 2131558765;
		@r
		public static final int string_7f0d016f = 2131558767;
		@r
		public static final int string_7f0d0091 = 2131558545;
		@r
		public static final int string_7f0d0093 = 2131558547;
		@r
		public static final int string_7f0d0092 = 2131558546;
		@r
		public static final int string_7f0d0001 = 2131558401;
		@r
		public static final int string_7f0d002f = 2131558447;
		@r
		public static final int string_7f0d002e = 2131558446;
		@r
		public static final int string_7f0d0050 = 2131558480;
		@r
		public static final int string_7f0d014f = 2131558735;
		@r
		public static final int string_7f0d0002 = 2131558402;
		@r
		public static final int string_7f0d0003 = 2131558403;
		@r
		public static final int string_7f0d004c = 2131558476;
		@r
		public static final int string_7f0d004b = 2131558475;
		@r
		public static final int string_7f0d0030 = 2131558448;
		@r
		public static final int string_7f0d0031 = 2131558449;
		@r
		public static final int string_7f0d001b = 2131558427;
		@r
		public static final int string_7f0d007f = 2131558527;
		@r
		public static final int string_7f0d003d = 2131558461;
		@r
		public static final int string_7f0d000e = 2131558414;
		@r
		public static final int string_7f0d0025 = 2131558437;
		@r
		public static final int string_7f0d0121 = 2131558689;
		@r
		public static final int string_7f0d0135 = 2131558709;
		@r
		public static final int string_7f0d0132 = 2131558706;
	}
	public final static class Bool
	{
		@u
		public static final int bool_7f0e0000 = 2131623936;
		@u
		public static final int bool_7f0e0001 = 2131623937;
		@u
		public static final int bool_7f0e0002 = 2131623938;
		@u
		public static final int bool_7f0e0003 = 2131623939;
		@u
		public static final int bool_7f0e0004 = 2131623940;
		@u
		public static final int bool_7f0e0005 = 2131623941;
		@u
		public static final int bool_7f0e0006 = 2131623942;
		@u
		public static final int bool_7f0e0007 = 2131623943;
		@u
		public static final int bool_7f0e0008 = 2131623944;
	}
	public final static class Id
	{
		@m
		public static final int id_7f090024 = 2131296292;
		@m
		public static final int id_7f090006 = 2131296262;
		@m
		public static final int id_7f090007 = 2131296263;
		@m
		public static final int id_7f090008 = 2131296264;
		@m
		public static final int id_7f090009 = 2131296265;
		@m
		public static final int id_7f090025 = 2131296293;
		@m
		public static final int id_7f09000a = 2131296266;
		@m
		public static final int id_7f09000b = 2131296267;
		@m
		public static final int id_7f090026 = 2131296294;
		@m
		public static final int id_7f090027 = 2131296295;
		@m
		public static final int id_7f090028 = 2131296296;
		@m
		public static final int id_7f090029 = 2131296297;
		@m
		public static final int id_7f09002a = 2131296298;
		@m
		public static final int id_7f09002b = 2131296299;
		@m
		public static final int id_7f09002c = 2131296300;
		@m
		public static final int id_7f09002d = 2131296301;
		@m
		public static final int id_7f09002e = 2131296302;
		@m
		public static final int id_7f09002f = 2131296303;
		@m
		public static final int id_7f090030 = 2131296304;
		@m
		public static final int id_7f090031 = 2131296305;
		@m
		public static final int id_7f090032 = 2131296306;
		@m
		public static final int id_7f090033 = 2131296307;
		@m
		public static final int id_7f090034 = 2131296308;
		@m
		public static final int id_7f090035 = 2131296309;
		@m
		public static final int id_7f090036 = 2131296310;
		@m
		public static final int id_7f090037 = 2131296311;
		@m
		public static final int id_7f09000c = 2131296268;
		@m
		public static final int id_7f09004e = 2131296334;
		@m
		public static final int id_7f09004f = 2131296335;
		@m
		public static final int id_7f090050 = 2131296336;
		@m
		public static final int id_7f090051 = 2131296337;
		@m
		public static final int id_7f090052 = 2131296338;
		@m
		public static final int id_7f090053 = 2131296339;
		@m
		public static final int id_7f090054 = 2131296340;
		@m
		public static final int id_7f090055 = 2131296341;
		@m
		public static final int id_7f090056 = 2131296342;
		@m
		public static final int id_7f090057 = 2131296343;
		@m
		public static final int id_7f090058 = 2131296344;
		@m
		public static final int id_7f090059 = 2131296345;
		@m
		public static final int id_7f09005a = 2131296346;
		@m
		public static final int id_7f09005b = 2131296347;
		@m
		public static final int id_7f09005c = 2131296348;
		@m
		public static final int id_7f09005d = 2131296349;
		@m
		public static final int id_7f09005e = 2131296350;
		@m
		public static final int id_7f09005f = 2131296351;
		@m
		public static final int id_7f090060 = 2131296352;
		@m
		public static final int id_7f090061 = 2131296353;
		@m
		public static final int id_7f090062 = 2131296354;
		@m
		public static final int id_7f090063 = 2131296355;
		@m
		public static final int id_7f090064 = 2131296356;
		@m
		public static final int id_7f090065 = 2131296357;
		@m
		public static final int id_7f090066 = 2131296358;
		@m
		public static final int id_7f090067 = 2131296359;
		@m
		public static final int id_7f090038 = 2131296312;
		@m
		public static final int id_7f090010 = 2131296272;
		@m
		public static final int id_7f090039 = 2131296313;
		@m
		public static final int id_7f09003a = 2131296314;
		@m
		public static final int id_7f09003b = 2131296315;
		@m
		public static final int id_7f09003c = 2131296316;
		@m
		public static final int id_7f09003d = 2131296317;
		@m
		public static final int id_7f09003e = 2131296318;
		@m
		public static final int id_7f09003f = 2131296319;
		@m
		public static final int id_7f090040 = 2131296320;
		@m
		public static final int id_7f090041 = 2131296321;
		@m
		public static final int id_7f090042 = 2131296322;
		@m
		public static final int id_7f090043 = 2131296323;
		@m
		public static final int id_7f090044 = 2131296324;
		@m
		public static final int id_7f090045 = 2131296325;
		@m
		public static final int id_7f090046 = 2131296326;
		@m
		public static final int id_7f090047 = 2131296327;
		@m
		public static final int id_7f090003 = 2131296259;
		@m
		public static final int id_7f090048 = 2131296328;
		@m
		public static final int id_7f090004 = 2131296260;
		@m
		public static final int id_7f090011 = 2131296273;
		@m
		public static final int id_7f090049 = 2131296329;
		@m
		public static final int id_7f09004a = 2131296330;
		@m
		public static final int id_7f09004b = 2131296331;
		@m
		public static final int id_7f09004c = 2131296332;
		@m
		public static final int id_7f09004d = 2131296333;
		@m
		public static final int id_7f09000d = 2131296269;
		@m
		public static final int id_7f090068 = 2131296360;
		@m
		public static final int id_7f090069 = 2131296361;
		@m
		public static final int id_7f09006a = 2131296362;
		@m
		public static final int id_7f09006b = 2131296363;
		@m
		public static final int id_7f09006c = 2131296364;
		@m
		public static final int id_7f09006d = 2131296365;
		@m
		public static final int id_7f09006e = 2131296366;
		@m
		public static final int id_7f09006f = 2131296367;
		@m
		public static final int id_7f090070 = 2131296368;
		@m
		public static final int id_7f090071 = 2131296369;
		@m
		public static final int id_7f090072 = 2131296370;
		@m
		public static final int id_7f090073 = 2131296371;
		@m
		public static final int id_7f090074 = 2131296372;
		@m
		public static final int id_7f090075 = 2131296373;
		@m
		public static final int id_7f090076 = 2131296374;
		@m
		public static final int id_7f090077 = 2131296375;
		@m
		public static final int id_7f090078 = 2131296376;
		@m
		public static final int id_7f090001 = 2131296257;
		@m
		public static final int id_7f09000e = 2131296270;
		@m
		public static final int id_7f09000f = 2131296271;
		@m
		public static final int id_7f090012 = 2131296274;
		@m
		public static final int id_7f090013 = 2131296275;
		@m
		public static final int id_7f090014 = 2131296276;
		@m
		public static final int id_7f090015 = 2131296277;
		@m
		public static final int id_7f090002 = 2131296258;
		@m
		public static final int id_7f090016 = 2131296278;
		@m
		public static final int id_7f090017 = 2131296279;
		@m
		public static final int id_7f090018 = 2131296280;
		@m
		public static final int id_7f090019 = 2131296281;
		@m
		public static final int id_7f09001a = 2131296282;
		@m
		public static final int id_7f09001b = 2131296283;
		@m
		public static final int id_7f09001c = 2131296284;
		@m
		public static final int id_7f090000 = 2131296256;
		@m
		public static final int id_7f09001d = 2131296285;
		@m
		public static final int id_7f09001e = 2131296286;
		@m
		public static final int id_7f09001f = 2131296287;
		@m
		public static final int id_7f090020 = 2131296288;
		@m
		public static final int id_7f090021 = 2131296289;
		@m
		public static final int id_7f090005 = 2131296261;
		@m
		public static final int id_7f090022 = 2131296290;
		@m
		public static final int id_7f090023 = 2131296291;
	}
}
