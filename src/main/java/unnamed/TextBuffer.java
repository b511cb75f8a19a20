/*
 * Declares three private fields, a buffer, a style and a font, and no methods.
 */
package unnamed;

public final class TextBuffer extends RuntimeConfig {
    private StringBuffer buffer;
    private OrdinalSwitchMap3 style;
    private GrowableBlock font;
}
