/*
 * Callbacks for a loaded item list and a loaded scene handler.
 */
package unnamed;

import java.util.List;

public interface SceneListener extends PackSource {
   void onItemsLoaded(List items);

   void onSceneLoaded(Handler handler);
}
