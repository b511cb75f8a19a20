/*
 * Keeps the per-frame camera state and a table that maps entity classes to renderers, and uses
 * them to draw one entity at a time. updateRenderState runs first each frame. It stores the world,
 * texture target and options, along with the interpolated view position and angles. renderEntityAt
 * then turns an entity's interpolated position into one relative to the camera, using the static
 * renderPos fields, and passes it to renderEntity. renderEntity looks up the renderer by walking
 * up the superclasses and caching each result in the same map. It lets that renderer draw the
 * entity, then adds a ground shadow, a fire overlay and an optional hitbox. Failures while drawing
 * are rethrown as ReportedException with a crash report attached.
 */
package unnamed;

import java.awt.Color;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public class RenderManager
{
    private static boolean   hitboxesEnabled;
    public World             world;
    public ItemInHandRenderer itemRenderer;
    public ItemRenderEngine     renderTarget;
    // the render target under the name that some renderers read
    public ItemRenderEngine     textureManager;
    public UnicodeFontRenderer2 currentEntity;
    public GameSettings2        options;
    /**
     * Created when the class loads, so the constructor has filled the renderer table before any
     * caller can reach INSTANCE.
     */
    public static RenderManager INSTANCE = new RenderManager();
    public Entity             entityRenderer;
    // the entity passed beside the view entity, under the name that the cable renderer compares a mob with
    public Entity             difficultyLevel;
    /**
     * The camera position, interpolated between the view entity's last-tick and current positions;
     * the shadow fade in renderEntity measures distance from this point.
     */
    public double             viewX;
    public double             viewY;
    public double             viewZ;
    private ListCommand       listCommand;
    /**
     * Keys are entity classes and values are RendererBase instances. Besides the constructor's
     * entries, getRendererForClass adds one entry for each unregistered class it resolves, so the
     * same renderer can sit under several keys.
     */
    public Map                renderers   = new HashMap();
    /**
     * renderEntityAt subtracts these to get camera-relative positions; nothing in this class
     * assigns them, so they must be set before that call.
     */
    public static double      renderPosX;
    public static double      renderPosY;
    public static double      renderPosZ;
    /**
     * The final camera yaw after updateRenderState, including the 180 degree turn for third-person
     * mode 2; the fire overlay rotates by its negative so the flames face the viewer.
     */
    public float              viewYaw;
    public float              viewPitch;
    public LivingEntity      renderState;
    // the view entity and angles above, under the names that the renderers read
    public LivingEntity      livingPlayer;
    public LivingEntity      viewEntity;
    public LivingEntity      posX;
    /**
     * Copies of viewPitch and viewYaw, in that order, taken at the end of updateRenderState so
     * they hold the angles after any third-person flip.
     */
    public float             playerViewX;
    public float             playerViewY;
    
    /** Called by the client world as each entity is added and removed; the code gives it nothing more to do. */
    public void add(final Entity entity) {
    }

    /**
     * Must run before entities are drawn each frame. renderEntity skips all drawing while
     * renderTarget is null, the shadow reads viewX/Y/Z, and the fire overlay reads viewYaw. The
     * world, target, entity and options arguments are each stored under two or more field names so
     * renderers that read either name see the same objects.
     */
    public final void updateRenderState(final World world, final ItemRenderEngine renderTarget, final UnicodeFontRenderer2 currentEntity, final LivingEntity renderState, final Entity entityRenderer, final GameSettings2 options, final float partialTicks) {
        this.world = world;
        this.renderTarget = renderTarget;
        this.textureManager = renderTarget;
        this.options = options;
        this.renderState = renderState;
        this.entityRenderer = entityRenderer;
        this.difficultyLevel = entityRenderer;
        this.currentEntity = currentEntity;
        // In the flagged state the angles come from the block at the entity's floored position
        // rather than from its rotation. If that block is not Blocks.lightLocation, viewYaw and
        // viewPitch keep the values from the previous call.
        if (renderState.isFancyFlag()) {
            final Block block = world.getBlock(MathHelper2.floorDouble(renderState.posX), MathHelper2.floorDouble(renderState.posY), MathHelper2.floorDouble(renderState.posZ));
            if (block == Blocks.lightLocation) {
                final int getLightBits;
                // The low two light bits pick one of four yaws, 90 degrees apart; for example,
                // bits 1 give 1 * 90 + 180 = 270.
                this.viewYaw = ((getLightBits = world.getLightBits(MathHelper2.floorDouble(renderState.posX), MathHelper2.floorDouble(renderState.posY), MathHelper2.floorDouble(renderState.posZ))) & 0x3) * 90 + 180;
                this.viewPitch = 0.0f;
            }
        }
        else {
            final ClientMain client = ClientMain.getInstance();
            final LightState lightState;
            // When the current request carries a present light state, its yaw and pitch are used
            // instead of the entity's own, blended by partialTicks between the current and last
            // values.
            if ((lightState = client.currentRequest.lightState).isPresent) {
                this.viewYaw = lightState.yaw + (lightState.lastYaw - lightState.yaw) * partialTicks;
                this.viewPitch = lightState.pitch + (lightState.lastPitch - lightState.pitch) * partialTicks;
            }
            else {
                this.viewYaw = renderState.rotationYaw + (renderState.prevRotationYaw - renderState.rotationYaw) * partialTicks;
                this.viewPitch = renderState.rotationPitch + (renderState.prevRotationPitch - renderState.rotationPitch) * partialTicks;
            }
        }
        // In third-person mode 2 the camera faces back toward the entity, so yaw turns by 180 and
        // pitch changes sign; a yaw of 30 and pitch of 10 become 210 and -10.
        if (options.thirdPersonView == 2) {
            this.viewYaw += 180.0f;
            this.viewPitch = -this.viewPitch;
        }
        // Linear blend by partialTicks: with lastTickPosX 10, posX 11 and partialTicks 0.25, viewX
        // is 10.25.
        this.viewX = renderState.lastTickPosX + (renderState.posX - renderState.lastTickPosX) * partialTicks;
        this.viewY = renderState.lastTickPosY + (renderState.posY - renderState.lastTickPosY) * partialTicks;
        this.viewZ = renderState.lastTickPosZ + (renderState.posZ - renderState.lastTickPosZ) * partialTicks;
        // All three aliases point at the same view entity.
        this.livingPlayer = this.viewEntity = this.posX = renderState;
        this.playerViewX = this.viewPitch;
        this.playerViewY = this.viewYaw;
    }
    
    /**
     * Registers a renderer for each entity class it handles. Entity.class itself maps to a
     * renderer, which gives the superclass lookup in getRendererForClass a final match for any
     * entity.
     */
    public RenderManager() {
        this.renderers.put(SquidEntity.class, new SquidRenderer());
        this.renderers.put(SpiderLikeMonster.class, new GlowRenderer());
        this.renderers.put(CaveSpider.class, new ScaledGuiElement());
        this.renderers.put(CompanionMob.class, new TextureLayer(new ModelHead(), new ModelHead(0.5f), 0.7f));
        this.renderers.put(PigState.class, new TextColorFader(new ModelPig(), new QuadrupedModel(), 0.7f));
        this.renderers.put(GoalDrivenMob.class, new ConstantFloatShape(new ModelSheep(), 0.7f));
        this.renderers.put(SummoningMob.class, new DoubleSidedModelRenderer(new ModelSheep(), 0.7f));
        this.renderers.put(PassiveCreature.class, new TintedTileRenderer(new PassiveCreatureModel(), new PassiveCreatureModel(), 0.5f));
        this.renderers.put(FowlEntity.class, new FowlRenderer(new FowlModel(), 0.3f));
        this.renderers.put(Chicken.class, new ItemEntityRenderer2(new ChickenModel(), 0.4f));
        this.renderers.put(BreedableAnimal.class, new BreedableAnimalRenderer());
        this.renderers.put(ExploderMob.class, new PulseLayerRenderer());
        this.renderers.put(Arrow.class, new ArrowRenderer());
        this.renderers.put(HostileEntity2.class, new SnowGolemRenderer());
        this.renderers.put(TargetingMob.class, new ChildScaleRenderer());
        this.renderers.put(HostileEntity.class, new WitchRenderer());
        this.renderers.put(HoveringShooter.class, new LivingRenderer());
        this.renderers.put(Material2.class, new HoverEntity());
        this.renderers.put(Slime.class, new AlphaBlendEffect(new PlayerHeadModel(16), new PlayerHeadModel(0), 0.25f));
        this.renderers.put(SlimeEntity.class, new ScalingRenderer());
        this.renderers.put(HostileMob.class, new HostileMobRenderer());
        this.renderers.put(ScaledNoiseLayer.class, new ScalableBar(new GiantZombieModel(), 0.5f, 6.0f));
        this.renderers.put(FlyingMob.class, new HudRenderer2());
        this.renderers.put(Chicken.class, new ItemEntityRenderer2(new RingModel(), 0.7f));
        this.renderers.put(CreatureEntity.class, new ScaledMobRenderer());
        this.renderers.put(SpiderEntity.class, new ItemLayerRenderer());
        this.renderers.put(AmbientFlyer.class, new CreatureRenderer());
        this.renderers.put(SegmentedFlyingEntity.class, new DragonRenderer());
        this.renderers.put(HoppingMob.class, new FloatingOrbRenderer());
        this.renderers.put(ExperienceOrb.class, new SpriteRenderer2());
        this.renderers.put(ThreeHeadedBoss.class, new WitherRenderer());
        this.renderers.put(Entity.class, new CubeBlockRenderer2());
        this.renderers.put(BiomeSelectorLayer.class, new PaintingRenderer());
        this.renderers.put(ProjectileEntity.class, new ItemFrameRenderer());
        this.renderers.put(BlockMarkerEntity.class, new MobRenderer2());
        this.renderers.put(ArrowEntity.class, new ShotArrowRenderer());
        this.renderers.put(EntitySprite.class, new SpriteRenderer(GameItems.snowball));
        this.renderers.put(ParticleBurstEntity.class, new SpriteRenderer(GameItems.enderPearl));
        this.renderers.put(EnderEye.class, new SpriteRenderer(GameItems.enderEye));
        this.renderers.put(AmbientEffectEntity.class, new SpriteRenderer(GameItems.egg));
        this.renderers.put(AreaEffectCloud.class, new SpriteRenderer(GameItems.potion, 16384));
        this.renderers.put(ItemBurstEntity.class, new SpriteRenderer(GameItems.expBottle));
        this.renderers.put(Missile.class, new SpriteRenderer(GameItems.fireworks));
        this.renderers.put(TrackedEntity2.class, new FireballRenderer(2.0f));
        this.renderers.put(BlockProjectile.class, new FireballRenderer(0.5f));
        this.renderers.put(SwimmingMob.class, new WitherSkullRenderer());
        this.renderers.put(EggLayingBird.class, new MobRenderer(new PigModel(), 0.0f));
        this.renderers.put(Balloon.class, new DrawContext());
        this.renderers.put(Particle.class, new PrimedTntRenderer());
        this.renderers.put(Arrow.class, new CubeBlockRenderer());
        this.renderers.put(BubbleEntity.class, new TntMinecartRenderer());
        this.renderers.put(WorldEntity.class, new TexturedRenderer());
        this.renderers.put(RailCart.class, new LivingEntityRenderer2());
        this.renderers.put(BoatEntity.class, new BoatRenderer());
        this.renderers.put(FishingHook.class, new ArrowRenderer2());
        this.renderers.put(FlaggedTag.class, new ScalingItemModel(new HorseModel(), 0.75f));
        this.renderers.put(BoltState.class, new LightningRenderer());
        this.renderers.put(AbstractLivingEntity.class, new ItemModelRenderer());
        // each keyed by the mob its renderer casts to; the code gives no shadow size for the dog or the bird above
        this.renderers.put(Enderman.class, new ItemEntityRenderer());
        this.renderers.put(BlockConvertingMob.class, new ProjectileRenderer());
        this.renderers.put(FlockingCreature.class, new EnergySwirlLayer());
        this.renderers.put(TameableDog.class, new ScaledBlockRenderer(new BipedModel(), 0.0f));
        // Runs after every put so that each registered renderer gets its three back-references set
        // to this manager. Entries that the lookup adds later reuse these same instances, so they
        // are already wired.
        for (final RendererBase renderer : (Collection<RendererBase>) this.renderers.values()) {
            renderer.renderManager = this;
            renderer.ClientInstance2 = this;
            renderer.target = this;
        }
    }
    
    /**
     * Returns true after drawing, and also when renderTarget is null. It returns false only when
     * no renderer is found while a target is set. The order is fixed: body, then shadow, then
     * fire, then hitbox. Each stage's failure is wrapped in its own crash report, and the outer
     * catch then wraps that ReportedException again, adding the entity, renderer, position, yaw
     * and partialTicks.
     */
    private boolean renderEntity(final Entity entity, final double x, final double y, final double z, final float yaw, final float partialTicks, final boolean skipHitbox) {
        RendererBase renderer = null;
        try {
            // The renderer is found by the entity's runtime class, so a subclass without its own
            // entry draws with its nearest registered ancestor's renderer.
            if ((renderer = this.getEntityRenderer(entity)) != null && this.renderTarget != null) {
                final RendererBase textRenderer = renderer;
                try {
                    renderer.doRender(entity, x, y, z, yaw, partialTicks);
                }
                catch (Throwable t) {
                    throw new ReportedException(CrashReport.report(t, ConstantStrings.stringPool[312]));
                }
                try {
                    // ground shadow, fading with distance from the viewer
                    if (renderer.shadowSize > 0.0f && !entity.isFlagSet(5) && (Boolean) ClientMain.getInstance().settings.renderEntityFlag.get()) {
                        // The fade distance is taken from the entity's current position, not its
                        // interpolated one, to the camera position stored by updateRenderState.
                        final RenderManager renderManager = renderer.renderManager;
                        final double distX = entity.posX - renderManager.viewX;
                        final double distY = entity.posY - renderManager.viewY;
                        final double distZ = entity.posZ - renderManager.viewZ;
                        // Strength falls off with squared distance and reaches zero at 16 blocks.
                        // At 8 blocks the squared distance is 64, so shadowAlpha = (1 - 64 / 256)
                        // * shadowStrength = 0.75 * shadowStrength. Beyond 16 blocks it turns
                        // negative and the shadow is skipped.
                        final float shadowAlpha = (float) ((1.0 - (distX * distX + distY * distY + distZ * distZ) / 256.0) * renderer.shadowStrength);
                        if (shadowAlpha > 0.0f && (!PerformanceMode.isLiteMode() || !GameSettingsFlags.shadowDisabled)) {
                            GL11.glEnable(GL11.GL_BLEND);
                            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                            textRenderer.renderManager.renderTarget.bindTexture(RendererBase.DEFAULT_TEXT);
                            final World shadowWorld = renderer.renderManager.world;
                            // Depth writes are off while the translucent quads are drawn and are
                            // turned back on after draw().
                            GL11.glDepthMask(false);
                            float radius = renderer.shadowSize;
                            // Children get half the shadow radius; a shadowSize of 0.5 becomes
                            // 0.25.
                            if (entity instanceof LivingEntity && ((LivingEntity) entity).isChild()) {
                                radius *= 0.5f;
                            }
                            final double entityX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks;
                            // entityY includes the eye height, so the vertical scan runs from eye
                            // height minus radius up to eye height.
                            final double entityY = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTicks + entity.getEyeHeight();
                            final double entityZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks;
                            // The scan covers every block column touched by a square of half-width
                            // radius around the entity. For example, x 10.3 with radius 0.5 gives
                            // columns 9 through 10.
                            final int minBlockX = MathHelper2.floorDouble(entityX - radius);
                            final int maxBlockX = MathHelper2.floorDouble(entityX + radius);
                            final int minBlockY = MathHelper2.floorDouble(entityY - radius);
                            final int maxBlockY = MathHelper2.floorDouble(entityY);
                            final int minBlockZ = MathHelper2.floorDouble(entityZ - radius);
                            final int maxBlockZ = MathHelper2.floorDouble(entityZ + radius);
                            // These offsets move world block coordinates into the camera-relative
                            // space of x, y and z.
                            final double offsetX = x - entityX;
                            final double offsetY = y - entityY;
                            final double offsetZ = z - entityZ;
                            final Tessellator tessellator = Tessellator.instance;
                            // Every four vertices below form one quad.
                            tessellator.startDrawing(GL11.GL_QUADS);
                            for (int i = minBlockX; i <= maxBlockX; ++i) {
                                for (int j = minBlockY; j <= maxBlockY; ++j) {
                                    for (int k = minBlockZ; k <= maxBlockZ; ++k) {
                                        // A layer j only receives a shadow quad when the block
                                        // beneath it is not air, that block is a full cube, and
                                        // layer j itself has a light value above 3.
                                        final Block block = shadowWorld.getBlock(i, j - 1, k);
                                        if (block.material != Material3.air && shadowWorld.getBlockLightValue(i, j, k) > 3) {
                                            final double eyeY = y + entity.getEyeHeight();
                                            final double blockOffsetY = offsetY + entity.getEyeHeight();
                                            if (block.isFullCube()) {
                                                double alpha;
                                                // Alpha shrinks as the entity rises above layer j
                                                // and is scaled by that layer's light. With
                                                // shadowAlpha 1.0, eye height 1.0 and the entity at
                                                // height j, the factor is (1.0 - 0.5) * 0.5 = 0.25,
                                                // times the light value. A negative result draws
                                                // nothing, and values above 1 are capped.
                                                if ((alpha = (shadowAlpha - (eyeY - (j + blockOffsetY)) / 2.0) * 0.5 * renderer.renderManager.world.getLightValue(i, j, k)) >= 0.0) {
                                                    if (alpha > 1.0) {
                                                        alpha = 1.0;
                                                    }
                                                    tessellator.setColorRGBA_F(1.0f, 1.0f, 1.0f, (float) alpha);
                                                    final double x1 = i + block.minX + offsetX;
                                                    final double x2 = i + block.maxX + offsetX;
                                                    // The quad sits 1/64 of a block above the block's
                                                    // lower bound so that it does not share depth with
                                                    // the surface beneath it.
                                                    final double shadowY = j + block.minY + blockOffsetY + 0.015625;
                                                    final double z1 = k + block.minZ + offsetZ;
                                                    final double z2 = k + block.maxZ + offsetZ;
                                                    // UVs map block edges into the shadow texture with
                                                    // the entity at 0.5. With radius 0.5 and an edge 0.5
                                                    // to one side of x, u = 0.5 / 1.0 + 0.5 = 1.0.
                                                    final float u1 = (float) ((x - x1) / 2.0 / radius + 0.5);
                                                    final float u2 = (float) ((x - x2) / 2.0 / radius + 0.5);
                                                    final float v1 = (float) ((z - z1) / 2.0 / radius + 0.5);
                                                    final float v2 = (float) ((z - z2) / 2.0 / radius + 0.5);
                                                    tessellator.addVertexWithUV(x1, shadowY, z1, u1, v1);
                                                    tessellator.addVertexWithUV(x1, shadowY, z2, u1, v2);
                                                    tessellator.addVertexWithUV(x2, shadowY, z2, u2, v2);
                                                    tessellator.addVertexWithUV(x2, shadowY, z1, u2, v1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // All the quads from the scan go out in one draw call; colour, blend
                            // and depth mask are then reset for whatever is drawn next.
                            tessellator.draw();
                            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                            GL11.glDisable(GL11.GL_BLEND);
                            GL11.glDepthMask(true);
                        }
                    }
                    final FireSettings fireSettings = ClientMain.getInstance().currentRequest.fireSettings;
                    // When fire settings are disabled the fire is always drawn; otherwise their
                    // showFire value decides.
                    final boolean showFire = fireSettings.enabled ? ((Boolean) fireSettings.showFire.get()).booleanValue() : true;
                    // burning overlay, drawn in shrinking layers
                    if (entity.shouldRenderFire() && showFire) {
                        GL11.glDisable(GL11.GL_LIGHTING);
                        final ShaderParams firstIcon = Blocks.fire.icons[0];
                        final ShaderParams secondIcon = Blocks.fire.icons[1];
                        GL11.glPushMatrix();
                        GL11.glTranslatef((float)x, (float)y, (float)z);
                        // The overlay is scaled to 1.4 times the entity width, so the unit-sized
                        // quads below become that wide.
                        final float scale = entity.width * 1.4f;
                        GL11.glScalef(scale, scale, scale);
                        final Tessellator tessellator5 = Tessellator.instance;
                        float halfWidth = 0.5f;
                        // remainingHeight is the entity's height in scaled units and sets the
                        // number of layers. Width 0.6 and height 1.8 give a scale of 0.84 and a
                        // start of about 2.14. Layers are then drawn at 2.14, 1.69, 1.24, 0.79 and
                        // 0.34, which is five in all.
                        float remainingHeight = entity.height / scale;
                        float yOffset = (float)(entity.posY - entity.boundingBox.minY);
                        // Turning by the negative camera yaw keeps the flat layers facing the
                        // viewer.
                        GL11.glRotatef(-textRenderer.renderManager.viewYaw, 0.0f, 1.0f, 0.0f);
                        // The whole-number part of remainingHeight nudges the stack; with 2.14 the
                        // offset is -0.3 + 2 * 0.02 = -0.26.
                        GL11.glTranslatef(0.0f, 0.0f, -0.3f + (int)remainingHeight * 0.02f);
                        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                        float depth = 0.0f;
                        int layer = 0;
                        tessellator5.startDrawing(GL11.GL_QUADS);
                        while (remainingHeight > 0.0f) {
                            // Even layers use the first icon and odd layers the second; each
                            // icon's four values serve as the U and V bounds.
                            final ShaderParams icon = (layer % 2 == 0) ? firstIcon : secondIcon;
                            textRenderer.bindTexture(TextureAtlas.blankLocation);
                            float minU = icon.getRed();
                            final float minV = icon.getGreen();
                            float maxU = icon.getDepth();
                            final float maxV = icon.getAlpha();
                            // Layers 0 and 1 swap their U bounds, layers 2 and 3 do not, and so
                            // on, which mirrors alternate pairs horizontally.
                            if (layer / 2 % 2 == 0) {
                                final float swap = maxU;
                                maxU = minU;
                                minU = swap;
                            }
                            tessellator5.addVertexWithUV((double)halfWidth, (double)(0.0f - yOffset), (double)depth, (double)maxU, (double)maxV);
                            tessellator5.addVertexWithUV((double)(-halfWidth), (double)(0.0f - yOffset), (double)depth, (double)minU, (double)maxV);
                            tessellator5.addVertexWithUV((double)(-halfWidth), (double)(1.4f - yOffset), (double)depth, (double)minU, (double)minV);
                            tessellator5.addVertexWithUV((double)halfWidth, (double)(1.4f - yOffset), (double)depth, (double)maxU, (double)minV);
                            // Each further layer sits 0.45 higher, is 10 percent narrower and 0.03
                            // deeper, until the height is used up.
                            remainingHeight -= 0.45f;
                            yOffset -= 0.45f;
                            halfWidth *= 0.9f;
                            depth += 0.03f;
                            ++layer;
                        }
                        tessellator5.draw();
                        GL11.glPopMatrix();
                        GL11.glEnable(GL11.GL_LIGHTING);
                    }
                }
                catch (Throwable t2) {
                    throw new ReportedException(CrashReport.report(t2, ConstantStrings.stringPool[313]));
                }
                // The hitbox is drawn only when the request's hitbox settings are enabled, flag 5
                // on the entity is clear, and the caller did not ask to skip it.
                if (ClientMain.getInstance().currentRequest.hitboxSettings.enabled) {
                    if (!entity.isFlagSet(5) && !skipHitbox) {
                        try {
                            final HitboxSettings settings = ClientMain.getInstance().currentRequest.hitboxSettings;
                            final boolean showOwn = settings.playerColors.showOwnHitbox.isEnabled();
                            final boolean isPlayer = entity == GameClient.getInstance().player;
                            // The order of the instanceof checks decides the style: an entity
                            // matching several types takes the first match, and anything unmatched
                            // uses the default colours.
                            final HitboxStyle style = entity instanceof AbstractLivingEntity ? settings.playerColors
                                    : entity instanceof EggLayingBird ? settings.mobColors
                                    : entity instanceof Balloon ? settings.itemColors
                                    : entity instanceof ArrowEntity ? settings.arrowColors
                                    : settings.defaultColors;
                            // The local player takes the self colours of its style; every other
                            // entity takes the normal ones.
                            final Color color = IconSettings.getColor((isPlayer ? style.selfBoxColor : style.boxColor).getRGB());
                            final Color color2 = IconSettings.getColor((isPlayer ? style.selfOutlineColor : style.outlineColor).getRGB());
                            // The line width is set even when the box itself is then not drawn.
                            GL11.glLineWidth(style.lineWidth.getValue());
                            // The player's own box is drawn only when showOwnHitbox is on.
                            if (style.showHitbox.isEnabled() && (showOwn || !isPlayer)) {
                                GL11.glDepthMask(false);
                                GL11.glDisable(GL11.GL_TEXTURE_2D);
                                GL11.glDisable(GL11.GL_LIGHTING);
                                GL11.glDisable(GL11.GL_CULL_FACE);
                                GL11.glDisable(GL11.GL_BLEND);
                                final float halfWidth = entity.width / 2.0f;
                                double minY = y;
                                double maxY = y + entity.height;
                                // For the local player the box is moved down: it starts 1.61 below
                                // y, and its top is 1.45 below y plus the height.
                                if (entity == GameClient.getInstance().player) {
                                    minY = y - 1.61;
                                    maxY -= 1.45;
                                }
                                // The box is centred on x and z with half the entity width on each
                                // side; width 0.6 spans x - 0.3 to x + 0.3.
                                final AABB box = AABB.create(x - halfWidth, minY, z - halfWidth, x + halfWidth, maxY, z + halfWidth);
                                GL11.glEnable(GL11.GL_BLEND);
                                if (style.fillBox.isEnabled()) {
                                    if (style.lineStipple.isEnabled()) {
                                        // Pushing GL_ENABLE_BIT lets glPopAttrib undo
                                        // the GL_LINE_STIPPLE enable.
                                        GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
                                        GL11.glLineStipple(style.stippleSize.getValue(), (short)(-21846));
                                        GL11.glEnable(GL11.GL_LINE_STIPPLE);
                                        GL11.glBegin(GL11.GL_LINES);
                                        GL11.glEnd();
                                    }
                                    // Colour components from 0 to 255 are divided by 255 to give
                                    // the 0 to 1 range that glColor4f takes.
                                    GL11.glColor4f(color.getRed() / 255.0f, color.getGreen() / 255.0f, color.getBlue() / 255.0f, color.getAlpha() / 255.0f);
                                    WorldGridRenderer.drawOutlinedBox(box, -1);
                                    if (style.lineStipple.isEnabled()) {
                                        GL11.glPopAttrib();
                                    }
                                }
                                if (style.outline.isEnabled()) {
                                    GL11.glColor4f(color2.getRed() / 255.0f, color2.getGreen() / 255.0f, color2.getBlue() / 255.0f, color2.getAlpha() / 255.0f);
                                    WorldGridRenderer.drawFilledBox(box, -1);
                                }
                                // Texture, lighting, culling and depth writes are restored here so
                                // the next draw starts from the usual state.
                                GL11.glDisable(GL11.GL_BLEND);
                                GL11.glEnable(GL11.GL_TEXTURE_2D);
                                GL11.glEnable(GL11.GL_LIGHTING);
                                GL11.glEnable(GL11.GL_CULL_FACE);
                                GL11.glDisable(GL11.GL_BLEND);
                                GL11.glDepthMask(true);
                            }
                            // Returns from inside the hitbox branch; the result is true in either
                            // case.
                            return true;
                        }
                        catch (Throwable t3) {
                            throw new ReportedException(CrashReport.report(t3, ConstantStrings.stringPool[314]));
                        }
                    }
                }
                return true;
            }
            // A missing render target counts as handled; only a missing renderer while a target is
            // present gives false.
            if (this.renderTarget == null) {
                return true;
            }
            return false;
        }
        catch (Throwable t4) {
            // Every failure, including the ReportedExceptions thrown above, lands here. It is
            // wrapped into a fresh report with sections describing the entity and the renderer,
            // plus the position, yaw and partialTicks passed in.
            final CrashReport report = CrashReport.report(t4, ConstantStrings.stringPool[312]);
            entity.addCrashInfo(report.addSection(ConstantStrings.stringPool[315], 1));
            final CrashReportSection section;
            (section = report.addSection(ConstantStrings.stringPool[316], 1)).addDetail(ConstantStrings.stringPool[317], renderer);
            section.addDetail(StringTable10.strings[320], CrashReportSection.formatPosition(x, y, z));
            section.addDetail(StringTable10.strings[209], Float.valueOf(yaw));
            section.addDetail(ConstantStrings.stringPool[318], Float.valueOf(partialTicks));
            throw new ReportedException(report);
        }
    }
    
    /**
     * Draws an entity at its interpolated position relative to the static renderPos fields, with
     * lighting taken from its brightness; the result is whatever renderEntity returns.
     */
    public final boolean renderEntityAt(final Entity entity, final float partialTicks, final boolean skipHitbox) {
        // On an entity's first tick the last-tick position is set to the current one, so
        // interpolation does not start from an earlier position.
        if (entity.ticksExisted == 0) {
            entity.lastTickPosX = entity.posX;
            entity.lastTickPosY = entity.posY;
            entity.lastTickPosZ = entity.posZ;
        }
        // Blend by partialTicks: with lastTickPosY 64, posY 65 and partialTicks 0.5, posY comes
        // out as 64.5.
        final double posX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks;
        final double posY = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTicks;
        final double posZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks;
        final float yaw = entity.rotationYaw + (entity.prevRotationYaw - entity.rotationYaw) * partialTicks;
        int brightness = entity.getBrightnessForRender(partialTicks);
        if (entity.isBurning()) {
            // A burning entity gets a fixed brightness instead of its computed one.
            brightness = 15728880;
        }
        // The packed brightness is split into two lightmap coordinates: the remainder and quotient
        // by 65536. The fixed 15728880 gives 240 and 240.
        final int lightU = brightness % 65536;
        final int lightV = brightness / 65536;
        OpenGlState.setLightmapCoords(OpenGlState.lightmapTexture, lightU, lightV);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // The hitbox skip flag is passed through unchanged.
        return this.renderEntity(entity, posX - RenderManager.renderPosX, posY - RenderManager.renderPosY, posZ - RenderManager.renderPosZ, yaw, partialTicks, skipHitbox);
    }
    
    /**
     * Hands the icon register to each stored renderer. Because cached lookups can store one
     * renderer under several classes, that renderer can receive the call more than once.
     */
    public final void renderAllRenderers(final IconRegister renderTarget) {
        final Iterator<RendererBase> iterator = this.renderers.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().updateRenderState(renderTarget);
        }
    }
    
    /**
     * For callers that already hold camera-relative coordinates; these draw with the hitbox pass
     * allowed.
     */
    public final boolean renderEntityWithPosition(final Entity entity, final double x, final double y, final double z, final float yaw, final float partialTicks) {
        return this.renderEntity(entity, x, y, z, yaw, partialTicks, false);
    }
    
    public final RendererBase getEntityRenderer(final Entity entity) {
        return this.getRendererForClass(entity.getClass());
    }
    
    /**
     * Recursion climbs the superclass chain until it finds an entry, stopping at Entity.class.
     * Since the constructor registers Entity.class, any Entity subclass resolves to a renderer.
     */
    private RendererBase getRendererForClass(final Class clazz) {
        RendererBase renderer;
        // unregistered classes inherit the renderer of their nearest registered superclass
        if ((renderer = (RendererBase) this.renderers.get(clazz)) == null && clazz != Entity.class) {
            renderer = this.getRendererForClass(clazz.getSuperclass());
            // The resolved renderer is stored under the queried class, so later lookups for it
            // skip the walk.
            this.renderers.put(clazz, renderer);
        }
        return renderer;
    }
}
