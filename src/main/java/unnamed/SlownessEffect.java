package unnamed;

public class SlownessEffect extends BaseTask {
   private NodeCursor secondPart;
   private FenceBlock3 thirdPart;

   @Override
   public final void perform(SkinnedClientPlayer player, ModelBase model) {
      model.leftArm.rotateAngleX = -0.2F * this.registry.getAmount();
      model.rightArm.rotateAngleX = -0.2F * this.registry.getAmount();
      model.leftLeg.rotateAngleX = 0.05F * this.registry.getAmount();
      model.rightLeg.rotateAngleX = 0.05F * this.registry.getAmount();
   }

   // the biomes' shared second noise field, under the name that the swamp samples it by
   public static double noise(double x, double z) {
      return Biome.secondaryNoise.sample(x, z);
   }

   public SlownessEffect() {
      super(StringTable11.strings[1010], new SmoothCosineFloat(500L));
   }
}
