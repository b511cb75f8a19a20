/*
 * Keeps a public list of handler components, seeded with one ToggleCommand2 and one
 * ChatCommandTask. A static update enables a tag and shows it through the HUD name tag renderer
 * when the client's hover queue is not empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WeatherRegistry {

   private ToggleCommand2 skyHandler;
   private ChatCommandTask weatherHandler;
   public List<ComponentBase> handlers = new ArrayList();


   public WeatherRegistry() {
      this.handlers.add(new ToggleCommand2());
      this.handlers.add(new ChatCommandTask());
   }


   public static void update(NamedTag tag) {
      ClientMain client;
      if(!(client = ClientMain.getInstance()).hoverState.queue.isEmpty()) {
         tag.enabled = true;
         InGameHud hud = GameClient.getInstance().hud;
         hud.nameTagRenderer.printMessageWithId(tag, 0);
      }
   }
}
