/*
 * Builds and draws one 16-block cube of the world as OpenGL display lists. setPosition moves the
 * cube and marks it for an outline refresh and a block build. rebuild then records the outline
 * into list displayList+2. When needsUpdate is set, rebuild also walks the blocks through a
 * LookupCache for up to two layers, recording each layer into displayList+0 or +1 between
 * beginPass and endPass. The same walk gathers tile entities that have renderers and syncs them
 * into the shared entity list, and a chunk that drew anything is handed to the client's render
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class RenderChunk {
    /**
     * Tile entities with a renderer found by the last build; pendingTiles and tileEntities name
     * this same list, and rebuild diffs it against its previous contents.
     */
    public List pending;
    public boolean rebuildPending;
    public volatile boolean busy;
    private DistanceComparator comparator;
    public int localX;
    public int localY;
    public int localZ;
    /**
     * Squared horizontal distance to the center as of the last updateDistances call.
     */
    public double distanceSq2d;
    public int lastFrame;
    public AABB bounds;
    public volatile boolean needsUpdate;
    public boolean isVisible;
    public int regionX;
    public int regionY;
    public int regionZ;
    public int centerX;
    public int centerY;
    public int centerZ;
    public float distanceSq3d;
    public boolean lightingChanged;
    public int baseZ;
    public int baseY;
    public int baseX;
    /**
     * Static Z offset that the VBO path subtracts from every vertex; the static block sets it to
     * 0.
     */
    public static int height;
    /**
     * Base id of three consecutive display lists: +0 and +1 hold the two passes and +2 the outline
     * box that draw replays.
     */
    public int displayList;
    /** The display list given to the constructor, under the name the display-list chunk reads. */
    public int glRenderList;
    public World world;
    public int queueIndex;
    public boolean needsCompile;
    public double distance;
    /**
     * Packed geometry from pass 1, so renderTranslucent can re-record that pass without walking
     * the blocks; it is null until a build packs it, and every move or reset clears it.
     */
    public PackedQuad quad;
    public int vertexCount;
    /**
     * The list given to the constructor; entityList and sharedTileEntities name it too, and
     * rebuild adds and removes tile entities here as they appear in or leave this cube.
     */
    public List entities;
    /**
     * True while neither pass has drawn anything; while set, queueForRebuild does not hand the
     * chunk on.
     */
    public boolean dirty;
    public boolean listDirty;
    public boolean skipRender;
    public double lastTime;
    /**
     * One flag per pass, true while that pass has drawn nothing.
     */
    public boolean[] passDirty;
    public boolean flagged;
    public boolean visibleFlag;
    public Tessellator tessellator;
    /**
     * Counts builds of non-uniform cubes across all chunks.
     */
    public static volatile int rebuildCount;
    public boolean skipQueue;
    /**
     * Static X offset that the VBO path subtracts from every vertex.
     */
    public static int originX = 0;
    public WorldGridRenderer renderContext;
    // the corner, pass flags and tile lists under the names that the chunk builders use
    public int posX;
    public int posY;
    public int posZ;
    public boolean[] listReady;
    public boolean[] dirtyFlags;
    public List pendingTiles;
    public List tileEntities;
    public List entityList;
    public List sharedTileEntities;
   
	public boolean skipCompile;
    public double snapshotX;
    // the worker thread's bookkeeping: a task is queued once, and its built lists swap with the back ones
    public boolean queued;
    public boolean failed;
    public boolean finished;
    public int backDisplayList;
    public boolean[] rebuilt = new boolean[2];
    /** The build queue's flags: waiting to be built, dropped from the queue, built ahead of the others, and built once. */
    public boolean active, removed, priority, built;
    public int drawnBytes;
    public PackedQuad creationTime;
    public PackedQuad lastSaveTime;
    public static int chunksUpdated;
    
    public RenderChunk(World world, List list, int x, int y, int z, int displayList) {
    	// Both passes start out empty, so the chunk counts as dirty and stays off the render list
    	// until a build draws something.
    	passDirty = new boolean[] {true, true};
		this.tessellator = Tessellator.INSTANCE;
        pending = new ArrayList();
        needsCompile = false;
        flagged = false;
        listDirty = false;
        busy = false;
        dirty = true;
        renderContext = GameClient.getInstance().renderGlobal;
        this.displayList = -1;
        rebuildPending = false;
        lightingChanged = true;
        this.world = world;
        quad = null;
        entities = list;
        // Chained assignment: these names share one array, and the next two lines do the same for
        // the two lists, so a write through any name is seen through all.
        listReady = dirtyFlags = passDirty;
        pendingTiles = tileEntities = pending;
        entityList = sharedTileEntities = entities;
        this.displayList = displayList;
        this.glRenderList = displayList;
        // With baseY and baseZ still 0, the setPosition call below takes its update branch for any
        // corner except (-999, 0, 0).
        baseX = -999;
        setPosition(x, y, z);
        // setPosition has just set needsUpdate; clearing it means the first rebuild records only
        // the outline, and blocks are built only after a move to a new corner or a fresh set of
        // needsUpdate.
        needsUpdate = false;
    }


    public final void applyTranslation() {
        GL11.glTranslatef(localX, localY, localZ);
    }

    public final void unload() {
        resetFlags();
        world = null;
    }

    public final void rebuild(LivingEntity player) {
        // unload sets world to null, after which rebuild does nothing.
        if (world == null) return;
        // The outline is re-recorded only after setPosition sets listDirty, as a 16-block box at
        // the local corner.
        if (listDirty) {
            GL11.glNewList(displayList + 2, GL11.GL_COMPILE);
            DrawContext.drawBox(AABB.create(localX, localY, localZ, localX + 16, localY + 16, localZ + 16));
            GL11.glEndList();
            listDirty = false;
        }

        lightingChanged = true;
        needsCompile = false;

        if (needsUpdate) {
            needsUpdate = false;
            int minX = baseX;
            int minY = baseY;
            int minZ = baseZ;
            int maxX = baseX + 16;
            int maxY = baseY + 16;
            int maxZ = baseZ + 16;

            // Both passes start out empty; a pass is cleared below only when a block in it reports
            // drawn geometry.
            for (int pass = 0; pass < 2; pass++) {
                passDirty[pass] = true;
            }

            dirty = true;

            if (ReflectUtil.gate.isEnabled()) {
                Object llm = ReflectUtil.getStaticField(ReflectUtil.chunkField);
                ReflectUtil.invokeNonNullVoid(llm, ReflectUtil.chunkMethod);
                ReflectUtil.invokeStaticVoid(ReflectUtil.postRef, new Object[0]);
            }

            WorldChunk.lightingChanged = false;

            // Snapshot of the last build's tile entities; pending is refilled during the walk, and
            // the two are diffed afterwards.
            HashSet beforeEntities = new HashSet();
            beforeEntities.addAll(pending);
            pending.clear();

            // The player tile comes from the client's view entity; the player argument is used
            // only when translucent geometry is packed.
            GameClient client = GameClient.getInstance();
            LivingEntity trackingPlayer = client.renderViewEntity;
            int playerTileX = MathHelper2.floorDouble(trackingPlayer.posX);
            int playerTileY = MathHelper2.floorDouble(trackingPlayer.posY);
            int playerTileZ = MathHelper2.floorDouble(trackingPlayer.posZ);

            // The cache reaches one block past each face of the cube; when it reports uniform, the
            // walk is skipped, both passes stay empty and the chunk is not queued.
            LookupCache cache = new LookupCache(world, minX - 1, minY - 1, minZ - 1,
                maxX + 1, maxY + 1, maxZ + 1, 1);

            if (!cache.uniform) {
                ++rebuildCount;
                cache.reset();

                BlockRenderer blockRenderer = new BlockRenderer(cache);
                ReflectUtil.invokeStaticVoid(ReflectUtil.addRef, blockRenderer);
                vertexCount = 0;
                quad = null;
                tessellator = Tessellator.INSTANCE;
                boolean doStatProfiler = ReflectUtil.profiler.isEnabled();

                // Layer 0 always runs; layer 1 runs only if some block in layer 0 returned a
                // getWeakPower above 0. For example, if every non-air block returns 0, the loop
                // breaks after layer 0, so passDirty[1] stays true and no quad is packed.
                int layer;
                for (layer = 0; layer < 2; layer++) {
                    boolean layerComplete = false;
                    boolean renderedAlpha = false;
                    boolean renderedAny = false;

                    for (int y = minY; y < maxY; y++) {
                        for (int z = minZ; z < maxZ; z++) {
                            for (int x = minX; x < maxX; x++) {
                                Block block = cache.sampleTile(x, y, z);
                                if (block.material == Material3.AIR) {
                                    continue;
                                }

                                // A layer's list is opened at its first non-air block, so an
                                // all-air layer records nothing and leaves whatever that list id
                                // held before.
                                if (!renderedAny) {
                                    renderedAny = true;
                                    beginPass(layer);
                                }

                                // Whether the block may hold a tile entity comes from the
                                // opaqueCheck hook with the cache's color index when the profiler
                                // gate is on, and from hasTileEntity otherwise.
                                boolean solid;
                                if (doStatProfiler) {
                                    int index = cache.getColorIndex(x, y, z);
                                    solid = ReflectUtil.invokeInstanceBoolean(block, ReflectUtil.opaqueCheck, index);
                                } else {
                                    solid = block.hasTileEntity;
                                }

                                // Tile entities are gathered only in layer 0, so each is added
                                // once per build even when a second layer runs.
                                if (layer == 0 && solid) {
                                    TileEntityBase entity = cache.getTileEntity(x, y, z);
                                    if (BlockAccess2.instance.hasRenderer(entity)) {
                                        pending.add(entity);
                                    }
                                }

                                // getWeakPower is read as the block's layer; a block is drawn in
                                // the matching layer unless the canRenderInPass hook exists, in
                                // which case the hook alone decides.
                                int index = block.getWeakPower();
                                if (index > layer) {
                                    layerComplete = true;
                                }

                                boolean renderThis = index == layer;
                                if (ReflectUtil.canRenderInPass.exists()) {
                                    renderThis = ReflectUtil.invokeInstanceBoolean(
                                        block, ReflectUtil.canRenderInPass, layer);
                                }

                                if (renderThis) {
                                    renderedAlpha |= blockRenderer.renderBlock(block, x, y, z);

                                    // The block in the player's own tile is rendered once more with both flags set
                                    if (block.getKind() == 0
                                        && x == playerTileX && y == playerTileY && z == playerTileZ) {
                                        blockRenderer.inPlayerCell = true;
                                        blockRenderer.fullPass = true;
                                        blockRenderer.renderBlock(block, x, y, z);
                                        blockRenderer.inPlayerCell = false;
                                        blockRenderer.fullPass = false;
                                    }
                                }
                            }
                        }
                    }

                    // One renderBlock call that drew anything clears the flag for this layer; this
                    // must come before endPass, which reads passDirty[1] to decide whether to pack
                    // the quad.
                    if (renderedAlpha) {
                        passDirty[layer] = false;
                    }

                    if (renderedAny) {
                        endPass(layer, player);
                    }

                    if (!layerComplete) {
                        break;
                    }
                }

                // Passes null to the same hook that registered the block renderer before the walk.
                ReflectUtil.invokeStaticVoid(ReflectUtil.addRef, (BlockRenderer) null);
                cache.clear();
            }

            // New tile entities are added to entities and vanished ones removed; e.g. before {A,
            // B} and now {B, C} adds C, removes A and leaves B alone.
            HashSet afterEntities = new HashSet();
            afterEntities.addAll(pending);
            afterEntities.removeAll(beforeEntities);
            entities.addAll(afterEntities);

            beforeEntities.removeAll(pending);
            entities.removeAll(beforeEntities);

            // WorldChunk.lightingChanged was cleared before the walk, so this picks up whatever
            // was set during it.
            lightingChanged = WorldChunk.lightingChanged;
            // The chunk stays dirty only if both passes drew nothing.
            dirty = passDirty[0] && passDirty[1];
            queueForRebuild();
        }
    }

    /**
     * Adds this chunk to the client's render list when it has drawn geometry and skipQueue is
     * unset.
     */
    public final void queueForRebuild() {
        if (!dirty && !skipQueue) {
            GameClient client = GameClient.getInstance();
            client.renderGlobal.add(this);
        }
    }

    /**
     * Replays only the outline list, not the pass lists.
     */
    public void draw() {
       GL11.glCallList(displayList + 2);
    }

    /**
     * Returns the chunk to the empty state: both passes are marked undrawn and the packed quad is
     * dropped.
     */
    private void resetFlags() {
        for (int pass = 0; pass < 2; ++pass) {
            passDirty[pass] = true;
        }

        dirty = true;
        rebuildPending = false;
        quad = null;
    }

    /**
     * Squared float distance to the center; e.g. center (8, 8, 8) and entity at (11, 12, 8) gives
     * 9 + 16 + 0 = 25.
     */
    public final float distanceSqTo(Entity entity) {
        float dx = (float) (entity.posX - centerX);
        float dy = (float) (entity.posY - centerY);
        float dz = (float) (entity.posZ - centerZ);
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Re-records pass 1 from the stored quad without touching the blocks; when the
     * translucent-pass option is on, endPass packs the quad again at the player's current
     * position.
     */
    public final void renderTranslucent(LivingEntity player) {
        if (quad != null && !passDirty[1]) {
            tessellator = Tessellator.INSTANCE;
            beginPass(1);
            tessellator.drawQuad(quad);
            endPass(1, player);
        }
    }

    public final boolean isDirty() {
       return dirty;
    }

    /** Set while the chunk is being built, as the display list chunk checks before it moves. */
    public boolean isUpdating;

    // the move, under the name that the display list chunk overrides
    public void renderChunk(int x, int y, int z) {
        this.setPosition(x, y, z);
    }

    /**
     * Only a new corner does anything: the passes are reset, centers and bounds are recomputed,
     * and both the outline and the block build are flagged.
     */
    public void setPosition(int x, int y, int z) {
        if (x != baseX || y != baseY || z != baseZ) {
            resetFlags();
            baseX = x;
            baseY = y;
            baseZ = z;
            posX = x;
            posY = y;
            posZ = z;
            centerX = x + 8;
            centerY = y + 8;
            centerZ = z + 8;
            // & 1023 keeps the low ten bits, giving a local offset in 0..1023 and a region corner
            // that is a multiple of 1024; e.g. x = 1040 gives 16 and 1024, and x = -16 gives 1008
            // and -1024. Y is not split, so regionY is always 0.
            localX = x & 1023;
            localY = y;
            localZ = z & 1023;
            regionX = x - localX;
            regionY = y - localY;
            regionZ = z - localZ;
            bounds = AABB.create(x, y, z, x + 16, y + 16, z + 16);
            listDirty = true;
            needsUpdate = true;
            needsCompile = false;
        }
    }

    /**
     * Opens list displayList+pass for compiling; endPass must close it before another list is
     * opened, since GL display lists cannot nest.
     */
    private void beginPass(int pass) {
        GL11.glNewList(displayList + pass, GL11.GL_COMPILE);
        tessellator.drawing = true;

        // The VBO path shifts vertices by the static offsets; otherwise the matrix moves to the
        // local corner and vertices are shifted by minus the base, placing them at 0..16 inside
        // the cube.
        if (DisplayConfig.useVbo()) {
            ReflectUtil.invokeStaticVoid(ReflectUtil.beginRef, this, pass);
            tessellator.startDrawing(GL11.GL_QUADS);
            tessellator.translate(-originX, 0.0D, -height);
        } else {
            GL11.glPushMatrix();
            applyTranslation();
            // Together these scale the cube by 1.000001 about its local center (8, 8, 8).
            GL11.glTranslatef(-8.0F, -8.0F, -8.0F);
            GL11.glScalef(1.000001F, 1.000001F, 1.000001F);
            GL11.glTranslatef(8.0F, 8.0F, 8.0F);
            ReflectUtil.invokeStaticVoid(ReflectUtil.beginRef, this, pass);
            tessellator.startDrawing(GL11.GL_QUADS);
            tessellator.translate(-baseX, -baseY, -baseZ);
        }
    }

    /**
     * The pop below matches the push in beginPass only when DisplayConfig.useVbo() gives the same
     * answer in both calls.
     */
    private void endPass(int pass, LivingEntity player) {
        // Geometry is packed relative to the player, and only for pass 1 when that pass drew
        // something.
        if (DisplayConfig.useTranslucentPass()
            && pass == 1 && !passDirty[pass]) {
            quad = tessellator.packQuad((float) player.posX, (float) player.posY, (float) player.posZ);
        }

        // Sums over both passes; rebuild zeroes it before the walk.
        vertexCount += tessellator.getVertexCount();
        ReflectUtil.invokeStaticVoid(ReflectUtil.endRef, this, pass);
        tessellator.drawing = false;

        if (!DisplayConfig.useVbo()) {
            GL11.glPopMatrix();
        }

        GL11.glEndList();
        // Clears the offset set in beginPass, so later drawing starts from the origin.
        tessellator.translate(0.0D, 0.0D, 0.0D);
    }

    public final void compileLayerSetup() {
        applyTranslation();
    }

    /**
     * Adds the chunk to the render list under queueForRebuild's conditions; awaitFinished below
     * does the same.
     */
    public final void lockRebuild() {
        queueForRebuild();
    }

    public final void awaitFinished() {
        queueForRebuild();
    }

    /**
     * Calls endPass directly, so it is valid only while a pass list is open.
     */
    public final void postRenderPass(int pass, LivingEntity player) {
        endPass(pass, player);
    }

    /**
     * Returns the same squared float distance as distanceSqTo.
     */
    public final float estimateCost(Entity entity) {
        return distanceTo(entity);
    }

    /**
     * Stores both the horizontal and the full squared distance to the center; e.g. dx 3, dy 4, dz
     * 4 gives 25 and 41.
     */
    public final void updateDistances(Entity entity) {
        double dx = entity.posX - centerX;
        double dy = entity.posY - centerY;
        double dz = entity.posZ - centerZ;
        double horizontalSq = dx * dx + dz * dz;
        distanceSq2d = horizontalSq;
        distanceSq3d = (float) (horizontalSq + dy * dy);
    }

    /**
     * Runs the full rebuild, including the block walk when needsUpdate is set.
     */
    public final void render(LivingEntity player) {
        rebuild(player);
    }

    public final float distanceTo(Entity entity) {
        return distanceSqTo(entity);
    }

    public final void updateKey(Entity entity) {
        updateDistances(entity);
    }

    static {
        height = 0;
    }
}
