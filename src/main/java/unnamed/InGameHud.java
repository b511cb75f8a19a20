package unnamed;

/**
 * The in-game overlay that the client draws over the world: it counts the ticks that the chat
 * fades by and draws the chat panel.
 */
public class InGameHud extends ScreenDrawer {
   public ChatPanel nameTagRenderer;
   public int updateCounter;

   public InGameHud(GameClient client) {
      this.nameTagRenderer = new ChatPanel(client);
   }

   public void tick() {
      ++this.updateCounter;
   }

   public void render(float partialTicks) {
      this.nameTagRenderer.renderChatFaded(this.updateCounter, false);
   }
}
