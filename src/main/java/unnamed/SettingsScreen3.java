/*
 * Shows a settings screen for static options held in FrameRecorder. hasWorld lays out a scrolling
 * list on the left, a column of option buttons on the right and three buttons along the bottom,
 * then enables them through updateButtonStates. Clicks reach onButtonAdded, which either toggles
 * or cycles a FrameRecorder field and refreshes the button label, or, for the bottom buttons,
 * opens a file, saves and returns to the parent screen, or pushes a profile screen. getChunk
 * counts refreshTimer down and renderButtons refreshes the list each time it reaches zero. onTick
 * saves settings unless closed has been set.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Iterator;

import org.lwjgl.Sys;

public final class SettingsScreen3 extends ScreenOverlay {

    /**
     * Left-hand list, built fresh in hasWorld; renderButtons and unmatched button ids both use it,
     * so hasWorld must run first.
     */
    private ScrollableStringList optionsList;
    private LabelHoverHandler tooltip;
    /**
     * Counts down once per getChunk call; starting at -1 makes the very first render refresh the
     * list.
     */
    private int refreshTimer;
    /**
     * Replaced by a translated title in hasWorld; the constructor value only shows until then.
     */
    private String title;
    /**
     * Screen restored when button 202 closes this one.
     */
    private ScreenOverlay parentScreen;
    /**
     * Set only by button 202 so that onTick skips its own save after that button has already
     * saved.
     */
    private boolean closed;

    public SettingsScreen3(ScreenOverlay parent) {
        this.title = StringTable10.strings[859];
        this.tooltip = new LabelHoverHandler(this, new GuiBoundsProvider());
        this.refreshTimer = -1;
        this.closed = false;
        this.parentScreen = parent;
    }

    /**
     * Adds a tick of countdown to refreshTimer after the inherited work; renderButtons reads and
     * refills it.
     */
    @Override
    public final void getChunk() {
        super.getChunk();
        --this.refreshTimer;
    }

    /**
     * Returns the first index whose step is at or above value, else the last index, so it rounds
     * up rather than to the closest step. With zoomScales, 0.6 gives 1 (0.70710677) even though
     * 0.5 is closer, and 3.0 gives 4. An empty array would yield -1.
     */
    private static int findNearestIndex(float value, float[] steps) {
        for (int i = 0; i < steps.length; ++i) {
            float step = steps[i];
            if (step >= value) {
                return i;
            }
        }
        return steps.length - 1;
    }

    /**
     * Five steps, each about 1.414 times the one before, from 0.5 up to 2.0; sizeLabels pairs with
     * it by index, so both arrays must keep the same length.
     */
    private static float[] zoomScales = new float[]{0.5F, 0.70710677F, 1.0F, 1.4142135F, 2.0F};

    private static String[] sizeLabels;
    static {
        // One label per zoomScales entry, in the same order.
        sizeLabels = new String[]{StringTable7.strings[893], StringTable7.strings[894], StringTable7.strings[895], StringTable7.strings[896], StringTable7.strings[897]};
    }

    public static String getSizeLabel(float value) {
        return getLabel(value, zoomScales, sizeLabels);
    }

    /**
     * Picks the label at the index findNearestIndex returns, so a value between two steps takes
     * the label of the higher step.
     */
    private static String getLabel(float value, float[] steps, String[] labels) {
        return labels[findNearestIndex(value, steps)];
    }

    private static float[] smallScales;
    private static String[] chars;
    static {
        // Three steps that double each time, 1/16 to 1/4.
        smallScales = new float[]{0.0625F, 0.125F, 0.25F};

        // Reuses the first, middle and last size labels, so the smallest, middle and largest steps
        // read like those of the zoom scale.
        chars = new String[]{StringTable7.strings[893], StringTable7.strings[895], StringTable7.strings[897]};
    }

    public static String getValueLabel(float value) {
        return getLabel(value, smallScales, chars);
    }

    /**
     * Both texts are fetched before the choice is made; true returns the first lookup, false the
     * second.
     */
    public static String getToggleLabel(boolean on) {
        String onText = TranslationLoader.getLangExtension();
        String offText = TranslationLoader.getLangDirectory();
        if (on) {
            return onText;
        }
        return offText;
    }

    @Override
    public final void processMouseEvents() {
        super.processMouseEvents();
    }

    /**
     * Sets every button to DisplayConfig.isEnabled(), except buttons 201 and 202 and any button
     * whose id equals the fontOption ordinal; those keep their current enabled flag. Button 203 is
     * included. Each element is cast to ButtonWidget3, so the list must hold only that type.
     */
    public final void updateButtonStates() {
        boolean enabledState = DisplayConfig.isEnabled();
        Iterator iterator = this.buttons.iterator();

        while(true) {
            while(true) {
                ButtonWidget3 button;
                do {
                    do {
                        if(!iterator.hasNext()) {
                            return;
                        }

                        button = (ButtonWidget3)iterator.next();
                    } while(button.buttonId == 201);
                } while(button.buttonId == 202);

                if(button.buttonId != ComponentKind.fontOption.ordinal()) {
                    button.enabled = enabledState;
                }
            }
        }
    }

    @Override
    public final void hasWorld() {
        this.title = I18n.translate(StringTable7.strings[883]);
        // FrameRecorder is initialised on first use, before any option button is built.
        if(FrameRecorder.cacheDir == null) {
            FrameRecorder.initialize();
        }

        // The right column is 120 wide with a 10-pixel margin; the list takes the rest less 20. At
        // width 400, buttonX is 270 and listWidth is 260.
        int buttonX = this.width - 120 - 10;
        int listWidth = this.width - 120 - 20;
        this.optionsList = new ScrollableStringList(this, listWidth, this.height, 30, this.height - 50, 16);
        this.optionsList.setButtonIds(7, 8);
        this.buttons.add(new OptionButton(ComponentKind.fontOption, buttonX, 30, 120, 20));
        this.buttons.add(new OptionButton(ComponentKind.soundOption, buttonX, 50, 120, 20));
        this.buttons.add(new OptionButton(ComponentKind.labelOption, buttonX, 70, 120, 20));
        this.buttons.add(new OptionButton(ComponentKind.listOption, buttonX, 90, 120, 20));
        this.buttons.add(new OptionButton(ComponentKind.blockOption, buttonX, 110, 120, 20));
        this.buttons.add(new OptionButton(ComponentKind.rowOption, buttonX, 130, 120, 20));
        this.buttons.add(new OptionButton(ComponentKind.extraOption, buttonX, 150, 120, 20));
        this.buttons.add(new OptionButton(ComponentKind.backOption, buttonX, 170, 120, 20));
        // Each bottom button is at most 150 wide and centred on a quarter or three-quarter point
        // of the list. At listWidth 260 the width is min(150, 120) = 120, so button 201 starts at
        // 65 - 60 = 5 and button 202 at 195 - 60 = 135.
        int bottomButtonWidth = Math.min(150, listWidth / 2 - 10);
        this.buttons.add(new ButtonWidget3(201, listWidth / 4 - bottomButtonWidth / 2, this.height - 25, bottomButtonWidth, 20, TranslationLoader.lookupKey(StringTable7.strings[884])));
        this.buttons.add(new ButtonWidget3(202, listWidth / 4 * 3 - bottomButtonWidth / 2, this.height - 25, bottomButtonWidth, 20, I18n.translate(LiteralStrings.strings[45])));
        this.buttons.add(new ButtonWidget3(203, buttonX, this.height - 25, 120, 20, TranslationLoader.lookupKey(StringTable7.strings[885])));
        // Runs after every button exists so the new buttons get the current enabled state.
        this.updateButtonStates();
    }

    @Override
    public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
        this.renderOverlay();
        this.optionsList.handleMouse(mouseX, mouseY);
        // Refresh happens when the countdown reaches zero or below. Adding 20 rather than
        // assigning it keeps any overshoot: -1 becomes 19, then getChunk counts it back down.
        if(this.refreshTimer <= 0) {
            this.optionsList.maxScroll();
            this.refreshTimer += 20;
        }

        // Title in white, centred near the top.
        this.drawCenteredString(this.fontRenderer, this.title + LiteralStrings.strings[179], this.width / 2, 15, 16777215);
        String position = StringTable9.strings[73] + FrameRecorder.posX + LiteralStrings.strings[310] + FrameRecorder.posY + LiteralStrings.strings[310] + FrameRecorder.posZ;
        // The position line is centred when it fits within width - 5, otherwise drawn left-aligned
        // at x = 5, in grey.
        if(this.fontRenderer.getStringWidth(position) < this.width - 5) {
            this.drawCenteredString(this.fontRenderer, position, this.width / 2, this.height - 40, 8421504);
        } else {
            this.drawString(this.fontRenderer, position, 5, this.height - 40, 8421504);
        }

        super.renderButtons(mouseX, mouseY, partialTicks);
        // Runs after the buttons are drawn so the hover text appears on top of them.
        this.tooltip.onMouseHover(mouseX, mouseY, this.buttons);
    }

    /**
     * Only modes 2 and 4 have their own text; any other mode returns the same lookup that
     * getToggleLabel uses for false.
     */
    public static String getHelpText(int mode) {
        if(mode == 2) {
            return StringTable7.strings[891];
        } else if(mode == 4) {
            return StringTable7.strings[892];
        } else {
            return TranslationLoader.getLangDirectory();
        }
    }

    private static int OrdinalMap2 = 2;
    private static int Random5 = 0;
    private static int label = 3;
    private static int defaultCount = 4;

    private static int initialMode = 1;

    @Override
    public final void onButtonAdded(ButtonWidget3 button) {
        if(button.enabled) {
            if(button instanceof OptionButton) {
                OptionButton optionButton = (OptionButton)button;
                // Maps each option kind to its case in the switch below.
                switch(EnumOrdinalMap.ordinalMap[optionButton.selected.ordinal()]) {
                    case 1:
                        FrameRecorder.stopCapture();
                        FrameRecorder.applyChanges();
                        break;
                    case 2:
                        FrameRecorder.showOverlay = !FrameRecorder.showOverlay;
                        FrameRecorder.applyChanges();
                        gameClient.dirty = true;
                        break;
                    case 3:
                        FrameRecorder.showGrid = !FrameRecorder.showGrid;
                        FrameRecorder.applyChanges();
                        gameClient.dirty = true;
                        break;
                    case 4:
                        // Cycle to the next blur scale; shift cycles backwards.
                        float blurScale = FrameRecorder.blurScale;
                        float[] blurSteps = zoomScales;
                        // Rounding up means a value between steps moves past the step above it:
                        // 0.8 maps to index 2 (1.0), so a forward press gives 1.4142135. From 2.0
                        // a forward press wraps to 0.5; from 0.5, shift wraps to 2.0.
                        int nextBlurZoomIndex = findNearestIndex(blurScale, blurSteps);
                        if(isShiftDown()) {
                            --nextBlurZoomIndex;
                            if(nextBlurZoomIndex < 0) {
                                nextBlurZoomIndex = blurSteps.length - 1;
                            }
                        } else {
                            ++nextBlurZoomIndex;
                            if(nextBlurZoomIndex >= blurSteps.length) {
                                nextBlurZoomIndex = 0;
                            }
                        }

                        FrameRecorder.blurScale = blurSteps[nextBlurZoomIndex];
                        FrameRecorder.applyChanges();
                        // Blur also gets its own apply call after the general applyChanges.
                        FrameRecorder.applyBlur();
                        break;
                    case 5:
                        // Cycle to the next glow scale; shift cycles backwards.
                        float glowScale = FrameRecorder.glowScale;
                        float[] glowSteps = zoomScales;
                        int nextGlowZoomIndex = findNearestIndex(glowScale, glowSteps);
                        if(isShiftDown()) {
                            --nextGlowZoomIndex;
                            if(nextGlowZoomIndex < 0) {
                                nextGlowZoomIndex = glowSteps.length - 1;
                            }
                        } else {
                            ++nextGlowZoomIndex;
                            if(nextGlowZoomIndex >= glowSteps.length) {
                                nextGlowZoomIndex = 0;
                            }
                        }

                        FrameRecorder.glowScale = glowSteps[nextGlowZoomIndex];
                        FrameRecorder.applyChanges();
                        // Glow is applied through applyZoom after the general applyChanges.
                        FrameRecorder.applyZoom();
                        break;
                    case 6:
                        // Cycle to the next line scale; shift cycles backwards.
                        float lineScale = FrameRecorder.lineScale;
                        float[] lineSteps = smallScales;
                        // The same cycle over smallScales: 0.25 maps to index 2 and a forward
                        // press wraps to 0.0625. Any value above 0.25 also maps to the last index
                        // and wraps the same way.
                        int nextLineZoomIndex = findNearestIndex(lineScale, lineSteps);
                        if(isShiftDown()) {
                            --nextLineZoomIndex;
                            if(nextLineZoomIndex < 0) {
                                nextLineZoomIndex = lineSteps.length - 1;
                            }
                        } else {
                            ++nextLineZoomIndex;
                            if(nextLineZoomIndex >= lineSteps.length) {
                                nextLineZoomIndex = 0;
                            }
                        }

                        FrameRecorder.lineScale = lineSteps[nextLineZoomIndex];
                        FrameRecorder.applyChanges();
                        break;
                    case 7:
                        FrameRecorder.session.close();
                        FrameRecorder.applyChanges();
                        break;
                    case 8:
                        FrameRecorder.encoder.flush();
                        // The encoder is flushed before the state is reset.
                        FrameRecorder.resetState();
                        FrameRecorder.applyChanges();
                        gameClient.dirty = true;
                        break;
                    case 9:
                        // Recording and pause flip with no applyChanges call.
                        FrameRecorder.recording = !FrameRecorder.recording;
                        break;
                    case 10:
                        FrameRecorder.paused = !FrameRecorder.paused;
                        break;
                    case 11:
                        // Cycle the color mode through its three values.
                        int nextColorMode = (FrameRecorder.colorMode + 1) % 3;
                        FrameRecorder.colorMode = nextColorMode;
                        FrameRecorder.palette = nextColorMode;
                        FrameRecorder.modeIndex = nextColorMode;
                        button.label = StringTable7.strings[886] + FrameRecorder.modeLabels[FrameRecorder.colorMode];
                        TextureUtil.applyTextureFilters();
                        break;
                    case 12:
                        FrameRecorder.sortMode = (FrameRecorder.sortMode + 1) % 2;
                        button.label = StringTable7.strings[887] + FrameRecorder.sortLabels[FrameRecorder.sortMode];
                        TextureUtil.applyTextureFilters();
                        break;
                    case 13:
                        // Toggles between 0 and 1 and labels the button from sortLabels, as case
                        // 12 does.
                        FrameRecorder.shadowMode = (FrameRecorder.shadowMode + 1) % 2;
                        button.label = StringTable7.strings[888] + FrameRecorder.sortLabels[FrameRecorder.shadowMode];
                        TextureUtil.applyTextureFilters();
                        break;
                    case 14:
                        FrameRecorder.showLabels = !FrameRecorder.showLabels;
                        button.label = StringTable7.strings[889] + getToggleLabel(FrameRecorder.showLabels);
                        TextureUtil.applyTextureFilters();
                }

                // optionButton and button are the same object, so this replaces any label set in
                // the cases above with getDisplayText for the selected kind.
                optionButton.label = OptionButton.getDisplayText(optionButton.selected);
            } else {
                switch(button.buttonId) {
                    case 201: {
                        // Lowercases a system property and sorts it by substring into kind 1 to 4,
                        // or 0 when nothing matches; only kinds 1 and 2 launch a command here.
                        String osName = System.getProperty(LiteralStrings.strings[775]).toLowerCase();
                        int osKind = osName.contains(LiteralStrings.strings[795]) ? 1
                                : osName.contains(LangStrings.strings[328]) ? 2
                                : osName.contains(LangStrings.strings[329]) ? 3
                                : osName.contains(LangStrings.strings[330]) ? 3
                                : osName.contains(LangStrings.strings[331]) ? 4
                                : osName.contains(LangStrings.strings[332]) ? 4 : 0;

                        switch(osKind) {
                            case 1:
                                // Kind 1 passes one formatted command string, which Runtime.exec
                                // splits on whitespace; kind 2 passes the path as a separate array
                                // element, so spaces stay inside it.
                                String command = String.format(LiteralStrings.strings[975], FrameRecorder.dataFile.getAbsolutePath());

                                try {
                                    // A command that starts returns at once; an IOException drops
                                    // through to the reflective opener below.
                                    Runtime.getRuntime().exec(command);
                                    return;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    break;
                                }
                            case 2:
                                try {
                                    Runtime.getRuntime().exec(new String[]{LiteralStrings.strings[973], FrameRecorder.dataFile.getAbsolutePath()});
                                    return;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    break;
                                }
                            default:
                                break;
                        }

                        // Otherwise open the file through reflection; on failure report it and open it as a URL.
                        boolean failed = false;
                        try {
                            Class openerClass = Class.forName(LiteralStrings.strings[976]);
                            // Loads a class by name, gets an instance from a static no-argument
                            // method, then passes that method a URI for jarName inside gameDir, a
                            // different file from dataFile used above.
                            Object opener = openerClass.getMethod(LiteralStrings.strings[977], new Class[0]).invoke((Object)null, new Object[0]);
                            openerClass.getMethod(LiteralStrings.strings[978], new Class[]{URI.class}).invoke(opener, new Object[]{(new File(gameClient.gameDir, FrameRecorder.jarName)).toURI()});
                        } catch (Throwable e) {
                            e.printStackTrace();
                            failed = true;
                        }

                        // Any Throwable from the reflective calls ends here: an error is shown,
                        // then dataFile's path is opened as a URL with a prefix.
                        if(failed) {
                            DisplayConfig.showError(LiteralStrings.strings[980]);
                            Sys.openURL(LiteralStrings.strings[981] + FrameRecorder.dataFile.getAbsolutePath());
                            return;
                        }
                        break;
                    }
                    case 202:
                        new File(FrameRecorder.saveDir, StringTable7.strings[890]);
                        FrameRecorder.saveSettings();
                        // Set before the screen is left so its close hook (onTick) does not save again.
                        this.closed = true;
                        gameClient.setCurrentScreen(this.parentScreen);
                        return;
                    case 203:
                        // The profile screen gets this screen as its parent and is pushed onto
                        // DisplayConfig's stack; this screen stays the current one.
                        ProfileSelectScreen profileScreen = new ProfileSelectScreen(this, DisplayConfig.getProfiles());
                        DisplayConfig.getScreenStack().push(profileScreen);
                        return;
                    default:
                        // Any other id is passed to the options list.
                        this.optionsList.handleButton(button);
                }
            }

        }
    }

    @Override
    public final void onTick() {
        // Inherited tick work runs before the save check.
        super.onTick();
        // Saves when the screen closes, unless button 202 has set closed; then only that
        // button's explicit save has run.
        if(!this.closed) {
            FrameRecorder.saveSettings();
        }

    }
}
