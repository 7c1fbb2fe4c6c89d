/*
 * Turns 11-character floor codes into a display label, a signed floor number, an underground flag
 * and a three-character building prefix. It also holds pixel sizes converted from dp and a few
 * ARGB color values. Code "-1" is treated as outdoors, and any other code whose length is not 11
 * counts as unknown.
 */
package com.garsarel.travel.utils;

public class MapUtils {

    public static final String OUTDOOR_FLOOR_CODE = "-1";

    public static final int  FLOOR_CODE_LENGTH = 11;

    public static final float MAX_FLOAT_VALUE = 65535;

    public static final int MARKER_SIZE = 20;

    private static final String COLOR_CONFIG_PATH = "js/mapConfig/colorConfig.json";

    private static final int COLOR_WHITE = 0xffffff;

    private static final int COLOR_GRAY = 0xFFBDBEBD;

    private static final int COLOR_LIGHT_GRAY = 0xFFE0E0E0;

    /**
     * These sizes are converted once, when MapUtils loads, through ScreenUtil, so they follow the
     * display density at that moment and rely on ScreenUtil's context being available then.
     */
    public static final int SPACING_X = ScreenUtil.dp2px(8.0F);

    public static final int SPACING_Y = ScreenUtil.dp2px(8.0F);

    public static final int SPACING_LARGE = ScreenUtil.dp2px(10.0F);

    public static final int PADDING_X = ScreenUtil.dp2px(8.0F);

    public static final int PADDING_Y = ScreenUtil.dp2px(8.0F);

    public static final int PADDING_LARGE = ScreenUtil.dp2px(10.0F);

    public static final int TEXT_SIZE = ScreenUtil.dp2px(14.0F);

    // Floor codes have 11 characters; the 7th character from the end is "1" above ground,
    // and the two characters after it hold the floor number.
    public static String formatFloor(String floor) {
        // A null or empty code yields a single space rather than an empty string.
        if (floor == null || floor.equals("")) {
            return " ";
        }
        if (floor.equals(OUTDOOR_FLOOR_CODE)) {
            return "室外";
        }
        if (floor.length() != FLOOR_CODE_LENGTH) {
            return "未知楼层";
        }
        // Example: "12301030000" has '1' at index 4 and "03" at indexes 5–6, which gives "3层",
        // while "12300020000" gives "负2层". Non-digit characters in the number slot make parseInt
        // throw NumberFormatException.
        if (floor.substring(floor.length() - 7, floor.length() - 6).equals("1")) {
            return Integer.parseInt(floor.substring(floor.length() - 6, floor.length() - 4)) + "层";
        } else {
            return "负" + Integer.parseInt(floor.substring(floor.length() - 6, floor.length() - 4)) + "层";
        }
    }

    /**
     * True only for a well-formed 11-character code without the above-ground marker; null, empty,
     * "-1" and wrong lengths all give false.
     */
    public static boolean isUnderground(String floor) {
        return floor != null && !floor.equals("")
                && !floor.equals(OUTDOOR_FLOOR_CODE)
                && floor.length() == FLOOR_CODE_LENGTH
                && !floor.substring(floor.length() - 7, floor.length() - 6).equals("1");
    }

    /**
     * Returns 0 for null, empty, outdoor and malformed codes, the same value as an above-ground
     * code whose number digits are "00". Underground floors come out negative, e.g. "12300020000"
     * gives -2.
     */
    public static int floorToNumber(String floor) {
        if (floor == null || floor.equals("")) {
            return 0;
        }
        if (floor.equals(OUTDOOR_FLOOR_CODE)) {
            return 0;
        }
        if (floor.length() != FLOOR_CODE_LENGTH) {
            return 0;
        }
        if (floor.substring(floor.length() - 7, floor.length() - 6).equals("1")) {
            return Integer.parseInt(floor.substring(floor.length() - 6, floor.length() - 4));
        } else {
            return - Integer.parseInt(floor.substring(floor.length() - 6, floor.length() - 4));
        }
    }

    /**
     * Returns "" unless the code has exactly 11 characters; e.g. "12301030000" gives "123".
     */
    public static String getBuildingCode(String code) {
        if (code != null && code.length() == FLOOR_CODE_LENGTH) {
            return code.substring(0, 3);
        } else {
            return "";
        }
    }



    private static int getFillColorLight() {
        return 0xFFEEEDED;
    }

    private static int getFillColorDark() {
        return 0xFFF6C685;
    }

    private static int getFillColorGreen() {
        return 0xFFA9DABD;
    }

    private static int getFillColorBlue() {
        return 0xFFD3C6A5;
    }


    private static int getRegionColor(int code) {
        if (code == 100900) {
            return 0xFFE6E6E3;
        } else if (code >= 520200 && code <= 521002) {
            return 0xFFE6EBEE;
        } else if (code >= 531000 && code <= 531004) {
            return 0xFFE1E2E6;
        } else if (code >= 540100 && code <= 541000) {
            return 0xFFF2EEE6;
        } else if (code >= 541100 && code <= 541500) {
            return 0xFFEBE2EE;
        } else if (code >= 620100 && code <= 620300) {
            return 0xFFE0EAD3;
        }
        return COLOR_LIGHT_GRAY;

    }

    private static int getRegionStrokeColor(int code) {
        int color = COLOR_GRAY;
        if (code == 100900) {
            color = 0xFFF6C685;
        } else if (code >= 520200 && code <= 521002) {
            color = COLOR_GRAY;
        } else if (code >= 531000 && code <= 531004) {
            color = COLOR_WHITE;
        } else if (code >= 540100 && code <= 541000) {
            color = COLOR_GRAY;
        } else if (code >= 541100 && code <= 541500) {
            color = COLOR_GRAY;
        } else if (code >= 620100 && code <= 620300) {
            color = COLOR_WHITE;
        }
        return color;
    }

    public static float getDefaultStrokeWidth() {
        return 2;
    }

    public static int getBlackColor() {
        return 0xFF000000;
    }

    public static int getMapLineColor() {
        return 0xFFB9EFCF;
    }

}
