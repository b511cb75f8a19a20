/*
 * Builds a chunk's geometry into OpenGL display lists, and the build can be split into
 * time-limited steps. updateChunk walks the 16×16×16 block region once per render pass. It opens a
 * slice list through buildLayer at the first non-air block and closes it with finishLayer. When a
 * deadline passes, it closes the current slice, saves its loop state in resumeState and returns
 * false, so the next call continues from the same row. Slices live in two buffers:
 * swapDisplayLists records an outer list per pass that replays the finished buffer, then flips to
 * the other buffer and empties it for the next build.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class ChunkRenderList extends RenderChunk {
    /**
     * Which of the two slice buffers the current build writes into; swapDisplayLists flips it
     * between 0 and 1.
     */
    private int         bufferIndex;
    private Alignment   alignment;
    /**
     * Slice list ids indexed [buffer][pass][slice], 2×2×16, filled from one block of 64 lists by
     * initLightCache.
     */
    private int[][][]   displayListIds;
    /**
     * Per pass, true until the pass emits a quad; copied into listReady when a build completes, so
     * true there marks an empty pass.
     */
    private boolean[]   listDirty;
    private Settings3   settings;
    /**
     * Pass-1 packed geometry gathered across all slices of a build and published as quad when the
     * build completes; reset to null at the start of each fresh build.
     */
    private PackedQuad  pendingUpdate;
    /**
     * Loop state saved when a timed build is interrupted and restored by the next call.
     */
    private StatsHolder resumeState = new StatsHolder();
    private DirectoryResolver resolver;
    /**
     * Per pass, the slice index now being recorded; each interruption increments it, so slices 0
     * through this value hold the pass's geometry.
     */
    private int[]       listCounts;
    /**
     * True between an interrupted updateChunk and the call that resumes it.
     */
    private boolean     resuming;
    
    /**
     * Closes the slice list opened by buildLayer, so each buildLayer call needs exactly one
     * matching call here: it pops the matrix buildLayer pushed, unless matrices are disabled, and
     * ends the open GL list.
     */
    private void finishLayer(final int pass, final LivingEntity viewer) {
        // Packing happens only for pass 1 after at least one quad was emitted, and only when the
        // display cache option is on.
        if (Config2.useDisplayCache() && pass == 1 && !this.listDirty[pass]) {
            final PackedQuad quad = this.tessellator.pack((float)viewer.posX, (float)viewer.posY, (float)viewer.posZ);
            // The first slice's packed data becomes the pending block, and the data of later
            // slices is appended to it.
            if (this.pendingUpdate == null) {
                this.pendingUpdate = quad;
            }
            else {
                final PackedQuad pending = this.pendingUpdate;
                final PackedQuad added = quad;
                final PackedQuad target = pending;
                if (added != null) {
                    // Quads can only be merged when all four vertex-part flags match. Otherwise
                    // an exception is thrown.
                    if (added.hasFront != target.hasFront || added.hasBack != target.hasBack || added.hasTop != target.hasTop || added.hasBottom != target.hasBottom) {
                        throw new IllegalArgumentException(StringTable7.strings[501]);
                    }
                    // Append the new quad's vertex data to the pending one
                    final int vertexCount = target.rawBufferIndex + added.rawBufferIndex;
                    // Example: 40 pending ints plus 24 new ones give a 64-int array, with the old
                    // data at 0..39 and the new data at 40..63.
                    final int[] array = new int[vertexCount];
                    System.arraycopy(target.vertices, 0, array, 0, target.rawBufferIndex);
                    System.arraycopy(added.vertices, 0, array, target.rawBufferIndex, added.rawBufferIndex);
                    target.vertices = array;
                    target.rawBufferIndex = vertexCount;
                    target.vertexCount += added.vertexCount;
                }
            }
        }
        // draw returns the vertices flushed for this slice; the sum covers all slices and passes
        // of the build.
        this.vertexCount += this.tessellator.draw();
        ReflectUtil.invokeStaticVoid(ReflectUtil.buildHandle, this, Integer.valueOf(pass));
        this.tessellator.drawing = false;
        if (!Config2.isMatrixDisabled()) {
            GL11.glPopMatrix();
        }
        GL11.glEndList();
        // Resets the translation set in buildLayer so later tessellator users start from the
        // origin.
        this.tessellator.setTranslation(0.0, 0.0, 0.0);
    }
    
    /**
     * Starts on buffer 0 with no slice ids; the ids are allocated on the first build.
     */
    public ChunkRenderList(final World world, final List tiles, final int x, final int y, final int z, final int displayList) {
        super(world, tiles, x, y, z, displayList);
        this.bufferIndex = 0;
        this.listCounts = new int[] { 0, 0 };
        this.displayListIds = new int[2][2][16];
        this.listDirty = new boolean[2];
    }
    
    /**
     * A deadline of 0 disables interruption, so the whole chunk is built in one call and swapped
     * in at once.
     */
    public final void rebuildChunk() {
        if (this.world != null) {
            this.updateChunk(0L);
            this.swapDisplayLists();
        }
    }
    
    @Override
    public final void setPosition(final int x, final int y, final int z) {
        // resuming is left set here, so the next updateChunk still continues the saved build.
        if (this.resuming) {
            RenderHooks.clear();
        }
        super.setPosition(x, y, z);
    }
    
    private void initLightCache() {
        // Allocation happens once; a value of zero or less in the first slot means no lists were
        // allocated yet.
        if (this.displayListIds[0][0][0] <= 0) {
            final int firstList = this.renderContext.listAllocator.allocateLists(64);
            for (int buffer = 0; buffer < 2; ++buffer) {
                // Each buffer takes 32 consecutive ids and each pass 16 of those. With firstList
                // 100, buffer 1 pass 1 slice 3 gets 100+32+16+3 = 151.
                final int bufferBase = firstList + (buffer << 1 << 4);
                for (int pass = 0; pass < 2; ++pass) {
                    final int passBase = bufferBase + (pass << 4);
                    for (int index = 0; index < 16; ++index) {
                        this.displayListIds[buffer][pass][index] = passBase + index;
                    }
                }
            }
        }
    }
    
    public final void swapDisplayLists() {
        for (int pass = 0; pass < 2; ++pass) {
            if (!this.listReady[pass]) {
                // The list is recorded but not executed. The outer list for
                // a pass replays slices 0..listCounts[pass] of the buffer just built. Passes
                // flagged empty are skipped.
                GL11.glNewList(this.displayList + pass, GL11.GL_COMPILE);
                // The bound is inclusive because the last slice, at listCounts[pass], is closed
                // without the count being incremented.
                for (int index = 0; index <= this.listCounts[pass]; ++index) {
                    final int listId = this.displayListIds[this.bufferIndex][pass][index];
                    GL11.glCallList(listId);
                }
                GL11.glEndList();
            }
        }
        // Flip to the other buffer; the buffer just built stays intact for the outer lists
        // recorded above.
        if (this.bufferIndex == 0) {
            this.bufferIndex = 1;
        }
        else {
            this.bufferIndex = 0;
        }
        // After the flip, the slices the next build will overwrite are reset to empty lists, for
        // passes that had geometry and up to the previous count.
        for (int pass = 0; pass < 2; ++pass) {
            if (!this.listReady[pass]) {
                for (int index = 0; index <= this.listCounts[pass]; ++index) {
                    final int listId = this.displayListIds[this.bufferIndex][pass][index];
                    GL11.glNewList(listId, GL11.GL_COMPILE);
                    GL11.glEndList();
                }
            }
        }
        // The next build starts at slice 0 in each pass.
        for (int pass = 0; pass < 2; ++pass) {
            this.listCounts[pass] = 0;
        }
    }
    
    /**
     * Returns true when the build finishes and false when the deadline stops it. deadline is
     * compared with System.nanoTime(), and zero means no limit. A false return leaves resuming
     * set, and the next call skips the fresh-build setup and continues from the saved pass and
     * row.
     */
    public final boolean updateChunk(final long deadline) {
        if (this.world == null) {
            return true;
        }
        this.needsUpdate = false;
        if (!this.resuming) {
            // Recompiles list displayList+2 with the chunk's 16-block bounding box when the base
            // class flag asks for it.
            if (super.listDirty) {
                GL11.glNewList(this.displayList + 2, GL11.GL_COMPILE);
                DrawContext.draw(AABB.create(this.localX, this.localY, this.localZ, this.localX + 16, this.localY + 16, this.localZ + 16));
                GL11.glEndList();
                super.listDirty = false;
            }
            if (ReflectUtil.flushSupport.isEnabled()) {
                final Object worldValue = ReflectUtil.getStaticField(ReflectUtil.worldField);
                ReflectUtil.invokeNonNullVoid(worldValue, ReflectUtil.tileHandle);
                ReflectUtil.invokeStaticVoid(ReflectUtil.flushHandle, new Object[0]);
            }
            // Cleared here and read back after the build, so lightingChanged reports whether it
            // was set during this build.
            WorldChunk.lightingChanged = false;
        }
        final int minX = this.posX;
        final int minY = this.posY;
        final int minZ = this.posZ;
        final int maxX = this.posX + 16;
        final int maxY = this.posY + 16;
        final int maxZ = this.posZ + 16;
        LookupCache cache = null;
        BlockRenderer renderer = null;
        HashSet previousTiles = null;
        int viewX = 0;
        int viewY = 0;
        int viewZ = 0;
        // Fresh build only: mark both passes empty, drop old packed data, and take a snapshot of
        // the viewer's block and of the tile set.
        if (!this.resuming) {
            for (int pass = 0; pass < 2; ++pass) {
                this.listDirty[pass] = true;
            }
            this.pendingUpdate = null;
            final GameClient client = GameClient.getInstance();
            final LivingEntity viewer = client.renderViewEntity;
            viewX = MathHelper2.floorDouble(viewer.posX);
            viewY = MathHelper2.floorDouble(viewer.posY);
            viewZ = MathHelper2.floorDouble(viewer.posZ);
            // The cache reaches one block beyond each face of the chunk, so edge blocks can sample
            // their neighbours.
            cache = new LookupCache(this.world, minX - 1, minY - 1, minZ - 1, maxX + 1, maxY + 1, maxZ + 1, 1);
            renderer = new BlockRenderer(cache);
            ReflectUtil.invokeStaticVoid(ReflectUtil.renderHandle, renderer);
            previousTiles = new HashSet<>();
            // Tile entities from the last build are kept aside to compare with those found now.
            previousTiles.addAll(this.pendingTiles);
            this.pendingTiles.clear();
        }
        // On a fresh build where the cache reports uniform, tessellation is skipped and both
        // passes stay marked empty. On a resume, cache is still null here and the resuming test
        // short-circuits before it is read.
        if (this.resuming || !cache.uniform) {
            this.vertexCount = 0;
            if (!this.resuming) {
                cache.reset();
            }
            this.tessellator = Tessellator.instance;
            final boolean useTileHook = ReflectUtil.fastPathConfig.isEnabled();
            this.initLightCache();
            for (int pass = 0; pass < 2; ++pass) {
                boolean nextPass = false;
                boolean hasQuad = false;
                boolean layerStarted = false;
                for (int y = minY; y < maxY; ++y) {
                    // The restore runs only on the first row. It overwrites pass and y, so the
                    // loops continue at the saved row, which had not been rendered when it was
                    // saved.
                    if (this.resuming) {
                        // Restore the loop state saved by an interrupted build
                        this.resuming = false;
                        cache = this.resumeState.lightCache;
                        renderer = this.resumeState.renderer;
                        ReflectUtil.invokeStaticVoid(ReflectUtil.renderHandle, renderer);
                        previousTiles = this.resumeState.set;
                        viewX = this.resumeState.startX;
                        viewY = this.resumeState.startY;
                        viewZ = this.resumeState.startZ;
                        pass = this.resumeState.layer;
                        y = this.resumeState.y;
                        nextPass = this.resumeState.changed;
                        hasQuad = this.resumeState.hasQuad;
                        // If the saved pass had an open slice, a new slice is opened at the
                        // incremented listCounts index to continue it.
                        if ((layerStarted = this.resumeState.layerStarted)) {
                            this.buildLayer(pass);
                        }
                    }
                    else if (layerStarted && deadline != 0L && System.nanoTime() - deadline > 0L && this.listCounts[pass] < 15) {
                        // Out of time: save the loop state so a later call can resume here
                        if (hasQuad) {
                            this.listDirty[pass] = false;
                        }
                        this.finishLayer(pass, this.renderContext.viewEntity);
                        ++this.listCounts[pass];
                        this.resumeState.lightCache = cache;
                        this.resumeState.renderer = renderer;
                        this.resumeState.set = previousTiles;
                        this.resumeState.startX = viewX;
                        this.resumeState.startY = viewY;
                        this.resumeState.startZ = viewZ;
                        this.resumeState.layer = pass;
                        this.resumeState.y = y;
                        this.resumeState.changed = nextPass;
                        this.resumeState.hasQuad = hasQuad;
                        this.resumeState.layerStarted = layerStarted;
                        this.resuming = true;
                        return false;
                    }
                    for (int z = minZ; z < maxZ; ++z) {
                        for (int x = minX; x < maxX; ++x) {
                            final Block block = cache.sampleTile(x, y, z);
                            if (block.material != Material3.AIR) {
                                // The slice list opens only at the first non-air block, so a pass
                                // without such blocks records no list.
                                if (!layerStarted) {
                                    layerStarted = true;
                                    this.buildLayer(pass);
                                }
                                boolean hasTile;
                                if (useTileHook) {
                                    hasTile = ReflectUtil.invokeInstanceBoolean(block, ReflectUtil.hasTileEntityHandle, cache.getColorIndex(x, y, z));
                                }
                                else {
                                    hasTile = block.hasTileEntity;
                                }
                                // Tile entities are gathered only in pass 0, so each one is added
                                // once.
                                if (pass == 0 && hasTile) {
                                    final TileEntityBase tile = cache.getTileEntity(x, y, z);
                                    if (BlockAccess2.instance.hasRenderer(tile)) {
                                        this.pendingTiles.add(tile);
                                    }
                                }
                                // getWeakPower gives the block's pass here. A block of a later
                                // pass sets nextPass, so that pass also runs.
                                final int blockPass = block.getWeakPower();
                                if (blockPass > pass) {
                                    nextPass = true;
                                }
                                boolean inPass = blockPass == pass;
                                // When the layer hook exists, it decides whether the block is in
                                // the pass instead of the comparison above.
                                if (ReflectUtil.layerHandle.exists()) {
                                    inPass = ReflectUtil.invokeInstanceBoolean(block, ReflectUtil.layerHandle, pass);
                                }
                                if (inPass) {
                                    hasQuad |= renderer.buildQuad(block, x, y, z);
                                    // A kind-0 block at the viewer's own block position is
                                    // rendered a second time with hasBack and hasFront set. The
                                    // flags are then cleared so other blocks are unaffected.
                                    if (block.getKind() == 0 && x == viewX && y == viewY && z == viewZ) {
                                        renderer.hasBack = true;
                                        renderer.hasFront = true;
                                        renderer.buildQuad(block, x, y, z);
                                        renderer.hasBack = false;
                                        renderer.hasFront = false;
                                    }
                                }
                            }
                        }
                    }
                }
                if (hasQuad) {
                    this.listDirty[pass] = false;
                }
                if (layerStarted) {
                    this.finishLayer(pass, this.renderContext.viewEntity);
                }
                // Pass 1 runs only if some block in pass 0 belongs to a later pass.
                if (!nextPass) {
                    break;
                }
            }
            // Clears the renderer registered through renderHandle and releases the cache.
            ReflectUtil.invokeStaticVoid(ReflectUtil.renderHandle, (BlockRenderer)null);
            cache.clear();
        }
        // Example: previous tiles {A,B} and current tiles {B,C} add C to entityList and remove A.
        HashSet addedTiles = new HashSet<>();
        addedTiles.addAll(this.pendingTiles);
        addedTiles.removeAll(previousTiles);
        this.entityList.addAll(addedTiles);
        previousTiles.removeAll(this.pendingTiles);
        this.entityList.removeAll(previousTiles);
        final boolean lightingChanged = WorldChunk.lightingChanged;
        ++rebuildCount;
        this.lightingChanged = lightingChanged;
        this.needsCompile = false;
        this.listReady[0] = this.listDirty[0];
        this.listReady[1] = this.listDirty[1];
        // dirty is true only when neither pass emitted a quad.
        this.dirty = (this.listReady[0] && this.listReady[1]);
        this.quad = this.pendingUpdate;
        this.resuming = false;
        this.lockRebuild();
        return true;
    }
    
    /**
     * Opens the slice list for pass at the current listCounts index and starts the tessellator on
     * quads; finishLayer must close it.
     */
    private void buildLayer(final int pass) {
        GL11.glNewList(this.displayListIds[this.bufferIndex][pass][this.listCounts[pass]], GL11.GL_COMPILE);
        this.tessellator.drawing = true;
        if (Config2.isMatrixDisabled()) {
            ReflectUtil.invokeStaticVoid(ReflectUtil.startHandle, this, Integer.valueOf(pass));
            this.tessellator.startDrawing(GL11.GL_QUADS);
            // With matrices disabled, the offset goes into the tessellator translation as
            // -originX, 0, -height.
            this.tessellator.setTranslation(-this.originX, 0.0, -height);
        }
        else {
            GL11.glPushMatrix();
            this.compileLayerSetup();
            // The 1.000001 scale sits between translations by -8 and +8 inside the pushed matrix,
            // which finishLayer pops.
            GL11.glTranslatef(-8.0f, -8.0f, -8.0f);
            GL11.glScalef(1.000001f, 1.000001f, 1.000001f);
            GL11.glTranslatef(8.0f, 8.0f, 8.0f);
            ReflectUtil.invokeStaticVoid(ReflectUtil.startHandle, this, Integer.valueOf(pass));
            this.tessellator.startDrawing(GL11.GL_QUADS);
            // Translating by minus the chunk position makes vertices chunk-local, running from 0
            // to 16 on each axis.
            this.tessellator.setTranslation((double)-this.posX, (double)-this.posY, (double)-this.posZ);
        }
    }
}
