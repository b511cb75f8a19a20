/*
 * A named item that registers itself in a static table under its name when constructed, so
 * getByName can return it later. Using it on a jukebox whose color index is zero passes the stack
 * to RedstoneWire2.setWirePower, plays world event 1005 with this item's id and uses up one item.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NamedBlock extends Item {
   private ChunkDataPacket chunkData;
   private Level level;
   public String name;
   /**
    * Filled only by the constructor. A second item with the same name replaces the first, and an
    * unknown name gives null.
    */
   private static Map REGISTRY = new HashMap();
   private RendererBase renderer;
   private PanoramaMainMenu panorama;

   @Override
   public final void addInformation(ItemStack stack, Entity entity, List lines, boolean advanced) {
      lines.add(this.getDisplayName());
   }

   public final String getDisplayName() {
      // The stored name sits between two table entries, and the joined string is decoded on every
      // call.
      return Resources.decode(StringConstants3.stringTable[503] + this.name + StringConstants3.stringTable[504]);
   }

   @Override
   public final Material getMaterial(ItemStack stack) {
      return Material.RARE;
   }

   @Override
   public final boolean canPlaceAt(ItemStack stack, Entity entity, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
      Block jukebox;
      // Only a jukebox qualifies. A nonzero color index there fails the use, and when
      // disableSpawns is set the use succeeds without changing anything.
      if(world.sampleTile(x, y, z) == (jukebox = Blocks.jukebox)) {
         if(world.getColorIndex(x, y, z) != 0) {
            return false;
         } else if(world.disableSpawns) {
            return true;
         } else {
            jukebox = Blocks.jukebox;
            RedstoneWire2.setWirePower(world, x, y, z, stack);
            world.playEvent(null, 1005, x, y, z, Item.getIdFromItem(this));
            // One item is used for each successful use.
            --stack.stackSize;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final ShaderParams getIcon(int damage) {
      return super.shaderParams;
   }

   public static NamedBlock getByName(String name) {
      return (NamedBlock)REGISTRY.get(name);
   }

   public NamedBlock(String name) {
      this.name = name;
      super.defaultMaxDamage = 1;
      GameObjectType registry = GameObjectType.pickaxe;
      NamedBlock self = this;
      this.itemProperties = registry;
      REGISTRY.put(name, this);
   }
}
