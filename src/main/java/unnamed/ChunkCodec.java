/*
 * Serializes a chunk into a CompoundTag and builds a ChunkHeader back from one. writeChunk stores
 * the header fields and the payload. It then scans eight 16-high sections and writes, for each
 * non-empty section, its block bytes and three 4-bit layers in section-local order. It adds a
 * 16×16 biome table sampled from the BiomeGenerator and up to three tag references. readChunk
 * takes the coordinates, blocks, layers, payload, flags and references from top-level keys of the
 * tag.
 */
package unnamed;

public final class ChunkCodec {

	private SettingsScreen  metadata;
	private ArmSwingAnimator2 heightMap;
	private SkyLightMap skyLight;

	public static void writeChunk(ChunkHeader chunk, CompoundTag tag, BiomeGenerator biomeSource) {
		tag.put(LiteralStrings.strings[450], chunk.offset);
		tag.put(LiteralStrings.strings[451], chunk.length);
		tag.put(LiteralStrings.strings[453], chunk.timestamp);
		// Each payload byte is widened to an int with its sign kept, so byte -1 is stored as -1.
		int[] payloadInts = new int[chunk.payload.length];

		for (int i = 0; i < chunk.payload.length; ++i) {
			payloadInts[i] = chunk.payload[i];
		}

		tag.put(LiteralStrings.strings[454], payloadInts);
		tag.put(LiteralStrings.strings[455], chunk.compressed);
		ListTag sections = new ListTag();

		// Eight sections of 16 rows cover heights 0 to 127, and section 3 covers heights 48 to 63.
		for (int sectionY = 0; sectionY < 8; ++sectionY) {
			boolean empty = true;

			int x;
			byte block;
			// chunk blocks are indexed x << 11 | z << 7 | y
			scan:
			for (x = 0; x < 16 && empty; ++x) {
				for (int y = 0; y < 16 && empty; ++y) {
					for (int z = 0; z < 16; ++z) {
						// Addition binds tighter than shift and or, so x=1, z=2, y=5 in section 1
						// gives 2048|256|21 = 2325.
						block = chunk.checksum[x << 11 | z << 7 | y + (sectionY << 4)];
						// One nonzero byte marks the section non-empty, and an all-zero section is
						// left out of the list.
						if (block != 0) {
							empty = false;
							break scan;
						}
					}
				}
			}

			if (!empty) {
				byte[] blocks = new byte[4096];
				PackedNibbleArray sixthPacked = new PackedNibbleArray(4096, 4);
				PackedNibbleArray secondPacked = new PackedNibbleArray(4096, 4);
				PackedNibbleArray fourthPacked = new PackedNibbleArray(4096, 4);

				for (x = 0; x < 16; ++x) {
					for (int y = 0; y < 16; ++y) {
						for (int z = 0; z < 16; ++z) {
							block = chunk.checksum[x << 11 | z << 7 | y + (sectionY << 4)];
							// The section array is reordered to y<<8|z<<4|x, so x=1, z=2, y=5
							// lands at index 1313.
							blocks[y << 8 | z << 4 | x] = block;
							// Each layer is read at absolute height and written at section-local
							// y.
							sixthPacked.set(x, y, z, chunk.sixthRef.getNibble(x, y + (sectionY << 4), z));
							secondPacked.set(x, y, z, chunk.secondRef.getNibble(x, y + (sectionY << 4), z));
							fourthPacked.set(x, y, z, chunk.fourthRef.getNibble(x, y + (sectionY << 4), z));
						}
					}
				}

				CompoundTag section;
				(section = new CompoundTag()).put(LiteralStrings.strings[458], (byte) sectionY);
				section.put(LiteralStrings.strings[459], blocks);
				section.put(LiteralStrings.strings[461], sixthPacked.data);
				section.put(LiteralStrings.strings[463], secondPacked.data);
				section.put(LiteralStrings.strings[462], fourthPacked.data);
				sections.add(section);
			}
		}

		tag.put(LiteralStrings.strings[446], sections);
		byte[] biomes = new byte[256];

		for (int x = 0; x < 16; ++x) {
			for (int z = 0; z < 16; ++z) {
				// The low four bits of offset<<4 are zero, so or-ing x adds it: offset 2 and x 3
				// give world x 35.
				biomes[z << 4 | x] = (byte) biomeSource.getBiomeAt(chunk.offset << 4 | x, chunk.length << 4 | z).biomeId;
			}
		}

		tag.put(LiteralStrings.strings[464], biomes);
		tag.put(LiteralStrings.strings[465], chunk.firstRef);
		tag.put(LiteralStrings.strings[466], chunk.thirdRef);
		// This reference is written only when present. readChunk reads it back without such a
		// check.
		if (chunk.fifthRef != null) {
			tag.put(LiteralStrings.strings[473], chunk.fifthRef);
		}
	}

	public static ChunkHeader readChunk(CompoundTag tag) {
		int x = tag.getInt(LiteralStrings.strings[450]);
		int z = tag.getInt(LiteralStrings.strings[451]);
		ChunkHeader chunk;
		(chunk = new ChunkHeader(x, z)).checksum = tag.getByteArray(LiteralStrings.strings[459]);
		chunk.sixthRef = new NibbleArray(tag.getByteArray(LiteralStrings.strings[461]), 7);
		chunk.secondRef = new NibbleArray(tag.getByteArray(LiteralStrings.strings[463]), 7);
		chunk.fourthRef = new NibbleArray(tag.getByteArray(LiteralStrings.strings[462]), 7);
		chunk.payload = tag.getByteArray(LiteralStrings.strings[454]);
		chunk.compressed = tag.getBoolean(LiteralStrings.strings[455]);
		chunk.firstRef = tag.getTag(LiteralStrings.strings[465], 10);
		chunk.thirdRef = tag.getTag(LiteralStrings.strings[466], 10);
		chunk.fifthRef = tag.getTag(LiteralStrings.strings[473], 10);

		// If the timestamp entry is not a long, getLong throws ClassCastException and the value is
		// read as an int instead.
		try {
			chunk.timestamp = tag.getLong(LiteralStrings.strings[453]);
		} catch (ClassCastException e) {
			chunk.timestamp = tag.getInt(LiteralStrings.strings[453]);
		}

		return chunk;
	}
}
