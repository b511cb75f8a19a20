/*
 * Counts uses of two configured bindings and shows the count until two seconds pass without a
 * primary press. onKeyEvent, registered in the constructor, polls both bindings on each key event,
 * appends timestamps to the shared static lists, and clears them through onTextChanged once
 * lastClickTime is more than two seconds old. getText sets displayCount from the list sizes
 * according to the keybind mode. getLabel reads that stored value, so getText must run first for
 * the label's suffix to match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public final class KeybindTimer extends AbstractTextEditScreen {

   private ConfigOption keybind;
   public static long lastPressTime;
   private boolean clickHeld;
   private boolean wasReleased;
   /**
    * Static, so every instance shares these counts; it gets one entry per counted primary press.
    */
   private static List<Long> pressTimestamps = new ArrayList();
   /**
    * Gets an entry on every event in which the secondary binding is down, not once per press.
    */
   private static List<Long> releaseTimestamps = new ArrayList();
   public static int lastKeyCode = -1;
   public static List<Long> pendingKeys = new ArrayList();
   public static int clickCount;
   private int keyCode;
   private int displayCount;


   @Override
   public final void onTextChanged() {
      pressTimestamps.clear();
      releaseTimestamps.clear();
   }

   @Override
   public final String getLabel() {
      int displayCode = this.keyCode;
      // In the third mode, the shown key follows whichever list is longer, falling back to the
      // main entry on a tie.
      if(this.keybind.getValue().equals(StringTable4.strings[329])) {
         displayCode = releaseTimestamps.size() > pressTimestamps.size()?
               this.clientInstance.leftFoot.altEntry.listeners :
               this.clientInstance.leftFoot.mainEntry.listeners;
      }

      // displayCount is the value left by the last getText call; anything other than 1 selects the
      // second suffix.
      return LiteralStrings.strings[139] + Keyboard.getKeyName(displayCode)
            + StringTable10.strings[436] + (this.displayCount != 1?
            LiteralStrings.strings[702] : LiteralStrings.strings[139]);
   }

   public final void onKeyEvent(KeyEvent2 event) {
      int primaryKey = this.clientInstance.leftFoot.mainEntry.listeners;
      int secondaryKey = this.clientInstance.leftFoot.altEntry.listeners;
      this.keyCode = this.keybind.getValue().equals(StringTable10.strings[435])? primaryKey : secondaryKey;
      // -99 and -100 stand for mouse buttons 0 and 1, anything else is a keyboard key
      int primaryButton = primaryKey != -99 && primaryKey != -100? -1 : (primaryKey == -99? 0 : 1);
      int secondaryButton = secondaryKey != -99 && secondaryKey != -100? -1 : (secondaryKey == -99? 0 : 1);
      // A binding counts as down only when no screen is open or the screen is one of the two
      // listed types.
      boolean primaryDown = (this.clientInstance.currentScreen == null ||
                      this.clientInstance.currentScreen instanceof ContainerScreen2 ||
                      this.clientInstance.currentScreen instanceof ItemListScreen) && (primaryButton != -1?
                      Mouse.isButtonDown(primaryButton) : Keyboard.isKeyDown(primaryKey));
      boolean secondaryDown = (this.clientInstance.currentScreen == null ||
                      this.clientInstance.currentScreen instanceof ContainerScreen2 ||
                      this.clientInstance.currentScreen instanceof ItemListScreen) && (secondaryButton != -1?
                      Mouse.isButtonDown(secondaryButton) : Keyboard.isKeyDown(secondaryKey));
      // Nothing is recorded unless the main entry is enabled, player flag 3 is set and pendingKeys
      // is non-empty; each recording branch empties pendingKeys.
      if(this.clientInstance.leftFoot.mainEntry.enabled &&
         this.clientInstance.player.isFlagSet(3) &&
         pendingKeys.size() > 0) {
         // The early return also skips the two-second reset below for this event.
         if(secondaryDown) {
            releaseTimestamps.add(Long.valueOf(System.currentTimeMillis()));
            pendingKeys.clear();
            return;
         }

         // clickHeld makes a held key count once. The timestamp is stored only if a release was
         // seen since the last press, so the first press after construction is not stored but
         // still refreshes lastClickTime.
         if(primaryDown && !this.clickHeld) {
            this.clickHeld = true;
            if(this.wasReleased) {
               pressTimestamps.add(Long.valueOf(System.currentTimeMillis()));
            }

            this.wasReleased = false;
            lastClickTime = System.currentTimeMillis();
            pendingKeys.clear();
         } else if(this.clickHeld && !primaryDown) {
            this.clickHeld = false;
            this.wasReleased = true;
         }
      }

      // Two seconds after the last primary press lastClickTime returns to 0 and both lists are cleared.
      if(System.currentTimeMillis() - lastClickTime > 2000L) {
         lastClickTime = 0L;
         this.onTextChanged();
      }

   }

   @Override
   public final void initPanels() {
      // The three mode values are matched with equals in onKeyEvent, getLabel and getText; the
      // first is the default and selects the primary binding and the press count.
      this.keybind = new ConfigOption(this, StringTable4.strings[332])
            .setValue((Object) StringTable10.strings[435])
            .setStringValues(new String[]{
                  StringTable10.strings[435],
                  StringTable10.strings[437],
                  StringTable4.strings[329]});
      this.copyButton = new ConfigOption(this, ConstantStrings.stringPool[864])
            .setValue(Boolean.valueOf(false))
            .setDefaultValue(Constants2.value);
   }

   @Override
   public final String getModeName() {
      return StringTable4.strings[151];
   }

   public KeybindTimer() {
      super(StringTable10.strings[431], StringTable10.strings[432]);
      this.listeners = StringTable10.strings[433];
      this.setStringValues(new String[]{StringTable10.strings[434]});
      this.registerListener(KeyEvent2.class, this::onKeyEvent);
   }

   @Override
   public final String getText() {
      // Null is returned only after a reset, or before any press, while copyButton is true.
      if(lastClickTime == 0L && ((Boolean)this.copyButton.getValue()).booleanValue()) {
         return null;
      } else {
         // Example: with 3 presses and 5 secondary entries, the first mode shows 3, the second
         // mode shows 5 and the third mode shows max(3,5) = 5.
         this.displayCount = this.keybind.getValue().equals(StringTable10.strings[435])?
               pressTimestamps.size() :
               releaseTimestamps.size();
         return this.keybind.getValue().equals(StringTable4.strings[329])?
               (this.displayCount = Math.max(pressTimestamps.size(),
                     releaseTimestamps.size()))
               + LiteralStrings.strings[139] :
               this.displayCount + LiteralStrings.strings[139];
      }
   }
}
