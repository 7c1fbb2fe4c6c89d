/*
 * Declares named int constants for resource identifiers, grouped into nested classes, with no
 * methods and no mutable state. Each constant is called ID_ followed by its own decimal value, so
 * a value can occur only once per nested class: a second copy would repeat the field name and fail
 * to compile. All fields are public static final with constant initializers, so javac copies each
 * value into every class that reads it, and a changed value reaches those callers only when they
 * are recompiled. Within one nested class every value shares the same upper 16 bits, and each
 * class's upper half differs from every other's. Values from different classes therefore never
 * coincide, and a single switch may mix case labels from several groups.
 */
package com.garsarel.travel;

import android.support.annotation.ai;
import android.support.annotation.l;
import android.support.annotation.m;
import android.support.annotation.o;
import android.support.annotation.r;
import android.support.annotation.u;

// Resource identifiers grouped by resource type; each constant is named after its value.
public final class ResourceIds {

    public static final class AttributeValues {

        /**
         * 2130772080 is 0x7F010070, offset 112 above the base 0x7F010000; it is declared first but
         * is neither the lowest nor the highest value in the class.
         */
        @android.support.annotation.f
        public static final int ID_2130772080 = 2130772080;

        /**
         * Offset 113 (0x7F010071), directly above the field before it.
         */
        @android.support.annotation.f
        public static final int ID_2130772081 = 2130772081;

        /**
         * Offset 106 (0x6A). With the two fields above and the next eight, this covers offsets 101
         * to 113 except 104 and 105, which are declared further down as ID_2130772072 and
         * ID_2130772073.
         */
        @android.support.annotation.f
        public static final int ID_2130772074 = 2130772074;

        /**
         * Offset 111 (0x6F), 2130772079 minus 2130771968.
         */
        @android.support.annotation.f
        public static final int ID_2130772079 = 2130772079;

        /**
         * Offset 108 (0x6C), declared just ahead of offset 107.
         */
        @android.support.annotation.f
        public static final int ID_2130772076 = 2130772076;

        @android.support.annotation.f
        public static final int ID_2130772075 = 2130772075;

        /**
         * Offset 102 (0x66); the run here descends to 101 and then climbs to 103.
         */
        @android.support.annotation.f
        public static final int ID_2130772070 = 2130772070;

        /**
         * Offset 101 (0x7F010065), the smallest value among the fields declared at the top of the
         * class.
         */
        @android.support.annotation.f
        public static final int ID_2130772069 = 2130772069;

        @android.support.annotation.f
        public static final int ID_2130772071 = 2130772071;

        /**
         * Offsets 109 and 110 for this field and the next, which fill the slots between 108 and
         * 111 above.
         */
        @android.support.annotation.f
        public static final int ID_2130772077 = 2130772077;

        @android.support.annotation.f
        public static final int ID_2130772078 = 2130772078;

        /**
         * Offset 139 (0x8B), a jump from the offsets near 110 just above; nearby declarations need
         * not be numerically close.
         */
        @android.support.annotation.f
        public static final int ID_2130772107 = 2130772107;

        /**
         * Offset 135 (0x87), 2130772103 minus 2130771968.
         */
        @android.support.annotation.f
        public static final int ID_2130772103 = 2130772103;

        /**
         * Offset 228 (0xE4), far from its neighbours at 135 and 114.
         */
        @android.support.annotation.f
        public static final int ID_2130772196 = 2130772196;

        /**
         * Offset 114 (0x72). This field and the fourteen after it cover offsets 114 to 128 with no
         * gaps, in the order 114, 115, 118, 117, 120, 122, 121, 126, 123, 128, 124, 125, 119, 116,
         * 127.
         */
        @android.support.annotation.f
        public static final int ID_2130772082 = 2130772082;

        @android.support.annotation.f
        public static final int ID_2130772083 = 2130772083;

        @android.support.annotation.f
        public static final int ID_2130772086 = 2130772086;

        @android.support.annotation.f
        public static final int ID_2130772085 = 2130772085;

        @android.support.annotation.f
        public static final int ID_2130772088 = 2130772088;

        @android.support.annotation.f
        public static final int ID_2130772090 = 2130772090;

        @android.support.annotation.f
        public static final int ID_2130772089 = 2130772089;

        @android.support.annotation.f
        public static final int ID_2130772094 = 2130772094;

        @android.support.annotation.f
        public static final int ID_2130772091 = 2130772091;

        @android.support.annotation.f
        public static final int ID_2130772096 = 2130772096;

        @android.support.annotation.f
        public static final int ID_2130772092 = 2130772092;

        @android.support.annotation.f
        public static final int ID_2130772093 = 2130772093;

        /**
         * Offset 119 (0x77), the slot left open between 118 and 120 in the run above.
         */
        @android.support.annotation.f
        public static final int ID_2130772087 = 2130772087;

        @android.support.annotation.f
        public static final int ID_2130772084 = 2130772084;

        @android.support.annotation.f
        public static final int ID_2130772095 = 2130772095;

        /**
         * Offsets 104 and 105 for this field and the next. These are the two values the top run
         * skipped, so offsets 101 to 128 are now all declared.
         */
        @android.support.annotation.f
        public static final int ID_2130772072 = 2130772072;

        @android.support.annotation.f
        public static final int ID_2130772073 = 2130772073;

        /**
         * Offsets 230 and 229 (0xE6, 0xE5) for this field and the next, declared in descending
         * order.
         */
        @android.support.annotation.f
        public static final int ID_2130772198 = 2130772198;

        @android.support.annotation.f
        public static final int ID_2130772197 = 2130772197;

        /**
         * Offset 147 (0x93), 2130772115 minus 2130771968.
         */
        @android.support.annotation.f
        public static final int ID_2130772115 = 2130772115;

        /**
         * Offsets 183, 184, 182 and 185 for this field and the next three, a block of four
         * consecutive values declared out of order.
         */
        @android.support.annotation.f
        public static final int ID_2130772151 = 2130772151;

        @android.support.annotation.f
        public static final int ID_2130772152 = 2130772152;

        @android.support.annotation.f
        public static final int ID_2130772150 = 2130772150;

        @android.support.annotation.f
        public static final int ID_2130772153 = 2130772153;

        /**
         * Offset 204 (0xCC); the three fields after it sit at 210, 217 and 218.
         */
        @android.support.annotation.f
        public static final int ID_2130772172 = 2130772172;

        @android.support.annotation.f
        public static final int ID_2130772178 = 2130772178;

        @android.support.annotation.f
        public static final int ID_2130772185 = 2130772185;

        @android.support.annotation.f
        public static final int ID_2130772186 = 2130772186;

        @android.support.annotation.f
        public static final int ID_2130772158 = 2130772158;

        /**
         * Offset 60 (0x3C). The next two fields, ID_2130772030 and ID_2130772029, take offsets 62
         * and 61, so this block steps 60, 62, 61.
         */
        @android.support.annotation.f
        public static final int ID_2130772028 = 2130772028;

        @android.support.annotation.f
        public static final int ID_2130772030 = 2130772030;

        @android.support.annotation.f
        public static final int ID_2130772029 = 2130772029;

        /**
         * Offset 294 (0x126), with offset 295, ID_2130772263, declared directly after it.
         */
        @android.support.annotation.f
        public static final int ID_2130772262 = 2130772262;

        @android.support.annotation.f
        public static final int ID_2130772263 = 2130772263;

        @android.support.annotation.f
        public static final int ID_2130772187 = 2130772187;

        /**
         * Offsets 144 and 141 for this field and the next, three apart and declared in descending
         * order.
         */
        @android.support.annotation.f
        public static final int ID_2130772112 = 2130772112;

        @android.support.annotation.f
        public static final int ID_2130772109 = 2130772109;

        @android.support.annotation.f
        public static final int ID_2130772156 = 2130772156;

        /**
         * Offset 179 (0xB3); offset 180 appears a few fields later as ID_2130772148, and offsets
         * 172 to 178 and 181 come after that.
         */
        @android.support.annotation.f
        public static final int ID_2130772147 = 2130772147;

        /**
         * Offset 245 (0xF5), 2130772213 minus 2130771968.
         */
        @android.support.annotation.f
        public static final int ID_2130772213 = 2130772213;

        /**
         * Offset 1, just above the base. The base itself, ID_2130771968, is declared much further
         * down, and offsets 2, 3 and 4 are scattered as ID_2130771970, ID_2130771971 and
         * ID_2130771972.
         */
        @android.support.annotation.f
        public static final int ID_2130771969 = 2130771969;

        /**
         * Offset 71. This field and the next five cover offsets 70 to 75 in the order 71, 75, 72,
         * 73, 70, 74.
         */
        @android.support.annotation.f
        public static final int ID_2130772039 = 2130772039;

        @android.support.annotation.f
        public static final int ID_2130772043 = 2130772043;

        @android.support.annotation.f
        public static final int ID_2130772040 = 2130772040;

        @android.support.annotation.f
        public static final int ID_2130772041 = 2130772041;

        @android.support.annotation.f
        public static final int ID_2130772038 = 2130772038;

        @android.support.annotation.f
        public static final int ID_2130772042 = 2130772042;

        @android.support.annotation.f
        public static final int ID_2130772148 = 2130772148;

        @android.support.annotation.f
        public static final int ID_2130772031 = 2130772031;

        /**
         * Offset 239 (0xEF), 2130772207 minus 2130771968.
         */
        @android.support.annotation.f
        public static final int ID_2130772207 = 2130772207;

        /**
         * Offsets 133 and 132 for this field and the next, adjacent values in descending order.
         */
        @android.support.annotation.f
        public static final int ID_2130772101 = 2130772101;

        @android.support.annotation.f
        public static final int ID_2130772100 = 2130772100;

        /**
         * Offset 53 (0x35); the next field is offset 59, and the values between are spread through
         * the rest of the class.
         */
        @android.support.annotation.f
        public static final int ID_2130772021 = 2130772021;

        @android.support.annotation.f
        public static final int ID_2130772027 = 2130772027;

        @android.support.annotation.f
        public static final int ID_2130772114 = 2130772114;

        @android.support.annotation.f
        public static final int ID_2130772194 = 2130772194;

        @android.support.annotation.f
        public static final int ID_2130772113 = 2130772113;

        @android.support.annotation.f
        public static final int ID_2130772183 = 2130772183;

        /**
         * Offset 2 (0x7F010002), the second-lowest value after offset 1 above.
         */
        @android.support.annotation.f
        public static final int ID_2130771970 = 2130771970;

        @android.support.annotation.f
        public static final int ID_2130772132 = 2130772132;

        @android.support.annotation.f
        public static final int ID_2130772104 = 2130772104;

        /**
         * Offsets 153 and 152 for this field and the next, adjacent values declared high first.
         */
        @android.support.annotation.f
        public static final int ID_2130772121 = 2130772121;

        @android.support.annotation.f
        public static final int ID_2130772120 = 2130772120;

        @android.support.annotation.f
        public static final int ID_2130772163 = 2130772163;

        @android.support.annotation.f
        public static final int ID_2130772157 = 2130772157;

        @android.support.annotation.f
        public static final int ID_2130772155 = 2130772155;

        @android.support.annotation.f
        public static final int ID_2130772108 = 2130772108;

        /**
         * Offset 280 (0x118), followed directly by the much lower offset 81.
         */
        @android.support.annotation.f
        public static final int ID_2130772248 = 2130772248;

        @android.support.annotation.f
        public static final int ID_2130772049 = 2130772049;

        @android.support.annotation.f
        public static final int ID_2130772159 = 2130772159;

        @android.support.annotation.f
        public static final int ID_2130772160 = 2130772160;

        @android.support.annotation.f
        public static final int ID_2130772179 = 2130772179;

        @android.support.annotation.f
        public static final int ID_2130772180 = 2130772180;

        /**
         * The lowest value in the class, 2130771968 or 0x7F010000, offset 0; every other field
         * here equals it plus an offset from 1 to 307.
         */
        @android.support.annotation.f
        public static final int ID_2130771968 = 2130771968;

        @android.support.annotation.f
        public static final int ID_2130772161 = 2130772161;

        @android.support.annotation.f
        public static final int ID_2130772162 = 2130772162;

        /**
         * Offset 260 (0x104); the next field is offset 240.
         */
        @android.support.annotation.f
        public static final int ID_2130772228 = 2130772228;

        @android.support.annotation.f
        public static final int ID_2130772208 = 2130772208;

        @android.support.annotation.f
        public static final int ID_2130772046 = 2130772046;

        @android.support.annotation.f
        public static final int ID_2130772250 = 2130772250;

        @android.support.annotation.f
        public static final int ID_2130772249 = 2130772249;

        @android.support.annotation.f
        public static final int ID_2130772181 = 2130772181;

        /**
         * Offset 174. This field and the seven after it cover offsets 172 to 181 except 179 and
         * 180, which are declared earlier as ID_2130772147 and ID_2130772148.
         */
        @android.support.annotation.f
        public static final int ID_2130772142 = 2130772142;

        @android.support.annotation.f
        public static final int ID_2130772149 = 2130772149;

        @android.support.annotation.f
        public static final int ID_2130772146 = 2130772146;

        @android.support.annotation.f
        public static final int ID_2130772144 = 2130772144;

        @android.support.annotation.f
        public static final int ID_2130772145 = 2130772145;

        @android.support.annotation.f
        public static final int ID_2130772143 = 2130772143;

        /**
         * Offsets 172 and 173 (0xAC, 0xAD), the two lowest of that block, declared last within it.
         */
        @android.support.annotation.f
        public static final int ID_2130772140 = 2130772140;

        @android.support.annotation.f
        public static final int ID_2130772141 = 2130772141;

        /**
         * Offset 4, directly ahead of a long run that continues the sequence upward from 5.
         */
        @android.support.annotation.f
        public static final int ID_2130771972 = 2130771972;

        /**
         * Offset 68 (0x44); offset 69 is declared much later as ID_2130772037.
         */
        @android.support.annotation.f
        public static final int ID_2130772036 = 2130772036;

        @android.support.annotation.f
        public static final int ID_2130772189 = 2130772189;

        @android.support.annotation.f
        public static final int ID_2130772204 = 2130772204;

        /**
         * Offset 5 (0x7F010005), the first of 22 fields in strictly ascending order that end at
         * offset 26.
         */
        @android.support.annotation.f
        public static final int ID_2130771973 = 2130771973;

        @android.support.annotation.f
        public static final int ID_2130771974 = 2130771974;

        @android.support.annotation.f
        public static final int ID_2130771975 = 2130771975;

        @android.support.annotation.f
        public static final int ID_2130771976 = 2130771976;

        @android.support.annotation.f
        public static final int ID_2130771977 = 2130771977;

        @android.support.annotation.f
        public static final int ID_2130771978 = 2130771978;

        @android.support.annotation.f
        public static final int ID_2130771979 = 2130771979;

        @android.support.annotation.f
        public static final int ID_2130771980 = 2130771980;

        @android.support.annotation.f
        public static final int ID_2130771981 = 2130771981;

        @android.support.annotation.f
        public static final int ID_2130771982 = 2130771982;

        @android.support.annotation.f
        public static final int ID_2130771983 = 2130771983;

        /**
         * Offset 16 (0x10), 2130771984 minus 2130771968, midway through the ascending run.
         */
        @android.support.annotation.f
        public static final int ID_2130771984 = 2130771984;

        @android.support.annotation.f
        public static final int ID_2130771985 = 2130771985;

        @android.support.annotation.f
        public static final int ID_2130771986 = 2130771986;

        @android.support.annotation.f
        public static final int ID_2130771987 = 2130771987;

        @android.support.annotation.f
        public static final int ID_2130771988 = 2130771988;

        @android.support.annotation.f
        public static final int ID_2130771989 = 2130771989;

        @android.support.annotation.f
        public static final int ID_2130771990 = 2130771990;

        @android.support.annotation.f
        public static final int ID_2130771991 = 2130771991;

        @android.support.annotation.f
        public static final int ID_2130771992 = 2130771992;

        @android.support.annotation.f
        public static final int ID_2130771993 = 2130771993;

        /**
         * Offset 26 (0x1A), the last of that run. The sequence picks up again at offset 27 only
         * much later, with ID_2130771995.
         */
        @android.support.annotation.f
        public static final int ID_2130771994 = 2130771994;

        @android.support.annotation.f
        public static final int ID_2130772044 = 2130772044;

        @android.support.annotation.f
        public static final int ID_2130772048 = 2130772048;

        /**
         * Offsets 289, 290 and 288 for this field and the next two, three consecutive values out
         * of order.
         */
        @android.support.annotation.f
        public static final int ID_2130772257 = 2130772257;

        @android.support.annotation.f
        public static final int ID_2130772258 = 2130772258;

        @android.support.annotation.f
        public static final int ID_2130772256 = 2130772256;

        @android.support.annotation.f
        public static final int ID_2130772173 = 2130772173;

        /**
         * Offset 261. This field and the five after it cover offsets 261 to 266 in the order 261,
         * 264, 263, 265, 262, 266.
         */
        @android.support.annotation.f
        public static final int ID_2130772229 = 2130772229;

        @android.support.annotation.f
        public static final int ID_2130772232 = 2130772232;

        @android.support.annotation.f
        public static final int ID_2130772231 = 2130772231;

        @android.support.annotation.f
        public static final int ID_2130772233 = 2130772233;

        @android.support.annotation.f
        public static final int ID_2130772230 = 2130772230;

        @android.support.annotation.f
        public static final int ID_2130772234 = 2130772234;

        @android.support.annotation.f
        public static final int ID_2130772184 = 2130772184;

        @android.support.annotation.f
        public static final int ID_2130772191 = 2130772191;

        @android.support.annotation.f
        public static final int ID_2130772209 = 2130772209;

        /**
         * Offset 3 (0x7F010003), completing offsets 0 to 4 together with fields declared earlier.
         */
        @android.support.annotation.f
        public static final int ID_2130771971 = 2130771971;

        /**
         * Offset 69 (0x45), one above ID_2130772036 declared earlier.
         */
        @android.support.annotation.f
        public static final int ID_2130772037 = 2130772037;

        @android.support.annotation.f
        public static final int ID_2130772106 = 2130772106;

        @android.support.annotation.f
        public static final int ID_2130772032 = 2130772032;

        @android.support.annotation.f
        public static final int ID_2130772025 = 2130772025;

        /**
         * The highest value in the class, 2130772275 or 0x7F010133, offset 307; offset 306 is
         * declared directly after it.
         */
        @android.support.annotation.f
        public static final int ID_2130772275 = 2130772275;

        @android.support.annotation.f
        public static final int ID_2130772274 = 2130772274;

        @android.support.annotation.f
        public static final int ID_2130772205 = 2130772205;

        @android.support.annotation.f
        public static final int ID_2130772122 = 2130772122;

        @android.support.annotation.f
        public static final int ID_2130772034 = 2130772034;

        @android.support.annotation.f
        public static final int ID_2130772047 = 2130772047;

        @android.support.annotation.f
        public static final int ID_2130772050 = 2130772050;

        @android.support.annotation.f
        public static final int ID_2130772171 = 2130772171;

        @android.support.annotation.f
        public static final int ID_2130772133 = 2130772133;

        /**
         * Offset 159. This field and the four after it give offsets 159, 161, 160, 162 and 163.
         */
        @android.support.annotation.f
        public static final int ID_2130772127 = 2130772127;

        @android.support.annotation.f
        public static final int ID_2130772129 = 2130772129;

        @android.support.annotation.f
        public static final int ID_2130772128 = 2130772128;

        @android.support.annotation.f
        public static final int ID_2130772130 = 2130772130;

        @android.support.annotation.f
        public static final int ID_2130772131 = 2130772131;

        @android.support.annotation.f
        public static final int ID_2130772026 = 2130772026;

        /**
         * Offset 285 (0x11D), followed by offset 279 and then offset 224.
         */
        @android.support.annotation.f
        public static final int ID_2130772253 = 2130772253;

        @android.support.annotation.f
        public static final int ID_2130772247 = 2130772247;

        @android.support.annotation.f
        public static final int ID_2130772192 = 2130772192;

        @android.support.annotation.f
        public static final int ID_2130772051 = 2130772051;

        @android.support.annotation.f
        public static final int ID_2130772252 = 2130772252;

        @android.support.annotation.f
        public static final int ID_2130772251 = 2130772251;

        /**
         * Offset 52 (0x34), one below ID_2130772021 declared earlier.
         */
        @android.support.annotation.f
        public static final int ID_2130772020 = 2130772020;

        @android.support.annotation.f
        public static final int ID_2130772201 = 2130772201;

        @android.support.annotation.f
        public static final int ID_2130772260 = 2130772260;

        @android.support.annotation.f
        public static final int ID_2130772259 = 2130772259;

        @android.support.annotation.f
        public static final int ID_2130772174 = 2130772174;

        @android.support.annotation.f
        public static final int ID_2130772136 = 2130772136;

        @android.support.annotation.f
        public static final int ID_2130772138 = 2130772138;

        @android.support.annotation.f
        public static final int ID_2130772137 = 2130772137;

        @android.support.annotation.f
        public static final int ID_2130772118 = 2130772118;

        @android.support.annotation.f
        public static final int ID_2130772045 = 2130772045;

        @android.support.annotation.f
        public static final int ID_2130772119 = 2130772119;

        /**
         * Offset 27 (0x1B), the first of 21 fields in ascending order. It carries on the sequence
         * that stopped at offset 26 above.
         */
        @android.support.annotation.f
        public static final int ID_2130771995 = 2130771995;

        @android.support.annotation.f
        public static final int ID_2130771996 = 2130771996;

        @android.support.annotation.f
        public static final int ID_2130771997 = 2130771997;

        @android.support.annotation.f
        public static final int ID_2130771998 = 2130771998;

        @android.support.annotation.f
        public static final int ID_2130771999 = 2130771999;

        @android.support.annotation.f
        public static final int ID_2130772000 = 2130772000;

        @android.support.annotation.f
        public static final int ID_2130772001 = 2130772001;

        @android.support.annotation.f
        public static final int ID_2130772002 = 2130772002;

        @android.support.annotation.f
        public static final int ID_2130772003 = 2130772003;

        @android.support.annotation.f
        public static final int ID_2130772004 = 2130772004;

        /**
         * Offset 37 (0x25), 2130772005 minus 2130771968, in the middle of that ascending block.
         */
        @android.support.annotation.f
        public static final int ID_2130772005 = 2130772005;

        @android.support.annotation.f
        public static final int ID_2130772006 = 2130772006;

        @android.support.annotation.f
        public static final int ID_2130772007 = 2130772007;

        @android.support.annotation.f
        public static final int ID_2130772008 = 2130772008;

        @android.support.annotation.f
        public static final int ID_2130772009 = 2130772009;

        @android.support.annotation.f
        public static final int ID_2130772010 = 2130772010;

        @android.support.annotation.f
        public static final int ID_2130772011 = 2130772011;

        @android.support.annotation.f
        public static final int ID_2130772012 = 2130772012;

        @android.support.annotation.f
        public static final int ID_2130772013 = 2130772013;

        @android.support.annotation.f
        public static final int ID_2130772014 = 2130772014;

        /**
         * Offset 47 (0x2F), the end of that run. Offsets 48 to 59 are spread singly through the
         * rest of the class.
         */
        @android.support.annotation.f
        public static final int ID_2130772015 = 2130772015;

        @android.support.annotation.f
        public static final int ID_2130772235 = 2130772235;

        @android.support.annotation.f
        public static final int ID_2130772190 = 2130772190;

        @android.support.annotation.f
        public static final int ID_2130772139 = 2130772139;

        @android.support.annotation.f
        public static final int ID_2130772102 = 2130772102;

        /**
         * Offset 85 (0x55); the next field is offset 201.
         */
        @android.support.annotation.f
        public static final int ID_2130772053 = 2130772053;

        @android.support.annotation.f
        public static final int ID_2130772169 = 2130772169;

        @android.support.annotation.f
        public static final int ID_2130772226 = 2130772226;

        @android.support.annotation.f
        public static final int ID_2130772054 = 2130772054;

        @android.support.annotation.f
        public static final int ID_2130772202 = 2130772202;

        @android.support.annotation.f
        public static final int ID_2130772177 = 2130772177;

        /**
         * Offset 49 (0x31), one of the single values between 48 and 59 placed away from the
         * ascending run.
         */
        @android.support.annotation.f
        public static final int ID_2130772017 = 2130772017;

        @android.support.annotation.f
        public static final int ID_2130772200 = 2130772200;

        @android.support.annotation.f
        public static final int ID_2130772216 = 2130772216;

        @android.support.annotation.f
        public static final int ID_2130772022 = 2130772022;

        @android.support.annotation.f
        public static final int ID_2130772240 = 2130772240;

        @android.support.annotation.f
        public static final int ID_2130772255 = 2130772255;

        @android.support.annotation.f
        public static final int ID_2130772024 = 2130772024;

        @android.support.annotation.f
        public static final int ID_2130772214 = 2130772214;

        @android.support.annotation.f
        public static final int ID_2130772224 = 2130772224;

        @android.support.annotation.f
        public static final int ID_2130772225 = 2130772225;

        @android.support.annotation.f
        public static final int ID_2130772170 = 2130772170;

        @android.support.annotation.f
        public static final int ID_2130772223 = 2130772223;

        /**
         * Offset 302 (0x12E), 2130772270 minus 2130771968.
         */
        @android.support.annotation.f
        public static final int ID_2130772270 = 2130772270;

        @android.support.annotation.f
        public static final int ID_2130772058 = 2130772058;

        @android.support.annotation.f
        public static final int ID_2130772097 = 2130772097;

        @android.support.annotation.f
        public static final int ID_2130772134 = 2130772134;

        @android.support.annotation.f
        public static final int ID_2130772135 = 2130772135;

        @android.support.annotation.f
        public static final int ID_2130772099 = 2130772099;

        /**
         * Offsets 156 and 155 for this field and the next, declared high first.
         */
        @android.support.annotation.f
        public static final int ID_2130772124 = 2130772124;

        @android.support.annotation.f
        public static final int ID_2130772123 = 2130772123;

        @android.support.annotation.f
        public static final int ID_2130772098 = 2130772098;

        @android.support.annotation.f
        public static final int ID_2130772199 = 2130772199;

        @android.support.annotation.f
        public static final int ID_2130772035 = 2130772035;

        @android.support.annotation.f
        public static final int ID_2130772033 = 2130772033;

        @android.support.annotation.f
        public static final int ID_2130772215 = 2130772215;

        @android.support.annotation.f
        public static final int ID_2130772206 = 2130772206;

        /**
         * Offset 196 (0xC4). The fields after it take 207, 197, 198 and 199, so 196 to 199 are
         * nearly adjacent in declaration.
         */
        @android.support.annotation.f
        public static final int ID_2130772164 = 2130772164;

        @android.support.annotation.f
        public static final int ID_2130772175 = 2130772175;

        @android.support.annotation.f
        public static final int ID_2130772165 = 2130772165;

        @android.support.annotation.f
        public static final int ID_2130772166 = 2130772166;

        @android.support.annotation.f
        public static final int ID_2130772167 = 2130772167;

        @android.support.annotation.f
        public static final int ID_2130772203 = 2130772203;

        @android.support.annotation.f
        public static final int ID_2130772211 = 2130772211;

        @android.support.annotation.f
        public static final int ID_2130772210 = 2130772210;

        @android.support.annotation.f
        public static final int ID_2130772126 = 2130772126;

        @android.support.annotation.f
        public static final int ID_2130772168 = 2130772168;

        @android.support.annotation.f
        public static final int ID_2130772110 = 2130772110;

        @android.support.annotation.f
        public static final int ID_2130772111 = 2130772111;

        @android.support.annotation.f
        public static final int ID_2130772236 = 2130772236;

        /**
         * Offset 48 (0x30), the value directly above the end of the ascending run at 47.
         */
        @android.support.annotation.f
        public static final int ID_2130772016 = 2130772016;

        @android.support.annotation.f
        public static final int ID_2130772195 = 2130772195;

        @android.support.annotation.f
        public static final int ID_2130772193 = 2130772193;

        @android.support.annotation.f
        public static final int ID_2130772227 = 2130772227;

        @android.support.annotation.f
        public static final int ID_2130772052 = 2130772052;

        @android.support.annotation.f
        public static final int ID_2130772176 = 2130772176;

        @android.support.annotation.f
        public static final int ID_2130772182 = 2130772182;

        @android.support.annotation.f
        public static final int ID_2130772105 = 2130772105;

        @android.support.annotation.f
        public static final int ID_2130772238 = 2130772238;

        /**
         * Offsets 251, 252 and 253 for this field and the next two, declared in ascending order.
         */
        @android.support.annotation.f
        public static final int ID_2130772219 = 2130772219;

        @android.support.annotation.f
        public static final int ID_2130772220 = 2130772220;

        @android.support.annotation.f
        public static final int ID_2130772221 = 2130772221;

        @android.support.annotation.f
        public static final int ID_2130772019 = 2130772019;

        @android.support.annotation.f
        public static final int ID_2130772212 = 2130772212;

        /**
         * Offset 296. This field and the five after it give offsets 296, 297, 298, 300, 299 and
         * 301.
         */
        @android.support.annotation.f
        public static final int ID_2130772264 = 2130772264;

        @android.support.annotation.f
        public static final int ID_2130772265 = 2130772265;

        @android.support.annotation.f
        public static final int ID_2130772266 = 2130772266;

        @android.support.annotation.f
        public static final int ID_2130772268 = 2130772268;

        @android.support.annotation.f
        public static final int ID_2130772267 = 2130772267;

        @android.support.annotation.f
        public static final int ID_2130772269 = 2130772269;

        /**
         * Offset 91. With the next nine fields this covers offsets 91 to 100 in the order 91, 93,
         * 94, 98, 96, 95, 97, 99, 100, 92.
         */
        @android.support.annotation.f
        public static final int ID_2130772059 = 2130772059;

        @android.support.annotation.f
        public static final int ID_2130772061 = 2130772061;

        @android.support.annotation.f
        public static final int ID_2130772062 = 2130772062;

        @android.support.annotation.f
        public static final int ID_2130772066 = 2130772066;

        @android.support.annotation.f
        public static final int ID_2130772064 = 2130772064;

        @android.support.annotation.f
        public static final int ID_2130772063 = 2130772063;

        @android.support.annotation.f
        public static final int ID_2130772065 = 2130772065;

        @android.support.annotation.f
        public static final int ID_2130772067 = 2130772067;

        @android.support.annotation.f
        public static final int ID_2130772068 = 2130772068;

        @android.support.annotation.f
        public static final int ID_2130772060 = 2130772060;

        @android.support.annotation.f
        public static final int ID_2130772154 = 2130772154;

        @android.support.annotation.f
        public static final int ID_2130772125 = 2130772125;

        /**
         * Offsets 305, 303 and 304 for this field and the next two.
         */
        @android.support.annotation.f
        public static final int ID_2130772273 = 2130772273;

        @android.support.annotation.f
        public static final int ID_2130772271 = 2130772271;

        @android.support.annotation.f
        public static final int ID_2130772272 = 2130772272;

        @android.support.annotation.f
        public static final int ID_2130772261 = 2130772261;

        @android.support.annotation.f
        public static final int ID_2130772188 = 2130772188;

        @android.support.annotation.f
        public static final int ID_2130772222 = 2130772222;

        /**
         * Offsets 249 and 250 (0xF9, 0xFA) for this field and the next.
         */
        @android.support.annotation.f
        public static final int ID_2130772217 = 2130772217;

        @android.support.annotation.f
        public static final int ID_2130772218 = 2130772218;

        /**
         * Offsets 87, 88 and 89 for this field and the next two, in ascending order.
         */
        @android.support.annotation.f
        public static final int ID_2130772055 = 2130772055;

        @android.support.annotation.f
        public static final int ID_2130772056 = 2130772056;

        @android.support.annotation.f
        public static final int ID_2130772057 = 2130772057;

        /**
         * Offset 50 (0x32), another of the single values between 48 and 59.
         */
        @android.support.annotation.f
        public static final int ID_2130772018 = 2130772018;

        /**
         * Offset 273. This field and the five after it give offsets 273, 277, 275, 274, 276 and
         * 278.
         */
        @android.support.annotation.f
        public static final int ID_2130772241 = 2130772241;

        @android.support.annotation.f
        public static final int ID_2130772245 = 2130772245;

        @android.support.annotation.f
        public static final int ID_2130772243 = 2130772243;

        @android.support.annotation.f
        public static final int ID_2130772242 = 2130772242;

        @android.support.annotation.f
        public static final int ID_2130772244 = 2130772244;

        @android.support.annotation.f
        public static final int ID_2130772246 = 2130772246;

        /**
         * Offset 269 (0x10D); the next field is offset 271.
         */
        @android.support.annotation.f
        public static final int ID_2130772237 = 2130772237;

        @android.support.annotation.f
        public static final int ID_2130772239 = 2130772239;

        @android.support.annotation.f
        public static final int ID_2130772254 = 2130772254;

        /**
         * Offset 55 (0x37), 2130772023 minus 2130771968.
         */
        @android.support.annotation.f
        public static final int ID_2130772023 = 2130772023;

        @android.support.annotation.f
        public static final int ID_2130772117 = 2130772117;

        /**
         * The last field of the class, 2130772116, offset 148 (0x94). It is declared after offset
         * 149, ID_2130772117.
         */
        @android.support.annotation.f
        public static final int ID_2130772116 = 2130772116;
    }

    public static final class ColorValues {

        /**
         * Offset 0, the base value 0x7F0B0000 itself.
         */
        @android.support.annotation.h
        public static final int ID_2131427328 = 2131427328;

        @android.support.annotation.h
        public static final int ID_2131427329 = 2131427329;

        @android.support.annotation.h
        public static final int ID_2131427330 = 2131427330;

        @android.support.annotation.h
        public static final int ID_2131427331 = 2131427331;

        /**
         * Offset 4, 2131427332 minus 2131427328.
         */
        @android.support.annotation.h
        public static final int ID_2131427332 = 2131427332;

        @android.support.annotation.h
        public static final int ID_2131427333 = 2131427333;

        @android.support.annotation.h
        public static final int ID_2131427334 = 2131427334;

        @android.support.annotation.h
        public static final int ID_2131427335 = 2131427335;

        @android.support.annotation.h
        public static final int ID_2131427336 = 2131427336;

        /**
         * Offset 9, 2131427337 minus 2131427328, the highest value in the class and the last
         * declared.
         */
        @android.support.annotation.h
        public static final int ID_2131427337 = 2131427337;
    }

    public static final class LayoutValues {

        /**
         * Offset 100 (0x64), 2131492964 minus 2131492864; the first field of the upper sequence,
         * which climbs to offset 120.
         */
        @l
        public static final int ID_2131492964 = 2131492964;

        @l
        public static final int ID_2131492965 = 2131492965;

        @l
        public static final int ID_2131492966 = 2131492966;

        @l
        public static final int ID_2131492967 = 2131492967;

        /**
         * Offset 0, the lowest layout value 0x7F0C0000, declared fifth after offsets 100 to 103.
         */
        @l
        public static final int ID_2131492864 = 2131492864;

        /**
         * Offset 104; this field and the next four resume the upper sequence after offset 103 and
         * reach 108.
         */
        @l
        public static final int ID_2131492968 = 2131492968;

        @l
        public static final int ID_2131492969 = 2131492969;

        @l
        public static final int ID_2131492970 = 2131492970;

        @l
        public static final int ID_2131492971 = 2131492971;

        @l
        public static final int ID_2131492972 = 2131492972;

        /**
         * Offsets 1, 2 and 3 for this field and the next two, continuing the lower sequence after
         * offset 0.
         */
        @l
        public static final int ID_2131492865 = 2131492865;

        @l
        public static final int ID_2131492866 = 2131492866;

        @l
        public static final int ID_2131492867 = 2131492867;

        /**
         * Offset 109; this field and the eight after it continue the upper sequence to offset 117.
         */
        @l
        public static final int ID_2131492973 = 2131492973;

        @l
        public static final int ID_2131492974 = 2131492974;

        @l
        public static final int ID_2131492975 = 2131492975;

        @l
        public static final int ID_2131492976 = 2131492976;

        @l
        public static final int ID_2131492977 = 2131492977;

        @l
        public static final int ID_2131492978 = 2131492978;

        @l
        public static final int ID_2131492979 = 2131492979;

        @l
        public static final int ID_2131492980 = 2131492980;

        @l
        public static final int ID_2131492981 = 2131492981;

        /**
         * Offset 4; from here 24 fields climb in order to offset 27, ID_2131492891.
         */
        @l
        public static final int ID_2131492868 = 2131492868;

        @l
        public static final int ID_2131492869 = 2131492869;

        @l
        public static final int ID_2131492870 = 2131492870;

        @l
        public static final int ID_2131492871 = 2131492871;

        @l
        public static final int ID_2131492872 = 2131492872;

        @l
        public static final int ID_2131492873 = 2131492873;

        @l
        public static final int ID_2131492874 = 2131492874;

        @l
        public static final int ID_2131492875 = 2131492875;

        @l
        public static final int ID_2131492876 = 2131492876;

        @l
        public static final int ID_2131492877 = 2131492877;

        @l
        public static final int ID_2131492878 = 2131492878;

        @l
        public static final int ID_2131492879 = 2131492879;

        /**
         * Offset 16 (0x10), 2131492880 minus 2131492864.
         */
        @l
        public static final int ID_2131492880 = 2131492880;

        @l
        public static final int ID_2131492881 = 2131492881;

        @l
        public static final int ID_2131492882 = 2131492882;

        @l
        public static final int ID_2131492883 = 2131492883;

        @l
        public static final int ID_2131492884 = 2131492884;

        @l
        public static final int ID_2131492885 = 2131492885;

        @l
        public static final int ID_2131492886 = 2131492886;

        @l
        public static final int ID_2131492887 = 2131492887;

        @l
        public static final int ID_2131492888 = 2131492888;

        @l
        public static final int ID_2131492889 = 2131492889;

        @l
        public static final int ID_2131492890 = 2131492890;

        @l
        public static final int ID_2131492891 = 2131492891;

        /**
         * Offset 118 (0x76), an upper-sequence field placed between offsets 27 and 28 of the lower
         * one.
         */
        @l
        public static final int ID_2131492982 = 2131492982;

        /**
         * Offset 28 (0x1C); the lower sequence then runs without a break to offset 85,
         * ID_2131492949.
         */
        @l
        public static final int ID_2131492892 = 2131492892;

        @l
        public static final int ID_2131492893 = 2131492893;

        @l
        public static final int ID_2131492894 = 2131492894;

        @l
        public static final int ID_2131492895 = 2131492895;

        @l
        public static final int ID_2131492896 = 2131492896;

        @l
        public static final int ID_2131492897 = 2131492897;

        @l
        public static final int ID_2131492898 = 2131492898;

        @l
        public static final int ID_2131492899 = 2131492899;

        @l
        public static final int ID_2131492900 = 2131492900;

        @l
        public static final int ID_2131492901 = 2131492901;

        @l
        public static final int ID_2131492902 = 2131492902;

        @l
        public static final int ID_2131492903 = 2131492903;

        @l
        public static final int ID_2131492904 = 2131492904;

        @l
        public static final int ID_2131492905 = 2131492905;

        @l
        public static final int ID_2131492906 = 2131492906;

        @l
        public static final int ID_2131492907 = 2131492907;

        @l
        public static final int ID_2131492908 = 2131492908;

        @l
        public static final int ID_2131492909 = 2131492909;

        @l
        public static final int ID_2131492910 = 2131492910;

        @l
        public static final int ID_2131492911 = 2131492911;

        @l
        public static final int ID_2131492912 = 2131492912;

        @l
        public static final int ID_2131492913 = 2131492913;

        @l
        public static final int ID_2131492914 = 2131492914;

        @l
        public static final int ID_2131492915 = 2131492915;

        @l
        public static final int ID_2131492916 = 2131492916;

        @l
        public static final int ID_2131492917 = 2131492917;

        @l
        public static final int ID_2131492918 = 2131492918;

        @l
        public static final int ID_2131492919 = 2131492919;

        /**
         * Offset 56 (0x38), 2131492920 minus 2131492864.
         */
        @l
        public static final int ID_2131492920 = 2131492920;

        @l
        public static final int ID_2131492921 = 2131492921;

        @l
        public static final int ID_2131492922 = 2131492922;

        @l
        public static final int ID_2131492923 = 2131492923;

        @l
        public static final int ID_2131492924 = 2131492924;

        @l
        public static final int ID_2131492925 = 2131492925;

        @l
        public static final int ID_2131492926 = 2131492926;

        @l
        public static final int ID_2131492927 = 2131492927;

        @l
        public static final int ID_2131492928 = 2131492928;

        @l
        public static final int ID_2131492929 = 2131492929;

        @l
        public static final int ID_2131492930 = 2131492930;

        @l
        public static final int ID_2131492931 = 2131492931;

        @l
        public static final int ID_2131492932 = 2131492932;

        @l
        public static final int ID_2131492933 = 2131492933;

        @l
        public static final int ID_2131492934 = 2131492934;

        @l
        public static final int ID_2131492935 = 2131492935;

        @l
        public static final int ID_2131492936 = 2131492936;

        @l
        public static final int ID_2131492937 = 2131492937;

        @l
        public static final int ID_2131492938 = 2131492938;

        @l
        public static final int ID_2131492939 = 2131492939;

        @l
        public static final int ID_2131492940 = 2131492940;

        @l
        public static final int ID_2131492941 = 2131492941;

        @l
        public static final int ID_2131492942 = 2131492942;

        @l
        public static final int ID_2131492943 = 2131492943;

        @l
        public static final int ID_2131492944 = 2131492944;

        @l
        public static final int ID_2131492945 = 2131492945;

        @l
        public static final int ID_2131492946 = 2131492946;

        @l
        public static final int ID_2131492947 = 2131492947;

        @l
        public static final int ID_2131492948 = 2131492948;

        /**
         * Offset 85 (0x55), the point where the upper sequence cuts in once more.
         */
        @l
        public static final int ID_2131492949 = 2131492949;

        /**
         * Offsets 119 and 120 of the upper sequence; 120, 0x7F0C0078, is the highest layout value.
         */
        @l
        public static final int ID_2131492983 = 2131492983;

        @l
        public static final int ID_2131492984 = 2131492984;

        /**
         * Offset 86; the remaining fields climb to offset 99, ID_2131492963, and close the lower
         * sequence.
         */
        @l
        public static final int ID_2131492950 = 2131492950;

        @l
        public static final int ID_2131492951 = 2131492951;

        @l
        public static final int ID_2131492952 = 2131492952;

        @l
        public static final int ID_2131492953 = 2131492953;

        @l
        public static final int ID_2131492954 = 2131492954;

        @l
        public static final int ID_2131492955 = 2131492955;

        @l
        public static final int ID_2131492956 = 2131492956;

        @l
        public static final int ID_2131492957 = 2131492957;

        @l
        public static final int ID_2131492958 = 2131492958;

        @l
        public static final int ID_2131492959 = 2131492959;

        @l
        public static final int ID_2131492960 = 2131492960;

        @l
        public static final int ID_2131492961 = 2131492961;

        @l
        public static final int ID_2131492962 = 2131492962;

        /**
         * Offset 99 (0x63), the last field declared and one below offset 100, the first field of
         * the class.
         */
        @l
        public static final int ID_2131492963 = 2131492963;
    }

    public static final class StringValues {

        /**
         * Offset 12 (0xC), 2131296268 minus 2131296256; declared first, but not the lowest.
         */
        @m
        public static final int ID_2131296268 = 2131296268;

        @m
        public static final int ID_2131296269 = 2131296269;

        /**
         * Offset 1, placed between offsets 13 and 14 of the ascending run.
         */
        @m
        public static final int ID_2131296257 = 2131296257;

        @m
        public static final int ID_2131296270 = 2131296270;

        @m
        public static final int ID_2131296271 = 2131296271;

        /**
         * Offset 18 (0x12). Offsets 16 and 17 come later as ID_2131296272 and ID_2131296273, so
         * the ascending run skips them here.
         */
        @m
        public static final int ID_2131296274 = 2131296274;

        @m
        public static final int ID_2131296275 = 2131296275;

        @m
        public static final int ID_2131296276 = 2131296276;

        @m
        public static final int ID_2131296277 = 2131296277;

        /**
         * Offset 2, placed between offsets 21 and 22.
         */
        @m
        public static final int ID_2131296258 = 2131296258;

        @m
        public static final int ID_2131296278 = 2131296278;

        @m
        public static final int ID_2131296279 = 2131296279;

        @m
        public static final int ID_2131296280 = 2131296280;

        @m
        public static final int ID_2131296281 = 2131296281;

        @m
        public static final int ID_2131296282 = 2131296282;

        @m
        public static final int ID_2131296283 = 2131296283;

        @m
        public static final int ID_2131296284 = 2131296284;

        /**
         * Offset 0, the base value 0x7F090000, declared between offsets 28 and 29.
         */
        @m
        public static final int ID_2131296256 = 2131296256;

        @m
        public static final int ID_2131296285 = 2131296285;

        @m
        public static final int ID_2131296286 = 2131296286;

        @m
        public static final int ID_2131296287 = 2131296287;

        @m
        public static final int ID_2131296288 = 2131296288;

        @m
        public static final int ID_2131296289 = 2131296289;

        /**
         * Offset 5 (0x5), placed between offsets 33 and 34.
         */
        @m
        public static final int ID_2131296261 = 2131296261;

        @m
        public static final int ID_2131296290 = 2131296290;

        @m
        public static final int ID_2131296291 = 2131296291;

        @m
        public static final int ID_2131296292 = 2131296292;

        /**
         * Offsets 6, 7, 8 and 9 in ascending order for this field and the next three, placed after
         * offset 36.
         */
        @m
        public static final int ID_2131296262 = 2131296262;

        @m
        public static final int ID_2131296263 = 2131296263;

        @m
        public static final int ID_2131296264 = 2131296264;

        @m
        public static final int ID_2131296265 = 2131296265;

        @m
        public static final int ID_2131296293 = 2131296293;

        /**
         * Offsets 10 and 11 for this field and the next, placed between offsets 37 and 38.
         */
        @m
        public static final int ID_2131296266 = 2131296266;

        @m
        public static final int ID_2131296267 = 2131296267;

        @m
        public static final int ID_2131296294 = 2131296294;

        @m
        public static final int ID_2131296295 = 2131296295;

        @m
        public static final int ID_2131296296 = 2131296296;

        @m
        public static final int ID_2131296297 = 2131296297;

        @m
        public static final int ID_2131296298 = 2131296298;

        @m
        public static final int ID_2131296299 = 2131296299;

        @m
        public static final int ID_2131296300 = 2131296300;

        @m
        public static final int ID_2131296301 = 2131296301;

        @m
        public static final int ID_2131296302 = 2131296302;

        /**
         * Offset 47 (0x2F), 2131296303 minus 2131296256, within the long ascending stretch that
         * ends at 56.
         */
        @m
        public static final int ID_2131296303 = 2131296303;

        @m
        public static final int ID_2131296304 = 2131296304;

        @m
        public static final int ID_2131296305 = 2131296305;

        @m
        public static final int ID_2131296306 = 2131296306;

        @m
        public static final int ID_2131296307 = 2131296307;

        @m
        public static final int ID_2131296308 = 2131296308;

        @m
        public static final int ID_2131296309 = 2131296309;

        @m
        public static final int ID_2131296310 = 2131296310;

        @m
        public static final int ID_2131296311 = 2131296311;

        @m
        public static final int ID_2131296312 = 2131296312;

        /**
         * Offset 16 (0x10), placed between offsets 56 and 57.
         */
        @m
        public static final int ID_2131296272 = 2131296272;

        @m
        public static final int ID_2131296313 = 2131296313;

        @m
        public static final int ID_2131296314 = 2131296314;

        @m
        public static final int ID_2131296315 = 2131296315;

        @m
        public static final int ID_2131296316 = 2131296316;

        @m
        public static final int ID_2131296317 = 2131296317;

        @m
        public static final int ID_2131296318 = 2131296318;

        @m
        public static final int ID_2131296319 = 2131296319;

        @m
        public static final int ID_2131296320 = 2131296320;

        @m
        public static final int ID_2131296321 = 2131296321;

        @m
        public static final int ID_2131296322 = 2131296322;

        @m
        public static final int ID_2131296323 = 2131296323;

        @m
        public static final int ID_2131296324 = 2131296324;

        @m
        public static final int ID_2131296325 = 2131296325;

        @m
        public static final int ID_2131296326 = 2131296326;

        @m
        public static final int ID_2131296327 = 2131296327;

        /**
         * Offset 3. The fields after it give offsets 72, 4 and 17 before the ascending run resumes
         * at 73.
         */
        @m
        public static final int ID_2131296259 = 2131296259;

        @m
        public static final int ID_2131296328 = 2131296328;

        @m
        public static final int ID_2131296260 = 2131296260;

        @m
        public static final int ID_2131296273 = 2131296273;

        @m
        public static final int ID_2131296329 = 2131296329;

        @m
        public static final int ID_2131296330 = 2131296330;

        @m
        public static final int ID_2131296331 = 2131296331;

        @m
        public static final int ID_2131296332 = 2131296332;

        @m
        public static final int ID_2131296333 = 2131296333;

        @m
        public static final int ID_2131296334 = 2131296334;

        @m
        public static final int ID_2131296335 = 2131296335;

        @m
        public static final int ID_2131296336 = 2131296336;

        @m
        public static final int ID_2131296337 = 2131296337;

        @m
        public static final int ID_2131296338 = 2131296338;

        @m
        public static final int ID_2131296339 = 2131296339;

        @m
        public static final int ID_2131296340 = 2131296340;

        @m
        public static final int ID_2131296341 = 2131296341;

        /**
         * Offset 86 (0x56), 2131296342 minus 2131296256; from offset 73 onward the class is fully
         * sorted.
         */
        @m
        public static final int ID_2131296342 = 2131296342;

        @m
        public static final int ID_2131296343 = 2131296343;

        @m
        public static final int ID_2131296344 = 2131296344;

        @m
        public static final int ID_2131296345 = 2131296345;

        @m
        public static final int ID_2131296346 = 2131296346;

        @m
        public static final int ID_2131296347 = 2131296347;

        @m
        public static final int ID_2131296348 = 2131296348;

        @m
        public static final int ID_2131296349 = 2131296349;

        @m
        public static final int ID_2131296350 = 2131296350;

        @m
        public static final int ID_2131296351 = 2131296351;

        @m
        public static final int ID_2131296352 = 2131296352;

        @m
        public static final int ID_2131296353 = 2131296353;

        @m
        public static final int ID_2131296354 = 2131296354;

        @m
        public static final int ID_2131296355 = 2131296355;

        @m
        public static final int ID_2131296356 = 2131296356;

        @m
        public static final int ID_2131296357 = 2131296357;

        @m
        public static final int ID_2131296358 = 2131296358;

        @m
        public static final int ID_2131296359 = 2131296359;

        @m
        public static final int ID_2131296360 = 2131296360;

        @m
        public static final int ID_2131296361 = 2131296361;

        @m
        public static final int ID_2131296362 = 2131296362;

        @m
        public static final int ID_2131296363 = 2131296363;

        @m
        public static final int ID_2131296364 = 2131296364;

        @m
        public static final int ID_2131296365 = 2131296365;

        @m
        public static final int ID_2131296366 = 2131296366;

        @m
        public static final int ID_2131296367 = 2131296367;

        @m
        public static final int ID_2131296368 = 2131296368;

        @m
        public static final int ID_2131296369 = 2131296369;

        @m
        public static final int ID_2131296370 = 2131296370;

        @m
        public static final int ID_2131296371 = 2131296371;

        @m
        public static final int ID_2131296372 = 2131296372;

        @m
        public static final int ID_2131296373 = 2131296373;

        @m
        public static final int ID_2131296374 = 2131296374;

        @m
        public static final int ID_2131296375 = 2131296375;

        /**
         * Offset 120 (0x78), the highest string value, 0x7F090078, and the last declared.
         */
        @m
        public static final int ID_2131296376 = 2131296376;
    }

    public static final class ResourceValues {

        /**
         * Offset 164 (0xA4), 2131558564 minus 2131558400; declared first, though not the lowest.
         */
        @r
        public static final int ID_2131558564 = 2131558564;

        /**
         * Offset 242 (0xF2), followed by offset 325 and then offset 79.
         */
        @r
        public static final int ID_2131558642 = 2131558642;

        @r
        public static final int ID_2131558725 = 2131558725;

        @r
        public static final int ID_2131558479 = 2131558479;

        /**
         * Offset 0, the base value 0x7F0D0000, declared fifth.
         */
        @r
        public static final int ID_2131558400 = 2131558400;

        /**
         * Offsets 78 and 74 for this field and the next, followed by offset 1.
         */
        @r
        public static final int ID_2131558478 = 2131558478;

        @r
        public static final int ID_2131558474 = 2131558474;

        @r
        public static final int ID_2131558401 = 2131558401;

        @r
        public static final int ID_2131558447 = 2131558447;

        @r
        public static final int ID_2131558446 = 2131558446;

        @r
        public static final int ID_2131558480 = 2131558480;

        /**
         * Offset 329 (0x149); offsets 2 and 3 come directly after it.
         */
        @r
        public static final int ID_2131558729 = 2131558729;

        @r
        public static final int ID_2131558402 = 2131558402;

        @r
        public static final int ID_2131558403 = 2131558403;

        @r
        public static final int ID_2131558476 = 2131558476;

        @r
        public static final int ID_2131558475 = 2131558475;

        @r
        public static final int ID_2131558448 = 2131558448;

        @r
        public static final int ID_2131558449 = 2131558449;

        /**
         * Offset 27 (0x1B), 2131558427 minus 2131558400.
         */
        @r
        public static final int ID_2131558427 = 2131558427;

        @r
        public static final int ID_2131558526 = 2131558526;

        @r
        public static final int ID_2131558461 = 2131558461;

        @r
        public static final int ID_2131558414 = 2131558414;

        @r
        public static final int ID_2131558437 = 2131558437;

        @r
        public static final int ID_2131558683 = 2131558683;

        /**
         * Offset 303. This field and the six after it cover offsets 298 to 304 in the order 303,
         * 300, 298, 299, 301, 304, 302.
         */
        @r
        public static final int ID_2131558703 = 2131558703;

        @r
        public static final int ID_2131558700 = 2131558700;

        @r
        public static final int ID_2131558698 = 2131558698;

        @r
        public static final int ID_2131558699 = 2131558699;

        @r
        public static final int ID_2131558701 = 2131558701;

        @r
        public static final int ID_2131558704 = 2131558704;

        @r
        public static final int ID_2131558702 = 2131558702;

        @r
        public static final int ID_2131558691 = 2131558691;

        @r
        public static final int ID_2131558690 = 2131558690;

        /**
         * Offset 353 (0x161), 2131558753 minus 2131558400.
         */
        @r
        public static final int ID_2131558753 = 2131558753;

        @r
        public static final int ID_2131558503 = 2131558503;

        @r
        public static final int ID_2131558498 = 2131558498;

        @r
        public static final int ID_2131558415 = 2131558415;

        @r
        public static final int ID_2131558434 = 2131558434;

        @r
        public static final int ID_2131558444 = 2131558444;

        /**
         * Offset 234 (0xEA); the next field drops to offset 56.
         */
        @r
        public static final int ID_2131558634 = 2131558634;

        @r
        public static final int ID_2131558456 = 2131558456;

        @r
        public static final int ID_2131558598 = 2131558598;

        /**
         * Offsets 258 and 259 for this field and the next, then 244 and 243.
         */
        @r
        public static final int ID_2131558658 = 2131558658;

        @r
        public static final int ID_2131558659 = 2131558659;

        @r
        public static final int ID_2131558644 = 2131558644;

        @r
        public static final int ID_2131558643 = 2131558643;

        @r
        public static final int ID_2131558726 = 2131558726;

        @r
        public static final int ID_2131558637 = 2131558637;

        @r
        public static final int ID_2131558416 = 2131558416;

        @r
        public static final int ID_2131558470 = 2131558470;

        @r
        public static final int ID_2131558731 = 2131558731;

        @r
        public static final int ID_2131558710 = 2131558710;

        @r
        public static final int ID_2131558566 = 2131558566;

        @r
        public static final int ID_2131558511 = 2131558511;

        @r
        public static final int ID_2131558438 = 2131558438;

        @r
        public static final int ID_2131558599 = 2131558599;

        @r
        public static final int ID_2131558650 = 2131558650;

        @r
        public static final int ID_2131558685 = 2131558685;

        @r
        public static final int ID_2131558684 = 2131558684;

        @r
        public static final int ID_2131558609 = 2131558609;

        @r
        public static final int ID_2131558600 = 2131558600;

        @r
        public static final int ID_2131558509 = 2131558509;

        @r
        public static final int ID_2131558641 = 2131558641;

        @r
        public static final int ID_2131558506 = 2131558506;

        @r
        public static final int ID_2131558462 = 2131558462;

        @r
        public static final int ID_2131558662 = 2131558662;

        @r
        public static final int ID_2131558507 = 2131558507;

        @r
        public static final int ID_2131558594 = 2131558594;

        @r
        public static final int ID_2131558631 = 2131558631;

        @r
        public static final int ID_2131558501 = 2131558501;

        @r
        public static final int ID_2131558652 = 2131558652;

        @r
        public static final int ID_2131558654 = 2131558654;

        @r
        public static final int ID_2131558628 = 2131558628;

        @r
        public static final int ID_2131558625 = 2131558625;

        @r
        public static final int ID_2131558468 = 2131558468;

        @r
        public static final int ID_2131558467 = 2131558467;

        @r
        public static final int ID_2131558477 = 2131558477;

        @r
        public static final int ID_2131558452 = 2131558452;

        @r
        public static final int ID_2131558670 = 2131558670;

        @r
        public static final int ID_2131558694 = 2131558694;

        @r
        public static final int ID_2131558693 = 2131558693;

        @r
        public static final int ID_2131558705 = 2131558705;

        @r
        public static final int ID_2131558601 = 2131558601;

        @r
        public static final int ID_2131558646 = 2131558646;

        @r
        public static final int ID_2131558421 = 2131558421;

        @r
        public static final int ID_2131558516 = 2131558516;

        @r
        public static final int ID_2131558537 = 2131558537;

        @r
        public static final int ID_2131558627 = 2131558627;

        @r
        public static final int ID_2131558481 = 2131558481;

        @r
        public static final int ID_2131558435 = 2131558435;

        /**
         * Offset 336 (0x150); the next three fields take 119, 120 and 121 in ascending order.
         */
        @r
        public static final int ID_2131558736 = 2131558736;

        @r
        public static final int ID_2131558519 = 2131558519;

        @r
        public static final int ID_2131558520 = 2131558520;

        @r
        public static final int ID_2131558521 = 2131558521;

        @r
        public static final int ID_2131558450 = 2131558450;

        @r
        public static final int ID_2131558469 = 2131558469;

        @r
        public static final int ID_2131558505 = 2131558505;

        @r
        public static final int ID_2131558666 = 2131558666;

        @r
        public static final int ID_2131558656 = 2131558656;

        /**
         * Offset 273 (0x111); offsets 275, 276 and 277 follow.
         */
        @r
        public static final int ID_2131558673 = 2131558673;

        @r
        public static final int ID_2131558675 = 2131558675;

        @r
        public static final int ID_2131558676 = 2131558676;

        @r
        public static final int ID_2131558677 = 2131558677;

        @r
        public static final int ID_2131558713 = 2131558713;

        @r
        public static final int ID_2131558541 = 2131558541;

        @r
        public static final int ID_2131558613 = 2131558613;

        @r
        public static final int ID_2131558653 = 2131558653;

        @r
        public static final int ID_2131558655 = 2131558655;

        /**
         * Offset 4, one of the low offsets spread across the class.
         */
        @r
        public static final int ID_2131558404 = 2131558404;

        @r
        public static final int ID_2131558422 = 2131558422;

        @r
        public static final int ID_2131558595 = 2131558595;

        @r
        public static final int ID_2131558454 = 2131558454;

        @r
        public static final int ID_2131558439 = 2131558439;

        @r
        public static final int ID_2131558451 = 2131558451;

        @r
        public static final int ID_2131558709 = 2131558709;

        @r
        public static final int ID_2131558508 = 2131558508;

        @r
        public static final int ID_2131558535 = 2131558535;

        @r
        public static final int ID_2131558735 = 2131558735;

        @r
        public static final int ID_2131558692 = 2131558692;

        @r
        public static final int ID_2131558610 = 2131558610;

        @r
        public static final int ID_2131558661 = 2131558661;

        @r
        public static final int ID_2131558708 = 2131558708;

        @r
        public static final int ID_2131558680 = 2131558680;

        @r
        public static final int ID_2131558682 = 2131558682;

        @r
        public static final int ID_2131558681 = 2131558681;

        @r
        public static final int ID_2131558679 = 2131558679;

        /**
         * Offset 347 (0x15B), 2131558747 minus 2131558400.
         */
        @r
        public static final int ID_2131558747 = 2131558747;

        @r
        public static final int ID_2131558724 = 2131558724;

        @r
        public static final int ID_2131558719 = 2131558719;

        @r
        public static final int ID_2131558496 = 2131558496;

        @r
        public static final int ID_2131558596 = 2131558596;

        @r
        public static final int ID_2131558597 = 2131558597;

        @r
        public static final int ID_2131558706 = 2131558706;

        @r
        public static final int ID_2131558663 = 2131558663;

        @r
        public static final int ID_2131558730 = 2131558730;

        @r
        public static final int ID_2131558733 = 2131558733;

        @r
        public static final int ID_2131558418 = 2131558418;

        @r
        public static final int ID_2131558674 = 2131558674;

        @r
        public static final int ID_2131558453 = 2131558453;

        @r
        public static final int ID_2131558678 = 2131558678;

        @r
        public static final int ID_2131558499 = 2131558499;

        @r
        public static final int ID_2131558540 = 2131558540;

        @r
        public static final int ID_2131558515 = 2131558515;

        @r
        public static final int ID_2131558517 = 2131558517;

        /**
         * Offset 314. The next fields give 317, 315 and 316, and then the much lower 138 and 139.
         */
        @r
        public static final int ID_2131558714 = 2131558714;

        @r
        public static final int ID_2131558717 = 2131558717;

        @r
        public static final int ID_2131558715 = 2131558715;

        @r
        public static final int ID_2131558716 = 2131558716;

        @r
        public static final int ID_2131558538 = 2131558538;

        @r
        public static final int ID_2131558539 = 2131558539;

        @r
        public static final int ID_2131558672 = 2131558672;

        @r
        public static final int ID_2131558707 = 2131558707;

        @r
        public static final int ID_2131558728 = 2131558728;

        /**
         * Offset 323. The four fields after it give 318, 321, 320 and 322, so this group spans 318
         * to 323.
         */
        @r
        public static final int ID_2131558723 = 2131558723;

        @r
        public static final int ID_2131558718 = 2131558718;

        @r
        public static final int ID_2131558721 = 2131558721;

        @r
        public static final int ID_2131558720 = 2131558720;

        @r
        public static final int ID_2131558722 = 2131558722;

        @r
        public static final int ID_2131558636 = 2131558636;

        @r
        public static final int ID_2131558436 = 2131558436;

        @r
        public static final int ID_2131558696 = 2131558696;

        /**
         * The 26 fields starting here cover offsets 167 to 192. They are declared in pairs whose
         * values differ by 13, for example 2131558589 and 2131558576, offsets 189 and 176.
         */
        @r
        public static final int ID_2131558589 = 2131558589;

        @r
        public static final int ID_2131558576 = 2131558576;

        @r
        public static final int ID_2131558587 = 2131558587;

        @r
        public static final int ID_2131558574 = 2131558574;

        @r
        public static final int ID_2131558586 = 2131558586;

        @r
        public static final int ID_2131558573 = 2131558573;

        @r
        public static final int ID_2131558585 = 2131558585;

        @r
        public static final int ID_2131558572 = 2131558572;

        @r
        public static final int ID_2131558590 = 2131558590;

        @r
        public static final int ID_2131558577 = 2131558577;

        @r
        public static final int ID_2131558592 = 2131558592;

        @r
        public static final int ID_2131558579 = 2131558579;

        @r
        public static final int ID_2131558588 = 2131558588;

        @r
        public static final int ID_2131558575 = 2131558575;

        @r
        public static final int ID_2131558591 = 2131558591;

        @r
        public static final int ID_2131558578 = 2131558578;

        /**
         * Offset 180 (0xB4), paired with offset 167, 2131558567, exactly 13 lower.
         */
        @r
        public static final int ID_2131558580 = 2131558580;

        @r
        public static final int ID_2131558567 = 2131558567;

        @r
        public static final int ID_2131558582 = 2131558582;

        @r
        public static final int ID_2131558569 = 2131558569;

        @r
        public static final int ID_2131558583 = 2131558583;

        @r
        public static final int ID_2131558570 = 2131558570;

        @r
        public static final int ID_2131558581 = 2131558581;

        @r
        public static final int ID_2131558568 = 2131558568;

        @r
        public static final int ID_2131558584 = 2131558584;

        /**
         * Offset 171 (0xAB), which closes the paired block; its partner, offset 184, is declared
         * just above.
         */
        @r
        public static final int ID_2131558571 = 2131558571;

        /**
         * Offsets 151, 152 and 150 for this field and the next two.
         */
        @r
        public static final int ID_2131558551 = 2131558551;

        @r
        public static final int ID_2131558552 = 2131558552;

        @r
        public static final int ID_2131558550 = 2131558550;

        @r
        public static final int ID_2131558428 = 2131558428;

        @r
        public static final int ID_2131558697 = 2131558697;

        @r
        public static final int ID_2131558518 = 2131558518;

        @r
        public static final int ID_2131558522 = 2131558522;

        @r
        public static final int ID_2131558639 = 2131558639;

        @r
        public static final int ID_2131558440 = 2131558440;

        @r
        public static final int ID_2131558502 = 2131558502;

        @r
        public static final int ID_2131558417 = 2131558417;

        @r
        public static final int ID_2131558419 = 2131558419;

        @r
        public static final int ID_2131558629 = 2131558629;

        @r
        public static final int ID_2131558630 = 2131558630;

        @r
        public static final int ID_2131558593 = 2131558593;

        /**
         * Offset 12 (0xC); offset 9 follows after one field.
         */
        @r
        public static final int ID_2131558412 = 2131558412;

        @r
        public static final int ID_2131558608 = 2131558608;

        @r
        public static final int ID_2131558409 = 2131558409;

        @r
        public static final int ID_2131558458 = 2131558458;

        @r
        public static final int ID_2131558542 = 2131558542;

        @r
        public static final int ID_2131558514 = 2131558514;

        @r
        public static final int ID_2131558531 = 2131558531;

        /**
         * Offset 346 (0x15A), followed by offset 112 and then offset 245.
         */
        @r
        public static final int ID_2131558746 = 2131558746;

        @r
        public static final int ID_2131558512 = 2131558512;

        @r
        public static final int ID_2131558645 = 2131558645;

        /**
         * Offset 339. This field and the next seven cover offsets 338 to 345 in the order 339,
         * 345, 344, 340, 343, 341, 338, 342.
         */
        @r
        public static final int ID_2131558739 = 2131558739;

        @r
        public static final int ID_2131558745 = 2131558745;

        @r
        public static final int ID_2131558744 = 2131558744;

        @r
        public static final int ID_2131558740 = 2131558740;

        @r
        public static final int ID_2131558743 = 2131558743;

        @r
        public static final int ID_2131558741 = 2131558741;

        @r
        public static final int ID_2131558738 = 2131558738;

        @r
        public static final int ID_2131558742 = 2131558742;

        @r
        public static final int ID_2131558687 = 2131558687;

        @r
        public static final int ID_2131558689 = 2131558689;

        @r
        public static final int ID_2131558688 = 2131558688;

        @r
        public static final int ID_2131558532 = 2131558532;

        @r
        public static final int ID_2131558737 = 2131558737;

        /**
         * Offsets 5 and 6 for this field and the next, followed by offset 350.
         */
        @r
        public static final int ID_2131558405 = 2131558405;

        @r
        public static final int ID_2131558406 = 2131558406;

        @r
        public static final int ID_2131558750 = 2131558750;

        /**
         * Offsets 147, 149 and 148 for this field and the next two.
         */
        @r
        public static final int ID_2131558547 = 2131558547;

        @r
        public static final int ID_2131558549 = 2131558549;

        @r
        public static final int ID_2131558548 = 2131558548;

        @r
        public static final int ID_2131558472 = 2131558472;

        @r
        public static final int ID_2131558664 = 2131558664;

        @r
        public static final int ID_2131558543 = 2131558543;

        @r
        public static final int ID_2131558647 = 2131558647;

        @r
        public static final int ID_2131558648 = 2131558648;

        @r
        public static final int ID_2131558536 = 2131558536;

        @r
        public static final int ID_2131558626 = 2131558626;

        /**
         * Offset 127. The six fields after it give 123, 125, 124, 129, 128 and 130, so the group
         * spans 123 to 130 with 126 declared elsewhere.
         */
        @r
        public static final int ID_2131558527 = 2131558527;

        @r
        public static final int ID_2131558523 = 2131558523;

        @r
        public static final int ID_2131558525 = 2131558525;

        @r
        public static final int ID_2131558524 = 2131558524;

        @r
        public static final int ID_2131558529 = 2131558529;

        @r
        public static final int ID_2131558528 = 2131558528;

        @r
        public static final int ID_2131558530 = 2131558530;

        @r
        public static final int ID_2131558429 = 2131558429;

        @r
        public static final int ID_2131558466 = 2131558466;

        @r
        public static final int ID_2131558463 = 2131558463;

        @r
        public static final int ID_2131558464 = 2131558464;

        /**
         * Offset 83. From here the offsets run 83, 82, 84, 89, 85, 91, 86, 87, 88, 92, then 240,
         * then 93.
         */
        @r
        public static final int ID_2131558483 = 2131558483;

        @r
        public static final int ID_2131558482 = 2131558482;

        @r
        public static final int ID_2131558484 = 2131558484;

        @r
        public static final int ID_2131558489 = 2131558489;

        @r
        public static final int ID_2131558485 = 2131558485;

        @r
        public static final int ID_2131558491 = 2131558491;

        @r
        public static final int ID_2131558486 = 2131558486;

        @r
        public static final int ID_2131558487 = 2131558487;

        @r
        public static final int ID_2131558488 = 2131558488;

        @r
        public static final int ID_2131558492 = 2131558492;

        @r
        public static final int ID_2131558640 = 2131558640;

        @r
        public static final int ID_2131558493 = 2131558493;

        @r
        public static final int ID_2131558651 = 2131558651;

        @r
        public static final int ID_2131558657 = 2131558657;

        @r
        public static final int ID_2131558686 = 2131558686;

        @r
        public static final int ID_2131558712 = 2131558712;

        @r
        public static final int ID_2131558471 = 2131558471;

        /**
         * Offsets 23, 24 and 25 for this field and the next two, in ascending order.
         */
        @r
        public static final int ID_2131558423 = 2131558423;

        @r
        public static final int ID_2131558424 = 2131558424;

        @r
        public static final int ID_2131558425 = 2131558425;

        @r
        public static final int ID_2131558669 = 2131558669;

        @r
        public static final int ID_2131558638 = 2131558638;

        @r
        public static final int ID_2131558555 = 2131558555;

        @r
        public static final int ID_2131558457 = 2131558457;

        /**
         * Offsets 7, 10 and 13 for this field and the next two, then 30, 31 and 32.
         */
        @r
        public static final int ID_2131558407 = 2131558407;

        @r
        public static final int ID_2131558410 = 2131558410;

        @r
        public static final int ID_2131558413 = 2131558413;

        @r
        public static final int ID_2131558430 = 2131558430;

        @r
        public static final int ID_2131558431 = 2131558431;

        @r
        public static final int ID_2131558432 = 2131558432;

        @r
        public static final int ID_2131558665 = 2131558665;

        @r
        public static final int ID_2131558727 = 2131558727;

        @r
        public static final int ID_2131558473 = 2131558473;

        @r
        public static final int ID_2131558490 = 2131558490;

        @r
        public static final int ID_2131558420 = 2131558420;

        @r
        public static final int ID_2131558533 = 2131558533;

        @r
        public static final int ID_2131558534 = 2131558534;

        @r
        public static final int ID_2131558734 = 2131558734;

        @r
        public static final int ID_2131558732 = 2131558732;

        @r
        public static final int ID_2131558465 = 2131558465;

        @r
        public static final int ID_2131558622 = 2131558622;

        @r
        public static final int ID_2131558695 = 2131558695;

        @r
        public static final int ID_2131558513 = 2131558513;

        @r
        public static final int ID_2131558510 = 2131558510;

        /**
         * Offsets 161, 157 and 159; offsets 162, 158, 156, 165, 160 and 163 are declared later in
         * one group.
         */
        @r
        public static final int ID_2131558561 = 2131558561;

        @r
        public static final int ID_2131558557 = 2131558557;

        @r
        public static final int ID_2131558559 = 2131558559;

        @r
        public static final int ID_2131558455 = 2131558455;

        @r
        public static final int ID_2131558504 = 2131558504;

        @r
        public static final int ID_2131558494 = 2131558494;

        @r
        public static final int ID_2131558460 = 2131558460;

        @r
        public static final int ID_2131558445 = 2131558445;

        @r
        public static final int ID_2131558459 = 2131558459;

        @r
        public static final int ID_2131558442 = 2131558442;

        @r
        public static final int ID_2131558649 = 2131558649;

        /**
         * Offsets 348 and 349 (0x15C, 0x15D) for this field and the next.
         */
        @r
        public static final int ID_2131558748 = 2131558748;

        @r
        public static final int ID_2131558749 = 2131558749;

        @r
        public static final int ID_2131558443 = 2131558443;

        /**
         * Offset 8 (0x8), 2131558408 minus 2131558400.
         */
        @r
        public static final int ID_2131558408 = 2131558408;

        @r
        public static final int ID_2131558671 = 2131558671;

        @r
        public static final int ID_2131558500 = 2131558500;

        @r
        public static final int ID_2131558426 = 2131558426;

        @r
        public static final int ID_2131558632 = 2131558632;

        @r
        public static final int ID_2131558607 = 2131558607;

        @r
        public static final int ID_2131558554 = 2131558554;

        /**
         * Offset 355 (0x163); the next three fields drop to 260, 203 and 202.
         */
        @r
        public static final int ID_2131558755 = 2131558755;

        @r
        public static final int ID_2131558660 = 2131558660;

        @r
        public static final int ID_2131558603 = 2131558603;

        @r
        public static final int ID_2131558602 = 2131558602;

        @r
        public static final int ID_2131558612 = 2131558612;

        /**
         * Offset 351 (0x15F), placed between offsets 212 and 211.
         */
        @r
        public static final int ID_2131558751 = 2131558751;

        @r
        public static final int ID_2131558611 = 2131558611;

        @r
        public static final int ID_2131558497 = 2131558497;

        @r
        public static final int ID_2131558667 = 2131558667;

        @r
        public static final int ID_2131558668 = 2131558668;

        @r
        public static final int ID_2131558441 = 2131558441;

        /**
         * Offsets 11 and 33 for this field and the next, and then the top group of the class
         * begins.
         */
        @r
        public static final int ID_2131558411 = 2131558411;

        @r
        public static final int ID_2131558433 = 2131558433;

        /**
         * Offset 356. This field and the eight after it cover offsets 356 to 364 in the order 356,
         * 358, 357, 363, 359, 361, 364, 360, 362. 364 (0x16C) is the highest resource value.
         */
        @r
        public static final int ID_2131558756 = 2131558756;

        @r
        public static final int ID_2131558758 = 2131558758;

        @r
        public static final int ID_2131558757 = 2131558757;

        @r
        public static final int ID_2131558763 = 2131558763;

        @r
        public static final int ID_2131558759 = 2131558759;

        @r
        public static final int ID_2131558761 = 2131558761;

        @r
        public static final int ID_2131558764 = 2131558764;

        @r
        public static final int ID_2131558760 = 2131558760;

        @r
        public static final int ID_2131558762 = 2131558762;

        /**
         * Offsets 144 and 146 for this field and the next; offset 145 is the last field of the
         * class.
         */
        @r
        public static final int ID_2131558544 = 2131558544;

        @r
        public static final int ID_2131558546 = 2131558546;

        @r
        public static final int ID_2131558633 = 2131558633;

        @r
        public static final int ID_2131558635 = 2131558635;

        /**
         * Offsets 162, 158, 156, 165, 160 and 163 for this field and the five after it.
         */
        @r
        public static final int ID_2131558562 = 2131558562;

        @r
        public static final int ID_2131558558 = 2131558558;

        @r
        public static final int ID_2131558556 = 2131558556;

        @r
        public static final int ID_2131558565 = 2131558565;

        @r
        public static final int ID_2131558560 = 2131558560;

        @r
        public static final int ID_2131558563 = 2131558563;

        /**
         * Offset 214. This field and the next seven cover offsets 214 to 221 in the order 214,
         * 217, 221, 215, 218, 219, 220, 216.
         */
        @r
        public static final int ID_2131558614 = 2131558614;

        @r
        public static final int ID_2131558617 = 2131558617;

        @r
        public static final int ID_2131558621 = 2131558621;

        @r
        public static final int ID_2131558615 = 2131558615;

        @r
        public static final int ID_2131558618 = 2131558618;

        @r
        public static final int ID_2131558619 = 2131558619;

        @r
        public static final int ID_2131558620 = 2131558620;

        @r
        public static final int ID_2131558616 = 2131558616;

        @r
        public static final int ID_2131558495 = 2131558495;

        @r
        public static final int ID_2131558605 = 2131558605;

        @r
        public static final int ID_2131558604 = 2131558604;

        @r
        public static final int ID_2131558553 = 2131558553;

        @r
        public static final int ID_2131558711 = 2131558711;

        /**
         * Offset 354 (0x162), followed by offsets 223 and 206.
         */
        @r
        public static final int ID_2131558754 = 2131558754;

        @r
        public static final int ID_2131558623 = 2131558623;

        @r
        public static final int ID_2131558606 = 2131558606;

        /**
         * Offset 352 (0x160), then offsets 224 and 145.
         */
        @r
        public static final int ID_2131558752 = 2131558752;

        @r
        public static final int ID_2131558624 = 2131558624;

        /**
         * The last field, offset 145 (0x91), 2131558545 minus 2131558400.
         */
        @r
        public static final int ID_2131558545 = 2131558545;
    }

    public static final class DrawableValues {

        /**
         * Offset 0, the base value 0x7F020000, and the start of an unbroken ascending run to
         * offset 144.
         */
        @o
        public static final int ID_2130837504 = 2130837504;

        @o
        public static final int ID_2130837505 = 2130837505;

        @o
        public static final int ID_2130837506 = 2130837506;

        @o
        public static final int ID_2130837507 = 2130837507;

        @o
        public static final int ID_2130837508 = 2130837508;

        @o
        public static final int ID_2130837509 = 2130837509;

        @o
        public static final int ID_2130837510 = 2130837510;

        @o
        public static final int ID_2130837511 = 2130837511;

        @o
        public static final int ID_2130837512 = 2130837512;

        @o
        public static final int ID_2130837513 = 2130837513;

        @o
        public static final int ID_2130837514 = 2130837514;

        @o
        public static final int ID_2130837515 = 2130837515;

        @o
        public static final int ID_2130837516 = 2130837516;

        @o
        public static final int ID_2130837517 = 2130837517;

        @o
        public static final int ID_2130837518 = 2130837518;

        @o
        public static final int ID_2130837519 = 2130837519;

        @o
        public static final int ID_2130837520 = 2130837520;

        @o
        public static final int ID_2130837521 = 2130837521;

        @o
        public static final int ID_2130837522 = 2130837522;

        @o
        public static final int ID_2130837523 = 2130837523;

        @o
        public static final int ID_2130837524 = 2130837524;

        @o
        public static final int ID_2130837525 = 2130837525;

        @o
        public static final int ID_2130837526 = 2130837526;

        @o
        public static final int ID_2130837527 = 2130837527;

        @o
        public static final int ID_2130837528 = 2130837528;

        @o
        public static final int ID_2130837529 = 2130837529;

        @o
        public static final int ID_2130837530 = 2130837530;

        @o
        public static final int ID_2130837531 = 2130837531;

        @o
        public static final int ID_2130837532 = 2130837532;

        @o
        public static final int ID_2130837533 = 2130837533;

        @o
        public static final int ID_2130837534 = 2130837534;

        @o
        public static final int ID_2130837535 = 2130837535;

        @o
        public static final int ID_2130837536 = 2130837536;

        /**
         * Offset 33 (0x21), 2130837537 minus 2130837504.
         */
        @o
        public static final int ID_2130837537 = 2130837537;

        @o
        public static final int ID_2130837538 = 2130837538;

        @o
        public static final int ID_2130837539 = 2130837539;

        @o
        public static final int ID_2130837540 = 2130837540;

        @o
        public static final int ID_2130837541 = 2130837541;

        @o
        public static final int ID_2130837542 = 2130837542;

        @o
        public static final int ID_2130837543 = 2130837543;

        @o
        public static final int ID_2130837544 = 2130837544;

        @o
        public static final int ID_2130837545 = 2130837545;

        @o
        public static final int ID_2130837546 = 2130837546;

        @o
        public static final int ID_2130837547 = 2130837547;

        @o
        public static final int ID_2130837548 = 2130837548;

        @o
        public static final int ID_2130837549 = 2130837549;

        @o
        public static final int ID_2130837550 = 2130837550;

        @o
        public static final int ID_2130837551 = 2130837551;

        @o
        public static final int ID_2130837552 = 2130837552;

        @o
        public static final int ID_2130837553 = 2130837553;

        @o
        public static final int ID_2130837554 = 2130837554;

        @o
        public static final int ID_2130837555 = 2130837555;

        @o
        public static final int ID_2130837556 = 2130837556;

        @o
        public static final int ID_2130837557 = 2130837557;

        @o
        public static final int ID_2130837558 = 2130837558;

        @o
        public static final int ID_2130837559 = 2130837559;

        @o
        public static final int ID_2130837560 = 2130837560;

        @o
        public static final int ID_2130837561 = 2130837561;

        @o
        public static final int ID_2130837562 = 2130837562;

        @o
        public static final int ID_2130837563 = 2130837563;

        @o
        public static final int ID_2130837564 = 2130837564;

        @o
        public static final int ID_2130837565 = 2130837565;

        @o
        public static final int ID_2130837566 = 2130837566;

        @o
        public static final int ID_2130837567 = 2130837567;

        @o
        public static final int ID_2130837568 = 2130837568;

        @o
        public static final int ID_2130837569 = 2130837569;

        /**
         * Offset 66 (0x42), 2130837570 minus 2130837504.
         */
        @o
        public static final int ID_2130837570 = 2130837570;

        @o
        public static final int ID_2130837571 = 2130837571;

        @o
        public static final int ID_2130837572 = 2130837572;

        @o
        public static final int ID_2130837573 = 2130837573;

        @o
        public static final int ID_2130837574 = 2130837574;

        @o
        public static final int ID_2130837575 = 2130837575;

        @o
        public static final int ID_2130837576 = 2130837576;

        @o
        public static final int ID_2130837577 = 2130837577;

        @o
        public static final int ID_2130837578 = 2130837578;

        @o
        public static final int ID_2130837579 = 2130837579;

        @o
        public static final int ID_2130837580 = 2130837580;

        @o
        public static final int ID_2130837581 = 2130837581;

        @o
        public static final int ID_2130837582 = 2130837582;

        @o
        public static final int ID_2130837583 = 2130837583;

        @o
        public static final int ID_2130837584 = 2130837584;

        @o
        public static final int ID_2130837585 = 2130837585;

        @o
        public static final int ID_2130837586 = 2130837586;

        @o
        public static final int ID_2130837587 = 2130837587;

        @o
        public static final int ID_2130837588 = 2130837588;

        @o
        public static final int ID_2130837589 = 2130837589;

        @o
        public static final int ID_2130837590 = 2130837590;

        @o
        public static final int ID_2130837591 = 2130837591;

        @o
        public static final int ID_2130837592 = 2130837592;

        @o
        public static final int ID_2130837593 = 2130837593;

        @o
        public static final int ID_2130837594 = 2130837594;

        @o
        public static final int ID_2130837595 = 2130837595;

        @o
        public static final int ID_2130837596 = 2130837596;

        @o
        public static final int ID_2130837597 = 2130837597;

        @o
        public static final int ID_2130837598 = 2130837598;

        @o
        public static final int ID_2130837599 = 2130837599;

        @o
        public static final int ID_2130837600 = 2130837600;

        @o
        public static final int ID_2130837601 = 2130837601;

        @o
        public static final int ID_2130837602 = 2130837602;

        /**
         * Offset 99 (0x63), 2130837603 minus 2130837504.
         */
        @o
        public static final int ID_2130837603 = 2130837603;

        @o
        public static final int ID_2130837604 = 2130837604;

        @o
        public static final int ID_2130837605 = 2130837605;

        @o
        public static final int ID_2130837606 = 2130837606;

        @o
        public static final int ID_2130837607 = 2130837607;

        @o
        public static final int ID_2130837608 = 2130837608;

        @o
        public static final int ID_2130837609 = 2130837609;

        @o
        public static final int ID_2130837610 = 2130837610;

        @o
        public static final int ID_2130837611 = 2130837611;

        @o
        public static final int ID_2130837612 = 2130837612;

        @o
        public static final int ID_2130837613 = 2130837613;

        @o
        public static final int ID_2130837614 = 2130837614;

        @o
        public static final int ID_2130837615 = 2130837615;

        @o
        public static final int ID_2130837616 = 2130837616;

        @o
        public static final int ID_2130837617 = 2130837617;

        @o
        public static final int ID_2130837618 = 2130837618;

        @o
        public static final int ID_2130837619 = 2130837619;

        @o
        public static final int ID_2130837620 = 2130837620;

        @o
        public static final int ID_2130837621 = 2130837621;

        @o
        public static final int ID_2130837622 = 2130837622;

        @o
        public static final int ID_2130837623 = 2130837623;

        @o
        public static final int ID_2130837624 = 2130837624;

        @o
        public static final int ID_2130837625 = 2130837625;

        @o
        public static final int ID_2130837626 = 2130837626;

        @o
        public static final int ID_2130837627 = 2130837627;

        @o
        public static final int ID_2130837628 = 2130837628;

        @o
        public static final int ID_2130837629 = 2130837629;

        @o
        public static final int ID_2130837630 = 2130837630;

        @o
        public static final int ID_2130837631 = 2130837631;

        @o
        public static final int ID_2130837632 = 2130837632;

        @o
        public static final int ID_2130837633 = 2130837633;

        @o
        public static final int ID_2130837634 = 2130837634;

        @o
        public static final int ID_2130837635 = 2130837635;

        @o
        public static final int ID_2130837636 = 2130837636;

        @o
        public static final int ID_2130837637 = 2130837637;

        @o
        public static final int ID_2130837638 = 2130837638;

        @o
        public static final int ID_2130837639 = 2130837639;

        @o
        public static final int ID_2130837640 = 2130837640;

        @o
        public static final int ID_2130837641 = 2130837641;

        @o
        public static final int ID_2130837642 = 2130837642;

        @o
        public static final int ID_2130837643 = 2130837643;

        @o
        public static final int ID_2130837644 = 2130837644;

        @o
        public static final int ID_2130837645 = 2130837645;

        @o
        public static final int ID_2130837646 = 2130837646;

        @o
        public static final int ID_2130837647 = 2130837647;

        /**
         * Offset 144 (0x90), 2130837648 minus 2130837504. The next field jumps to offset 209
         * before the run resumes at 145.
         */
        @o
        public static final int ID_2130837648 = 2130837648;

        /**
         * Offset 209 (0xD1), placed between offsets 144 and 145.
         */
        @o
        public static final int ID_2130837713 = 2130837713;

        /**
         * Offset 145 (0x91), resuming the ascending run.
         */
        @o
        public static final int ID_2130837649 = 2130837649;

        @o
        public static final int ID_2130837650 = 2130837650;

        @o
        public static final int ID_2130837651 = 2130837651;

        @o
        public static final int ID_2130837652 = 2130837652;

        @o
        public static final int ID_2130837653 = 2130837653;

        @o
        public static final int ID_2130837654 = 2130837654;

        @o
        public static final int ID_2130837655 = 2130837655;

        @o
        public static final int ID_2130837656 = 2130837656;

        @o
        public static final int ID_2130837657 = 2130837657;

        @o
        public static final int ID_2130837658 = 2130837658;

        @o
        public static final int ID_2130837659 = 2130837659;

        @o
        public static final int ID_2130837660 = 2130837660;

        @o
        public static final int ID_2130837661 = 2130837661;

        @o
        public static final int ID_2130837662 = 2130837662;

        @o
        public static final int ID_2130837663 = 2130837663;

        @o
        public static final int ID_2130837664 = 2130837664;

        @o
        public static final int ID_2130837665 = 2130837665;

        @o
        public static final int ID_2130837666 = 2130837666;

        @o
        public static final int ID_2130837667 = 2130837667;

        @o
        public static final int ID_2130837668 = 2130837668;

        @o
        public static final int ID_2130837669 = 2130837669;

        @o
        public static final int ID_2130837670 = 2130837670;

        @o
        public static final int ID_2130837671 = 2130837671;

        @o
        public static final int ID_2130837672 = 2130837672;

        @o
        public static final int ID_2130837673 = 2130837673;

        @o
        public static final int ID_2130837674 = 2130837674;

        @o
        public static final int ID_2130837675 = 2130837675;

        @o
        public static final int ID_2130837676 = 2130837676;

        @o
        public static final int ID_2130837677 = 2130837677;

        @o
        public static final int ID_2130837678 = 2130837678;

        @o
        public static final int ID_2130837679 = 2130837679;

        @o
        public static final int ID_2130837680 = 2130837680;

        @o
        public static final int ID_2130837681 = 2130837681;

        @o
        public static final int ID_2130837682 = 2130837682;

        @o
        public static final int ID_2130837683 = 2130837683;

        /**
         * Offset 180 (0xB4); offsets 210 and 211 interrupt the run after it.
         */
        @o
        public static final int ID_2130837684 = 2130837684;

        /**
         * Offsets 210 and 211 (0xD2, 0xD3) for this field and the next; 211, 2130837715, is the
         * highest drawable value.
         */
        @o
        public static final int ID_2130837714 = 2130837714;

        @o
        public static final int ID_2130837715 = 2130837715;

        /**
         * Offset 181 (0xB5); the ascending run continues from here to offset 208.
         */
        @o
        public static final int ID_2130837685 = 2130837685;

        @o
        public static final int ID_2130837686 = 2130837686;

        @o
        public static final int ID_2130837687 = 2130837687;

        @o
        public static final int ID_2130837688 = 2130837688;

        @o
        public static final int ID_2130837689 = 2130837689;

        @o
        public static final int ID_2130837690 = 2130837690;

        @o
        public static final int ID_2130837691 = 2130837691;

        @o
        public static final int ID_2130837692 = 2130837692;

        @o
        public static final int ID_2130837693 = 2130837693;

        @o
        public static final int ID_2130837694 = 2130837694;

        @o
        public static final int ID_2130837695 = 2130837695;

        @o
        public static final int ID_2130837696 = 2130837696;

        @o
        public static final int ID_2130837697 = 2130837697;

        @o
        public static final int ID_2130837698 = 2130837698;

        @o
        public static final int ID_2130837699 = 2130837699;

        @o
        public static final int ID_2130837700 = 2130837700;

        @o
        public static final int ID_2130837701 = 2130837701;

        @o
        public static final int ID_2130837702 = 2130837702;

        @o
        public static final int ID_2130837703 = 2130837703;

        @o
        public static final int ID_2130837704 = 2130837704;

        @o
        public static final int ID_2130837705 = 2130837705;

        @o
        public static final int ID_2130837706 = 2130837706;

        @o
        public static final int ID_2130837707 = 2130837707;

        @o
        public static final int ID_2130837708 = 2130837708;

        @o
        public static final int ID_2130837709 = 2130837709;

        @o
        public static final int ID_2130837710 = 2130837710;

        @o
        public static final int ID_2130837711 = 2130837711;

        /**
         * Offset 208 (0xD0), the last field declared and the top of the ascending run.
         */
        @o
        public static final int ID_2130837712 = 2130837712;
    }

    public static final class IdValues {

        /**
         * Offset 0, the base value 0x7F080000.
         */
        @ai
        public static final int ID_2131230720 = 2131230720;

        @ai
        public static final int ID_2131230721 = 2131230721;

        @ai
        public static final int ID_2131230722 = 2131230722;

        @ai
        public static final int ID_2131230723 = 2131230723;

        @ai
        public static final int ID_2131230724 = 2131230724;

        @ai
        public static final int ID_2131230725 = 2131230725;

        @ai
        public static final int ID_2131230726 = 2131230726;

        @ai
        public static final int ID_2131230727 = 2131230727;

        @ai
        public static final int ID_2131230728 = 2131230728;

        /**
         * Offset 9; the next field jumps to offset 21.
         */
        @ai
        public static final int ID_2131230729 = 2131230729;

        /**
         * Offset 21 (0x15); this field and the eleven after it climb to offset 32, ahead of
         * offsets 10 to 18.
         */
        @ai
        public static final int ID_2131230741 = 2131230741;

        @ai
        public static final int ID_2131230742 = 2131230742;

        @ai
        public static final int ID_2131230743 = 2131230743;

        @ai
        public static final int ID_2131230744 = 2131230744;

        @ai
        public static final int ID_2131230745 = 2131230745;

        @ai
        public static final int ID_2131230746 = 2131230746;

        @ai
        public static final int ID_2131230747 = 2131230747;

        @ai
        public static final int ID_2131230748 = 2131230748;

        @ai
        public static final int ID_2131230749 = 2131230749;

        @ai
        public static final int ID_2131230750 = 2131230750;

        @ai
        public static final int ID_2131230751 = 2131230751;

        @ai
        public static final int ID_2131230752 = 2131230752;

        /**
         * Offset 10; the next eight fields climb to offset 18, ID_2131230738.
         */
        @ai
        public static final int ID_2131230730 = 2131230730;

        @ai
        public static final int ID_2131230731 = 2131230731;

        @ai
        public static final int ID_2131230732 = 2131230732;

        @ai
        public static final int ID_2131230733 = 2131230733;

        @ai
        public static final int ID_2131230734 = 2131230734;

        @ai
        public static final int ID_2131230735 = 2131230735;

        @ai
        public static final int ID_2131230736 = 2131230736;

        @ai
        public static final int ID_2131230737 = 2131230737;

        @ai
        public static final int ID_2131230738 = 2131230738;

        /**
         * Offset 33 (0x21); it resumes after offset 32 and the run climbs to offset 95.
         */
        @ai
        public static final int ID_2131230753 = 2131230753;

        @ai
        public static final int ID_2131230754 = 2131230754;

        @ai
        public static final int ID_2131230755 = 2131230755;

        @ai
        public static final int ID_2131230756 = 2131230756;

        @ai
        public static final int ID_2131230757 = 2131230757;

        @ai
        public static final int ID_2131230758 = 2131230758;

        @ai
        public static final int ID_2131230759 = 2131230759;

        @ai
        public static final int ID_2131230760 = 2131230760;

        @ai
        public static final int ID_2131230761 = 2131230761;

        @ai
        public static final int ID_2131230762 = 2131230762;

        @ai
        public static final int ID_2131230763 = 2131230763;

        @ai
        public static final int ID_2131230764 = 2131230764;

        @ai
        public static final int ID_2131230765 = 2131230765;

        @ai
        public static final int ID_2131230766 = 2131230766;

        @ai
        public static final int ID_2131230767 = 2131230767;

        @ai
        public static final int ID_2131230768 = 2131230768;

        @ai
        public static final int ID_2131230769 = 2131230769;

        @ai
        public static final int ID_2131230770 = 2131230770;

        @ai
        public static final int ID_2131230771 = 2131230771;

        @ai
        public static final int ID_2131230772 = 2131230772;

        @ai
        public static final int ID_2131230773 = 2131230773;

        @ai
        public static final int ID_2131230774 = 2131230774;

        @ai
        public static final int ID_2131230775 = 2131230775;

        @ai
        public static final int ID_2131230776 = 2131230776;

        @ai
        public static final int ID_2131230777 = 2131230777;

        @ai
        public static final int ID_2131230778 = 2131230778;

        @ai
        public static final int ID_2131230779 = 2131230779;

        @ai
        public static final int ID_2131230780 = 2131230780;

        @ai
        public static final int ID_2131230781 = 2131230781;

        @ai
        public static final int ID_2131230782 = 2131230782;

        @ai
        public static final int ID_2131230783 = 2131230783;

        /**
         * Offset 64 (0x40), 2131230784 minus 2131230720.
         */
        @ai
        public static final int ID_2131230784 = 2131230784;

        @ai
        public static final int ID_2131230785 = 2131230785;

        @ai
        public static final int ID_2131230786 = 2131230786;

        @ai
        public static final int ID_2131230787 = 2131230787;

        @ai
        public static final int ID_2131230788 = 2131230788;

        @ai
        public static final int ID_2131230789 = 2131230789;

        @ai
        public static final int ID_2131230790 = 2131230790;

        @ai
        public static final int ID_2131230791 = 2131230791;

        @ai
        public static final int ID_2131230792 = 2131230792;

        @ai
        public static final int ID_2131230793 = 2131230793;

        @ai
        public static final int ID_2131230794 = 2131230794;

        @ai
        public static final int ID_2131230795 = 2131230795;

        @ai
        public static final int ID_2131230796 = 2131230796;

        @ai
        public static final int ID_2131230797 = 2131230797;

        @ai
        public static final int ID_2131230798 = 2131230798;

        @ai
        public static final int ID_2131230799 = 2131230799;

        @ai
        public static final int ID_2131230800 = 2131230800;

        @ai
        public static final int ID_2131230801 = 2131230801;

        @ai
        public static final int ID_2131230802 = 2131230802;

        @ai
        public static final int ID_2131230803 = 2131230803;

        @ai
        public static final int ID_2131230804 = 2131230804;

        @ai
        public static final int ID_2131230805 = 2131230805;

        @ai
        public static final int ID_2131230806 = 2131230806;

        @ai
        public static final int ID_2131230807 = 2131230807;

        @ai
        public static final int ID_2131230808 = 2131230808;

        @ai
        public static final int ID_2131230809 = 2131230809;

        @ai
        public static final int ID_2131230810 = 2131230810;

        @ai
        public static final int ID_2131230811 = 2131230811;

        @ai
        public static final int ID_2131230812 = 2131230812;

        @ai
        public static final int ID_2131230813 = 2131230813;

        @ai
        public static final int ID_2131230814 = 2131230814;

        @ai
        public static final int ID_2131230815 = 2131230815;

        /**
         * Offset 19 (0x13), placed between offsets 95 and 96.
         */
        @ai
        public static final int ID_2131230739 = 2131230739;

        /**
         * Offset 96 (0x60); the ascending run continues from here to offset 195.
         */
        @ai
        public static final int ID_2131230816 = 2131230816;

        @ai
        public static final int ID_2131230817 = 2131230817;

        @ai
        public static final int ID_2131230818 = 2131230818;

        @ai
        public static final int ID_2131230819 = 2131230819;

        @ai
        public static final int ID_2131230820 = 2131230820;

        @ai
        public static final int ID_2131230821 = 2131230821;

        @ai
        public static final int ID_2131230822 = 2131230822;

        @ai
        public static final int ID_2131230823 = 2131230823;

        @ai
        public static final int ID_2131230824 = 2131230824;

        @ai
        public static final int ID_2131230825 = 2131230825;

        @ai
        public static final int ID_2131230826 = 2131230826;

        @ai
        public static final int ID_2131230827 = 2131230827;

        @ai
        public static final int ID_2131230828 = 2131230828;

        @ai
        public static final int ID_2131230829 = 2131230829;

        @ai
        public static final int ID_2131230830 = 2131230830;

        @ai
        public static final int ID_2131230831 = 2131230831;

        @ai
        public static final int ID_2131230832 = 2131230832;

        @ai
        public static final int ID_2131230833 = 2131230833;

        @ai
        public static final int ID_2131230834 = 2131230834;

        @ai
        public static final int ID_2131230835 = 2131230835;

        @ai
        public static final int ID_2131230836 = 2131230836;

        @ai
        public static final int ID_2131230837 = 2131230837;

        @ai
        public static final int ID_2131230838 = 2131230838;

        @ai
        public static final int ID_2131230839 = 2131230839;

        @ai
        public static final int ID_2131230840 = 2131230840;

        @ai
        public static final int ID_2131230841 = 2131230841;

        @ai
        public static final int ID_2131230842 = 2131230842;

        @ai
        public static final int ID_2131230843 = 2131230843;

        @ai
        public static final int ID_2131230844 = 2131230844;

        @ai
        public static final int ID_2131230845 = 2131230845;

        @ai
        public static final int ID_2131230846 = 2131230846;

        @ai
        public static final int ID_2131230847 = 2131230847;

        @ai
        public static final int ID_2131230848 = 2131230848;

        @ai
        public static final int ID_2131230849 = 2131230849;

        @ai
        public static final int ID_2131230850 = 2131230850;

        @ai
        public static final int ID_2131230851 = 2131230851;

        @ai
        public static final int ID_2131230852 = 2131230852;

        @ai
        public static final int ID_2131230853 = 2131230853;

        @ai
        public static final int ID_2131230854 = 2131230854;

        @ai
        public static final int ID_2131230855 = 2131230855;

        @ai
        public static final int ID_2131230856 = 2131230856;

        @ai
        public static final int ID_2131230857 = 2131230857;

        @ai
        public static final int ID_2131230858 = 2131230858;

        @ai
        public static final int ID_2131230859 = 2131230859;

        @ai
        public static final int ID_2131230860 = 2131230860;

        @ai
        public static final int ID_2131230861 = 2131230861;

        @ai
        public static final int ID_2131230862 = 2131230862;

        @ai
        public static final int ID_2131230863 = 2131230863;

        @ai
        public static final int ID_2131230864 = 2131230864;

        @ai
        public static final int ID_2131230865 = 2131230865;

        /**
         * Offset 146 (0x92), 2131230866 minus 2131230720.
         */
        @ai
        public static final int ID_2131230866 = 2131230866;

        @ai
        public static final int ID_2131230867 = 2131230867;

        @ai
        public static final int ID_2131230868 = 2131230868;

        @ai
        public static final int ID_2131230869 = 2131230869;

        @ai
        public static final int ID_2131230870 = 2131230870;

        @ai
        public static final int ID_2131230871 = 2131230871;

        @ai
        public static final int ID_2131230872 = 2131230872;

        @ai
        public static final int ID_2131230873 = 2131230873;

        @ai
        public static final int ID_2131230874 = 2131230874;

        @ai
        public static final int ID_2131230875 = 2131230875;

        @ai
        public static final int ID_2131230876 = 2131230876;

        @ai
        public static final int ID_2131230877 = 2131230877;

        @ai
        public static final int ID_2131230878 = 2131230878;

        @ai
        public static final int ID_2131230879 = 2131230879;

        @ai
        public static final int ID_2131230880 = 2131230880;

        @ai
        public static final int ID_2131230881 = 2131230881;

        @ai
        public static final int ID_2131230882 = 2131230882;

        @ai
        public static final int ID_2131230883 = 2131230883;

        @ai
        public static final int ID_2131230884 = 2131230884;

        @ai
        public static final int ID_2131230885 = 2131230885;

        @ai
        public static final int ID_2131230886 = 2131230886;

        @ai
        public static final int ID_2131230887 = 2131230887;

        @ai
        public static final int ID_2131230888 = 2131230888;

        @ai
        public static final int ID_2131230889 = 2131230889;

        @ai
        public static final int ID_2131230890 = 2131230890;

        @ai
        public static final int ID_2131230891 = 2131230891;

        @ai
        public static final int ID_2131230892 = 2131230892;

        @ai
        public static final int ID_2131230893 = 2131230893;

        @ai
        public static final int ID_2131230894 = 2131230894;

        @ai
        public static final int ID_2131230895 = 2131230895;

        @ai
        public static final int ID_2131230896 = 2131230896;

        @ai
        public static final int ID_2131230897 = 2131230897;

        @ai
        public static final int ID_2131230898 = 2131230898;

        @ai
        public static final int ID_2131230899 = 2131230899;

        @ai
        public static final int ID_2131230900 = 2131230900;

        @ai
        public static final int ID_2131230901 = 2131230901;

        @ai
        public static final int ID_2131230902 = 2131230902;

        @ai
        public static final int ID_2131230903 = 2131230903;

        @ai
        public static final int ID_2131230904 = 2131230904;

        @ai
        public static final int ID_2131230905 = 2131230905;

        @ai
        public static final int ID_2131230906 = 2131230906;

        @ai
        public static final int ID_2131230907 = 2131230907;

        @ai
        public static final int ID_2131230908 = 2131230908;

        @ai
        public static final int ID_2131230909 = 2131230909;

        @ai
        public static final int ID_2131230910 = 2131230910;

        @ai
        public static final int ID_2131230911 = 2131230911;

        @ai
        public static final int ID_2131230912 = 2131230912;

        @ai
        public static final int ID_2131230913 = 2131230913;

        @ai
        public static final int ID_2131230914 = 2131230914;

        @ai
        public static final int ID_2131230915 = 2131230915;

        /**
         * Offset 20 (0x14), placed between offsets 195 and 196.
         */
        @ai
        public static final int ID_2131230740 = 2131230740;

        /**
         * Offset 196 (0xC4); from here the fields climb in order to the end of the class.
         */
        @ai
        public static final int ID_2131230916 = 2131230916;

        @ai
        public static final int ID_2131230917 = 2131230917;

        @ai
        public static final int ID_2131230918 = 2131230918;

        @ai
        public static final int ID_2131230919 = 2131230919;

        @ai
        public static final int ID_2131230920 = 2131230920;

        @ai
        public static final int ID_2131230921 = 2131230921;

        @ai
        public static final int ID_2131230922 = 2131230922;

        @ai
        public static final int ID_2131230923 = 2131230923;

        @ai
        public static final int ID_2131230924 = 2131230924;

        @ai
        public static final int ID_2131230925 = 2131230925;

        @ai
        public static final int ID_2131230926 = 2131230926;

        @ai
        public static final int ID_2131230927 = 2131230927;

        @ai
        public static final int ID_2131230928 = 2131230928;

        @ai
        public static final int ID_2131230929 = 2131230929;

        @ai
        public static final int ID_2131230930 = 2131230930;

        @ai
        public static final int ID_2131230931 = 2131230931;

        @ai
        public static final int ID_2131230932 = 2131230932;

        @ai
        public static final int ID_2131230933 = 2131230933;

        @ai
        public static final int ID_2131230934 = 2131230934;

        @ai
        public static final int ID_2131230935 = 2131230935;

        @ai
        public static final int ID_2131230936 = 2131230936;

        @ai
        public static final int ID_2131230937 = 2131230937;

        @ai
        public static final int ID_2131230938 = 2131230938;

        @ai
        public static final int ID_2131230939 = 2131230939;

        @ai
        public static final int ID_2131230940 = 2131230940;

        @ai
        public static final int ID_2131230941 = 2131230941;

        @ai
        public static final int ID_2131230942 = 2131230942;

        @ai
        public static final int ID_2131230943 = 2131230943;

        /**
         * Offset 224 (0xE0), the highest id value, 2131230944.
         */
        @ai
        public static final int ID_2131230944 = 2131230944;
    }

    public static final class IntegerValues {

        /**
         * Offset 0, the base value 0x7F0E0000.
         */
        @u
        public static final int ID_2131623936 = 2131623936;

        @u
        public static final int ID_2131623937 = 2131623937;

        @u
        public static final int ID_2131623938 = 2131623938;

        @u
        public static final int ID_2131623939 = 2131623939;

        /**
         * Offset 4, 2131623940 minus 2131623936.
         */
        @u
        public static final int ID_2131623940 = 2131623940;

        @u
        public static final int ID_2131623941 = 2131623941;

        @u
        public static final int ID_2131623942 = 2131623942;

        @u
        public static final int ID_2131623943 = 2131623943;

        /**
         * Offset 8, 2131623944 minus 2131623936, the highest value in the class.
         */
        @u
        public static final int ID_2131623944 = 2131623944;
    }
}
