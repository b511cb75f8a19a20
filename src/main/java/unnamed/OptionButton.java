/*
 * Button for a single option whose label joins the translated option name, a separator string and
 * the option's current value. getDisplayText maps the option kind to a case number and reads the
 * matching OptionRegistry field through the matching formatter. Kinds outside the mapped cases ask
 * OptionRegistry for the value text directly.
 */
package unnamed;

public final class OptionButton extends ButtonWidget3 {

    private ButtonStyle style;
    public ComponentKind selected;

    public OptionButton(ComponentKind kind, int x, int y, int width, int height) {
        // The button id is the kind's ordinal, and the size is 120 by 20 whatever width and height
        // are passed. The label comes from getDisplayText.
        super(kind.ordinal(), x, y, 120, 20, OptionButton.getDisplayText(kind));
        this.selected = null;
        this.selected = kind;
    }

    public OptionButton(int id, int x, int y, int width, int height, String label) {
        super(id, x, y, width, height, label);
    }

    // Builds the button label: the option's name followed by its current value.
    public static String getDisplayText(ComponentKind kind) {
        StringBuilder builder = new StringBuilder();
        String prefix = builder.append(I18n.translate(kind.nameKey)).append(LangStrings.strings[386]).toString();
        // The ordinal is translated through SwitchMap into a case number. Cases 1 to 11 each read
        // one OptionRegistry field, and any other number falls through to getValueText(kind).
        switch(SwitchMap.optionKindOrdinals[kind.ordinal()]) {
            case 7: {
                return prefix + OptionFormatter.formatValue(OptionRegistry.styleMode);
            }
            case 1: {
                return prefix + OptionFormatter.formatValue(OptionRegistry.enabledState);
            }
            case 2: {
                return prefix + OptionFormatter.formatValue(OptionRegistry.displayMode);
            }
            case 3: {
                return prefix + OptionFormatter.formatValue(OptionRegistry.positionMode);
            }
            case 4: {
                return prefix + OptionFormatter.formatValue(OptionRegistry.sizeMode);
            }
            case 5: {
                return prefix + OptionFormatter.formatValue(OptionRegistry.colorMode);
            }
            case 6: {
                // Only the scale level uses formatLevel instead of formatValue.
                return prefix + OptionFormatter.formatLevel(OptionRegistry.scaleLevel);
            }
            case 8: {
                // Both color cases append the color's own display value without going through a
                // formatter.
                return prefix + OptionRegistry.primaryColor.getDisplayValue();
            }
            case 9: {
                return prefix + OptionRegistry.secondaryColor.getDisplayValue();
            }
            case 10: {
                return prefix + OptionFormatter.formatValue(OptionRegistry.borderMode);
            }
            case 11: {
                return prefix + OptionFormatter.formatValue(OptionRegistry.shadowMode);
            }
        }
        return prefix + OptionRegistry.getValueText(kind);
    }

    /** The shader module's options, which this button reads under the name OptionRegistry. */
    private static final class OptionRegistry extends FrameRecorder {
    }
}
