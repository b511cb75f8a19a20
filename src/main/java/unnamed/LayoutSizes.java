package unnamed;

import java.text.SimpleDateFormat;

/**
 * Declares only fields and no methods: static sizes, a four-space indent string, and per-instance
 * state for an error writer, date format, row index, caption, title, subtitle and flags. Every
 * width, height, gap, margin and size value is a multiple of 8 between 8 and 184, while stepCount
 * is 1 and both offsets are 0.
 */
public final class LayoutSizes extends LayoutBase {
    private static int gapTiny = 16;
    private static int gapSmall = 32;
    private static int widthHalf = 128;
    private static int widthSmall = 80;
    private static int heightTiny = 40;
    private ErrorWriter errorWriter;
    private int rowIndex;
    private SimpleDateFormat dateFormat;
    private static int sizeQuarter = 64;
    private static int stepCount = 1;
    private String caption;
    private boolean enabledFlag;
    /**
     * offsetZero and zeroOffset, further down, both hold 0.
     */
    private static int offsetZero = 0;
    private static int widthXL = 184;
    private static int widthBig = 168;
    private boolean enabled;
    private static int heightLarge = 72;
    private static int margin = 8;
    private static int widthHuge = 176;
    private static int heightBig = 88;
    private static int widthLarge = 152;
    private static int widthMid = 136;
    private static String indent = "    ";
    private boolean flagA;
    private static int heightSmall = 24;
    private static int zeroOffset = 0;
    private static int widthMedium = 160;
    private static int widthMidLarge = 144;
    private static int heightMid = 48;
    private String title;
    private String subtitle;
    private static int heightSmaller = 56;
}
