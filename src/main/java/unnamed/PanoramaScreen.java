/*
 * Shows a container screen with three selectable rows, each holding a level number and some
 * randomly chosen words, above a small 3D model drawn into its own viewport. The constructor
 * builds a PanoramaState and keeps it as saveData; its values, randomSeed and windowIdRef drive
 * drawing and clicks. The per-tick getChunk advances rotation and heightProgress and keeps their
 * previous values, which the background layer blends with partialTicks to animate the model. A
 * click inside a row sends a BytePairPacket naming that row when saveData.canDragTo allows it.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.util.glu.Project;

public final class PanoramaScreen extends ContainerScreen2
{

    /**
     * Shared container state; values holds one level per row, where 0 marks an empty row, and
     * randomSeed fixes the row words.
     */
    private PanoramaState saveData;
    private CooldownScreen parentGui;
    private String title;
    private static ResourceLocation backgroundTexture4 = new ResourceLocation(StringTable8.strings[385]);
    private static ResourceLocation panoramaTexture = new ResourceLocation(StringTable8.strings[297]);
    /**
     * Item seen in slot 0 on the last tick; a change picks a new jitterOffset.
     */
    private ItemStack lastTickKey;
    /** The container under the name that the tick reads the item slot from; set beside saveData. */
    private SlotContainer activeTickEntries;
    /**
     * Per-tick step added to rotation, eased toward the clamped gap between jitterOffset and
     * rotation.
     */
    private float scrollVelocity;
    private float jitterOffset;
    private Random random;
    private ScaledSlider renderer;

    /**
     * One model shared by every instance of the screen.
     */
    private static HumanoidModel2 panoramaRenderer = new HumanoidModel2();

    @Override
    public final void handleMousePressed(int mouseX, int mouseY, int mouseButton)
    {
        super.handleMousePressed(mouseX, mouseY, mouseButton);

        int left = (width - xSize) / 2;
        int top = (height - ySize) / 2;

        // Rows are 108 by 19 pixels stacked from offset 60,14 inside the panel; row 2, for
        // instance, spans top+52 to top+70. The background layer uses the same bounds for hover.
        for(int ii = 0; ii < 3; ++ii)
        {
            int x = mouseX - (left + 60);
            int y = mouseY - (top + 14 + ii * 19);

            if((x >= 0) && (y >= 0) && (x < 108) && (y < 19))
            {
                if (saveData.canDragTo(gameClient.player, ii))
                {
                    mc.hasTileEntity.eventSink.dispatch((new BytePairPacket(saveData.windowIdRef, ii)));
                }
            }
        }
    }

    @Override
    public final void drawForegroundLayer(int mouseX, int mouseY)
    {
        // Falls back to a translated default when the constructor got no title.
        this.fontRenderer.drawString(title == null ? I18n.translate(LiteralStrings.strings[897]) : title, 12, 5, 0x404040);
        String s = I18n.translate(ConstantStrings.stringPool[689]);
        this.fontRenderer.drawString(s, 8, ySize - 96 + 2, 0x404040);
    }

    @Override
    public final void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        gameClient.textureManager.bindTexture(backgroundTexture4);
        int left = (width - xSize) / 2;
        int top = (height - ySize) / 2;
        drawTexturedRect(left, top, 0.0F, 0.0F, xSize, ySize);

        // The modelview matrix is pushed here and the projection matrix just after; both are
        // popped in reverse order at the end, and the viewport is reset, so the rest of the GUI
        // draws normally.
        GL11.glPushMatrix();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        MipLevelSize texMipLevel = new MipLevelSize(gameClient, gameClient.width, gameClient.height);
        // Centres a 320 by 240 box and multiplies by levels; with width 427, height 240 and levels
        // 2 the viewport starts at 106,0 and is 640 by 480. The 1.3333334 aspect below matches
        // 320/240.
        GL11.glViewport((texMipLevel.width - 320) / 2 * texMipLevel.levels, (texMipLevel.height - 240) / 2 * texMipLevel.levels, 320 * texMipLevel.levels, 240 * texMipLevel.levels);
        GL11.glTranslatef(-0.34F, 0.23F, 0.0F);
        Project.gluPerspective(90F, 1.3333334F, 9F, 80F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        RenderState.enableLighting();
        GL11.glTranslatef(0.0F, 3.3F, -16F);
        GL11.glScalef(1.0F, 1.0F, 1.0F);
        GL11.glScalef(5F, 5F, 5F);
        GL11.glRotatef(180F, 0.0F, 0.0F, 1.0F);
        gameClient.textureManager.bindTexture(panoramaTexture);
        GL11.glRotatef(20F, 1.0F, 0.0F, 0.0F);
        // At factor 0 the model is offset by (0.2, 0.1, 0.25) and turned -180 degrees about Y; at
        // factor 1 it has no offset and is turned -90.
        float factor = prevHeightProgress + ((heightProgress - prevHeightProgress) * partialTicks);
        GL11.glTranslatef((1.0F - factor) * 0.2F, (1.0F - factor) * 0.1F, (1.0F - factor) * 0.25F);
        GL11.glRotatef(-(1.0F - factor) * 90F - 90F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(180F, 1.0F, 0.0F, 0.0F);
        float yawDiagonal = prevPitch + ((rotation - prevPitch) * partialTicks) + 0.25F;
        float yawSnug = prevPitch + ((rotation - prevPitch) * partialTicks) + 0.75F;
        // Takes the fractional part of the blended rotation plus 0.25 or 0.75, scales it to
        // -0.3..1.3, then clamps to 0..1; for rotation 2.5 this gives 0.9 and 0.1.
        yawDiagonal = (yawDiagonal - MathHelper2.floorInt((double) yawDiagonal)) * 1.6F - 0.3F;
        yawSnug = (yawSnug - MathHelper2.floorInt((double) yawSnug)) * 1.6F - 0.3F;
        if(yawDiagonal < 0.0F)
        {
            yawDiagonal = 0.0F;
        }
        if(yawSnug < 0.0F)
        {
            yawSnug = 0.0F;
        }
        if(yawDiagonal > 1.0F)
        {
            yawDiagonal = 1.0F;
        }
        if(yawSnug > 1.0F)
        {
            yawSnug = 1.0F;
        }
        // Keeps lighting normals unit length under the 5x scale.
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        panoramaRenderer.render(null, 0.0F, yawDiagonal, yawSnug, factor, 0.0F, 0.0625F);
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        RenderState.disableLighting();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glViewport(0, 0, gameClient.width, gameClient.height);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPopMatrix();
        RenderState.disableLighting();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // reseeding makes the random words come out the same on every frame
        RandomConfig configRandom = RandomConfig.instance;
        long tickSeed = saveData.randomSeed;
        configRandom.random.setSeed(tickSeed);
        // Words are built before the level check, so every row draws from the random source even
        // when empty, keeping later rows' words independent of earlier rows' levels.
        for(int ii = 0; ii < 3; ++ii)
        {
            RandomConfig configRandom2;
            // Each row gets 3 or 4 tokens joined by a separator string.
            int length = (configRandom2 = RandomConfig.instance).random.nextInt(2) + 3;
            String randomText = LiteralStrings.strings[139];
            for(int jj = 0; jj < length; ++jj)
            {
                if(jj > 0)
                {
                    randomText = randomText + LiteralStrings.strings[179];
                }
                randomText = randomText + configRandom2.tokens[configRandom2.random.nextInt(configRandom2.tokens.length)];
            }

            zLevel = 0.0F;
            mc.textureManager.bindTexture(backgroundTexture4);
            int level = saveData.values[ii];
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // A zero level shows the background at v 185 with no text.
            if(level == 0)
            {
                drawTexturedRect(left + 60, top + 14 + ii * 19, 0.0F, 185F, 108, 19);
                continue;
            }
            String levelText = LiteralStrings.strings[139] + level;
            UnicodeFontRenderer2 fnt = gameClient.fontRenderer;
            int color = 0x685e4a;
            // A level above the player's experienceLevel is shown greyed unless abilities.creativeMode is set.
            if((mc.player.experienceLevel < level) && !mc.player.abilities.creativeMode)
            {
                drawTexturedRect(left + 60, top + 14 + ii * 19, 0.0F, 185F, 108, 19);
                fnt.drawSplitString(randomText, left + 60 + 2, top + 14 + 2 + ii * 19, 104, 0x342f25);
                UnicodeFontRenderer2 levelFont = gameClient.defaultFontRenderer;
                // The level is right-aligned to the row's inner edge at left+166.
                levelFont.drawString(levelText, (float)(left + 60 + 2 + 104 - levelFont.getStringWidth(levelText)), (float)(top + 14 + 2 + ii * 19 + 7), 0x407f10);
                continue;
            }
            int x = mouseX - (left + 60);
            int y = mouseY - (top + 14 + ii * 19);
            // Hovered rows use the background at v 204 and yellow text; others use v 166.
            if((x >= 0) && (y >= 0) && (x < 108) && (y < 19))
            {
                drawTexturedRect(left + 60, top + 14 + ii * 19, 0.0F, 204F, 108, 19);
                color = 0xffff80;
            } else
            {
                drawTexturedRect(left + 60, top + 14 + ii * 19, 0.0F, 166F, 108, 19);
            }
            fnt.drawSplitString(randomText, left + 60 + 2, top + 14 + 2 + ii * 19, 104, color);
            UnicodeFontRenderer2 levelFont = gameClient.defaultFontRenderer;
            levelFont.drawString(levelText, (float)(left + 60 + 2 + 104 - levelFont.getStringWidth(levelText)), (float)(top + 14 + 2 + ii * 19 + 7), 0x80ff20);
        }

    }

    @Override
    public final void getChunk()
    {
        super.getChunk();
        ItemStack current;
        if(!ItemStack.isEqualTo(current = activeTickEntries.getState(0).getState(), lastTickKey))
        {
            lastTickKey = current;
            // Adds random steps of -3 to 3 until jitterOffset lies more than 1 away from rotation,
            // so each item change moves the model visibly.
            do
            {
                jitterOffset += (float)(random.nextInt(4) - random.nextInt(4));
            } while(rotation <= jitterOffset + 1.0F && rotation >= jitterOffset - 1.0F);
        }
        tickCount++;
        // Saved before updating so drawing can interpolate between ticks.
        prevPitch = rotation;
        prevHeightProgress = heightProgress;
        boolean flag = false;
        // heightProgress rises while any row has a nonzero level and falls otherwise, 0.2 per
        // tick, so a full change takes 5 ticks.
        for(int i = 0; i < 3; i++)
        {
            if(saveData.values[i] != 0)
            {
                flag = true;
            }
        }

        if(flag)
        {
            heightProgress += 0.2F;
        } else
        {
            heightProgress -= 0.2F;
        }
        if(heightProgress < 0.0F)
        {
            heightProgress = 0.0F;
        }
        if(heightProgress > 1.0F)
        {
            heightProgress = 1.0F;
        }
        // The gap is scaled by 0.4 and clamped to ±0.2, then velocity moves 90% of the way to it;
        // with a gap of 3 and velocity 0 the step becomes 0.18, then 0.198.
        float factor = jitterOffset - rotation;
        factor *= 0.4F;
        if(factor < -0.2F)
        {
            factor = -0.2F;
        }
        if(factor > 0.2F)
        {
            factor = 0.2F;
        }
        scrollVelocity += (factor - scrollVelocity) * 0.9F;
        rotation += scrollVelocity;
    }

    /**
     * Kept in 0..1 by the tick and blended with prevHeightProgress when drawing.
     */
    private float heightProgress;
    private float prevPitch;
    private StringValueCallable2 renderContext;
    private float prevHeightProgress;
    private int tickCount;
    /**
     * Accumulated angle whose fractional parts set the model's two clamped values.
     */
    private float rotation;
    private ConfigTypeIndex configTypeIndex;

    public PanoramaScreen(World world, Evaluator inventory, int x, int y, int z, String s)
    {
        super((new PanoramaState(inventory, world, x, y, z)));
        // Relies on the superclass storing the PanoramaState passed above as container.
        saveData = (PanoramaState)this.container;
        activeTickEntries = this.container;
        random = new Random();
        title = s;
    }
}
