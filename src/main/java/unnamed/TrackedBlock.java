package unnamed;

/**
 * The block that a mob's path tracker looks for on its path (the registry's marker) and tells when
 * the mob starts and stops passing through it: the door, which the village scan reads as a
 * BlockInfo.
 */
public class TrackedBlock extends BlockInfo {

   public TrackedBlock(Material3 material) {
      super(material);
   }

   // Called with true when the mob starts passing the block and false when it is past; kinds that
   // react to it override this.
   public void addEntry(World world, int x, int y, int z, boolean entering) {
   }
}
