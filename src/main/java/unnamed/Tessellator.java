/*
 * Collects vertices for one OpenGL draw call into an int staging array and draws them through
 * client-side vertex arrays. A caller starts a batch with startDrawing, sets the current texture
 * coordinates, colour, normal, second texture value and offset, then adds vertices; each vertex
 * copies whichever attributes are flagged for the batch. draw() copies the staged ints into a
 * direct byte buffer, points the GL arrays at it with a 32-byte stride, draws and resets. When
 * Config2 reports VBOs enabled, draw and addVertex hand off to VboDispatcher instead. pack and
 * setQuad save a depth-sorted copy of a batch and load it back, and many other methods forward to
 * these under other names.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.PriorityQueue;

import org.lwjgl.opengl.GL11;

public final class Tessellator
{
	/**
	 * Shared instance built in the static block; the aliases below point at the same object.
	 */
	public static Tessellator instance;
	// the shared instance above, under the names that some renderers read
	public static Tessellator INSTANCE;
	public static Tessellator tessellator, ItemRenderer;
	/**
	 * True between startDrawing and draw; startDrawing throws if it is already set, and draw
	 * throws if it is not unless VBOs are enabled.
	 */
	public boolean drawing;
	/**
	 * Direct buffer handed to GL at draw time, four bytes per int of capacity; the three views
	 * below share its contents but keep their own positions.
	 */
	public ByteBuffer byteBuffer;
	public IntBuffer intView;
	public FloatBuffer floatView;
	public ShortBuffer shortView;
	/**
	 * Staging area of capacity ints, eight per vertex: x, y, z as float bits in slots 0-2, u and v
	 * in 3-4, packed colour in 5, packed normal in 6 and the second texture value in 7.
	 */
	public int[] rawData;
	public int vertexCount;
	public double texU;
	public double texV;
	public boolean hasTexCoords;
	/**
	 * Set by setTexture2; marks that slot 7 of each vertex holds the second texture value, drawn
	 * as two shorts on texture unit 1.
	 */
	public boolean listeners;
	public int texture2;
	public boolean hasColor;
	public int colorPacked;
	public boolean hasNormals;
	private int packedNormal;
	public int drawMode;
	public double offsetX;
	public double offsetY;
	public double offsetZ;
	/**
	 * Next free int in rawData, eight times vertexCount after addVertex; draw uploads this many
	 * ints.
	 */
	public int writeIndex;
	/**
	 * While true every colour setter returns without change, since they all end in color(int, int,
	 * int, int); startDrawing clears it.
	 */
	public boolean colorLocked;
	/**
	 * Counts vertices added since the last reset; the flush in addVertex fires only when it is a
	 * multiple of four, so a quad is never split.
	 */
	public int quadCount;
	/**
	 * Set true by the constructor; while set, addVertex doubles the arrays instead of flushing.
	 */
	private boolean growable;
	/**
	 * Size of rawData in ints, not vertices or bytes.
	 */
	public int capacity;
	/**
	 * Native byte order, read once in the static block; picks how color() packs its four bytes.
	 */
	private static boolean littleEndian;
	public boolean dynamicSize;
	public boolean debugCheck;
	/** Whether the connected textures' tile-index rules apply; the code sets it nowhere. */
	public boolean renderingEnabled;
	/**
	 * Receives the float normal when VBOs are enabled.
	 */
	public VboDispatcher secondaryType;
	private CoordinatePacket bufferHolder;
	private RenderState2[] renderStates;
	private TextureSprite[] sprites;
	private ServerListEntry serverEntry;
	private ScreenButton screenButton;
	private int spareInt;
	private boolean[] spareFlags;
	private static boolean initialized;
	
	/**
	 * 524288 ints is room for 65536 vertices and a 2,097,152-byte buffer.
	 */
	static
	{
		instance = new Tessellator(524288);
		INSTANCE = tessellator = ItemRenderer = instance;
		littleEndian = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
	}
	
	public Tessellator()
	{
		// 65536 ints is room for 8192 vertices.
		this(65536);
		this.dynamicSize = false;
	}
	
	public Tessellator(final int n) {
		this.dynamicSize = true;
		this.growable = true;
		this.debugCheck = false;
		this.renderStates = null;
		this.sprites = null;
		this.capacity = n;
		this.byteBuffer = BufferAllocator.createByteBuffer(this.capacity << 2);
		this.intView = this.byteBuffer.asIntBuffer();
		this.floatView = this.byteBuffer.asFloatBuffer();
		this.shortView = this.byteBuffer.asShortBuffer();
		this.rawData = new int[this.capacity];
		this.renderStates = new RenderState2[4];
		for (int i = 0; i < this.renderStates.length; ++i) {
			this.renderStates[i] = new RenderState2();
		}
		this.secondaryType = new VboDispatcher();
	}
	
	/** Draws the batch while one is being built; a caller that started none draws nothing. */
	public final int draw(final int mode) {
		// The mode argument is ignored; the batch keeps the mode given to startDrawing.
		return this.drawing ? this.draw() : 0;
	}

	public final int draw() {
		// With VBOs enabled the dispatcher's result is returned without the drawing check below.
		if (Config2.isVboEnabled()) {
			return VboDispatcher.draw(this);
		}
		if (!this.drawing) {
			throw new IllegalStateException(StringConstants3.stringTable[1010]);
		}
		// Cleared before drawing so that begin() can start the next batch. The overflow flush in
		// addVertex() sets it back to true.
		this.drawing = false;
		if (this.vertexCount > 0) {
			if (this.debugCheck) {
				Config2.checkError();
			}
			// clear resets the view's own position so the copy starts at byte 0; the limit then
			// bounds the buffer to the bytes just written, e.g. 4 vertices give writeIndex 32 and
			// a limit of 128.
			this.intView.clear();
			this.intView.put(this.rawData, 0, this.writeIndex);
			this.byteBuffer.position(0);
			this.byteBuffer.limit(this.writeIndex << 2);
			if (this.hasTexCoords) {
				// Float 3 is byte 12, where u sits; 32 is the stride in bytes, one vertex.
				this.floatView.position(3);
				GL11.glTexCoordPointer(2, 32, this.floatView);
				GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
			}
			if (this.listeners) {
				GlCapabilities.clientActiveTexture(GlCapabilities.texture1Unit);
				// Short 14 is byte 28, the int in slot 7; the client unit is switched back to unit
				// 0 afterwards so later pointer calls land there.
				this.shortView.position(14);
				GL11.glTexCoordPointer(2, 32, this.shortView);
				GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
				GlCapabilities.clientActiveTexture(GlCapabilities.texture0Unit);
			}
			if (this.hasColor) {
				// Byte 20 is slot 5; the true argument reads the four colour bytes as unsigned.
				this.byteBuffer.position(20);
				GL11.glColorPointer(4, true, 32, this.byteBuffer);
				GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
			}
			if (this.hasNormals) {
				// Byte 24 is slot 6, the normal's three signed bytes.
				this.byteBuffer.position(24);
				GL11.glNormalPointer(32, this.byteBuffer);
				GL11.glEnableClientState(GL11.GL_NORMAL_ARRAY);
			}
			this.floatView.position(0);
			GL11.glVertexPointer(3, 32, this.floatView);
			GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
			GL11.glDrawArrays(this.drawMode, 0, this.vertexCount);
			// Each array is disabled again so later GL code does not read pointers into this
			// buffer.
			GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);
			if (this.hasTexCoords) {
				GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
			}
			if (this.listeners) {
				GlCapabilities.clientActiveTexture(GlCapabilities.texture1Unit);
				GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
				GlCapabilities.clientActiveTexture(GlCapabilities.texture0Unit);
			}
			if (this.hasColor) {
				GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);
			}
			if (this.hasNormals) {
				GL11.glDisableClientState(GL11.GL_NORMAL_ARRAY);
			}
		}
		// The byte size of the batch, taken before reset clears writeIndex; an empty batch returns
		// 0.
		final int n = this.writeIndex << 2;
		this.reset();
		return n;
	}
	
	public final int getVertexCount() {
		return this.vertexCount;
	}

	public final void reset() {
		this.vertexCount = 0;
		// Restores position 0 and the full limit after draw narrowed them.
		this.byteBuffer.clear();
		this.writeIndex = 0;
		this.quadCount = 0;
	}
	
	public final void startDrawingQuads() {
		this.startDrawing(GL11.GL_QUADS);
	}
	
	public final void startDrawing(final int n) {
		if (this.drawing) {
			throw new IllegalStateException(StringConstants3.stringTable[1011]);
		}
		this.drawing = true;
		// Attribute flags are cleared but the stored texture, colour and normal values are kept,
		// so each batch must set again any attribute it wants drawn.
		this.reset();
		this.drawMode = n;
		this.hasNormals = false;
		this.hasColor = false;
		this.hasTexCoords = false;
		this.listeners = false;
		this.colorLocked = false;
	}
	
	/**
	 * The values apply to every following vertex until changed.
	 */
	public final void setTexCoords(final double texU, final double texV) {
		this.hasTexCoords = true;
		this.texU = texU;
		this.texV = texV;
	}
	
	public final void setTexture2(final int texture2) {
		this.listeners = true;
		this.texture2 = texture2;
	}
	
	private void colorWithAlpha(final int n, final int n2, final int n3) {
		// Alpha is 255 unless the session settings are enabled, in which case it is the alpha of
		// their opacity colour.
		this.color(n, n2, n3, (ClientMain.getInstance() == null || ClientMain.getInstance().session == null || !ClientMain.getInstance().session.settings.enabled) ? 255 : ((Integer)ClientMain.getInstance().session.settings.opacity.getAlpha()));
	}
	
	public final void color(int n, int n2, int n3, int n4) {
		// Components are clamped to 0..255, e.g. (300, 128, -5, 255) becomes (255, 128, 0, 255).
		// Red is the lowest byte of the int on little-endian platforms and the highest on
		// big-endian ones; for that example the little-endian value is 0xFF0080FF.
		if (this.colorLocked) {
			return;
		}
		if (n > 255) {
			n = 255;
		}
		if (n2 > 255) {
			n2 = 255;
		}
		if (n3 > 255) {
			n3 = 255;
		}
		if (n4 > 255) {
			n4 = 255;
		}
		if (n < 0) {
			n = 0;
		}
		if (n2 < 0) {
			n2 = 0;
		}
		if (n3 < 0) {
			n3 = 0;
		}
		if (n4 < 0) {
			n4 = 0;
		}
		this.hasColor = true;
		if (Tessellator.littleEndian) {
			this.colorPacked = (n4 << 24 | n3 << 16 | n2 << 8 | n);
		}
		else {
			this.colorPacked = (n << 24 | n2 << 16 | n3 << 8 | n4);
		}
	}
	
	public final void colorf(final float n, final float n2, final float n3) {
		// Scaling truncates, so 0.5 gives 127; values above 1 are clamped later to 255.
		this.colorWithAlpha((int)(n * 255.0f), (int)(n2 * 255.0f), (int)(n3 * 255.0f));
	}
	
	public final void setBrightness(final float n, final float n2, final float n3) {
		this.colorf(n, n2, n3);
	}
	
	public final void color(final float n, final float n2, final float n3, final float n4) {
		this.color((int)(n * 255.0f), (int)(n2 * 255.0f), (int)(n3 * 255.0f), (int)(n4 * 255.0f));
	}
	
	public final void setColorRGBA_F(final float n, final float n2, final float n3, final float n4) {
		this.color(n, n2, n3, n4);
	}
	
	public final void color(final int n) {
		// The top byte is dropped: 0x80FF8000 gives red 255, green 128, blue 0.
		this.colorWithAlpha(n >> 16 & 0xFF, n >> 8 & 0xFF, n & 0xFF);
	}
	
	// the line colour, under the name that the line drawers set it by before their vertices
	public final void setFlags(final int n) {
		this.setColorOpaque(n);
	}

	public final void setColorOpaque(final int n) {
		this.color(n);
	}
	
	public final void color(final int n, final int n2) {
		// Same split as color(int) but with the caller's alpha, clamped like the rest.
		this.color(n >> 16 & 0xFF, n >> 8 & 0xFF, n & 0xFF, n2);
	}
	
	public final void setColorAlpha(final int n, final int n2) {
		this.color(n, n2);
	}
	
	public final void setColorWithAlpha(final int n, final int n2) {
		this.color(n, n2);
	}
	
	public final void setNormal(final float n, final float n2, final float n3) {
		if (Config2.isVboEnabled()) {
			this.secondaryType.normalX = n;
			this.secondaryType.normalY = n2;
			this.secondaryType.normalZ = n3;
		}
		this.hasNormals = true;
		// Each component is scaled by 127 and kept as a signed byte, x lowest and the top byte
		// zero: (0, 1, 0) packs to 0x7F00 and (0, -1, 0) to 0x8100.
		this.packedNormal = ((byte)(n * 127.0f) & 0xFF) | ((byte)(n2 * 127.0f) & 0xFF) << 8 | ((byte)(n3 * 127.0f) & 0xFF) << 16;
	}
	
	/**
	 * Adds to the offset, while setOffset replaces it; the offset is added to every later vertex
	 * position.
	 */
	public final void translate(final float n, final float n2, final float n3) {
		final double n4 = n;
		this.offsetX += n4;
		final double n5 = n2;
		this.offsetY += n5;
		final double n6 = n3;
		this.offsetZ += n6;
	}
	
	public final void setOffset(final double offsetX, final double offsetY, final double offsetZ) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
	}
	
	public final void addVertexWithUV(final double n, final double n2, final double n3, final double n4, final double n5) {
		this.setTexCoords(n4, n5);
		this.addVertex(n, n2, n3);
	}
	
	public final void addVertex(final double n, final double n2, final double n3) {
		// Under VBOs the dispatcher stores the vertex and none of the arrays here change.
		if (Config2.isVboEnabled()) {
			VboDispatcher.vertex(this, n, n2, n3);
			return;
		}
		// The 32-int margin keeps room for four more vertices. With capacity 65536, growth fires
		// at writeIndex 65504 and yields 131072 ints and a 524288-byte buffer; the old ints are
		// copied, while the new byte buffer starts empty because draw refills it from rawData.
		if (this.growable && this.writeIndex >= this.capacity - 32) {
			Config2.log(StringConstants3.stringTable[1012] + this.capacity + StringConstants3.stringTable[1013] + (this.capacity << 1));
			this.capacity <<= 1;
			final int[] rawData = new int[this.capacity];
			System.arraycopy(this.rawData, 0, rawData, 0, this.rawData.length);
			this.rawData = rawData;
			this.byteBuffer = BufferAllocator.createByteBuffer(this.capacity << 2);
			this.intView = this.byteBuffer.asIntBuffer();
			this.floatView = this.byteBuffer.asFloatBuffer();
			this.shortView = this.byteBuffer.asShortBuffer();
			if (this.sprites != null) {
				final TextureSprite[] sprites = new TextureSprite[this.capacity / 4];
				System.arraycopy(this.sprites, 0, sprites, 0, this.sprites.length);
				this.sprites = sprites;
			}
		}
		++this.quadCount;
		// each vertex takes 8 ints: position, uv, color, normal, second texture
		if (this.hasTexCoords) {
			// Slots whose flag is off are not written and keep whatever an earlier vertex left
			// there; draw does not enable those arrays.
			this.rawData[this.writeIndex + 3] = Float.floatToRawIntBits((float)this.texU);
			this.rawData[this.writeIndex + 4] = Float.floatToRawIntBits((float)this.texV);
		}
		if (this.listeners) {
			this.rawData[this.writeIndex + 7] = this.texture2;
		}
		if (this.hasColor) {
			this.rawData[this.writeIndex + 5] = this.colorPacked;
		}
		if (this.hasNormals) {
			this.rawData[this.writeIndex + 6] = this.packedNormal;
		}
		// The offset is added in double before narrowing to float.
		this.rawData[this.writeIndex] = Float.floatToRawIntBits((float)(n + this.offsetX));
		this.rawData[this.writeIndex + 1] = Float.floatToRawIntBits((float)(n2 + this.offsetY));
		this.rawData[this.writeIndex + 2] = Float.floatToRawIntBits((float)(n3 + this.offsetZ));
		this.writeIndex += 8;
		++this.vertexCount;
		// Only a non-growable batch flushes: it draws what is staged, then sets drawing back so
		// the caller keeps adding vertices in the same mode with the same attribute flags.
		if (!this.growable && this.quadCount % 4 == 0 && this.writeIndex >= this.capacity - 32) {
			this.draw();
			this.drawing = true;
		}
	}
	
	public final PackedQuad pack(final float n, final float n2, final float n3) {
		// An empty batch gives null.
		if (this.writeIndex <= 0) {
			return null;
		}
		final int[] array = new int[this.writeIndex];
		// Queue elements are the start indices of groups; the comparator reads rawData and the
		// given point shifted by the current offset, the same shift added to stored positions.
		final PriorityQueue<Integer> priorityQueue = new PriorityQueue<Integer>(this.writeIndex, new QuadDepthComparator(this.rawData, n + (float)this.offsetX, n2 + (float)this.offsetY, n3 + (float)this.offsetZ));
		// A group is 32 ints, four 8-int vertices forming one quad, or 72 ints with VBOs.
		int n4 = 32;
		if (Config2.isVboEnabled()) {
			n4 = 72;
		}
		for (int i = 0; i < this.writeIndex; i += n4) {
			priorityQueue.add(i);
		}
		int n5 = 0;
		while (!priorityQueue.isEmpty()) {
			final int intValue = priorityQueue.remove();
			for (int j = 0; j < n4; ++j) {
				array[n5 + j] = this.rawData[intValue + j];
			}
			n5 += n4;
		}
		// rawData is overwritten with the sorted order, so a following draw uses it too.
		System.arraycopy(array, 0, this.rawData, 0, array.length);
		return new PackedQuad(array, this.writeIndex, this.vertexCount, this.hasTexCoords, this.listeners, this.hasNormals, this.hasColor);
	}
	
	public final void setQuad(final PackedQuad packedQuad) {
		// Only data, counts and flags are loaded; drawing and drawMode stay as they are, so a
		// batch must already be started for draw to accept it.
		System.arraycopy(packedQuad.vertices, 0, this.rawData, 0, packedQuad.vertices.length);
		this.writeIndex = packedQuad.rawBufferIndex;
		this.vertexCount = packedQuad.vertexCount;
		this.hasTexCoords = packedQuad.hasFront;
		this.listeners = packedQuad.hasBack;
		this.hasColor = packedQuad.hasTop;
		this.hasNormals = packedQuad.hasBottom;
	}
	
	// Other names that callers use for the setters above.
	public final void drawQuad(final PackedQuad packedQuad) {
		this.setQuad(packedQuad);
	}

	public final PackedQuad packQuad(final float x, final float y, final float z) {
		return this.pack(x, y, z);
	}

	public final PackedQuad getOffset(final float x, final float y, final float z) {
		return this.pack(x, y, z);
	}

	public final void setColorOpaque_F(final float r, final float g, final float b) {
		this.colorf(r, g, b);
	}

	public final void setColorRGB(final float r, final float g, final float b) {
		this.colorf(r, g, b);
	}

	public final void start(final int mode) {
		this.startDrawing(mode);
	}

	public final void setTextureUV(final double u, final double v) {
		this.setTexCoords(u, v);
	}
	
	public final void setColorRGBA(final float r, final float g, final float b, final float a) {
		this.color(r, g, b, a);
	}
	
	public final void setColorRGBA_I(final int rgb, final int alpha) {
		this.color(rgb, alpha);
	}
	
	public final void setColor(final int rgb) {
		this.color(rgb);
	}
	
	public final void setTranslation(final double x, final double y, final double z) {
		this.setOffset(x, y, z);
	}
	
	public final void addVertexUV(final double x, final double y, final double z, final double u, final double v) {
		this.addVertexWithUV(x, y, z, u, v);
	}
	
	public final void addVertex(final double x, final double y, final double z, final double u, final double v) {
		this.addVertexWithUV(x, y, z, u, v);
	}
	
	public final void setColor(final float r, final float g, final float b, final float a) {
		this.color(r, g, b, a);
	}
	
	public final void setColor(final float r, final float g, final float b) {
		this.colorf(r, g, b);
	}
	
	public final void setColor(final int r, final int g, final int b, final int a) {
		this.color(r, g, b, a);
	}
	
	public final void setColor(final int rgb, final int alpha) {
		this.color(rgb, alpha);
	}
	
	public final void setColorRGBA(final int rgb, final int alpha) {
		this.color(rgb, alpha);
	}
	
	public final void setColorOpaque(final float r, final float g, final float b) {
		this.colorf(r, g, b);
	}
	
	public final void startDrawingQuads(final int mode) {
		this.startDrawing(mode);
	}
	
	/**
	 * The brightness goes into the second texture slot.
	 */
	public final void setBrightness(final int brightness) {
		this.setTexture2(brightness);
	}
	
	/**
	 * Unlike the float translate, this overload replaces the offset through setOffset.
	 */
	public final void translate(final double x, final double y, final double z) {
		this.setOffset(x, y, z);
	}
}
