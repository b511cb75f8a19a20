package unnamed;

/**
 * Humanoid model whose subclasses can switch to thin arms for some entities.
 */
public class AnimatedLimbModel extends ModelBase {
   public boolean smallArms;

   public AnimatedLimbModel() {
      this(0.0F, false);
   }

   /**
    * shortTexture picks a 64 by 32 sheet instead of 64 by 64.
    */
   public AnimatedLimbModel(float scale, boolean shortTexture) {
      this(scale, 0.0F, 64, shortTexture ? 32 : 64);
   }

   public AnimatedLimbModel(float scale, float yOffset, int textureWidth, int textureHeight) {
      super(scale, yOffset, textureWidth, textureHeight);
   }
}
