/*
 * Turns the current key, sneak and flight state into per-call movement input and a status string
 * for an overlay. Each call to updateOverlayText rebuilds label and speed from the four direction
 * keys and sets jumping and flipped on the passed updater. It then updates the class's toggle
 * flags and stores the built text in cachedText. Every flag lives in a static field, so all
 * updaters share one toggle state. The timing logic relies on repeated calls, so that a press and
 * its later release are seen on separate calls.
 */
package unnamed;

import java.text.DecimalFormat;

public final class OverlayTextUpdater extends IdleAnimationUpdater {

    private static boolean inputHeld;
    private ContainerBlock inputState;
    private ModelState outputState;
    private static boolean sideFlagA;
    private static boolean sideFlagB;
    public static boolean enabled;
    public static String cachedText;
    private static long lastToggleTime;
    private RunnableThread stateSource;
    private static long lastHoldTime;
    public static boolean toggleBlocked;
    private AttributeKeys textSource;
    private static boolean pendingHold;
    private static boolean pendingRelease;
    public static boolean overrideActive;
    private static boolean resetPending;
    private static boolean lastEnabledState;

    static {
        OverlayTextUpdater.enabled = true;
        OverlayTextUpdater.toggleBlocked = false;
        OverlayTextUpdater.overrideActive = false;
        // cachedText starts as the same base string that every update begins from, so it can be
        // read before the first update has run.
        OverlayTextUpdater.cachedText = LiteralStrings.strings[139];
    }

    public OverlayTextUpdater(final GameSettings2 gameSettings) {
        super(gameSettings);
    }

    /**
     * b becomes enabled; b2 becomes overrideActive, which on its own makes the non-flipped text
     * use keyOption instead of smokeOption.
     */
    public static void setEnabledState(final boolean b, final boolean b2) {
        OverlayTextUpdater.enabled = b;
        OverlayTextUpdater.overrideActive = b2;
    }

    public static void updateOverlayText(final GameClient gameClient, final IdleAnimationUpdater playerEntitySPMP, final SteeringPlayer player) {
        // Both axes are reset on each call and then built from the pressed keys, so each ends at
        // -1, 0 or 1, and opposite keys held together cancel to 0.
        playerEntitySPMP.label = 0.0f;
        playerEntitySPMP.speed = 0.0f;
        final GameSettings2 displayFormatter;
        final BlockType blockType = (displayFormatter = gameClient.gameSettings).blockType;
        if (blockType.pressed) {
            ++playerEntitySPMP.speed;
        }
        final BlockType blockA;
        if ((blockA = displayFormatter.blockA).pressed) {
            --playerEntitySPMP.speed;
        }
        final BlockType blockC;
        if ((blockC = displayFormatter.blockB).pressed) {
            ++playerEntitySPMP.label;
        }
        final BlockType blockB;
        if ((blockB = displayFormatter.blockC).pressed) {
            --playerEntitySPMP.label;
        }
        // The first call that sees sneaking saves the enabled value. The first call after sneaking
        // stops switches the state back on if it was enabled before and got disabled meanwhile,
        // and marks that as a fresh toggle so the format key cannot flip it again until released.
        if (player.isSneaking() && !pendingRelease) {
            OverlayTextUpdater.pendingRelease = true;
            OverlayTextUpdater.lastEnabledState = OverlayTextUpdater.enabled;
        } else if (OverlayTextUpdater.pendingRelease && !player.isSneaking()) {
            OverlayTextUpdater.pendingRelease = false;
            if (OverlayTextUpdater.lastEnabledState && !OverlayTextUpdater.enabled) {
                OverlayTextUpdater.enabled = true;
                OverlayTextUpdater.lastToggleTime = System.currentTimeMillis();
                OverlayTextUpdater.resetPending = true;
                OverlayTextUpdater.toggleBlocked = false;
            }
        }
        final BlockType jumpKey;
        playerEntitySPMP.jumping = (jumpKey = displayFormatter.jumpKey).pressed;
        final ClientMain instance;
        final OptionsScreen11 options;
        if ((boolean)OptionsScreen11.colorOption.value()
                && (options = (instance = ClientMain.getInstance()).settings.optionsScreen2).active) {
            // A press toggles the state; releasing after more than 300 ms ends it again
            final BlockType hoverBlock;
            if ((hoverBlock = displayFormatter.hoverBlock).pressed && !OverlayTextUpdater.pendingHold) {
                // While sneaking or flying, a press sets flipped instead of toggling it, and
                // sideFlagA remembers the sneaking case so that the release below clears flipped
                // at once.
                if (player.isSneaking() || player.abilities.flying) {
                    playerEntitySPMP.flipped = true;
                    OverlayTextUpdater.sideFlagA = player.isSneaking();
                }
                else {
                    playerEntitySPMP.flipped = !playerEntitySPMP.flipped;
                    OverlayTextUpdater.sideFlagA = false;
                }
                OverlayTextUpdater.lastHoldTime = System.currentTimeMillis();
                OverlayTextUpdater.pendingHold = true;
            }
            if (!displayFormatter.hoverBlock.pressed && OverlayTextUpdater.pendingHold) {
                if (!player.abilities.flying && !OverlayTextUpdater.sideFlagA) {
                    // Example: pressed at t=1000 ms and released at t=1250 keeps flipped; released
                    // at t=1400 clears it.
                    if (System.currentTimeMillis() - OverlayTextUpdater.lastHoldTime > 300L) {
                        playerEntitySPMP.flipped = false;
                    }
                }
                else {
                    playerEntitySPMP.flipped = false;
                }
                OverlayTextUpdater.pendingHold = false;
            }
        }
        else {
            // Without the toggle option, or when the options screen is inactive, flipped simply
            // follows whether the key is held.
            playerEntitySPMP.flipped = displayFormatter.hoverBlock.pressed;
        }
        if (playerEntitySPMP.flipped) {
            // Flipped scales both axes, so a full 1.0 input becomes 0.3.
            playerEntitySPMP.label = (float) (playerEntitySPMP.label * 0.3);
            playerEntitySPMP.speed = (float) (playerEntitySPMP.speed * 0.3);
        }
        // toggleAllowed also requires not flying, so here the food test is what decides: a food
        // level of 6 blocks toggling and 7 allows it.
        final boolean foodOrFlying = player.foodStats.foodLevel > 6.0f || player.abilities.flying;
        final boolean toggleAllowed = !playerEntitySPMP.flipped && !player.abilities.flying && foodOrFlying;
        // sideFlagB is true when showOption is off; it blocks the toggle below and, while enabled,
        // forces the alternate text.
        OverlayTextUpdater.sideFlagB = !(boolean)OptionsScreen11.showOption.value();
        ((Boolean) OptionsScreen11.enabledOption.value()).booleanValue();
        final BlockType formatTag;
        // The toggle fires once per press, because resetPending stays set until a later call sees
        // the key released; as sideFlagB must be false, it only fires when toggleAllowed holds.
        if ((toggleAllowed || OverlayTextUpdater.sideFlagB) && (formatTag = displayFormatter.formatTag).pressed
                && !OverlayTextUpdater.resetPending && !player.abilities.flying && !OverlayTextUpdater.sideFlagB) {
            OverlayTextUpdater.enabled = !OverlayTextUpdater.enabled;
            OverlayTextUpdater.lastToggleTime = System.currentTimeMillis();
            OverlayTextUpdater.resetPending = true;
            OverlayTextUpdater.toggleBlocked = false;
        }
        final BlockType blockType2;
        // On release, toggleBlocked records whether more than 300 ms passed since the toggle, e.g.
        // 500 ms sets it and 200 ms leaves it false; resetPending is cleared either way so the
        // next press can toggle.
        if ((toggleAllowed || OverlayTextUpdater.sideFlagB) && !(blockType2 = displayFormatter.formatTag).pressed
                && OverlayTextUpdater.resetPending) {
            // Released after a long hold
            if (System.currentTimeMillis() - OverlayTextUpdater.lastToggleTime > 300L) {
                OverlayTextUpdater.toggleBlocked = true;
            }
            OverlayTextUpdater.resetPending = false;
        }
        final GameSettings2 gameSettings2 = displayFormatter;
        final SteeringPlayer player2 = player;
        final IdleAnimationUpdater updater = playerEntitySPMP;
        // Text building starts from the base string; flying and sneaking each append a part before
        // the flipped or enabled parts are applied.
        String string = LiteralStrings.strings[139];
        final boolean flying = player2.abilities.flying;
        final boolean sneaking = player2.isSneaking();
        final BlockType hoverBlock2 = gameSettings2.hoverBlock;
        final boolean hoverHeld = hoverBlock2.pressed;
        final BlockType formatTag2 = gameSettings2.formatTag;
        final boolean formatHeld = formatTag2.pressed;
        if (flying) {
            final DecimalFormat decimalFormat = new DecimalFormat(StringTable8.strings[544]);
            // In creative flight with glassOption on and the format key held, the text uses
            // dustOption with each match of a regular expression replaced by sizeOption's value
            // run through DecimalFormat.
            if ((boolean)OptionsScreen11.glassOption.value() && formatHeld && player2.abilities.creativeMode) {
                string = string + ((String) ClientMain.getInstance().settings.optionsScreen2.dustOption.value()).replaceAll(StringConstants3.stringTable[606], decimalFormat.format(OptionsScreen11.sizeOption.value()));
            }
            else {
                string = string + ClientMain.getInstance().settings.optionsScreen2.wheelOption.value();
            }
        }
        if (sneaking) {
            string += ClientMain.getInstance().settings.optionsScreen2.lightOption.value();
        }
        if (updater.flipped) {
            // When flipped while flying or sneaking, the text is replaced rather than appended to,
            // which discards the parts added above.
            if (flying) {
                string = ClientMain.getInstance().settings.optionsScreen2.volumeOption.value().toString();
            }
            else if (sneaking) {
                string = ClientMain.getInstance().settings.optionsScreen2.shadeOption.value().toString();
            }
            else if (hoverHeld) {
                string += ClientMain.getInstance().settings.optionsScreen2.scrollOption.value();
            }
            else {
                string += ClientMain.getInstance().settings.optionsScreen2.snowOption.value();
            }
        }
        else if (OverlayTextUpdater.enabled && !flying && !sneaking) {
            // Reached only when not flipped; if enabled is false, or while flying or sneaking, the
            // text keeps just the parts added above.
            final boolean showAlternate = OverlayTextUpdater.toggleBlocked || OverlayTextUpdater.sideFlagB || OverlayTextUpdater.overrideActive;
            // A held format key takes precedence over the alternate text chosen by a long hold,
            // sideFlagB or overrideActive.
            if (formatHeld) {
                string += ClientMain.getInstance().settings.optionsScreen2.hudFontOption.value();
            }
            else if (showAlternate) {
                string += ClientMain.getInstance().settings.optionsScreen2.keyOption.value();
            }
            else {
                string += ClientMain.getInstance().settings.optionsScreen2.smokeOption.value();
            }
        }
        // The result is kept for readers of the static field and is overwritten on every call.
        OverlayTextUpdater.cachedText = string;
    }
}
