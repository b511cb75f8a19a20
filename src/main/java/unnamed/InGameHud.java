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

   // binds the texture that the next draw uses, under the name the cape list calls before drawing a cape
   public void setText(ResourceLocation texture) {
      GameClient.getInstance().textureManager.bindTexture(texture);
   }

   public void render(float partialTicks) {
      this.nameTagRenderer.renderChatFaded(this.updateCounter, false);
   }
}
