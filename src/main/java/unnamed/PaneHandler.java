/*
 * Contract for a scrollable pane bound to a game client and a world chunk, reporting scroll
 * position, scroll limit and a title.
 */
package unnamed;

public interface PaneHandler {
   void updateClient(GameClient client);

   float getScrollPosition();

   float getScrollLimit();

   void setClient(GameClient client);

   void setEnabled(boolean enabled);

   void setChunk(WorldChunk chunk);

   String getTitle();

}
