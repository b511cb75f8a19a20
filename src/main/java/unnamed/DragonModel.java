/*
 * Builds a segmented flying creature model from ModelPart boxes and draws it with fixed-function
 * OpenGL calls. The constructor builds a head with a jaw child, one shared neck/tail segment part,
 * a body, a wing with a tip child, a three-part hind leg chain and a three-part tail chain.
 * setLivingAnimations stores the partial tick, and render reads it to interpolate wing progress
 * and sample the entity's position history. render draws the shared segment five times as a neck
 * and twelve times as a tail, placing each copy at the end of the previous one. The left-side
 * limbs are drawn twice, the second time mirrored in X.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class DragonModel extends ModelBase
{
    /**
     * Written by setLivingAnimations and read throughout render, so render animates with whatever
     * value the last setLivingAnimations call stored.
     */
    private float partialTicks;
    private NeighborCheckFeature neckFeature;
    private ModelPart leftWingTip;
    private ModelPart leftWing;
    private ModelPart segment;
    private ModelPart jaw;
    private ModelPart body;
    private ModelPart leftHindLeg;
    private ModelPart leftLowerLeg;
    private ModelPart leftFoot;
    private ModelPart tailBase;
    private ModelPart tailMid;
    private ModelPart tailTip;
    private ReadOnlyTableModel tableModel;
    private ModelPart head;
    
    public DragonModel(float scaleFactor) {
        super();
        // Set before any part is built, presumably so the parts and register calls can refer to
        // these dimensions.
        this.textureWidth = 256;
        this.textureHeight = 256;
        this.register(ConstantStrings.stringPool[589], 0, 0);
        this.register(ConstantStrings.stringPool[590], -56, 88);
        this.register(ConstantStrings.stringPool[591], -56, 144);
        this.register(ConstantStrings.stringPool[592], 0, 0);
        this.register(ConstantStrings.stringPool[593], 112, 0);
        this.register(ConstantStrings.stringPool[594], 196, 0);
        this.register(ConstantStrings.stringPool[595], 112, 30);
        this.register(ConstantStrings.stringPool[596], 112, 88);
        this.register(ConstantStrings.stringPool[597], 176, 44);
        this.register(ConstantStrings.stringPool[598], 176, 65);
        this.register(ConstantStrings.stringPool[599], 112, 104);
        this.register(ConstantStrings.stringPool[600], 112, 136);
        this.register(ConstantStrings.stringPool[601], 144, 104);
        this.register(ConstantStrings.stringPool[602], 192, 104);
        this.register(ConstantStrings.stringPool[603], 226, 138);
        this.register(ConstantStrings.stringPool[604], 220, 53);
        this.register(ConstantStrings.stringPool[605], 0, 0);
        this.register(ConstantStrings.stringPool[606], 48, 0);
        this.register(ConstantStrings.stringPool[607], 112, 0);
        this.head = new ModelPart(this, ConstantStrings.stringPool[366]);
        this.head.addBox(ConstantStrings.stringPool[608], -6.0f, -1.0f, -24.0f, 12, 5, 16);
        this.head.addBox(ConstantStrings.stringPool[609], -8.0f, -8.0f, -10.0f, 16, 16, 16);
        // The first horn and nostril pair, at x -5, is added while boxesVisible is true, and the
        // matching pair at x 3 is added after it is reset to false, so the two sides are created
        // with different flag states.
        this.head.boxesVisible = true;
        this.head.addBox(ConstantStrings.stringPool[610], -5.0f, -12.0f, -4.0f, 2, 4, 6);
        this.head.addBox(ConstantStrings.stringPool[611], -5.0f, -3.0f, -22.0f, 2, 2, 4);
        this.head.boxesVisible = false;
        this.head.addBox(ConstantStrings.stringPool[610], 3.0f, -12.0f, -4.0f, 2, 4, 6);
        this.head.addBox(ConstantStrings.stringPool[611], 3.0f, -3.0f, -22.0f, 2, 2, 4);
        this.jaw = new ModelPart(this, ConstantStrings.stringPool[612]);
        this.jaw.setOffset(0.0f, 4.0f, -8.0f);
        this.jaw.addBox(ConstantStrings.stringPool[612], -6.0f, 0.0f, -16.0f, 12, 4, 16);
        this.head.addChild(this.jaw);
        // Only one segment part exists; render moves, rotates and draws it repeatedly for every
        // neck and tail link, so its angles and offsets hold only the last link drawn.
        this.segment = new ModelPart(this, ConstantStrings.stringPool[613]);
        this.segment.addBox(ConstantStrings.stringPool[614], -5.0f, -5.0f, -5.0f, 10, 10, 10);
        this.segment.addBox(ConstantStrings.stringPool[610], -1.0f, -9.0f, -3.0f, 2, 4, 6);
        this.body = new ModelPart(this, ConstantStrings.stringPool[367]);
        this.body.setOffset(0.0f, 4.0f, 8.0f);
        // The body runs from z -16 to z 48, 64 units long, starting at the offset set just above.
        this.body.addBox(ConstantStrings.stringPool[367], -12.0f, 0.0f, -16.0f, 24, 24, 64);
        this.body.addBox(ConstantStrings.stringPool[610], -1.0f, -6.0f, -10.0f, 2, 6, 12);
        this.body.addBox(ConstantStrings.stringPool[610], -1.0f, -6.0f, 10.0f, 2, 6, 12);
        this.body.addBox(ConstantStrings.stringPool[610], -1.0f, -6.0f, 30.0f, 2, 6, 12);
        this.leftWing = new ModelPart(this, ConstantStrings.stringPool[369]);
        this.leftWing.setOffset(-12.0f, 5.0f, 2.0f);
        this.leftWing.addBox(ConstantStrings.stringPool[615], -56.0f, -4.0f, -4.0f, 56, 8, 8);
        // A box with zero height is a flat sheet hanging behind the wing bone.
        this.leftWing.addBox(ConstantStrings.stringPool[616], -56.0f, 0.0f, 2.0f, 56, 0, 56);
        (this.leftWingTip = new ModelPart(this, ConstantStrings.stringPool[617])).setOffset(-56.0f, 0.0f, 0.0f);
        this.leftWingTip.addBox(ConstantStrings.stringPool[615], -56.0f, -2.0f, -2.0f, 56, 4, 4);
        this.leftWingTip.addBox(ConstantStrings.stringPool[616], -56.0f, 0.0f, 2.0f, 56, 0, 56);
        this.leftWing.addChild(this.leftWingTip);
        // Only left-side limbs are built; render produces the right side by drawing the same parts
        // under a mirrored matrix.
        this.leftHindLeg = new ModelPart(this, ConstantStrings.stringPool[618]);
        this.leftHindLeg.setOffset(-12.0f, 20.0f, 2.0f);
        this.leftHindLeg.addBox(ConstantStrings.stringPool[619], -4.0f, -4.0f, -4.0f, 8, 24, 8);
        this.leftLowerLeg = new ModelPart(this, ConstantStrings.stringPool[620]);
        // Each child in the leg chain is offset about 20 to 23 units down from its parent, placing
        // the joint near the end of the parent's 24-unit box.
        this.leftLowerLeg.setOffset(0.0f, 20.0f, -1.0f);
        this.leftLowerLeg.addBox(ConstantStrings.stringPool[619], -3.0f, -1.0f, -3.0f, 6, 24, 6);
        this.leftHindLeg.addChild(this.leftLowerLeg);
        this.leftFoot = new ModelPart(this, ConstantStrings.stringPool[621]);
        this.leftFoot.setOffset(0.0f, 23.0f, 0.0f);
        this.leftFoot.addBox(ConstantStrings.stringPool[619], -4.0f, 0.0f, -12.0f, 8, 4, 16);
        this.leftLowerLeg.addChild(this.leftFoot);
        this.tailBase = new ModelPart(this, ConstantStrings.stringPool[622]);
        this.tailBase.setOffset(-16.0f, 16.0f, 42.0f);
        this.tailBase.addBox(ConstantStrings.stringPool[619], -8.0f, -4.0f, -8.0f, 16, 32, 16);
        this.tailMid = new ModelPart(this, ConstantStrings.stringPool[623]);
        this.tailMid.setOffset(0.0f, 32.0f, -4.0f);
        this.tailMid.addBox(ConstantStrings.stringPool[619], -6.0f, -2.0f, 0.0f, 12, 32, 12);
        this.tailBase.addChild(this.tailMid);
        this.tailTip = new ModelPart(this, ConstantStrings.stringPool[624]);
        this.tailTip.setOffset(0.0f, 31.0f, 4.0f);
        this.tailTip.addBox(ConstantStrings.stringPool[619], -9.0f, 0.0f, -20.0f, 18, 6, 24);
        this.tailMid.addChild(this.tailTip);
    }
    
    @Override
    public final void setLivingAnimations(final LivingEntity entity, final float limbSwing, final float limbSwingAmount, final float partialTicks) {
        // Kept for the next render call, which receives no partial tick for its own interpolation.
        this.partialTicks = partialTicks;
    }
    
    // Wraps an angle in degrees into the range [-180, 180).
    private static float wrapDegrees(double n) {
        // Subtracts or adds whole turns until the value lands in range: 190 becomes -170, 180
        // becomes -180, and -180 stays put; a NaN input passes through both loops unchanged.
        while (n >= 180.0) {
            n -= 360.0;
        }
        while (n < -180.0) {
            n += 360.0;
        }
        return (float)n;
    }
    
    @Override
    public final void render(final Entity entity2, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        GL11.glPushMatrix();
        final SegmentedFlyingEntity segmentedFlyingEntity;
        // Casting fails with ClassCastException for any other entity type. Progress is
        // interpolated between ticks, e.g. prev 0.2, current 0.4, partialTicks 0.5 gives 0.3.
        final float progress = (segmentedFlyingEntity = (SegmentedFlyingEntity)entity2).prevWingProgress + (segmentedFlyingEntity.wingProgress - segmentedFlyingEntity.prevWingProgress) * this.partialTicks;
        // sin plus 1 lies in [0, 2], so the jaw opens between 0 and 0.4 radians once per progress
        // cycle.
        this.jaw.rotateAngleX = (float)(Math.sin(progress * 3.1415927f * 2.0f) + 1.0) * 0.2f;
        final float wave;
        // With wave in [0, 2], bob = (wave² + 2·wave)·0.05 lies in [0, 0.4]; at wave 2 that is (4
        // + 4)·0.05 = 0.4.
        final float bob = ((wave = (float)(Math.sin(progress * 3.1415927f * 2.0f - 1.0f) + 1.0)) * wave + wave * 2.0f) * 0.05f;
        GL11.glTranslatef(0.0f, bob - 2.0f, -3.0f);
        // glRotatef takes degrees, so the whole model pitches by at most 0.8 degrees.
        GL11.glRotatef(bob * 2.0f, 1.0f, 0.0f, 0.0f);
        float segmentX = 0.0f;
        // History sample 6 is the reference the neck angles are measured against; element 0 of
        // each sample is wrapped as a yaw-like angle and element 1 is used as a second angle
        // difference.
        final double[] recentPosition = segmentedFlyingEntity.getRecentPosition(6, this.partialTicks);
        final float yawDelta = wrapDegrees(segmentedFlyingEntity.getRecentPosition(5, this.partialTicks)[0] - segmentedFlyingEntity.getRecentPosition(10, this.partialTicks)[0]);
        // Example: sample 5 yaw 30 and sample 10 yaw 10 give yawDelta 20 and yawCenter 40.
        final float yawCenter = wrapDegrees(segmentedFlyingEntity.getRecentPosition(5, this.partialTicks)[0] + yawDelta / 2.0f);
        final float neckPhase = progress * 3.1415927f * 2.0f;
        float segmentY = 20.0f;
        float segmentZ = -12.0f;
        // Segment i uses history sample 5 - i, so the link nearest the head uses the most recent
        // sample before the head's own sample 0.
        for (int i = 0; i < 5; ++i) {
            final double[] recentPosition2 = segmentedFlyingEntity.getRecentPosition(5 - i, this.partialTicks);
            final float sway = (float)Math.cos(i * 0.45f + neckPhase) * 0.15f;
            // Yaw and roll follow the history difference scaled by 1.5, while pitch is scaled by a
            // further 5, so a 1-degree pitch difference becomes about 0.13 radians.
            this.segment.rotateAngleY = wrapDegrees(recentPosition2[0] - recentPosition[0]) * 3.1415927f / 180.0f * 1.5f;
            this.segment.rotateAngleX = sway + (float)(recentPosition2[1] - recentPosition[1]) * 3.1415927f / 180.0f * 1.5f * 5.0f;
            this.segment.rotateAngleZ = -wrapDegrees(recentPosition2[0] - yawCenter) * 3.1415927f / 180.0f * 1.5f;
            // Offsets are written before being advanced, so each copy starts where the previous
            // one ended.
            this.segment.offsetY = segmentY;
            this.segment.offsetZ = segmentZ;
            this.segment.offsetX = segmentX;
            // Advances 10 units along the segment's direction; with all angles zero, z drops by 10
            // per link and the head lands at z -62, y 20.
            segmentY += Math.sin(this.segment.rotateAngleX) * 10.0;
            segmentZ -= Math.cos(this.segment.rotateAngleY) * Math.cos(this.segment.rotateAngleX) * 10.0;
            segmentX -= Math.sin(this.segment.rotateAngleY) * Math.cos(this.segment.rotateAngleX) * 10.0;
            this.segment.render(scale);
        }
        this.head.offsetY = segmentY;
        this.head.offsetZ = segmentZ;
        this.head.offsetX = segmentX;
        final double[] recentPosition3 = segmentedFlyingEntity.getRecentPosition(0, this.partialTicks);
        // The head uses the newest sample without the 1.5 factor, so it turns less sharply than
        // the neck links.
        this.head.rotateAngleY = wrapDegrees(recentPosition3[0] - recentPosition[0]) * 3.1415927f / 180.0f;
        this.head.rotateAngleZ = -wrapDegrees(recentPosition3[0] - yawCenter) * 3.1415927f / 180.0f;
        this.head.render(scale);
        GL11.glPushMatrix();
        // Translating, rotating and translating back rolls the body about a pivot one unit down;
        // yawDelta 20 gives a -30 degree roll.
        GL11.glTranslatef(0.0f, 1.0f, 0.0f);
        GL11.glRotatef(-yawDelta * 1.5f, 0.0f, 0.0f, 1.0f);
        GL11.glTranslatef(0.0f, -1.0f, 0.0f);
        // Roll is applied through the GL matrix above, so the part's own Z angle is held at zero.
        this.body.rotateAngleZ = 0.0f;
        this.body.render(scale);
        // The second pass draws the limbs mirrored on the other side.
        for (int j = 0; j < 2; ++j) {
            // Culling is enabled inside the loop and switched to front faces after the first pass,
            // because the X mirror reverses face winding.
            GL11.glEnable(GL11.GL_CULL_FACE);
            final float wingPhase = progress * 3.1415927f * 2.0f;
            // wingPhase equals neckPhase, so the wingbeat and neck sway stay in step; wing pitch
            // spans -0.075 to 0.325 and its flap 0.8·(sin + 0.125) spans -0.7 to 0.9.
            this.leftWing.rotateAngleX = 0.125f - (float)Math.cos(wingPhase) * 0.2f;
            this.leftWing.rotateAngleY = 0.25f;
            this.leftWing.rotateAngleZ = (float)(Math.sin(wingPhase) + 0.125) * 0.8f;
            // The tip runs two radians ahead of the wing with range -1.125 to 0.375, giving the
            // outer wing a lagging fold.
            this.leftWingTip.rotateAngleZ = -(float)(Math.sin(wingPhase + 2.0f) + 0.5) * 0.75f;
            // Tail and leg chains keep fixed poses and move only by bob·0.1, at most 0.04 radians.
            this.tailBase.rotateAngleX = 1.0f + bob * 0.1f;
            this.tailMid.rotateAngleX = 0.5f + bob * 0.1f;
            this.tailTip.rotateAngleX = 0.75f + bob * 0.1f;
            this.leftHindLeg.rotateAngleX = 1.3f + bob * 0.1f;
            this.leftLowerLeg.rotateAngleX = -0.5f - bob * 0.1f;
            this.leftFoot.rotateAngleX = 0.75f + bob * 0.1f;
            this.leftWing.render(scale);
            this.leftHindLeg.render(scale);
            this.tailBase.render(scale);
            // After the first pass this flips X for the mirrored second pass; the extra flip after
            // the second pass is discarded by the pop below.
            GL11.glScalef(-1.0f, 1.0f, 1.0f);
            if (j == 0) {
                GL11.glCullFace(GL11.GL_FRONT);
            }
        }
        // Popping removes the body roll and the mirror before the tail is drawn.
        GL11.glPopMatrix();
        // Restores back-face culling and disables culling so later drawing is not affected by the
        // mirrored pass.
        GL11.glCullFace(GL11.GL_BACK);
        GL11.glDisable(GL11.GL_CULL_FACE);
        float tailSway = -(float)Math.sin(progress * 3.1415927f * 2.0f) * 0.0f;
        final float tailPhase = progress * 3.1415927f * 2.0f;
        float tailY = 10.0f;
        float tailZ = 60.0f;
        float tailX = 0.0f;
        final double[] recentPosition4 = segmentedFlyingEntity.getRecentPosition(11, this.partialTicks);
        // Links k use history samples 12 to 23 against reference sample 11, so older positions
        // trail toward the tip.
        for (int k = 0; k < 12; ++k) {
            final double[] recentPosition5 = segmentedFlyingEntity.getRecentPosition(12 + k, this.partialTicks);
            // Unlike the neck, sway accumulates here, so each tail link bends further than the one
            // before.
            tailSway += Math.sin(k * 0.45f + tailPhase) * 0.05000000074505806;
            // Adding 180 degrees turns the link backward: with other angles zero, cos(π) = -1
            // makes z grow by 10 per link, from 60 to 180 after twelve links.
            this.segment.rotateAngleY = (wrapDegrees(recentPosition5[0] - recentPosition4[0]) * 1.5f + 180.0f) * 3.1415927f / 180.0f;
            this.segment.rotateAngleX = tailSway + (float)(recentPosition5[1] - recentPosition4[1]) * 3.1415927f / 180.0f * 1.5f * 5.0f;
            // Roll is not negated here, unlike the neck's roll.
            this.segment.rotateAngleZ = wrapDegrees(recentPosition5[0] - yawCenter) * 3.1415927f / 180.0f * 1.5f;
            this.segment.offsetY = tailY;
            this.segment.offsetZ = tailZ;
            this.segment.offsetX = tailX;
            tailY += Math.sin(this.segment.rotateAngleX) * 10.0;
            tailZ -= Math.cos(this.segment.rotateAngleY) * Math.cos(this.segment.rotateAngleX) * 10.0;
            tailX -= Math.sin(this.segment.rotateAngleY) * Math.cos(this.segment.rotateAngleX) * 10.0;
            this.segment.render(scale);
        }
        // Matches the push at the start of render, undoing the bob translation and pitch.
        GL11.glPopMatrix();
    }
}
