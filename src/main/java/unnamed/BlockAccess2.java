/*
 * Renders tile entities by handing each one to a renderer looked up by its class, with lookups for
 * unregistered subclasses cached under the subclass. Each frame, setup runs before
 * renderTileEntity: it stores the render engine and font, interpolates the viewer position and,
 * when the world changes, passes the new world to every stored renderer. renderTileEntity culls by
 * squared distance from that interpolated position, sets the lightmap coordinates from the world's
 * packed light, then draws through emit at coordinates relative to the static camera fields. One
 * shared instance is built when the class loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public final class BlockAccess2 {

	private AbstractPathMob entity;
	private LivingEntity colorSettings;
	private ResourceRegistry resourceRegistry;
	public UnicodeFontRenderer2 fontRenderer;
	public UnicodeFontRenderer2 font;
	public static double cameraZ;
	private Map renderers;
	public static double cameraX;
	private TextComponentSerializer serializer;
	private ScreenState screenState;
	public static BlockAccess2 instance;
	// the shared instance under the name the sign screen draws its sign through; set with it
	public static BlockAccess2 tileEntityRenderer;
	public ItemRenderEngine renderEngine;
	public double interpZ;
	public double interpX;
	private World world;
	public double interpY;
	private float lightScale;
	private float lightShift;
	public static double cameraY;
	
	public final void emit(final TileEntityBase tileEntityIn, final double x, final double y, final double z, final float partialTicks) {
		final AbstractSignalSource renderer;
		if((renderer = this.getRenderer(tileEntityIn)) != null) {
			try {
				renderer.emit(tileEntityIn, x, y, z,
                        partialTicks);
			}
			catch(Throwable t) {
				// A failure inside a renderer is wrapped in a crash report, the tile entity adds
				// its own section, and the report is rethrown, so the frame aborts instead of
				// skipping the entity.
				final CrashReport crashreport = CrashReport.report(t, strings.strings[149]);
				tileEntityIn.addCrashSection(crashreport.addEntry(strings.strings[150], 1));
                throw new ReportedException(crashreport);
			}
		}
	}
	
	/**
	 * Same as emit, with no distance culling and no lightmap setup.
	 */
	public final void render(final TileEntityBase tileEntity, final double x, final double y, final double z, final float partialTicks) {
		this.emit(tileEntity, x, y, z, partialTicks);
	}

	public final boolean hasRenderer(final TileEntityBase te) {
		return this.getRenderer(te) != null;
	}
	
	public final void renderTileEntity(final TileEntityBase tileentityIn, final float partialTicks) {
		// Culling uses the viewer position interpolated in setup, not the static camera fields.
		if(tileentityIn.distanceSqTo(this.interpX, this.interpY, this.interpZ) < tileentityIn.getRenderDistanceSq()) {
			final int n2;
            // The packed light is split into two lightmap coordinates: for 15728880, n = 15728880
            // % 65536 = 240 and j = 15728880 / 65536 = 240.
            final int n = (n2 = this.world.getRawLight(tileentityIn.posX, tileentityIn.posY, tileentityIn.posZ, 0)) % 65536;
			final int j = n2 / 65536;
			GLStateManager.multiTexCoord2f(GLStateManager.texture1Unit, n, j);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Subtracting the static camera position gives the renderer an offset from the camera
            // rather than world coordinates.
            this.emit(tileentityIn, tileentityIn.posX - cameraX, tileentityIn.posY - cameraY,
                    tileentityIn.posZ - cameraZ, partialTicks);
		}
	}

	/**
	 * A null tile entity gives null, so hasRenderer is false and emit draws nothing.
	 */
	private AbstractSignalSource getRenderer(final TileEntityBase te) {
		if(te == null) {
			return null;
		}
		return this.findRenderer(te.getClass());
	}

	private void setWorld(final World worldIn) {
		this.world = worldIn;
		// findRenderer can store null values, so they are skipped here.
		for(final Object o : this.renderers.values()) {
			final AbstractSignalSource renderer;
			if((renderer = (AbstractSignalSource)o) != null) {
				renderer.onEvent(worldIn);
			}
		}
	}
	
	/**
	 * Walks up the superclasses until a registered renderer is found, stopping at TileEntityBase. The
	 * result is stored under the subclass. A stored null is looked up again each time.
	 */
	private AbstractSignalSource findRenderer(final Class te) {
		AbstractSignalSource renderer;
		// For example, a subclass of ChestTileEntity resolves to HolidayChestRenderer and is
		// stored under that subclass.
		if((renderer = (AbstractSignalSource)this.renderers.get(te)) == null && te != TileEntityBase.class) {
			renderer = this.findRenderer(te.getSuperclass());
			this.renderers.put(te, renderer);
		}
		return renderer;
	}
	
	public final void setup(final World worldIn, final ItemRenderEngine renderEngineIn, final UnicodeFontRenderer2 fontrendererIn, final LivingEntity entityIn, final float partialTicks) {
		// Renderers are told about the world only when it actually changes.
		if(this.world != worldIn) {
			this.setWorld(worldIn);
		}
		this.renderEngine = renderEngineIn;
		this.fontRenderer = fontrendererIn;
		this.font = fontrendererIn;
		// For example, prevX 10, posX 12 and partialTicks 0.25 give interpX 10.5.
		this.interpX = entityIn.prevX + (entityIn.posX - entityIn.prevX) * partialTicks;
		this.interpY = entityIn.prevY + (entityIn.posY - entityIn.prevY) * partialTicks;
		this.interpZ = entityIn.prevZ + (entityIn.posZ - entityIn.prevZ) * partialTicks;
	}

	public BlockAccess2() {
		super();
		this.renderers = new HashMap();
		this.renderers.put(SaveSlots.class, new SignRenderer());
		this.renderers.put(ForwardingContainer.class, new HeldItemRenderer2());
		this.renderers.put(SlidingPiece.class, new ShadowRenderer());
		this.renderers.put(ChestTileEntity.class, new HolidayChestRenderer());
		this.renderers.put(TileEntityEmitter.class, new EnchantTableRenderer());
		// TileEntityEmitter and IdleLookGoal each get their own EnchantTableRenderer instance.
		this.renderers.put(IdleLookGoal.class, new EnchantTableRenderer());
		this.renderers.put(ContextHolder2.class, new GlintLayerRenderer());
		this.renderers.put(TileEntityBeacon.class, new BeamRenderer());
		this.renderers.put(SkullTileEntity.class, new SkullTileRenderer());
		// Every registered renderer gets a reference back to this dispatcher once all entries are
		// in the map.
		for(final Object o : this.renderers.values()) {
			final AbstractSignalSource renderer;
			(renderer = (AbstractSignalSource)o).setHandler(this);
		}
	}

	static {
		BlockAccess2.instance = new BlockAccess2();
		BlockAccess2.tileEntityRenderer = BlockAccess2.instance;
	}
}
