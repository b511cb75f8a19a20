/*
 * Captures a snapshot of layout elements from a list of vertices, storing each qualifying element
 * with its alignment, minimum width, minimum height and label scale in five parallel lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FoodSnapshot {
   public List<LayoutElement> entries;
   public List<Anchor> items;
   public List<Float> levels;
   public List<Float> exhaustions;
   public List<Object> flags;
   private ProfileCacheFile cache;
   private ItemListScreen source;
   private Entity sourceLookup;

   public FoodSnapshot(ItemListScreen screen, List<TexturedVertex> vertices) {
      ArrayList elements = new ArrayList();
      ArrayList alignments = new ArrayList();
      ArrayList widths = new ArrayList();
      ArrayList heights = new ArrayList();
      ArrayList scales = new ArrayList();

      // Only elements that have an alignment are collected.
      for(TexturedVertex vertex : vertices) {
         LayoutElement element;
         if((element = vertex.vector).alignment != null) {
            elements.add(vertex.vector);
            alignments.add(vertex.vector.alignment);
            widths.add(Float.valueOf(vertex.vector.minWidth));
            heights.add(Float.valueOf(vertex.vector.minHeight));
            scales.add(Float.valueOf(vertex.vector.getLabelScale()));
         }
      }

      // The five lists share indexes, so index i in each describes the same element; going by
      // content, levels holds widths, exhaustions holds heights and flags holds label scales.
      this.entries = elements;
      this.items = alignments;
      this.levels = widths;
      this.exhaustions = heights;
      this.flags = scales;
   }
}
