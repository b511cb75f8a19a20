/*
 * Caches the owner's canSee result for each entity. The first query for an entity runs canSee
 * inside a profiler section and adds the entity to accepted or rejected; later queries are
 * answered from those lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VisibilityCache {
   
   private ChildMapThreadLocal threadLocal;
   public List accepted = new ArrayList<Entity>();
   public List rejected = new ArrayList<Entity>();
   private MineShaft filter;
   private FloatingOrbRenderer mapper;
   private CactusBlock2 cache;
   private AbstractMob owner;
   private ComponentSet logger;

   public VisibilityCache(AbstractMob owner) {
      this.owner = owner;
   }

   public final boolean isAccepted(Entity entity) {
      // Each lookup scans a list from the start, and entries stay until a caller clears the public
      // lists.
      if (this.accepted.contains(entity)) {
         return true;
      } else if (this.rejected.contains(entity)) {
         return false;
      } else {
         this.owner.world.profiler.push(StringTable9.strings[75]);
         boolean visible = this.owner.canSee(entity);
         this.owner.world.profiler.pop();
         if (visible) {
            this.accepted.add(entity);
         } else {
            this.rejected.add(entity);
         }
         return visible;
      }
   }
}
