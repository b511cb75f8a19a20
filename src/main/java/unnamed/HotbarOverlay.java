/*
 * Draws cooldown indicators for a HUD layout element as a row or column of 36-pixel cells.
 * recordEntry fills a static list shared by every instance, restarting an indicator that has the
 * same name and id or else adding a new one. On each Settings3 event, expired indicators are
 * pruned from both lists. The ValueHolder handler draws sample entries only while the shared list
 * is empty, and the RenderEvent handler draws the shared ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class HotbarOverlay extends LayoutElement {

    /**
     * Static, so indicators recorded through recordEntry are seen by every instance and outlive
     * any one overlay.
     */
    private static List<CooldownIndicator> sharedEntries = new ArrayList<>();

    // Preview entries shown while no shared entries are tracked.
    private List<CooldownIndicator> entries = new ArrayList<>();

    private ConfigOption scaleSetting;

    public ConfigOption anchorSetting;

    public ConfigOption visibleSetting;

    // Orientation mode for rendering.
    private ConfigOption modeSetting;

    public ConfigOption alphaSetting;

    /** The ring style and the decimal places under the names the module card and the indicator read them by. */
    public ConfigOption preview, activeCount;

    public HotbarOverlay() {
        super(StringTable4.strings[270], LiteralStrings.strings[659]);
        this.setBaseAlignment(Anchor.NONE);
        this.setMinSize(0, 5);
        // preview and anchorSetting hold the same option object, so a change through either name
        // is seen by both.
        this.preview = this.anchorSetting = new ConfigOption(this, StringTable4.strings[271])
                .setValue(LiteralStrings.strings[869])
                .setStringValues(LiteralStrings.strings[869], LiteralStrings.strings[870], LiteralStrings.strings[871])
                .setDefaultValue(Priorities.NORMAL);
        this.modeSetting = new ConfigOption(this, StringTable4.strings[272])
                .setValue(LiteralStrings.strings[209])
                .setStringValues(LiteralStrings.strings[211], LiteralStrings.strings[209])
                .setDefaultValue(Priorities.NORMAL);
        this.visibleSetting = new ConfigOption(this, StringTable4.strings[273])
                .setValue(true);
        // activeCount and alphaSetting are one option, starting at 1 and limited to 0 through 3.
        this.activeCount = this.alphaSetting = new ConfigOption(this, StringTable4.strings[274])
                .setValue(1)
                .setRange(0, 3)
                .setDefaultValue(Priorities.HIGH);
        // Its value is read through getColor and passed to every indicator's render call; the
        // condition below applies it only while the anchor option holds its third choice.
        this.scaleSetting = new ConfigOption(this, StringTable4.strings[275])
                .setValue(-1)
                .setRange(Integer.MIN_VALUE, Integer.MAX_VALUE)
                .setDefaultValue(Priorities.NORMAL)
                .setCondition(() -> this.anchorSetting.getValue().equals(LiteralStrings.strings[871]));
        this.name = StringTable4.strings[276];
        this.setTags(StringTable4.strings[277]);
        // Pruning, preview drawing and shared drawing each run on a different event type.
        this.registerListener(Settings3.class, this::removeStaleEntries);
        this.registerListener(ValueHolder.class, this::renderHudEntries);
        this.registerListener(RenderEvent.class, this::renderWorldEntries);
        this.setActive(true);
    }

    /**
     * The isEmpty checks only skip the removeIf pass; an empty list is left unchanged.
     */
    public final void removeStaleEntries(Settings3 event) {
        if (!sharedEntries.isEmpty()) {
            sharedEntries.removeIf(indicator -> indicator.isExpired());
        }
        if (!entries.isEmpty()) {
            entries.removeIf(indicator -> indicator.isExpired());
        }
    }

    public final void renderHudEntries(ValueHolder event) {
        if (!this.isEnabled()) {
            return;
        }
        // Preview entries are only drawn while no shared entries are tracked.
        if (!sharedEntries.isEmpty()) {
            return;
        }

        // The push and pop keep any GL transform made by the indicators from reaching later
        // drawing.
        GL11.glPushMatrix();

        if (this.entries.isEmpty()) {
            // Sample cooldowns of 30000 and 12000 ms; once both expire and are pruned, this step
            // adds them again.
            this.entries.add(new CooldownIndicator(StringTable4.strings[278], 283, 30000L));
            this.entries.add(new CooldownIndicator(StringTable4.strings[279], 368, 12000L));
        }

        this.hasChildNamed(event.value);

        // The mode defaults to strings[209], so cells run horizontally unless strings[211] is
        // chosen.
        boolean vertical = ((String) this.modeSetting.getValue()).equalsIgnoreCase(LiteralStrings.strings[211]);
        // Only the height loses one pixel: two horizontal entries give 72 by 35, two vertical ones
        // give 36 by 71.
        this.setSize((vertical ? 36 : entries.size() * 36), (vertical ? entries.size() * 36 : 36) - 1);

        for (int index = 0; index < entries.size(); index++) {
            CooldownIndicator indicator = entries.get(index);
            if (((String) this.modeSetting.getValue()).equalsIgnoreCase(LiteralStrings.strings[211])) {
                // x is offsetX/2 - 18, which puts the midpoint of the 36-pixel cell at offsetX/2;
                // for offsetX 100, x is 32.
                indicator.render(this.anchorSetting, this.offsetX / 2.0f - 18, index * 36, scaleSetting.getColor());
            } else {
                indicator.render(this.anchorSetting, index * 36, 0, scaleSetting.getColor());
            }
        }
        GL11.glPopMatrix();
    }

    public final void renderWorldEntries(RenderEvent event) {
        if (!this.isEnabled()) {
            return;
        }
        // While pendingVisibility is set, the shared entries are drawn only when an ItemListScreen
        // is open.
        if (this.pendingVisibility && !(ClientInstance.currentScreen instanceof ItemListScreen)) {
            return;
        }

        GL11.glPushMatrix();

        // Render regular indicators.
        if (sharedEntries.size() > 0) {
            this.hasChildNamed(event.value);

            boolean vertical = ((String) this.modeSetting.getValue()).equalsIgnoreCase(LiteralStrings.strings[211]);
            this.setSize((vertical ? 36 : sharedEntries.size() * 36), (vertical ? sharedEntries.size() * 36 : 36) - 1);
            for (int i = 0; i < sharedEntries.size(); i++) {
                CooldownIndicator indicator = sharedEntries.get(i);
                if (((String) this.modeSetting.getValue()).equalsIgnoreCase(LiteralStrings.strings[211])) {
                    indicator.render(this.anchorSetting, this.offsetX / 2.0f - 18, i * 36, scaleSetting.getColor());
                } else {
                    indicator.render(this.anchorSetting, i * 36, 0, scaleSetting.getColor());
                }
            }
        } else if (!(ClientInstance.currentScreen instanceof ItemListScreen) && !(ClientInstance.currentScreen instanceof GridOverlayScreen)) {
            this.setOffset(50, 24);
            this.hasChildNamed(event.value);
        }
        GL11.glPopMatrix();
    }

    public static void recordEntry(String name, long duration, int spellId) {
        for (CooldownIndicator indicator : sharedEntries) {
            CooldownIndicator currentOverlay = indicator;
            // A match needs the same id and a name that is equal when case is ignored.
            if (!indicator.spellName.equalsIgnoreCase(name) || currentOverlay.spellId != spellId) {
                continue;
            }
            // Restarts the matched timer with the new duration and returns, so no second entry is
            // added for it.
            currentOverlay.startTime = System.currentTimeMillis();
            currentOverlay.duration = duration;
            return;
        }
        sharedEntries.add(new CooldownIndicator(name, spellId, duration));
    }

}
