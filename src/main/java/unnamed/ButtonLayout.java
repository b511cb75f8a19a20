package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class ButtonLayout {
   public BlockPos center;
   private ClassNameSupplier supplier;
   public int radius;
   public int lastChecked;
   private SpriteRenderer sprite;
   private StateHolder cursor;
   public int maxX;
   public BlockPos extent;
   public TreeMap cache;
   public World layoutHelper;
   public int nextSpawn;
   public int minX;
   public List children;
   public int spawned;
   private MobSpawnerHandler spawnHandler;
   public List entries;
   // The aggressor entries, the reputation cache and the world under the names the target goal reads; set with them.
   public List aggressors;
   public TreeMap playerReputations;
   public World world;

   public final int size() {
      return this.children.size();
   }

   public ButtonLayout() {
      this.children = new ArrayList();
      this.extent = new BlockPos(0, 0, 0);
      this.center = new BlockPos(0, 0, 0);
      this.cache = new TreeMap();
      this.entries = new ArrayList();
      this.aggressors = this.entries;
      this.playerReputations = this.cache;
   }

   public final boolean isWithin(int x, int y, int z) {
      // Compares squared distances, so no square root is needed.
      return this.center.distSqr(x, y, z) < this.radius * this.radius;
   }

   public final boolean isValidSpawn(int x, int y, int z) {
      return this.isWithin(x, y, z);
   }

   public final boolean isSpawnable(int x, int y, int z) {
      return this.isWithin(x, y, z);
   }

   public final boolean isInRange(int x, int y, int z) {
      return this.isWithin(x, y, z);
   }

   // The doors are the children: each is a BoundingBox3 that update drops once its tile changes.
   public final int getDoorCount() {
      return this.size();
   }

   // A player's reputation, kept in the cache under the player's name.
   public final int getReputation(String name) {
      return this.get(name);
   }

   public final int get(String key) {
      Integer value;
      // A missing key reads as 0.
      return (value = (Integer)this.cache.get(key)) != null?value.intValue():0;
   }

   public final void addEntry(BoundingBox3 entry) {
      this.children.add(entry);
      // extent is a running sum of entry coordinates, not a minimum; recalculate divides it by the
      // entry count.
      this.extent.x += entry.x;
      this.extent.y += entry.y;
      this.extent.z += entry.z;
      this.recalculate();
      // maxX ends up as the height of the most recently added entry.
      this.maxX = entry.height;
   }

   public final void recalculate() {
      int count;
      // An empty list resets the center and radius to zero, which also avoids dividing by zero.
      if ((count = this.children.size()) == 0) {
         this.center.set(0, 0, 0);
         this.radius = 0;
      } else {
         // Center is the average of all entries; radius reaches the farthest one, at least 32.
         this.center.set(this.extent.x / count, this.extent.y / count, this.extent.z / count);
         int maxDistance = 0;

         BoundingBox3 entry;
         for(Iterator it = this.children.iterator(); it.hasNext(); maxDistance = Math.max((entry = (BoundingBox3)it.next()).distanceSq(this.center.x, this.center.y, this.center.z), maxDistance)) {
            ;
         }

         // The +1 rounds up after truncation. For example, a squared distance of 2000 gives 44 + 1
         // = 45, and 500 gives 23, which is raised to 32.
         this.radius = Math.max(32, (int)Math.sqrt((double)maxDistance) + 1);
      }
   }

   public ButtonLayout(World world) {
      this.children = new ArrayList();
      this.extent = new BlockPos(0, 0, 0);
      this.center = new BlockPos(0, 0, 0);
      this.cache = new TreeMap();
      this.entries = new ArrayList();
      this.layoutHelper = world;
      this.aggressors = this.entries;
      this.playerReputations = this.cache;
      this.world = world;
   }

   public final int getOrPut(String key, int delta) {
      // The stored value stays within -30 to 10. For example, 8 plus 5 stores 10.
      int value = MathUtil.clamp(this.get(key) + delta, -30, 10);
      this.cache.put(key, value);
      return value;
   }

   // the reputation change under the name that SpiderEntity's death calls
   public final int adjustScore(String key, int delta) {
      return getOrPut(key, delta);
   }

   public final void resetScroll() {
      this.nextSpawn = this.lastChecked;
   }

   // the disturbance mark, under the name that a villager's death sets it by
   public final void markDisturbed() {
      this.resetScroll();
   }
}
