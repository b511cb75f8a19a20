package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapData extends NamedAction
{
	public int xCenter;
	public byte dimension;
	public byte[] colors;
	public List playerTrackers;
	private MatrixState trackerRef;
	public int zCenter;
	public byte scale;
	// The byte that the first update's header carries; the code pins no value for it.
	public byte label;
	public Map decorations;
	public Map trackersByKey;
	// The data name, under the name the map renderer keys its textures by; set with it.
	public final String id;
	// the pixel column that updateColors starts at next
	private int nextColumn;

	/**
	 * Adds a tracker once per entity and drops trackers whose entity is removed or lacks the
	 * stack. When the stack is not on an item frame, it refreshes same-dimension player markers (type 0).
	 * When it is on a frame, that frame gets a type 1 marker, rotated 90 per damage step.
	 */
	public final void addTracker(Entity entity, ItemStack stack)
	{
		if (!this.trackersByKey.containsKey(entity))
		{
			MapUpdateEncoder tracker = new MapUpdateEncoder(this, entity);
			this.trackersByKey.put(entity, tracker);
			this.playerTrackers.add(tracker);
		}

		if (!entity.dataWatcher.contains(stack))
		{
			this.decorations.remove(entity.getEntityName());
		}

		for(int index = 0; index < this.playerTrackers.size(); ++index)
		{
			MapUpdateEncoder tracker;
			if ((tracker = (MapUpdateEncoder)this.playerTrackers.get(index)).entity.dead || !tracker.entity.dataWatcher.contains(stack) && !stack.isOnItemFrame())
			{
				this.trackersByKey.remove(tracker.entity);
				this.playerTrackers.remove(tracker);
				--index;
			}
			else if (!stack.isOnItemFrame() && tracker.entity.dimension == this.dimension)
			{
				this.addDecoration(0, tracker.entity.world, tracker.entity.getEntityName(), tracker.entity.posX, tracker.entity.posZ, tracker.entity.rotationYaw);
			}
		}

		if (stack.isOnItemFrame())
		{
			World world = entity.world;
			ItemStack keyStack = stack;
			ProjectileEntity frame;
			String key = StringTable6.strings[64] + (frame = stack.frame).entityId;
			ItemStack xStack = stack;
			double frameX = stack.frame.posX;
			ItemStack zStack = stack;
			double frameZ = stack.frame.posZ;
			ItemStack rotationStack = stack;
			this.addDecoration(1, world, key, frameX, frameZ, stack.frame.getVariant() * 90);
		}
	}

	// addTracker under the name the entity tracker calls for each player that sees a framed map.
	public final void addPlayer(Entity entity, ItemStack stack)
	{
		this.addTracker(entity, stack);
	}

	public MapData(String s)
	{
		super(s);
		this.id = s;
		// One colour byte per pixel of a 128x128 grid, indexed x + z * 128.
		colors = new byte[16384];
		playerTrackers = new ArrayList();
		this.trackersByKey = new HashMap();
		decorations = new LinkedHashMap();
	}

	public final byte[] getUpdatePacket(ItemStack stack, Entity entity)
	{
		MapUpdateEncoder tracker;
		return (tracker = (MapUpdateEncoder)this.trackersByKey.get(entity)) == null ? null : tracker.encodeUpdate(stack);
	}

	private void addDecoration(int type, World world, String key, double x, double z, double rotation)
	{
		// Each pixel covers 2^scale blocks and markers use half-pixel units. Example: scale 2, 40
		// blocks east gives relX 10 and markerX (int)20.5 = 20.
		int step = 1 << this.scale;
		float relX = (float)(x - this.xCenter) / step;
		float relZ = (float)(z - this.zCenter) / step;
		byte markerX = (byte)(int)(relX * 2.0F + 0.5D);
		byte markerZ = (byte)(int)(relZ * 2.0F + 0.5D);
		byte markerRotation;
		if (relX >= -63.0F && relZ >= -63.0F && relX <= 63.0F && relZ <= 63.0F)
		{
			// Adds an 8-degree bias away from zero before quantizing to 16 steps. Example: 90
			// becomes 98 * 16 / 360 = 4.35, so 4.
			markerRotation = (byte)((int)((rotation += rotation < 0.0D ? -8.0D : 8.0D) * 16.0D / 360.0D));
			if (this.dimension < 0)
			{
				// spin the marker pseudo-randomly based on the world time
				World timeWorld = world;
				int tick;
				// In negative dimensions the rotation becomes a hash of world time / 10, masked to
				// 0..15.
				markerRotation = (byte)((tick = (int)(world.worldInfo.getWorldTime() / 10L)) * tick * 34187121 + tick * 121 >> 15 & 15);
			}
		}
		else
		{
			// Beyond 320 pixels the marker is dropped. Between 63 and 320 it becomes type 6,
			// pinned to the -128 or 127 edge with rotation 0.
			if (Math.abs(relX) >= 320.0F || Math.abs(relZ) >= 320.0F)
			{
				this.decorations.remove(key);
				return;
			}

			type = 6;
			markerRotation = 0;
			if (relX <= -63.0F)
			{
				markerX = -128;
			}

			if (relZ <= -63.0F)
			{
				markerZ = -128;
			}

			if (relX >= 63.0F)
			{
				markerX = 127;
			}

			if (relZ >= 63.0F)
			{
				markerZ = 127;
			}
		}

		this.decorations.put(key, new TexCoords(this, (byte)type, markerX, markerZ, markerRotation));
	}

	/**
	 * Widens each tracker's pending range for the column: start keeps the minimum, end the
	 * maximum, and a negative value means nothing pending.
	 */
	public final void setColorRange(int column, int start, int end)
	{
		this.active = true;

		for(int index = 0; index < this.playerTrackers.size(); ++index)
		{
			MapUpdateEncoder tracker;
			if ((tracker = (MapUpdateEncoder)this.playerTrackers.get(index)).valueSource[column] < 0 || tracker.valueSource[column] > start)
			{
				tracker.valueSource[column] = start;
			}

			if (tracker.extraItems[column] < 0 || tracker.extraItems[column] < end)
			{
				tracker.extraItems[column] = end;
			}
		}
	}

	/**
	 * Centres a new map on the block column x, z of the world's dimension.
	 */
	public final void centreOn(World world, int x, int z)
	{
		this.xCenter = x;
		this.zCenter = z;
		this.dimension = (byte)world.chunkLoader.dimensionId;
		this.flush();
	}

	/**
	 * Fills every sixteenth pixel column, a further one at each call, from the world in the
	 * holder's dimension: each pixel the map colour of the material of the top block at its
	 * corner (shade 1), where that chunk is loaded; changed rows are marked for the trackers.
	 */
	public final void updateColors(World world, Entity holder)
	{
		if (holder.dimension != this.dimension)
		{
			return;
		}

		int step = 1 << this.scale;
		for(int column = this.nextColumn++ & 15; column < 128; column += 16)
		{
			int first = -1;
			int last = -1;
			for(int row = 0; row < 128; ++row)
			{
				int x = this.xCenter + (column - 64) * step;
				int z = this.zCenter + (row - 64) * step;
				if (!world.chunkExists(x >> 4, z >> 4))
				{
					continue;
				}

				WorldChunk chunk = world.getChunkFromBlockCoords(x, z);
				int y = chunk.getTopFilledSegment() + 15;
				while (y > 0 && chunk.getBlockState(x & 15, y, z & 15).material == Material3.air)
				{
					--y;
				}

				int index = chunk.getBlockState(x & 15, y, z & 15).material.mapColor.index;
				byte color = (byte)(index == 0 ? 0 : index * 4 + 1);
				if (this.colors[column + row * 128] != color)
				{
					this.colors[column + row * 128] = color;
					first = first < 0 ? row : first;
					last = row;
				}
			}

			if (first >= 0)
			{
				this.setColorRange(column, first, last);
			}
		}
	}

	/**
	 * Applies one map packet on the client, as MapUpdateEncoder writes it: 0 a column's rows of
	 * colours, 1 the decorations, 2 the header byte.
	 */
	public final void readUpdate(byte[] update)
	{
		if (update[0] == 0)
		{
			int column = update[1] & 255;
			int start = update[2] & 255;
			for(int index = 0; index < update.length - 3; ++index)
			{
				this.colors[(index + start) * 128 + column] = update[index + 3];
			}
		}
		else if (update[0] == 1)
		{
			this.decorations.clear();
			for(int index = 0; index < (update.length - 1) / 3; ++index)
			{
				byte typeAndRotation = update[index * 3 + 1];
				this.decorations.put(Integer.valueOf(index), new TexCoords(this, (byte)(typeAndRotation >> 4 & 15), update[index * 3 + 2], update[index * 3 + 3], (byte)(typeAndRotation & 15)));
			}
		}
		else if (update[0] == 2)
		{
			this.label = update[1];
		}
	}

	@Override
	public final void writeToNbt(CompoundTag tag)
	{
		tag.setByte(StringTable6.strings[98], this.dimension);
		tag.setInteger(StringTable6.strings[99], this.xCenter);
		tag.setInteger(StringTable6.strings[100], this.zCenter);
		tag.setByte(ConstantStrings.stringPool[610], this.scale);
		// Dimensions are always saved as 128x128, matching colors.
		tag.setShort(LiteralStrings.strings[175], (short)128);
		tag.setShort(LiteralStrings.strings[176], (short)128);
		tag.setByteArray(StringTable6.strings[101], this.colors);
	}

	@Override
	public final void readFromNbt(CompoundTag tag)
	{
		this.dimension = tag.getByte(StringTable6.strings[98]);
		this.xCenter = tag.getInt(StringTable6.strings[99]);
		this.zCenter = tag.getInt(StringTable6.strings[100]);
		this.scale = tag.getByte(ConstantStrings.stringPool[610]);
		// Scale is clamped to 0..4, keeping 1 << scale at most 16.
		if (this.scale < 0) {
			this.scale = 0;
		}

		if (this.scale > 4) {
			this.scale = 4;
		}

		short width = tag.getShort(LiteralStrings.strings[175]);
		short height = tag.getShort(LiteralStrings.strings[176]);
		if (width == 128 && height == 128) {
			this.colors = tag.getByteArray(StringTable6.strings[101]);
		} else {
			// center a stored image of another size inside the 128x128 grid
			byte[] stored = tag.getByteArray(StringTable6.strings[101]);
			this.colors = new byte[16384];
			// A 64x64 image gets offset 32 and fills 32..95. Larger images get negative offsets
			// and are cropped.
			int offsetX = (128 - width) / 2;
			int offsetZ = (128 - height) / 2;

			for (int row = 0; row < height; ++row) {
				int gridZ = row + offsetZ;
				if (gridZ >= 0 && gridZ < 128) {
					for (int column = 0; column < width; ++column) {
						int gridX = column + offsetX;
						if (gridX >= 0 && gridX < 128) {
							this.colors[gridX + (gridZ << 7)] = stored[column + row * width];
						}
					}
				}
			}
		}

	}

}
