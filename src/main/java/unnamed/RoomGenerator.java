/*
 * Chooses and places the next structure piece at a given spot for a start piece: tryPlaceRoom adds
 * a road piece, and tryPlaceCorridor makes a weighted pick among the start's remaining piece
 * types, with a corridor as fallback. Both reject positions more than 112 blocks from the start's
 * minimum corner or beyond a depth limit. Both accept a candidate only when the start's layout
 * allows a circle around its centre. Accepted pieces go into the shared list and into the start's
 * children or pending list.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class RoomGenerator {

    // The names the roads use: a building or lamp beside a road, and a further road.
    public static PieceRegistry addComponent(StructurePiece start, List list, Random random, int x, int y, int z, int direction, int depth) {
        return tryPlaceCorridor((StartPiece) start, list, random, x, y, z, direction, depth);
    }

    public static PieceRegistry addRoad(StructurePiece start, List list, Random random, int x, int y, int z, int direction, int depth) {
        return tryPlaceRoom((StartPiece) start, list, random, x, y, z, direction, depth);
    }
    
    /**
     * Depth may exceed the start's own depth by at most 3, and a returned box is used only when
     * its maxX is above 10.
     */
    public static PieceRegistry tryPlaceRoom(final StartPiece piece, final List list, final Random random, final int x, final int y, final int z, final int direction, final int depth) {
        if (depth <= 3 + piece.depth && Math.abs(x - piece.boundingBox.minX) <= 112 && Math.abs(z - piece.boundingBox.minZ) <= 112) {
            final BoundingBox boundingBox;
            if ((boundingBox = VillageRoadPiece.createRandomPiece(list, random, x, y, z, direction)) != null && boundingBox.maxX > 10) {
                final VillageRoadPiece start = new VillageRoadPiece(piece, depth, random, boundingBox, direction);
                // Worked example: minX 0, maxX2 20, minZ 0, maxZ 10 gives centre (10, 5), span 20
                // and a checked radius of 20/2+4 = 14.
                final int centerX = (start.boundingBox.minX + start.boundingBox.maxX2) / 2;
                final int centerZ = (start.boundingBox.minZ + start.boundingBox.maxZ) / 2;
                final int spanX = start.boundingBox.maxX2 - start.boundingBox.minX;
                final int spanZ = start.boundingBox.maxZ - start.boundingBox.minZ;
                final int span = spanX > spanZ ? spanX : spanZ;
                if (piece.layout.canPlace(centerX, centerZ, span / 2 + 4, SlimeChunkSpawner.spawnTypes)) {
                    list.add(start);
                    // Roads go to children, while tryPlaceCorridor results go to pending.
                    piece.children.add(start);
                    return start;
                }
            }
        }
        return null;
    }
    
    public static PieceRegistry tryPlaceCorridor(final StartPiece piece, final List list, final Random random, final int x, final int y, final int z, final int direction, final int depth) {
        // Unlike roads, this depth limit is absolute: 50.
        if (depth <= 50 && Math.abs(x - piece.boundingBox.minX) <= 112 && Math.abs(z - piece.boundingBox.minZ) <= 112) {
            final int nextDepth = depth + 1;
            int totalWeight = 0;
            int canSpawn = 0;
            // Every type's weight counts toward the total, but picking happens only if at least
            // one type has a positive limit not yet reached.
            for (final TypeInfo typeInfo : (List<TypeInfo>) piece.pieces) {
                if (typeInfo.sortIndex > 0 && typeInfo.placed < typeInfo.sortIndex) {
                    canSpawn = 1;
                }
                totalWeight += typeInfo.flags;
            }
            StructurePiece result;
            found: {
                // With no such type, weightLimit is -1 and the method returns null without trying
                // the corridor fallback.
                final int weightLimit = (canSpawn != 0) ? totalWeight : -1;
                if (weightLimit > 0) {
                    // weighted pick among the piece types, up to five attempts
                    for (int attempt = 0; attempt < 5; ++attempt) {
                        // Subtracting weights in list order picks a type: with weights 3 and 5, a
                        // roll of 4 leaves 1 after the first type and -4 after the second, so the
                        // second type is chosen.
                        int roll = random.nextInt(weightLimit);
                        for (final TypeInfo typeInfo : (List<TypeInfo>) piece.pieces) {
                            if ((roll -= typeInfo.flags) < 0) {
                                // A type at its limit, or the same type as the last one placed
                                // while other types remain, ends this attempt and starts the next
                                // roll.
                                if ((typeInfo.sortIndex != 0 && typeInfo.placed >= typeInfo.sortIndex)
                                        || typeInfo == piece.spec && piece.pieces.size() > 1) {
                                    break;
                                }
                                Object created = null;
                                final Class<?> clazz = typeInfo.type;
                                // When the chosen type's factory returns null, roll stays
                                // negative, so the following types in the list are tried in turn
                                // within this attempt.
                                if (clazz == HouseComponent.class) {
                                    created = HouseComponent.createPiece(piece, list, random, x, y, z, direction, nextDepth);
                                }
                                else if (clazz == FarmPiece.class) {
                                    created = FarmPiece.createPiece(piece, list, random, x, y, z, direction, nextDepth);
                                }
                                else if (clazz == StablePiece.class) {
                                    created = StablePiece.createPiece(piece, list, random, x, y, z, direction, nextDepth);
                                }
                                else if (clazz == WellPiece.class) {
                                    created = WellPiece.createPiece(piece, list, random, x, y, z, direction, nextDepth);
                                }
                                else if (clazz == PieceTypeD.class) {
                                    created = PieceTypeD.createPiece(piece, list, random, x, y, z, direction, nextDepth);
                                }
                                else if (clazz == VillageHousePiece.class) {
                                    created = VillageHousePiece.createPiece(piece, list, random, x, y, z, direction, nextDepth);
                                }
                                else if (clazz == RandomBlockPiece.class) {
                                    created = RandomBlockPiece.createPiece(piece, list, random, x, y, z, direction, nextDepth);
                                }
                                else if (clazz == ColorScheme.class) {
                                    created = ColorScheme.createPiece(piece, list, random, x, y, z, direction, nextDepth);
                                }
                                else if (clazz == CastlePiece.class) {
                                    created = CastlePiece.createPiece(piece, list, random, x, y, z, direction, nextDepth);
                                }
                                final StructurePiece structurePiece;
                                if ((structurePiece = (StructurePiece) created) != null) {
                                    ++typeInfo.placed;
                                    // Recorded so the next pick avoids repeating this type.
                                    piece.spec = typeInfo;
                                    if (typeInfo.sortIndex != 0 && typeInfo.placed >= typeInfo.sortIndex) {
                                        // Leaving the loop follows the removal at once, so
                                        // iteration never resumes over the changed list.
                                        piece.pieces.remove(typeInfo);
                                    }
                                    result = structurePiece;
                                    break found;
                                }
                            }
                        }
                    }
                    // no piece type could be placed: fall back to a corridor
                    final BoundingBox boundingBox;
                    // Reached only after five attempts found no piece.
                    if ((boundingBox = CorridorPiece.createPieceIfClear(list, x, y, z, direction)) != null) {
                        result = new CorridorPiece(piece, nextDepth, random, boundingBox, direction);
                    }
                    else {
                        result = null;
                    }
                }
                else {
                    result = null;
                }
            }
            if (result != null) {
                final int centerX = (result.boundingBox.minX + result.boundingBox.maxX2) / 2;
                final int centerZ = (result.boundingBox.minZ + result.boundingBox.maxZ) / 2;
                final int spanX = result.boundingBox.maxX2 - result.boundingBox.minX;
                final int spanZ = result.boundingBox.maxZ - result.boundingBox.minZ;
                final int span = spanX > spanZ ? spanX : spanZ;
                // Same radius check as in tryPlaceRoom, centred on the chosen piece.
                if (piece.layout.canPlace(centerX, centerZ, span / 2 + 4, SlimeChunkSpawner.spawnTypes)) {
                    list.add(result);
                    piece.pending.add(result);
                    return result;
                }
            }
        }
        return null;
    }
}
