/*
 * DefaultBiome subclass with fixed results: the drop is always the item with id
 * Blocks.ConfigTypeIndex, the map color is MAP_COLOR_34 and the count is one, whatever index or
 * random source is passed.
 */
package unnamed;

import java.util.Random;

public final class RandomSizeSelector extends DefaultBiome {
   private IntArrayAverager averager;
   private BatchProcessor processor;
   private AbstractTextEditScreen editScreen;
   private ClickSound clickSound;
   private AbstractCableRenderer cableRenderer;
   private TimestampCache timestamps;
   private EntityLayerRenderer layerRenderer;
   private ProfileSerializer serializer;

   @Override
   public final Item getItemDrop(int index, Random random, int Idk) {
      return Item.getById(Blocks.ConfigTypeIndex);
    }

   @Override
public final MapColor getMapColor(int index) {
      return MapColor.MAP_COLOR_34;
   }

   @Override
   public final int getCount(Random random) {
      return 1;
   }
}
