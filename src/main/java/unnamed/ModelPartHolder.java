/*
 * Holds four private part references and a public visible int, and declares no methods.
 */
package unnamed;

public final class ModelPartHolder implements DrawableHook {
   private ChunkCache armModel;
   private TransparentBlock legModel;
   private TableModelBridge bodyModel;
   private RuntimeConfig headModel;
   public int visible;
}
