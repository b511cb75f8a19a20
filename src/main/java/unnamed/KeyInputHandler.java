/*
 * Each time a KeyEvent2 arrives it compares whether GameClient.currentScreen is set now with
 * whether it was set at the previous event. On the event where it goes from set to null, and only
 * while lightOption is on, it reads every KeyBinding field of the game settings by reflection. For
 * each binding that is not excluded by name and whose key is still physically down, it marks the
 * binding pressed and pulses it.
 */
package unnamed;

import java.lang.reflect.Field;

import org.lwjgl.input.Keyboard;

/**
 * Re-presses held key bindings once, on the event where GameClient.currentScreen changes from set
 * to null.
 */
public final class KeyInputHandler
{
    /**
     * Registers onTick on the client event bus and keeps the GameClient instance, whose
     * currentScreen and gameSettings each event reads.
     */
    public KeyInputHandler()
    {
        final ClientMain app = ClientMain.getInstance();
    
        app.eventBus.addListener(KeyEvent2.class, this::onTick);

		this.state = GameClient.getInstance();
    }


	private TableModelBridge game;
    private ClientSettings settings;
    /**
     * Whether currentScreen was non-null at the previous event; it starts false, so the first
     * event can never trigger a re-press.
     */
    private boolean wasStickyActive;
    private GameClient state;

    public final void onTick(final KeyEvent2 event)
    {
		final boolean hasRequest = this.state.currentScreen != null;

		final ClientMain game = ClientMain.getInstance();
		
		final OptionRegistry settings = game.optionRegistry;

        // When the request has just ended, re-press bindings whose keys are still held down.
        if((hasRequest == false) && (this.wasStickyActive == true))
        {
            // The whole re-press pass is skipped when lightOption is off, but the edge is still
            // consumed because wasStickyActive is updated below.
            if(settings.lightOption.getBooleanValue() == true)
            {
                // Every KeyBinding-typed field declared on GameSettings is read from
                // state.gameSettings; setAccessible is needed because such fields may be
                // private.
                final Field[] fields = GameSettings.class.getDeclaredFields();

                for(final Field f : fields)
                {
                    if(f.getType().equals(KeyBinding.class))
                    {
                        f.setAccessible(true);

                        try
                        {
                            final KeyBinding binding = (KeyBinding)f.get(this.state.gameSettings);

                            boolean allowChat, allowHueDelay, allowHueRebuild;

                            // The name at index 255 is excluded only while flagOption is on, and
                            // the name at index 256 only while recordingOption is on; otherwise
                            // these checks let every binding through.
                            if(settings.flagOption.getBooleanValue() == true)
                            {
                                allowChat       = !binding.name.equalsIgnoreCase(LiteralStrings.strings[255]);
                            }
                            else
                            {
                                allowChat       = true;
                            }

                            if(settings.recordingOption.getBooleanValue() == true)
                            {
                                allowHueDelay   = !binding.name.equalsIgnoreCase(LiteralStrings.strings[256]);
                            }
                            else
                            {
                                allowHueDelay   = true;
                            }

                            // The names at indexes 257, 258 and 259 are always excluded, compared
                            // without regard to case.
                            allowHueRebuild     = !binding.name.equalsIgnoreCase(LiteralStrings.strings[257]);

                            boolean allowDropItem     = !binding.name.equalsIgnoreCase(LiteralStrings.strings[258]);
                            boolean allowUseItem      = !binding.name.equalsIgnoreCase(LiteralStrings.strings[259]);

                            boolean allow1              = allowUseItem;

                            boolean allow2               = allowChat;
                            boolean allow3               = allowHueDelay;
                            boolean allow4               = allowHueRebuild;

                            if((allowDropItem == true) && (allow1 == true) && (allow2 == true) && (allow3 == true) && (allow4 == true))
                            {
                                // Key codes of zero or below are skipped before Keyboard is
                                // queried.
                                if(binding.keyCode > 0)
                                {
                                    if(Keyboard.isKeyDown(binding.keyCode) == true)
                                    {
                                        // The pressed state is set first, and then the binding is
                                        // pulsed with the same key code.
                                        KeyBinding.setPressed(binding.keyCode, true);

                                        KeyBinding.pulse(binding.keyCode);
                                    }
                                }
                            }
                        }
                        catch(final Exception exception)
                        {
                            // A failing field read, or a null binding whose name is read, is
                            // printed here and the loop moves on to the next field.
                            exception.printStackTrace();
                        }
                    }
                }
            }
        }

		// Updated on every event, whatever the options, so the set-to-null edge fires once and is
		// not seen again on later events.
		this.wasStickyActive = hasRequest;
    }
}
