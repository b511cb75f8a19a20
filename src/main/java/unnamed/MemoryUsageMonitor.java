/*
 * A HUD entry that shows the JVM's used heap as a whole percentage of the maximum heap. getText
 * hides the value when the threshold check says so, while getModeName always shows it.
 */
package unnamed;

public final class MemoryUsageMonitor extends AbstractSettingsScreen {
    @Override
    public final String getText() {
        // Used heap is total minus free, scaled by 100 before dividing so the long division keeps
        // precision. For example, 256 MB used of a 1024 MB maximum gives 25.
        long value = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) * 100L / Runtime.getRuntime().maxMemory();
        // A null return tells the caller to draw nothing for this entry.
        if (isBelowThreshold(this.cancelButton, (int)value, HudSettings.getDisplayMode())) {
            return null;
        }
        return value + LiteralStrings.strings[617];
    }

    @Override
    public final LayoutParams createDefaultLayout() {
        return new LayoutParams(0, 50, 100);
    }

    @Override
    public final String getModeName() {
        // Uses the same formula as getText, but skips the threshold check.
        return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) * 100L / Runtime.getRuntime().maxMemory() + LiteralStrings.strings[617];
    }

    @Override
    public final String getLabel() {
        return StringTable8.strings[504];
    }

    public MemoryUsageMonitor() {
        super(StringTable8.strings[501], StringTable8.strings[502]);
        String title = StringTable8.strings[503];
        MemoryUsageMonitor self = this;
        (self).title = title;
    }

    @Override
    public final String getKeyName() {
        return StringTable8.strings[505];
    }
}
