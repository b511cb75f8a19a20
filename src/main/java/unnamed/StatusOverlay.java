package unnamed;

/**
 * A row of the server list for a game found on the local network. It shows the discovered name
 * and address like ServerListEntry does, selects itself on a click and joins on a second click
 * within 250 ms.
 */
public class StatusOverlay implements SlotHandler {
   private ChatScreen owner;
   public NameEntry label;
   private long lastClickTime;

   public StatusOverlay(ChatScreen owner, NameEntry label) {
      this.owner = owner;
      this.label = label;
   }

   @Override
   public void drawTile(int slot, int x, int y, int width, int height, int mouseX, int mouseY, boolean hover) {
      UnicodeFontRenderer2 font = GameClient.getInstance().fontRenderer;
      font.drawString(this.label.name, x + 32 + 3, y + 1, 16777215);
      font.drawString(this.label.value, x + 32 + 3, y + 12, 8421504);
   }

   @Override
   public void setOrigin(int x, int y) {
   }

   @Override
   public boolean hitTest(int slot, int mouseX, int mouseY, int localX, int localY) {
      this.owner.setSelectedIndex(slot);
      if (GameClient.getTimeMillis() - this.lastClickTime < 250L) {
         this.owner.handleComponentClick();
      }
      this.lastClickTime = GameClient.getTimeMillis();
      return false;
   }
}
