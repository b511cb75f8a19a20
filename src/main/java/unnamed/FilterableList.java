/*
 * Shows a scrollable list of TabButton entries with a filter field on top and, at the bottom, a
 * name input, a submit button and a status toggle. layout(x, y, w, h) places the controls and the
 * entries that pass the filter. layout(mouseX, mouseY, active) draws them. Key and mouse events go
 * to the controls first and then to the visible entries, stopping once one entry reports it
 * handled the event. Entries put in pendingRemovals are removed at the start of the next draw.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class FilterableList extends ComponentGroup2<TabButton> {

   private TextField3 nameField;
   private MenuButton statusLabel;
   private TextField3 filterField;
   private ScrollPanel scrollBar;
   private MenuButton toggleButton;
   /**
    * Entries queued here leave the children list at the start of the next draw call rather than at
    * once.
    */
   public List<TabButton> pendingRemovals = new ArrayList();


   @Override
   public final void layout(float x, float y, float areaWidth, float areaHeight) {
      super.layout(x, y, areaWidth, areaHeight);
      // The scroll bar takes a 4-pixel strip along the right edge of the area.
      this.scrollBar.layout(x + areaWidth - 4.0F, y, 4.0F, areaHeight);
      int row = 0;
      Iterator iterator = this.children.iterator();

      while(iterator.hasNext()) {
         TabButton child = (TabButton)iterator.next();
         if(this.matchesFilter(child)) {
            // Only visible entries take a row, so hidden ones leave no gap. The third visible
            // entry (row 2) sits at y + 14 + 44 = y + 58.
            child.layout(x, y + 14.0F + (float)(row * 22), areaWidth, 22.0F);
            ++row;
         }
      }

      // space for the filter row, every entry and the input rows, but never less than the visible area
      float contentHeight = (float)(14 + this.children.size() * 22 + 30);
      if(contentHeight < areaHeight) {
         contentHeight = areaHeight;
      }

      this.filterField.layout(0.0F, y, areaWidth, 13.0F);
      // The input rows are pinned to the bottom of the content height, so they move down as
      // entries are added. The name field leaves 35 pixels on its right for the toggle button.
      this.nameField.layout(0.0F, y + contentHeight - 13.0F, areaWidth - 35.0F, 13.0F);
      this.toggleButton.layout(areaWidth - 35.0F, y + contentHeight - 13.0F, 35.0F, 13.0F);
      this.statusLabel.layout(0.0F, y + contentHeight - 26.0F, areaWidth, 13.0F);
      // The scroll bar's range is the full content height, not just the visible area.
      this.scrollBar.contentHeight = contentHeight;
   }

   public final void relayout() {
      // Reuses the last stored position and size, so it only gives a sensible result after one
      // full layout call.
      this.layout(this.posX, this.posY, this.width, this.height);
   }

   @Override
   public final void tick() {
      this.filterField.tick();
      this.nameField.tick();
      this.statusLabel.tick();
      this.toggleButton.tick();
      this.scrollBar.tick();
   }

   @Override
   public final void reset() {
      // Resetting only forwards to the scroll bar's mouse handling.
      this.scrollBar.handleMouseInput();
   }

   @Override
   public final boolean mouseReleased(float mouseX, float mouseY, int button, boolean active) {
      if(!active) {
         return false;
      } else {
         // Pointer y is shifted by the scroll bar's height before it reaches each control and
         // entry.
         this.filterField.mouseReleased(mouseX, mouseY - this.scrollBar.height, button, active);
         this.nameField.mouseReleased(mouseX, mouseY - this.scrollBar.height, button, active);
         this.toggleButton.mouseReleased(mouseX, mouseY - this.scrollBar.height, button, active);
         this.scrollBar.mouseReleased(mouseX, mouseY - this.scrollBar.height, button, active);
         boolean handled = false;
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            TabButton child = (TabButton)iterator.next();
            if(this.matchesFilter(child)) {
               // Once an entry has handled the release, the loop stops at the next visible entry,
               // so at most one entry reports handling it.
               if(handled) {
                  break;
               }

               handled = child.mouseReleased(mouseX, mouseY - this.scrollBar.height, button, active);
            }
         }

         return handled;
      }
   }

   @Override
   public final void keyTyped(char typedChar, int keyCode) {
      super.keyTyped(typedChar, keyCode);
      this.filterField.keyTyped(typedChar, keyCode);
      this.nameField.keyTyped(typedChar, keyCode);
      this.statusLabel.keyTyped(typedChar, keyCode);
      this.toggleButton.keyTyped(typedChar, keyCode);
      this.scrollBar.keyTyped(typedChar, keyCode);
      // 28 is the Enter key
      if(this.nameField.focused && keyCode == 28) {
         this.submitInput();
      }

      // Layout is redone after every key, so a change to the filter text at once reflows the
      // visible entries.
      this.layout(this.posX, this.posY, this.width, this.height);
   }

   private boolean matchesFilter(TabButton entry) {
      // When the filter text equals that fixed string, every entry matches. Otherwise the entry's
      // key, with formatting stripped, must start with the filter text, ignoring case.
      return this.filterField.text.equals(LiteralStrings.strings[139])?true:ChatColor.stripFormatting(entry.owner.key).toLowerCase().startsWith(this.filterField.text.toLowerCase());
   }

   public FilterableList(List entries) {
      super(entries);
      this.filterField = new TextField3(ClientMain.getInstance().budget, StringConstants3.stringTable[714], 805306367, 1879048191);
      this.nameField = new TextField3(ClientMain.getInstance().budget, StringTable9.strings[137], 805306367, 1879048191);
      this.toggleButton = new MenuButton(StringTable9.strings[138]);
      this.statusLabel = new MenuButton(LiteralStrings.strings[139]);
      // The scroll panel is built with this list as its owner.
      this.scrollBar = new ScrollPanel(this);
   }

   @Override
   public final void layout(float mouseX, float mouseY, boolean active) {
      // Queued removals are applied before drawing and before any iteration, and the screen's
      // profiler is then cleared.
      if(!this.pendingRemovals.isEmpty()) {
         this.children.removeAll(this.pendingRemovals);
         MenuScreen4.getUpdatePacket().profiler.clear();
         this.pendingRemovals.clear();
      }

      // While the network client is not open, only two centered lines of text are drawn, with no
      // list or controls.
      if(!ClientMain.getInstance().networkClient.isOpen()) {
         ClientMain.getInstance().profiler.drawString(StringTable9.strings[139], this.posX + this.width / 2.0F, this.posY + 10.0F, -1);
         ClientMain.getInstance().budget.drawString(StringTable4.strings[498], this.posX + this.width / 2.0F, this.posY + 22.0F, -1);
      } else {
         GL11.glPushMatrix();
         GL11.glEnable(GL11.GL_SCISSOR_TEST);
         MenuScreen4 screen = MenuScreen4.getUpdatePacket();
         this.scrollBar.preRender(mouseX, mouseY, active);
         int left = (int)this.posX;
         int top = (int)this.posY;
         int right = (int)(this.posX + this.width);
         int bottom = (int)(this.posY + this.height);
         float scale = (float)(int)(screen.scaleFactor.levels * screen.getScale());
         int scaledMouseY = (int)screen.scaledMouseY;
         // The clipped drawing runs with the scissor test enabled, and the matrix is pushed around
         // it so the state is restored afterwards.
         CircleRenderer.drawClipped(left, top, right, bottom, scale, scaledMouseY);
         GL11.glDisable(GL11.GL_SCISSOR_TEST);
         GL11.glPopMatrix();
         // Entries are iterated over a copy, so changes to children made while an entry renders do
         // not disturb this loop.
         ImmutableList snapshot = ImmutableList.copyOf(this.children);
         Iterator iterator = snapshot.iterator();

         while(iterator.hasNext()) {
            TabButton child = (TabButton)iterator.next();
            if(this.matchesFilter(child)) {
               child.render(mouseX, mouseY - this.scrollBar.height, active);
            }
         }

         // The empty-list message depends on the whole list, not on how many entries pass the
         // filter.
         if(snapshot.isEmpty()) {
            ClientMain.getInstance().profiler.drawString(StringTable9.strings[140], this.posX + this.width / 2.0F, this.posY + 30.0F, -1);
         }

         this.filterField.render(mouseX, mouseY - this.scrollBar.height, true);
         this.nameField.render(mouseX, mouseY, true);
         this.toggleButton.render(mouseX, mouseY, true);
         // The status label's text is picked from the current boolean setting, so it shows the
         // flag's state after each toggle.
         String statusText = (ClientMain.getInstance().gameSettings?StringTable9.strings[141]:StringTable9.strings[142]) + StringTable9.strings[143];
         this.statusLabel.layout(statusText, mouseX, mouseY, true);
         this.scrollBar.layout(mouseX, mouseY, active);
      }
   }

   private void submitInput() {
      // An empty name field does nothing, not even the sound event.
      if(!this.nameField.text.isEmpty()) {
         this.activeTickEntries.eventLoop.post(SubscriptionWrapper.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
         String input = this.nameField.text;
         // Input must match the pattern and be at most 16 characters. Only then is a PlayerAction
         // posted and the field reset; otherwise a toast is shown and the text stays.
         if(input.matches(StringTable9.strings[144]) && input.length() <= 16) {
            ClientMain client = ClientMain.getInstance();
            PlayerAction action = new PlayerAction(LiteralStrings.strings[139], this.nameField.text);
            client.eventBus.post(action);
            this.nameField.clear(LiteralStrings.strings[139]);
         } else {
            SlidingToast.show(ChatColor.prefix + StringTable9.strings[145], StringTable9.strings[146]);
         }

      }
   }

   @Override
   public final void close() {
      this.filterField.close();
      this.scrollBar.close();
   }

   @Override
   public final boolean mouseClicked(float mouseX, float mouseY, int button, boolean active) {
      this.filterField.mouseClicked(mouseX, mouseY - this.scrollBar.scrollY, button, active);
      this.nameField.mouseClicked(mouseX, mouseY - this.scrollBar.scrollY, button, active);
      // A right click (button 1) on the focused filter field while its text equals the fixed
      // string forces a relayout. This runs even when the list is inactive.
      if(this.filterField.focused && button == 1 && this.filterField.text.equals(LiteralStrings.strings[139])) {
         this.relayout();
      }

      if(!active) {
         return false;
      } else {
         this.toggleButton.mouseClicked(mouseX, mouseY - this.scrollBar.scrollY, button, active);
         this.statusLabel.mouseClicked(mouseX, mouseY - this.scrollBar.scrollY, button, active);
         // The scroll bar gets the raw pointer position, unlike the other controls, which are
         // offset by scrollY.
         this.scrollBar.mouseClicked(mouseX, mouseY, button, active);
         if(this.toggleButton.contains(mouseX, mouseY - this.scrollBar.scrollY)) {
            this.submitInput();
         }

         if(this.statusLabel.contains(mouseX, mouseY - this.scrollBar.scrollY)) {
            // The negated flag is sent first and then stored locally. The method returns false
            // without passing the click to any entry.
            ClientMain.getInstance().networkClient.sendPacket(new BooleanFlagPayload(!ClientMain.getInstance().gameSettings));
            ClientMain client = ClientMain.getInstance();
            boolean toggled = !ClientMain.getInstance().gameSettings;
            client.gameSettings = toggled;
            return false;
         } else {
            boolean handled = false;
            Iterator iterator = this.children.iterator();

            while(iterator.hasNext()) {
               TabButton child = (TabButton)iterator.next();
               if(this.matchesFilter(child)) {
                  // As in mouseReleased, dispatch ends after the first visible entry that reports
                  // it handled the click.
                  if(handled) {
                     break;
                  }

                  handled = child.mouseClicked(mouseX, mouseY - this.scrollBar.scrollY, button, active);
               }
            }

            return handled;
         }
      }
   }

}
