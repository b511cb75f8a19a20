package unnamed;

public class SlownessEffect extends BaseTask {
   private NodeCursor secondPart;
   private FenceBlock3 thirdPart;

   @Override
   public final void applyAnimation(SkinnedClientPlayer player, ModelBase model) {
      model.leftArm.rotationX = -0.2F * this.registry.getAmount();
      model.rightArm.rotationX = -0.2F * this.registry.getAmount();
      model.leftLeg.rotationX = 0.05F * this.registry.getAmount();
      model.rightLeg.rotationX = 0.05F * this.registry.getAmount();
   }

   public SlownessEffect() {
      super(StringTable11.strings[1010], new SmoothCosineFloat(500L));
   }
}
