package unnamed;

/**
 * The plant base under the name the dead-plant block uses: SupportedBlock, with the harvest hook
 * in the form that block overrides.
 */
public abstract class BlockBase extends SupportedBlock {

   public BlockBase(Material3 material) {
      super(material);
   }

   @Override
   public void harvestBlock(World world, AbstractLivingEntity player, int x, int y, int z, int meta) {
      this.harvestBlock(world, (Entity) player, x, y, z, meta);
   }

   public void harvestBlock(World world, Entity entity, int x, int y, int z, int meta) {
      super.harvestBlock(world, (AbstractLivingEntity) entity, x, y, z, meta);
   }
}
