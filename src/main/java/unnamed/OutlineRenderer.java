/*
 * Draws a translucent highlight around the block that a ray trace hit: an outline of the box's
 * twelve edges, a filled box, or both, with each pass switched by its own two-choice option. The
 * constructor builds every ConfigOption and keeps most in fields, and render reads them again on
 * each call. render unpacks two ARGB colors, widens the block's bounding box slightly and shifts
 * it by the negated interpolated entity position. It then sends vertex batches through the shared
 * Tessellator. The GL state it changes is set up before drawing and reset in a fixed block at the
 * end, so setup and teardown must stay paired when steps are added or moved.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class OutlineRenderer extends LayoutElement {
     private ConfigOption stippleEnabled;
     /**
      * Despite its name, this color is applied only in the fill pass, while outlineColor is used
      * only by the edge pass.
      */
     private ConfigOption shadowColor;
     private ConfigOption lineWidth;
     private ConfigOption outlineColor;
     /**
      * Scaled by 0.002 in render to give the distance the bounding box grows on every side.
      */
     private ConfigOption lineScale;
     private ConfigOption overlayEnabled;
     private ConfigOption lineStipple;
     /**
      * Only consulted for air and water blocks, where true hides the highlight and false keeps it.
      */
     private ConfigOption invertVisibility;
     /**
      * Enables the edge pass unless it holds LiteralStrings.strings[688]; fillRenderMode does the
      * same for the filled pass.
      */
     private ConfigOption renderMode;
     private ConfigOption fillRenderMode;

    /**
     * This does nothing unless recipe.mode is FIRST (a block hit). Otherwise, every GL state change made here
     * is undone before returning.
     */
    public final void render(final AbstractLivingEntity entity, final RayTraceResult recipe, final int pass, final float partialTicks, final World world) {
        if (recipe.mode == Mode.FIRST) {
            GL11.glEnable(GL11.GL_BLEND);
            // The color channels blend by source alpha, while the ONE/ZERO alpha factors write the
            // source alpha unchanged into the target.
            GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            GL11.glColor4f(0.0f, 0.0f, 0.0f, 0.4f);
            GL11.glLineWidth((float)this.lineWidth.getValue());
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            // isRecording is read again before endFrame, so beginFrame and endFrame are paired
            // only while both reads agree.
            if (DisplayConfig.isRecording()) {
                FrameRecorder.beginFrame();
            }
            GL11.glDepthMask(false);
            if ((boolean)this.overlayEnabled.getValue()) {
                GlStates.disableDepthTest();
            }
            // Each packed ARGB int is split into four floats in 0..1. For 0x80FF0000, the unsigned
            // shift gives alpha 128/255, about 0.502, rather than a negative value, and red, green
            // and blue come out as 1.0, 0.0 and 0.0.
            final int outlineArgb = this.outlineColor.getColor();
            final int shadowArgb = this.shadowColor.getColor();
            final float outlineAlpha = (outlineArgb >>> 24) / 255.0f;
            final float outlineRed = (outlineArgb >> 16 & 0xFF) / 255.0f;
            final float outlineGreen = (outlineArgb >> 8 & 0xFF) / 255.0f;
            final float outlineBlue = (outlineArgb & 0xFF) / 255.0f;
            final float shadowAlpha = (shadowArgb >>> 24) / 255.0f;
            final float shadowRed = (shadowArgb >> 16 & 0xFF) / 255.0f;
            final float shadowGreen = (shadowArgb >> 8 & 0xFF) / 255.0f;
            final float shadowBlue = (shadowArgb & 0xFF) / 255.0f;
            // A lineScale of 1.0 grows the box by 0.002 on each side, and 10.0, the top of its
            // configured range, grows it by 0.02, so the lines sit just outside the block faces.
            final float scale = (float)this.lineScale.getValue() * 0.002f;
            final Block block = world.sampleTile(recipe.blockX, recipe.blockY, recipe.blockZ);
            boolean visible = true;
            // Material decides visibility: other solid materials are always drawn, air and water
            // depend on invertVisibility, and lava is never drawn (next check).
            if (block.material == Material3.AIR || block.material == Material3.WATER) {
                visible = !(boolean)this.invertVisibility.getValue();
            }
            if (block.material != Material3.LAVA && visible) {
                // This runs on the sampled block before either pass calls getBoundingBox for the
                // same coordinates.
                block.onNeighborChange((TileSampler)world, recipe.blockX, recipe.blockY, recipe.blockZ);
                // The position is interpolated between the last tick and the current one. With
                // lastTickPosX 10, posX 12 and partialTicks 0.5, interpX is 11.
                final double interpX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks;
                final double interpY = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTicks;
                final double interpZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks;
                // The comparison is against the stored option value, so only an exact match with
                // strings[688] turns the edge pass off. The default StringTable10.strings[371]
                // keeps it on.
                if (!this.renderMode.getValue().equals(LiteralStrings.strings[688])) {
                    if (this.stippleEnabled.getBooleanValue()) {
                        // The enable bits are pushed first so that glPopAttrib at the end of this
                        // pass can undo the GL_LINE_STIPPLE enable. The pop uses the same
                        // condition and must always mirror this push.
                        GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
                        GL11.glLineStipple(this.lineStipple.getIntegerValue(), (short)(-21846));
                        GL11.glEnable(GL11.GL_LINE_STIPPLE);
                        GL11.glBegin(GL11.GL_LINES);
                        GL11.glEnd();
                    }
                    GL11.glColor4f(outlineRed, outlineGreen, outlineBlue, outlineAlpha);
                    // Both passes build the box the same way: grow it by scale on every axis, then
                    // offset it by the negated interpolated position so the vertices are relative
                    // to the entity.
                    final AABB bounds = block.getBoundingBox(world, recipe.blockX, recipe.blockY, recipe.blockZ).inflate(scale, scale, scale).offset(-interpX, -interpY, -interpZ);
                    final Tessellator tessellator = Tessellator.instance;
                    // The bottom rectangle is a closed line strip, and its fifth vertex returns to
                    // the first to close the loop. The top rectangle at maxY follows the same
                    // pattern.
                    tessellator.startDrawing(GL11.GL_LINE_STRIP);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.minZ);
                    tessellator.draw();
                    tessellator.startDrawing(GL11.GL_LINE_STRIP);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.minZ);
                    tessellator.draw();
                    // Four vertex pairs form the vertical edges that join the bottom and top
                    // rectangles, which completes all twelve box edges.
                    tessellator.startDrawing(GL11.GL_LINES);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.minZ);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.maxZ);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.maxZ);
                    tessellator.draw();
                    if (this.stippleEnabled.getBooleanValue()) {
                        GL11.glPopAttrib();
                    }
                }
                // fillRenderMode defaults to strings[688], so the filled pass is skipped unless
                // that option is changed.
                if (!this.fillRenderMode.getValue().equals(LiteralStrings.strings[688])) {
                    GL11.glColor4f(shadowRed, shadowGreen, shadowBlue, shadowAlpha);
                    final AABB bounds = block.getBoundingBox(world, recipe.blockX, recipe.blockY, recipe.blockZ).inflate(scale, scale, scale).offset(-interpX, -interpY, -interpZ);
                    final Tessellator tessellator = Tessellator.instance;
                    // Each batch of eight vertices makes two quads. The first two batches cover
                    // the minZ and maxZ faces, the next two the top and bottom, and the last two
                    // the minX and maxX faces. The second batch of each pair repeats the first's
                    // faces with the vertex order reversed.
                    tessellator.startDrawing(GL11.GL_QUADS);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.minZ);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.maxZ);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.maxZ);
                    tessellator.draw();
                    tessellator.startDrawing(GL11.GL_QUADS);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.minZ);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.minZ);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.minZ);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.maxZ);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.maxZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.maxZ);
                    tessellator.draw();
                    tessellator.startDrawing(GL11.GL_QUADS);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.minZ);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.maxZ);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.maxZ);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.minZ);
                    tessellator.draw();
                    tessellator.startDrawing(GL11.GL_QUADS);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.minZ);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.maxZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.maxZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.minZ);
                    tessellator.draw();
                    tessellator.startDrawing(GL11.GL_QUADS);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.minZ);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.minZ);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.maxZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.maxZ);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.maxZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.minZ);
                    tessellator.draw();
                    tessellator.startDrawing(GL11.GL_QUADS);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.maxZ);
                    tessellator.addVertex(bounds.minX, bounds.maxY, bounds.minZ);
                    tessellator.addVertex(bounds.minX, bounds.minY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.minZ);
                    tessellator.addVertex(bounds.maxX, bounds.maxY, bounds.maxZ);
                    tessellator.addVertex(bounds.maxX, bounds.minY, bounds.maxZ);
                    tessellator.draw();
                }
            }
            // This reset runs whether or not either pass drew anything. It also enables the depth
            // test even when overlayEnabled did not disable it.
            GL11.glDepthMask(true);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            if (DisplayConfig.isRecording()) {
                FrameRecorder.endFrame();
            }
            GlStates.enableDepthTest();
            GL11.glDisable(GL11.GL_BLEND);
        }
    }
    
    public OutlineRenderer() {
        // setActive(true) makes the element active as soon as it is constructed.
        super(StringConstants.strings[507]);
                this.setActive(true);
                new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object)LiteralStrings.strings[841]);
                // renderMode and fillRenderMode share the same two string choices, and render
                // compares both against strings[688]. They differ only in their defaults, which
                // turn the edge pass on and the fill pass off.
                this.renderMode = new ConfigOption(this, StringConstants.strings[221]).setValue((Object)StringTable10.strings[371]).setStringValues(new String[] { LiteralStrings.strings[688], StringTable10.strings[371] });
                this.fillRenderMode = new ConfigOption(this, StringTable6.strings[113]).setValue((Object)LiteralStrings.strings[688]).setStringValues(new String[] { LiteralStrings.strings[688], StringTable10.strings[371] });
                this.stippleEnabled = new ConfigOption(this, StringConstants.strings[508]).setValue(false);
                // The stipple factor and line width conditions depend only on renderMode, because
                // render uses these values only in the edge pass.
                this.lineStipple = new ConfigOption(this, StringConstants.strings[509]).setValue(10).setRange(0, 100).setDescription(LiteralStrings.strings[418]).setCondition(() -> !this.renderMode.getValue().equals(LiteralStrings.strings[688]));
                this.lineWidth = new ConfigOption(this, StringConstants.strings[510]).setValue(2.0f).setRange(1.0f, 10.0f).setDescription(LiteralStrings.strings[418]).setCondition(() -> !this.renderMode.getValue().equals(LiteralStrings.strings[688]));
                // The range of 1.0 to 10.0 limits the box growth computed in render to between
                // 0.002 and 0.02 per side.
                this.lineScale = new ConfigOption(this, StringTable10.strings[596]).setValue(1.0f).setRange(1.0f, 10.0f);
                this.overlayEnabled = new ConfigOption(this, StringConstants.strings[511]).setValue(false);
                this.invertVisibility = new ConfigOption(this, StringConstants.strings[512]).setValue(false);
                // Its condition is true while either the edge pass or the fill pass is enabled.
                new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object)LiteralStrings.strings[846]).setCondition(() -> !this.renderMode.getValue().equals(LiteralStrings.strings[688]) || !this.fillRenderMode.getValue().equals(LiteralStrings.strings[688]));
                // The range covers every int because any ARGB value with alpha of 0x80 or above is
                // negative when held in an int.
                this.outlineColor = new ConfigOption(this, StringConstants.strings[238]).setValue((Object)1711276032).setRange((Object)Integer.MIN_VALUE, Integer.MAX_VALUE).setCondition(() -> !this.renderMode.getValue().equals(LiteralStrings.strings[688]));
                // This condition follows fillRenderMode, which matches the use of this color in
                // the fill pass.
                this.shadowColor = new ConfigOption(this, StringConstants.strings[513]).setValue((Object)1056964608).setRange((Object)Integer.MIN_VALUE, Integer.MAX_VALUE).setCondition(() -> !this.fillRenderMode.getValue().equals(LiteralStrings.strings[688]));
                this.setLayoutParams(new ResourceLocation(StringConstants.strings[514]), 36, 40);
        this.description = StringConstants.strings[515];
        this.setTags(new String[] { StringConstants.strings[516] });
    }
}
