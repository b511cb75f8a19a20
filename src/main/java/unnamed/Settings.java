/*
 * Renders a living entity with the fixed-function OpenGL pipeline and then draws its name label.
 * doRender pushes a matrix and copies swing, riding and sneaking state onto the main model and the
 * optional render-pass model. It then interpolates yaw, pitch and age, applies the translate and
 * rotate hooks, draws the main model and up to four render passes (with an optional scrolling
 * glint), and adds a tint pass for hurt, death or a colour overlay. Most public methods are
 * overridable hooks chained in a fixed order; their base bodies draw nothing, return -1 or return
 * 0. Options read each frame from ClientMain's module manager switch the glint, tint, brightness
 * and label styling.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.java_websocket.client.WebSocketClient;

public abstract class Settings extends RendererBase {

	/**
	 * Used only by doRender's catch block, so a failed draw is logged instead of being thrown.
	 */
	private static Logger logger = LogManager.getLogger();
    /**
     * Drawn every frame. doRender overwrites its swingProgress, isRiding and isSneaking from the
     * entity before each draw.
     */
    public LayoutNode mainModel;
    /**
     * May be null: the state copies in doRender check for it, but it is only dereferenced in
     * passes whose flag is above 0 (or at least 0 in the tint pass). A subclass that returns such
     * flags has to set it first.
     */
    public LayoutNode renderPassModel;
    private OptionsScreen optionsScreen;
    private WebSocketClient webSocket;
    private Pattern colorCodePattern2;
    private StatsHolder statsHolder;
    private BiomeGenerator biomeGenerator;
    private ThrowableEntity throwableEntity;
    /**
     * Bound once per frame for the two scrolling glint layers drawn over the render-pass model.
     */
    private static ResourceLocation shadowTexture;

    static {
        Settings.shadowTexture = new ResourceLocation(LiteralStrings.strings[264]);
    }

    public Settings(final LayoutNode mainModel, final float posX) {
        // Compiled once per renderer; stripColorCodes applies it to every label that is stripped.
        this.colorCodePattern2 = Pattern.compile(LangStrings.strings[443]);
        this.mainModel = mainModel;
        // shadowSize belongs to RendererBase and is set here from the posX argument.
        this.shadowSize = posX;
    }

    /**
     * doRender calls this after the render passes; it runs the chain getRenderPassFlag(entity,
     * partialTicks), then renderLayerLiving, then renderEquippedItems, whose base body is empty.
     */
    public void preRenderCallback(final LivingEntity entity, final float partialTicks) {
        this.getRenderPassFlag(entity, partialTicks);
    }

    // the scaling before the model is drawn, under the name that a renderer overrides
    public void applyScale(final Entity entity, final float f) {
    }

    /**
     * Casts to LivingEntity, so a non-living entity throws ClassCastException here.
     */
    public float getInterpolatedAge(final Entity entity, final float f) {
        return this.getInterpolatedAge((LivingEntity) entity, f);
    }

    public float getInterpolatedAge(final LivingEntity entity,
                                    final float partialTicks) {
        // Age in ticks with the partial tick added; for example ticksExisted 100 and partialTicks
        // 0.25 give 100.25. doRender passes this value to rotateCorpse and to every model render
        // call.
        return entity.ticksExisted + partialTicks;
    }

    public boolean shouldRenderEntity(final LivingEntity entity) {
        final GameOptions2 options = ClientMain.getInstance().moduleManager.gameOptions2;
        final boolean b = options.active && (Boolean) options.enabledOption.getValue();
        // Returns true only if four conditions all hold: the game is unpaused or the option is
        // active and enabled; the entity is not the render manager's viewing entity; it is not the
        // client's own player; and nothing rides it.
        return (GameClient.isUnpaused() || b) && entity != renderManager.livingPlayer && !entity.isOwnPlayer(GameClient.getInstance().player) && entity.riddenByEntity == null;
    }

    public void doRender(final LivingEntity entity, final double x,
                         final double y, final double z, final float yaw,
                         final float partialTicks) {
        // The push here is matched by the pop after the catch block, so the matrix stack stays
        // balanced even when a draw step throws.
        GL11.glPushMatrix();
        // Culling stays off for the whole draw and is turned back on just before the pop.
        GL11.glDisable(GL11.GL_CULL_FACE);
        this.mainModel.swingProgress = entity.getSwingProgress(partialTicks);
        if (this.renderPassModel != null) {
            this.renderPassModel.swingProgress = this.mainModel.swingProgress;
        }
        this.mainModel.isRiding = entity.isRiding();
        if (this.renderPassModel != null) {
            this.renderPassModel.isRiding = this.mainModel.isRiding;
        }
        this.mainModel.isSneaking = entity.isSneaking();
        if (this.renderPassModel != null) {
            this.renderPassModel.isSneaking = this.mainModel.isSneaking;
        }
        try {
            // Both yaws use interpolateRotation, so a turn across the plus or minus 180 boundary
            // takes the short way instead of spinning the long way round.
            float headYaw = interpolateRotation(entity.prevRotationYawHead, entity.rotationYawHead, partialTicks);
            final float bodyYaw = interpolateRotation(entity.prevRenderYawOffset, entity.renderYawOffset, partialTicks);
            if (entity.isRiding() && entity.ridingEntity instanceof LivingEntity) {
                final LivingEntity mount = (LivingEntity) entity.ridingEntity;
                // When riding a living mount, the body-to-mount yaw is floored and clamped to
                // [-85, 85], and the head yaw is taken from it. Beyond 50 degrees (50 squared is
                // 2500), 20% is added back. For example, yawToMount = 60 gives headYaw = bodyYaw - 60 + 12 = bodyYaw -
                // 48.
                float yawToMount = bodyYaw - interpolateRotation(mount.prevRotationYawHead, mount.rotationYawHead, partialTicks);
                yawToMount = MathHelper.floorFloat(yawToMount);
                if (yawToMount < -85.0f) {
                    yawToMount = -85.0f;
                }
                if (yawToMount >= 85.0f) {
                    yawToMount = 85.0f;
                }
                headYaw = bodyYaw - yawToMount;
                if (yawToMount * yawToMount > 2500.0f) {
                    headYaw += yawToMount * 0.2f;
                }
            }
            // Pitch is interpolated linearly without wrapping, since it never crosses the 180
            // boundary the way yaw does.
            final float pitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
            // The order matters: translate to the entity's position first, then rotate around that
            // point, then flip, so that the rotation does not move the model away from its
            // position.
            translateToEntity(entity, x, y, z);
            final float age = getInterpolatedAge(entity, partialTicks);
            rotateCorpse(entity, age, headYaw, partialTicks);
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            // Mirrors X and Y; renderEquipment and every model draw after this work in the flipped
            // space.
            GL11.glScalef(-1.0f, -1.0f, 1.0f);
            renderEquipment(entity, partialTicks);
            GL11.glTranslatef(0.0f, -1.5078125f, 0.0f);
            float swingAmount = entity.limbSwingAmount + (entity.prevLimbSwing - entity.limbSwingAmount) * partialTicks;
            // When sneaking, the swing phase is tripled; swingAmount is then capped at 1 so the
            // limb swing never goes past full.
            float swing = entity.limbSwing - entity.prevLimbSwing * (1.0f - partialTicks);
            if (entity.isSneaking()) {
                swing *= 3.0f;
            }
            if (swingAmount > 1.0f) {
                swingAmount = 1.0f;
            }
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            this.mainModel.setLivingAnimations(entity, swing, swingAmount, partialTicks);
            // The netHeadYaw argument is bodyYaw minus headYaw. The 0.0625 scale (one sixteenth)
            // is passed the same way to every render call below.
            renderModelMain(entity, swing, swingAmount, age, bodyYaw - headYaw, pitch, 0.0625f);
            // Four passes. The flag comes through getRenderPassFlag, shouldRenderPass and
            // getRenderPass, whose base returns -1, so the base class draws no pass. For example,
            // flag 0x1F draws the pass, redraws it after renderPassModifiers (high nibble 0x10),
            // and adds the glint (low nibble 0xF) when the option is on.
            for (int n = 0; n < 4; ++n) {
                int flag = 0;
                if (((flag = this.getRenderPassFlag(entity, n, partialTicks)) > 0)) {
                    this.renderPassModel.setLivingAnimations(entity, swing, swingAmount, partialTicks);
                    this.renderPassModel.render(entity, swing, swingAmount, age, bodyYaw - headYaw, pitch, 0.0625f);
                    if ((flag & 0xF0) == 0x10) {
                        this.renderPassModifiers(entity, n, partialTicks);
                        this.renderPassModel.render(entity, swing, swingAmount, age, bodyYaw - headYaw, pitch, 0.0625f);
                    }
                    final OptionsPanel2 options = ClientMain.getInstance().moduleManager.optionsPanel;
                    if ((flag & 0xF) == 0xF && options.active && (Boolean) options.enabledOption.getValue()) {
                        // two scrolling glint layers drawn over the render pass model
                        final float f9 = entity.ticksExisted + partialTicks;
                        bindTexture(Settings.shadowTexture);
                        GL11.glEnable(GL11.GL_BLEND);
                        GL11.glColor4f(0.5f, 0.5f, 0.5f, 1.0f);
                        // With depth test set to EQUAL and depth writes off, the glint lands only
                        // on pixels the pass model just drew, and it leaves the depth buffer
                        // unchanged.
                        GL11.glDepthFunc(GL11.GL_EQUAL);
                        GL11.glDepthMask(false);
                        for (int i = 0; i < 2; ++i) {
                            GL11.glDisable(GL11.GL_LIGHTING);
                            final int j = options.colorOption.getColor();
                            // Unpacks the option colour as ARGB; alpha times 0.76 scales each of
                            // R, G and B. For example, alpha 255 and red 128 give a red of about
                            // 0.502 × 0.76 ≈ 0.38.
                            final float f15 = (j >>> 24) / 255.0f;
                            final float f10 = (j >> 16 & 0xFF) / 255.0f;
                            final float f11 = (j >> 8 & 0xFF) / 255.0f;
                            final float f12 = (j & 0xFF) / 255.0f;
                            final float f13 = f15 * 0.76f;
                            GL11.glColor4f(f10 * f13, f11 * f13, f12 * f13, 1.0f);
                            // Additive blending, so each glint layer only brightens the model
                            // underneath.
                            GL11.glBlendFunc(GL11.GL_SRC_COLOR, GL11.GL_ONE);
                            GL11.glMatrixMode(GL11.GL_TEXTURE);
                            GL11.glLoadIdentity();
                            // Scroll offset is time × 0.02 for layer 0 and time × 0.08 for layer
                            // 1; at time 100 the layers sit at 2 and 8 texture units.
                            final float f14 = f9 * (0.001f + i * 0.003f) * 20.0f;
                            GL11.glScalef(1.0f / 3.0f, 1.0f / 3.0f, 1.0f / 3.0f);
                            // The layers are tilted by +30 and -30 degrees so their stripes cross.
                            GL11.glRotatef(30.0f - i * 60.0f, 0.0f, 0.0f, 1.0f);
                            GL11.glTranslatef(0.0f, f14, 0.0f);
                            GL11.glMatrixMode(GL11.GL_MODELVIEW);
                            this.renderPassModel.render(entity, swing, swingAmount, age, bodyYaw - headYaw, pitch, 0.0625f);
                        }
                        // Resets colour, the texture matrix, depth mask and depth func to what the
                        // pass draw expects.
                        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                        GL11.glMatrixMode(GL11.GL_TEXTURE);
                        GL11.glDepthMask(true);
                        GL11.glLoadIdentity();
                        GL11.glMatrixMode(GL11.GL_MODELVIEW);
                        GL11.glEnable(GL11.GL_LIGHTING);
                        GL11.glDisable(GL11.GL_BLEND);
                        GL11.glDepthFunc(GL11.GL_LEQUAL);
                    }
                    GL11.glDisable(GL11.GL_BLEND);
                    GL11.glEnable(GL11.GL_ALPHA_TEST);
                }
            }
            GL11.glDepthMask(true);
            this.preRenderCallback(entity, partialTicks);
            final OptionsPanel2 options2 = ClientMain.getInstance().moduleManager.optionsPanel;
            final float brightness;
            // Brightness is forced to 1.0 only when the option is disabled and the panel is
            // active; in every other case the entity's own brightness is used.
            if (!(Boolean) options2.enabledOption.getValue()) {
                if (options2.active) {
                    brightness = 1.0f;
                }
                else {
                    brightness = entity.getBrightness(partialTicks);
                }
            }
            else {
                brightness = entity.getBrightness(partialTicks);
            }
            // The base getBrightnessForRender returns 0, so its alpha byte is 0 and only hurt or
            // death can start the tint pass.
            final int i = getBrightnessForRender(entity, brightness, partialTicks);
            // Turns off texturing on the second texture unit for the tint draws; it is turned back
            // on after the catch block.
            GlCapabilities.activeTexture(GlCapabilities.texture1Unit);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GlCapabilities.activeTexture(GlCapabilities.texture0Unit);
            // The tint block runs only when the hidden option is enabled or the panel is inactive.
            if (options2.hiddenOption.isEnabled() || !options2.active) {
                // tint the models for hurt/death and for the colour overlay
                if (i >>> 24 > 0 || entity.hurtTime > 0 || entity.deathTime > 0) {
                    GL11.glDisable(GL11.GL_TEXTURE_2D);
                    GL11.glDisable(GL11.GL_ALPHA_TEST);
                    GL11.glEnable(GL11.GL_BLEND);
                    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                    GL11.glDepthFunc(GL11.GL_EQUAL);
                    final int color = options2.optionsColor.getColor();
                    float f9 = (color >>> 24) / 255.0f;
                    // The tint alpha fades as hurtTime falls: f10 = 1 - hurtTime / 10. With
                    // hurtTime 3, f10 is 0.7. The second choice folds this into a triangle, (1 -
                    // 0.7) / 0.5 = 0.6. The third choice inverts it to 0.3. The first choice
                    // listed leaves the alpha as it is.
                    if (!options2.choiceOption.getValue().equals(LiteralStrings.strings[685])) {
                        float f10 = 1.0f - entity.hurtTime / 10.0f;
                        if (options2.choiceOption.getValue().equals(LiteralStrings.strings[436])) {
                            f10 = (f10 < 0.5f) ? (f10 / 0.5f) : ((1.0f - f10) / 0.5f);
                        }
                        else if (options2.choiceOption.getValue().equals(LiteralStrings.strings[437])) {
                            f10 = 1.0f - f10;
                        }
                        f9 *= f10;
                    }
                    final float f10 = (color >> 16 & 0xFF) / 255.0f;
                    final float f11 = (color >> 8 & 0xFF) / 255.0f;
                    final float f12 = (color & 0xFF) / 255.0f;
                    // With the panel active, the tint is the option colour times brightness with
                    // the faded alpha; otherwise it is a fixed red at alpha 0.4.
                    if (entity.hurtTime > 0 || entity.deathTime > 0) {
                        if (options2.active) {
                            GL11.glColor4f(brightness * f10, brightness * f11, brightness * f12, f9);
                        }
                        else {
                            GL11.glColor4f(brightness, 0.0f, 0.0f, 0.4f);
                        }
                        this.mainModel.render(entity, swing, swingAmount, age, bodyYaw - headYaw, pitch, 0.0625f);
                        // The tint pass uses renderPassFlag with flag at least 0, while the main
                        // loop needs flag above 0, so a pass returning 0 is tinted but was never
                        // drawn.
                        if ((Boolean) options2.renderPassOption.getValue() || !options2.active) {
                            for (int n7 = 0; n7 < 4; ++n7) {
                                if (this.renderPassFlag(entity, n7, partialTicks) >= 0) {
                                    if (options2.active) {
                                        GL11.glColor4f(brightness * f10, brightness * f11, brightness * f12, f9);
                                    }
                                    else {
                                        GL11.glColor4f(brightness, 0.0f, 0.0f, 0.4f);
                                    }
                                    this.renderPassModel.render(entity, swing, swingAmount, age, bodyYaw - headYaw, pitch, 0.0625f);
                                }
                            }
                        }
                    }
                    // A second overlay whose RGBA comes straight from the packed
                    // getBrightnessForRender value; it is drawn over the main model and every pass
                    // that passes the flag check.
                    if (i >>> 24 > 0) {
                        final float f13 = (i >> 16 & 0xFF) / 255.0f;
                        final float f14 = (i >> 8 & 0xFF) / 255.0f;
                        final float f15 = (i & 0xFF) / 255.0f;
                        final float f16 = (i >>> 24) / 255.0f;
                        GL11.glColor4f(f13, f14, f15, f16);
                        this.mainModel.render(entity, swing, swingAmount, age, bodyYaw - headYaw, pitch, 0.0625f);
                        for (int n7 = 0; n7 < 4; ++n7) {
                            if (this.renderPassFlag(entity, n7, partialTicks) >= 0) {
                                GL11.glColor4f(f13, f14, f15, f16);
                                this.renderPassModel.render(entity, swing, swingAmount, age, bodyYaw - headYaw, pitch, 0.0625f);
                            }
                        }
                    }
                }
                // These resets run whether or not a tint was drawn, so the label drawing after
                // them starts from normal depth and blend state.
                GL11.glDepthFunc(GL11.GL_LEQUAL);
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glEnable(GL11.GL_ALPHA_TEST);
                GL11.glEnable(GL11.GL_TEXTURE_2D);
            }
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        }
        catch (Exception exception) {
            logger.error(StringTable6.strings[72], exception);
        }
        GlCapabilities.activeTexture(GlCapabilities.texture1Unit);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GlCapabilities.activeTexture(GlCapabilities.texture0Unit);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glPopMatrix();
        final GameOptions2 options3 = ClientMain.getInstance().moduleManager.gameOptions2;
        final boolean b6 = options3.active;
        final UuidRegistry uuidRegistry = ClientMain.getInstance().uuidRegistry;
        boolean b5 = false;
        // The icon flag is set only when the game options are active, the icon option is on, and
        // the entity's name is listed or its UUID is registered. The final value then depends on a
        // second registry lookup by display name.
        if (b6 && (Boolean) options3.showIconOption.getValue()) {
            if (options3.containsName(entity.getDisplayNameComponent().getText())
                    || uuidRegistry.isRegistered(entity.entityUniqueId.toString(), false)) {
                b5 = uuidRegistry.isRegistered(entity.getDisplayNameComponent().getText(), true);
            }
        }
        int[] array4;
        // An unregistered UUID gets a one-element colour array {0}, so drawStringLayer always
        // receives a non-empty array.
        if (uuidRegistry.getByUuid(entity.entityUniqueId.toString()) == null) {
            array4 = new int[] { 0 };
        }
        else {
            array4 = uuidRegistry.getByUuid(entity.entityUniqueId.toString()).getColors();
        }
        final int[] colorArr = array4;
        // Sets the alpha threshold to 0.1 before the label is drawn.
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1f);
        // A label is drawn for entities that shouldRenderEntity allows, and for the own player
        // only when the options are active and the own-name option is on.
        if (shouldRenderEntity(entity) || (entity.equals(GameClient.getInstance().player) && b6
                && (Boolean) options3.showOwnNameOption.getValue())) {
            final double n8 = entity.distanceSqTo(renderManager.livingPlayer);
            // The range is compared with the squared distance: an adult 63 blocks away (3969) is
            // labelled, while one 65 blocks away (4225) is not, since 64 squared is 4096. A
            // child's range is 32.
            final float n9 = entity.isChild() ? 32.0f : 64.0f;
            // While hasBounds is set on the client, no label is drawn at all.
            if (!GameClient.getInstance().hasBounds && n8 < n9 * n9) {
                final String text = entity.getDisplayNameComponent().getText();
                // Children get their label drawn inline here and the method returns; every other
                // entity goes to renderNameTag.
                if (entity.isChild()) {
                    final UnicodeFontRenderer2 fontRenderer2 = getFontRenderer();
                    GL11.glPushMatrix();
                    GL11.glTranslatef((float) x + 0.0f, (float) y + entity.height + 0.5f, (float) z);
                    GL11.glNormal3f(0.0f, 1.0f, 0.0f);
                    // Rotating by the viewer's yaw and pitch turns the label to face the camera.
                    GL11.glRotatef(-renderManager.playerViewY, 0.0f, 1.0f, 0.0f);
                    GL11.glRotatef(renderManager.playerViewX, 1.0f, 0.0f, 0.0f);
                    // The negative X and Y components undo the mirroring so the text reads the
                    // right way and upright; renderNameTag receives the same factor as its float
                    // argument.
                    GL11.glScalef(-0.02666667f, -0.02666667f, 0.02666667f);
                    GL11.glDisable(GL11.GL_LIGHTING);
                    GL11.glTranslatef(0.0f, 9.374999f, 0.0f);
                    // Depth writes are off while the background quad is drawn, so the quad does
                    // not hide the text drawn over it.
                    GL11.glDepthMask(false);
                    GL11.glEnable(GL11.GL_BLEND);
                    // Colour is alpha-blended, and the destination alpha is replaced by the source
                    // alpha.
                    GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
                    final Tessellator instance = Tessellator.instance;
                    GL11.glDisable(GL11.GL_TEXTURE_2D);
                    String s = text;
                    if ((Boolean) options3.showShadow.getValue() && b6) {
                        s = stripColorCodes(text);
                    }
                    final GameOptions options2 = ClientMain.getInstance().moduleManager.gameOptions;
                    // The session player name is used as a regex and replaced. The replacement is
                    // the option string, quoted so that $ and \ stay literal, or a fixed string
                    // when the two names are equal.
                    if (options2.active && options2.fancyGraphicsOption.isEnabled()) {
                        if (!options2.fullscreenOption.getString().equals(GameClient.getInstance().session.playerName)) {
                            s = s.replaceAll(GameClient.getInstance().session.playerName, Matcher.quoteReplacement(options2.fullscreenOption.getString()));
                        }
                        else {
                            s = s.replaceAll(GameClient.getInstance().session.playerName, LangStrings.strings[469]);
                        }
                    }
                    // Half the text width plus a 7 or 8 pixel icon pad. For example, width 50 with
                    // an icon gives 25 + 7 = 32, and the quad then spans x from -33 to 33.
                    final int n13 = fontRenderer2.getStringWidth(s) / 2;
                    final int n14 = b5 ? (s.contains(LiteralStrings.strings[179]) ? 8 : 7) : 0;
                    final int n16 = n13 + n14;
                    // The background is drawn when the game options are inactive, in fixed black
                    // at alpha 0.25, or when the spacing option is on, in the option's ARGB
                    // colour.
                    if (!b6 || (Boolean) options3.spacingOption.getValue()) {
                        instance.startDrawing(GL11.GL_QUADS);
                        if (b6) {
                            final float n17 = (options3.colorOption.getColor() >>> 24) / 255.0f;
                            instance.setColor((options3.colorOption.getColor() >> 16 & 0xFF) / 255.0f,
                                    (options3.colorOption.getColor() >> 8 & 0xFF) / 255.0f,
                                    (options3.colorOption.getColor() & 0xFF) / 255.0f, n17);
                        }
                        else {
                            instance.setColor(0.0f, 0.0f, 0.0f, 0.25f);
                        }
                        // The quad spans y from -1 to 8 around the single text line and extends 1
                        // unit past the half-width on each side.
                        instance.addVertex((double) (-n16 - 1), -1.0, 0.0);
                        instance.addVertex((double) (-n16 - 1), 8.0, 0.0);
                        instance.addVertex((double) (n16 + 1), 8.0, 0.0);
                        instance.addVertex((double) (n16 + 1), -1.0, 0.0);
                        instance.draw();
                    }
                    GL11.glEnable(GL11.GL_TEXTURE_2D);
                    GL11.glDepthMask(true);
                    drawStringLayer(n16, 0, n14, fontRenderer2, s, options3, b5, colorArr, 32);
                    GL11.glEnable(GL11.GL_LIGHTING);
                    GL11.glDisable(GL11.GL_BLEND);
                    GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                    GL11.glPopMatrix();
                    // Returning here skips renderNameTag, so a child is never labelled twice.
                    return;
                }
                renderNameTag(entity, x, y, z, text, 0.02666667f, n8);
            }
        }
    }

    public void renderEquipment(final LivingEntity entity, final float partialTicks) {
        // doRender calls this after the flip; it only forwards to the empty applyScale hook.
        this.applyScale(entity, partialTicks);
    }

    // the equipment, under the names that the renderers override
    public void getRenderPassFlag(final LivingEntity entity, final float partialTicks) {
        this.renderLayerLiving(entity, partialTicks);
    }

    public void renderLayerLiving(final LivingEntity entity, final float partialTicks) {
        this.renderEquippedItems(entity, partialTicks);
    }

    public void renderEquippedItems(final LivingEntity entity, final float partialTicks) {
    }

    /**
     * Runs renderArmorOverlay and always returns -1; doRender ignores the return value and redraws
     * the pass model after it.
     */
    public int renderPassModifiers(final LivingEntity entity, final int pass,
                                    final float partialTicks) {
        this.renderArmorOverlay(entity, pass, partialTicks);
        return -1;
    }

    public void renderArmorOverlay(final LivingEntity entity, final int pass, final float partialTicks) {
    }

    public void translateToEntity(final LivingEntity entity, final double x, final double y,
                                  final double z) {
        // The doubles are narrowed to float for the GL translate.
        GL11.glTranslatef((float) x, (float) y, (float) z);
    }

    public int getRenderPassFlag(final LivingEntity entity, final int pass,
                                 final float partialTicks) {
        // Second link of the pass-flag chain; a subclass that overrides any link changes the flags
        // seen by both the main loop and the tint pass.
        return this.shouldRenderPass(entity, pass, partialTicks);
    }

    // the render pass, under the names that the renderers override
    public int shouldRenderPass(final LivingEntity entity, final int pass, final float partialTicks) {
        return this.getRenderPass(entity, pass, partialTicks);
    }

    /**
     * The base -1 means no pass is drawn and no pass is tinted.
     */
    public int getRenderPass(final LivingEntity entity, final int pass, final float partialTicks) {
        return -1;
    }

    public void renderNameTag(final LivingEntity entity, final double d0, final double d1,
                              final double d2, final String s, final float f, final double d3) {
        // In the sneaking pose the label is lowered by 1.5 on y; both branches pass 64 as the
        // range to drawWrappedString.
        if (entity.isSneakingPose()) {
            this.drawWrappedString(entity, s, d0, d1 - 1.5, d2, 64);
        }
        else {
            this.drawWrappedString(entity, s, d0, d1, d2, 64);
        }
    }

    public int renderPassFlag(final LivingEntity entity, final int pass,
                              final float partialTicks) {
        // The tint pass asks for flags through this alias, so it gets the same value as the main
        // loop.
        return this.getRenderPassFlag(entity, pass, partialTicks);
    }

    @Override
    public void doRender(final Entity entity, final double x,
                         final double y, final double z, final float yaw,
                         final float partialTicks) {
        // Entry from RendererBase; the cast means only living entities may be dispatched to this
        // renderer.
        this.doRender((LivingEntity) entity, x, y, z, yaw,
                partialTicks);
    }

    public void rotateCorpse(final LivingEntity entityLiving, final float f, final float f1,
                             final float f2) {
        // Turns the model to face 180 minus the yaw given as f1, which doRender passes as the
        // interpolated head yaw.
        GL11.glRotatef(180.0f - f1, 0.0f, 1.0f, 0.0f);
        if (entityLiving.deathTime > 0) {
            // The death tilt grows with the square root of time. For example, deathTime 11 at
            // partial 0 gives 10/20 × 1.6 = 0.8, sqrt ≈ 0.894, or about 80 degrees of the 90. It
            // reaches the full tilt once deathTime + partial - 1 reaches 12.5.
            float f3 = (entityLiving.deathTime + f2 - 1.0f) / 20.0f * 1.6f;
            f3 = MathHelper.sqrtFloat(f3);
            if (f3 > 1.0f) {
                f3 = 1.0f;
            }
            GL11.glRotatef(f3 * this.getDeathMaxRotation(entityLiving), 0.0f, 0.0f, 1.0f);
        }
        else {
            final String s = ChatColor.stripFormatting(entityLiving.getLabel());
            // Entities whose stripped label matches either listed string are drawn upside down:
            // lifted by height + 0.1, then turned 180 degrees about Z. An AbstractLivingEntity
            // with flag 1 set is not flipped.
            if (s.equals(StringTable6.strings[73]) || s.equals(StringTable6.strings[74])) {
                if (!(entityLiving instanceof AbstractLivingEntity) || !((AbstractLivingEntity) entityLiving).hasFlag(1)) {
                    GL11.glTranslatef(0.0f, entityLiving.height + 0.1f, 0.0f);
                    GL11.glRotatef(180.0f, 0.0f, 0.0f, 1.0f);
                }
            }
        }
    }

    public float getDeathMaxRotation(final LivingEntity entity) {
        // rotateCorpse uses this as the final death tilt in degrees.
        return 90.0f;
    }

    @Override
    public final String stripColorCodes(String s) {
        if (s == null) {
            return null;
        }
        // Every match of the pattern is replaced; a null input returns null instead of throwing.
        s = this.colorCodePattern2.matcher(s).replaceAll(LangStrings.strings[112]);
        return s;
    }

    public void renderModelMain(final LivingEntity entity, final float f, final float f1, final float f2,
                                final float f3, final float f4, final float f5) {
        this.bindEntityTexture(entity);
        // There are three cases. With flag 5 clear, the model is drawn normally. With it set and
        // another entity, the model is drawn translucent at alpha 0.15. With it set and the own
        // player, only the rotation angles are updated and nothing is drawn.
        if (!entity.isFlagSet(5)) {
            this.mainModel.render(entity, f, f1, f2, f3, f4, 0.0625f);
        }
        else if (!entity.isOwnPlayer(GameClient.getInstance().player)) {
            GL11.glPushMatrix();
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.15f);
            // Depth writes stay off so the translucent model does not hide what is behind it, and
            // the alpha threshold is lowered so faint pixels survive. Both settings are restored
            // right after the draw.
            GL11.glDepthMask(false);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glAlphaFunc(GL11.GL_GREATER, 0.003921569f);
            this.mainModel.render(entity, f, f1, f2, f3, f4, 0.0625f);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glAlphaFunc(GL11.GL_GREATER, 0.1f);
            GL11.glPopMatrix();
            GL11.glDepthMask(true);
        }
        else {
            this.mainModel.setRotationAngles(f, f1, f2, f3, f4, 0.0625f, entity);
        }
    }

    /**
     * Wraps the difference into [-180, 180) before scaling it. For example, prev 170 and next -170
     * give -340, wrapped to 20, so partialTicks 0.5 yields 180 instead of 0.
     */
    private static float interpolateRotation(float prev, final float next,
                                             final float partialTicks) {
        float delta;
        for (delta = next - prev; delta < -180.0f; delta += 360.0f) {
        }
        while (delta >= 180.0f) {
            delta -= 360.0f;
        }
        return prev + partialTicks * delta;
    }

    public int getBrightnessForRender(final LivingEntity entity, final float f, final float f1) {
        // The base returns 0: an alpha byte of 0 that skips the overlay branch of doRender's tint
        // block.
        return 0;
    }
}
