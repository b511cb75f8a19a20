package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for entity models: it holds a name-to-texture-offset registry, texture size defaults and
 * pose flags, and routes render and animation calls through chains of overridable methods that end
 * in empty hooks. Rotation calls go from animate or the float-first setRotationAngles through
 * animateSegments, applyRotations and renderWithAngles to the entity-first setRotationAngles. A
 * subclass that overrides one link without calling super cuts off every later link.
 */
public abstract class LayoutNode {
   private Map registry;
   private ConfigEntry configEntry;
   /**
    * Texture size, 64 by 32 as set in the constructor; subclasses may assign other values.
    */
   public int maxWidth;
   public int maxHeight;
   public boolean hovered;
   public List children;
   public float weight;
   public boolean enabled;
   public float swingProgress;
   public boolean isRiding;
   public boolean isChild;
   public boolean isSneaking;
   private AttributeKeys attributes;
   private HttpRequest request;
   private BaseRecord cooldown;

   public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
      // Only forwards; any drawing happens in what a subclass puts in renderModel.
      renderModel(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
   }

   // the render above, under the name that some models override
   public void renderModel(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
   }

   public final void register(String name, int u, int v) {
      // A second registration under the same name replaces the first offset.
      this.registry.put(name, new TextureOffset(u, v));
   }

   public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
      // Forwards to updateSquishOffsets, which is empty here.
      updateSquishOffsets(entity, limbSwing, limbSwingAmount, partialTicks);
   }

   // the animations above, under the name that some models override
   public void updateSquishOffsets(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
   }

   public final TextureOffset getEntry(String name) {
      // Answers null for a name never registered.
      return (TextureOffset)this.registry.get(name);
   }

   public final void animate(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
      setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
   }

   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
      animateSegments(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
   }

   // the rotations above, under the names that some models override
   public void animateSegments(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
      applyRotations(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
   }

   public void applyRotations(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
      renderWithAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
   }

   public void renderWithAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
      setRotationAngles(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
   }

   /**
    * Final hook of the rotation chain; it is empty here, so a model that overrides no link gets no
    * rotation.
    */
   public void setRotationAngles(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
   }

   // the angles alone, under the name that a renderer calls for an entity it does not draw
   public void render(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
      // Runs the same chain as animate, with the entity passed last.
      setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
   }

   public LayoutNode() {
      super();
      // Children start empty and the node starts enabled.
      this.children = new ArrayList();
      this.enabled = true;
      this.registry = new HashMap();
      this.maxWidth = 64;
      this.maxHeight = 32;
   }
}
