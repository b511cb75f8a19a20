/*
 * Holds a structure's chunk coordinates, its pieces and an overall box, and moves them to and from
 * NBT. updateBoundingBox rebuilds the box from the pieces and has to run before writeToNbt or
 * offsetRandomly, which read it; generatorState and boundingBox are assigned the same box
 * together. Subclasses add their own data through the onReadNbt and onWriteNbt hooks.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public abstract class StructureStart {
	public LinkedList components = new LinkedList();
	public int chunkZ;
	private LwjglVersionCallable spawnRandom;
	public BoundingBox generatorState;
	public BoundingBox boundingBox;
	public int chunkX;

	/**
	 * Pieces come from a list of compound tags (tag type 10), each rebuilt with the world; the box
	 * is replaced only when its key is present.
	 */
	public final void readFromNbt(World world, CompoundTag tag) {
		this.chunkX = tag.getInt(StringTable4.strings[26]);
		this.chunkZ = tag.getInt(StringTable4.strings[27]);
		if (tag.hasKey(LangStrings.strings[392])) {
			this.generatorState = new BoundingBox(tag.getIntArray(LangStrings.strings[392]));
			this.boundingBox = this.generatorState;
		}

		ListTag list = tag.getList(StringTable4.strings[28], 10);

		for (int i = 0; i < list.size(); ++i) {
			this.components.add(EntityRegistry2.createTileEntity(list.getCompound(i), world));
		}

		this.onReadNbt(tag);
	}

	public final void pruneComponents(World world, Random random, BoundingBox box) {
		Iterator iterator = this.components.iterator();

		while (iterator.hasNext()) {
			PieceRegistry piece;
			// A piece is dropped only when it overlaps box and addComponentParts returns false. Pieces
			// outside box are kept without calling addComponentParts.
			if ((piece = (PieceRegistry) iterator.next()).boundingBox.intersects(box) && !piece.addComponentParts(world, random, box)) {
				iterator.remove();
			}
		}

	}

	public boolean isValid() {
		return true;
	}

	public StructureStart(int chunkX, int chunkZ) {
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
	}

	/**
	 * Stores the chunk coordinates passed in rather than the fields, and needs generatorState
	 * already set.
	 */
	public final CompoundTag writeToNbt(int chunkX, int chunkZ) {
		CompoundTag tag;
		(tag = new CompoundTag()).setString(LiteralStrings.strings[347], EntityRegistry2.getEntityName(this));
		tag.setInt(StringTable4.strings[26], chunkX);
		tag.setInt(StringTable4.strings[27], chunkZ);
		tag.setIntArray(LangStrings.strings[392], this.generatorState.toBounds());
		ListTag list = new ListTag();
		Iterator iterator = this.components.iterator();

		while (iterator.hasNext()) {
			PieceRegistry piece = (PieceRegistry) iterator.next();
			list.add(piece.writeToNbt());
		}

		tag.setTag(StringTable4.strings[28], list);
		this.onWriteNbt(tag);
		return tag;
	}

	public final void updateBoundingBox() {
		this.generatorState = BoundingBox.empty();
		this.boundingBox = this.generatorState;

		Iterator iterator;
		for (iterator = this.components.iterator(); iterator.hasNext(); this.generatorState.union(((PieceRegistry) iterator.next()).boundingBox)) {
		}

	}

	public void onWriteNbt(CompoundTag tag) {
	}

	public StructureStart() {
	}

	/**
	 * Shifts the box and every piece vertically so the top lands at height: ySize+1, raised by a
	 * random amount up to 52 when smaller. With ySize 20, height is 21 plus 0 to 31, and each
	 * offset is height minus maxY.
	 */
	public final void offsetRandomly(Random random, int seaLevel) {
		int height = this.generatorState.getYSize() + 1;
		if (height < 53) {
			height += random.nextInt(53 - height);
		}

		int offsetY = height - this.generatorState.maxY;
		this.generatorState.offset(0, offsetY, 0);
		Iterator iterator = this.components.iterator();

		while (iterator.hasNext()) {
			((PieceRegistry) iterator.next()).boundingBox.offset(0, offsetY, 0);
		}

	}

	public void onReadNbt(CompoundTag tag) {
	}
}
