/*
 * Builds and poses a block-style creature model from three body parts and three heads on a 64x64
 * texture. The constructor lays out every cube once; render first runs setRotationAngles, then
 * draws the heads and the body parts at the given scale. setRotationAngles sways bodyParts[1] over
 * time and reattaches bodyParts[2] to its lower end, while the centre head follows the look
 * angles. animate turns the two side heads from per-head yaw and pitch arrays kept on the
 * creature.
 */
package unnamed;

public final class CreatureModel extends ModelBase {

    private ModelPart[] bodyParts;

    private ModelPart[] headParts;

    private ResourceTable resourceTable;


    private AbstractLinkedIterator linkedIterator;

    private HoveringShooter shooter;


    @Override
    public final void animate(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks) {
        FlockingCreature creature = (FlockingCreature) entity;

        // Only indexes 1 and 2 are set here, because headParts[0] is driven by setRotationAngles;
        // creature arrays are read at i - 1, so headYaws and headPitches need at least two
        // entries.
        for (int i = 1; i < 3; i++) {
            // Subtracting renderYawOffset makes the yaw relative to the body, and dividing by
            // 180/π turns degrees into radians, so 90 becomes about 1.571.
            this.headParts[i].rotateAngleY = (creature.headYaws[i - 1] - entity.renderYawOffset) / (180F / (float) Math.PI);
            this.headParts[i].rotateAngleX = creature.headPitches[i - 1] / (180F / (float) Math.PI);
        }
    }

    @Override
    public final void render(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        // The pose has to be computed before any part is drawn, or the parts would render with
        // last frame's angles.
        setRotationAngles(f, f1, f2, f3, f4, f5, entity);

        for (ModelPart part : headParts) {
            part.render(f5);
        }

        for (ModelPart part : bodyParts) {
            part.render(f5);
        }
    }

    @Override
    public final void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
        float f6 = MathHelper2.fastCos(f2 * 0.1F);
        // With f6 at 1 the angle is 0.115π; with f6 at 0 it is 0.065π.
        bodyParts[1].rotateAngleX = (0.065F + 0.05F * f6) * (float) Math.PI;
        // Places bodyParts[2] at the far end of bodyParts[1]: start from bodyParts[1]'s offset and
        // add 10, the height of its column cube, scaled by the fastCos and fastSin of its X angle.
        bodyParts[2].setOffset(-2F, 6.9F + MathHelper2.fastCos(bodyParts[1].rotateAngleX) * 10F, -0.5F + MathHelper2.fastSin(bodyParts[1].rotateAngleX) * 10F);
        bodyParts[2].rotateAngleX = (0.265F + 0.1F * f6) * (float) Math.PI;
        headParts[0].rotateAngleY = f3 / (180F / (float) Math.PI);
        headParts[0].rotateAngleX = f4 / (180F / (float) Math.PI);
    }

    public CreatureModel() {
        textureWidth = 64;
        textureHeight = 64;
        bodyParts = new ModelPart[3];
        bodyParts[0] = new ModelPart(this, 0, 16);
        bodyParts[0].addCubeDefault(-10F, 3.9F, -0.5F, 20, 3, 3);
        bodyParts[1] = (new ModelPart(this)).setTextureSize(textureWidth, textureHeight);
        bodyParts[1].setOffset(-2F, 6.9F, -0.5F);
        // The 3x10x3 column plus three 11x2x2 bars stacked at y 1.5, 4 and 6.5 form a single part,
        // so they rotate together.
        bodyParts[1].setTextureOffset(0, 22).addCubeDefault(0.0F, 0.0F, 0.0F, 3, 10, 3);
        bodyParts[1].setTextureOffset(24, 22).addCubeDefault(-4F, 1.5F, 0.5F, 11, 2, 2);
        bodyParts[1].setTextureOffset(24, 22).addCubeDefault(-4F, 4F, 0.5F, 11, 2, 2);
        bodyParts[1].setTextureOffset(24, 22).addCubeDefault(-4F, 6.5F, 0.5F, 11, 2, 2);
        bodyParts[2] = new ModelPart(this, 12, 22);
        bodyParts[2].addCubeDefault(0.0F, 0.0F, 0.0F, 3, 6, 3);
        headParts = new ModelPart[3];
        headParts[0] = new ModelPart(this, 0, 0);
        headParts[0].addCubeDefault(-4F, -4F, -4F, 8, 8, 8);
        headParts[1] = new ModelPart(this, 32, 0);
        headParts[1].addCubeDefault(-4F, -4F, -4F, 6, 6, 6);
        // The two side heads share texture offset (32, 0) and differ only in X offset, -8 versus
        // 10, both lowered by 4.
        headParts[1].offsetX = -8F;
        headParts[1].offsetY = 4F;
        headParts[2] = new ModelPart(this, 32, 0);
        headParts[2].addCubeDefault(-4F, -4F, -4F, 6, 6, 6);
        headParts[2].offsetX = 10F;
        headParts[2].offsetY = 4F;
    }
}
