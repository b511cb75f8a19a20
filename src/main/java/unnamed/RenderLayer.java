package unnamed;

/**
 * Renderer of players: a humanoid model with armour and held items, and the arm drawn in first
 * person.
 */
public class RenderLayer extends HeldItemLayer {
   public LayoutNode model;

   public RenderLayer() {
      super(new ModelBase(0.0F), 0.5F);
      this.model = this.mainModel2;
   }

   /** Draws the right arm alone, as seen in first person. */
   public void renderEntity(LivingEntity entity, float scale) {
      ModelBase body = (ModelBase)this.model;
      body.swingProgress = 0.0F;
      body.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale, entity);
      body.rightArm.render(scale);
   }
}
