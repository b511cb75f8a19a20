/*
 * Tracks light-emitting entities and computes a dynamic light level for any block position from
 * them. updateLighting is called with a WorldGridRenderer and first registers emitting entities
 * from the world's pending list. It then takes each cached source, samples its position and
 * emission again, rebuilds the set of chunk sections near it and has the entry re-render.
 * getPackedLightAt and getPackedLight read that cached state and raise the low byte of a packed
 * light value. Every access to the source holder is wrapped in a synchronized block on it, and
 * getEmission works out each entity's level from its state and the items it carries.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class LightCache {

  /**
   * Time of the last accepted updateLighting pass; any call less than 50 ms after it does nothing.
   */
  private static long lastUpdateTime;
  private static LightSourceHolder cache;
  private static double maxDistanceSquared;
  private static double lightRange;
  private static int blockLightMax;

  private static int defaultLevel;
  private static int fullLevel;
  private static int partialLevel;
  private static int shadowLevel;

  private static int yOffset;
  private static int maxLevel;

  /**
   * Reflective accessor for the Block-typed field of NavigatorWrapper, read in getOpacity to get
   * the block held by such an item.
   */
  private static FieldAccessor transparentBlocks;

  static {
    lastUpdateTime = 0L;
    cache = new LightSourceHolder();
    lightRange = 7.5D;
    // Square of lightRange (7.5 × 7.5), so getMaxLight can test the range without a square root.
    maxDistanceSquared = 56.25D;
    blockLightMax = 8;

    defaultLevel = 8;
    fullLevel = 10;
    partialLevel = 13;
    shadowLevel = 8;

    yOffset = 15;
    maxLevel = 15;

    transparentBlocks = ReflectUtil.fieldAccessorOfType(NavigatorWrapper.class, Block.class);
  }

  public static void init() {
  }

  /**
   * Drops every source; listChanged is set together with each change to entryMap, here as in
   * updateLighting.
   */
  public static void clear() {
    synchronized (cache) {
      cache.entryMap.clear();
      cache.listChanged = true;
    }
  }

  public static void updateLighting(WorldGridRenderer render) {
    long currentTimeMillis;
    // At most one pass runs per 50 ms, and lastUpdateTime moves forward only when a pass runs.
    if ((currentTimeMillis = System.currentTimeMillis()) >= lastUpdateTime + 50L) {
      lastUpdateTime = currentTimeMillis;
      World world;
      synchronized (cache) {
        if ((world = render.world) != null) {
          for (Iterator iterator = world.pendingEntities.iterator(); iterator.hasNext(); ) {
            Entity entity = (Entity)iterator.next();
            // An entity that emits nothing but still has an entry is re-rendered through that
            // entry, which stays in the map.
            if (getEmission(entity) > 0) {
              int id = entity.entityId;
              // register a light source only once per entity
              if (cache.entryMap.get(id) == null) {
                cache.entryMap.put(id, new RenderChunkList(entity));
                cache.listChanged = true;
              }
            } else {
              int id2 = entity.entityId;
              RenderChunkList renderChunkList;
              if ((renderChunkList = cache.getEntry(id2)) != null) {
                renderChunkList.renderAll(render);
              }
            }
          }
        }


        if (cache.size() > 0) {
          List entries = cache.getEntryList();
          for (int i = 0; i < entries.size(); ++i) {
            RenderChunkList sourceEntry = (RenderChunkList)entries.get(i);

            long currentTime;
            // In throttled mode each source is refreshed at most every 500 ms, measured against
            // its own timestamp.
            if (Config2.isThrottled()) {
              if ((currentTime = System.currentTimeMillis()) < sourceEntry.timestamp + 500L) {
                continue;
              }
              sourceEntry.timestamp = currentTime;
            }

            // Position is shifted by half a block on x and z, and by -0.5 plus scale on y. The
            // entry's minX, minZ and maxZ hold the last x, y and z, and yLevel holds the last
            // emission.
            double posX = sourceEntry.parent.posX - 0.5D;
            double posY = sourceEntry.parent.posY - 0.5D + sourceEntry.scale;
            double posZ = sourceEntry.parent.posZ - 0.5D;
            int emission = getEmission(sourceEntry.parent);
            double deltaX = posX - sourceEntry.minX;
            double deltaY = posY - sourceEntry.minZ;
            double deltaZ = posZ - sourceEntry.maxZ;
            // Only a move of more than 0.1 on some axis, or a change of emission, triggers a
            // rebuild; smaller jitter leaves the entry and its chunks untouched.
            if (Math.abs(deltaX) > 0.1D || Math.abs(deltaY) > 0.1D
                    || Math.abs(deltaZ) > 0.1D || sourceEntry.yLevel != emission) {
              sourceEntry.minX = posX;
              sourceEntry.minZ = posY;
              sourceEntry.maxZ = posZ;
              sourceEntry.yLevel = emission;
              sourceEntry.dirty = false;
              World currentWorld;
              if ((currentWorld = render.world) != null) {
                // dirty records whether the block at the source is water; getMaxLight weakens such
                // sources.
                sourceEntry.dirty = currentWorld.sampleTile(MathHelper.floorDouble(posX),
                    MathHelper.floorDouble(posY),
                    MathHelper.floorDouble(posZ)) == Blocks.WATER;
              }

              HashSet chunks = new HashSet();
              if (emission > 0) {
                // Each axis picks the neighbour on the nearer half of the section: for x = 37, 37
                // & 15 = 5 is below 8, so WEST is chosen.
                Direction dirX =
                        (MathHelper.floorDouble(posX) & 15) >= 8 ? Direction.EAST :
                                Direction.WEST;
                Direction dirY =
                        (MathHelper.floorDouble(posY) & 15) >= 8 ? Direction.UP :
                                Direction.DOWN;
                Direction dirZ =
                        (MathHelper.floorDouble(posZ) & 15) >= 8 ? Direction.SOUTH :
                                Direction.NORTH;
                Direction mapped;
                // dirX is translated through ActionSwitchMap2.ordinalMap, and any value not
                // matched by a case falls back to DOWN.
                switch(ActionSwitchMap2.ordinalMap[dirX.ordinal()]) {
                  case 1:
                    mapped = Direction.UP;
                    break;
                  case 2:
                    mapped = Direction.DOWN;
                    break;
                  case 3:
                    mapped = Direction.SOUTH;
                    break;
                  case 4:
                    mapped = Direction.NORTH;
                    break;
                  case 5:
                    mapped = Direction.WEST;
                    break;
                  case 6:
                    mapped = Direction.EAST;
                    break;
                  default:
                    mapped = Direction.DOWN;
                }

                Direction sideDir = mapped;
                IntTriple blockPos =
                        new IntTriple(MathHelper.floorDouble(posX),
                                MathHelper.floorDouble(posY),
                                MathHelper.floorDouble(posZ));
                // origin of the 16x16x16 section holding the light source
                IntTriple origin = new IntTriple(MathHelper.floorDiv16(blockPos.x, 16) << 4,
                        MathHelper.floorDiv16(blockPos.y, 16) << 4,
                        MathHelper.floorDiv16(blockPos.z, 16) << 4);
                // Together with origin, these make eight positions, formed by offsetting along
                // sideDir, dirZ and dirY and along their combinations.
                IntTriple side = RenderChunkList.offsetTriple(origin, sideDir);
                IntTriple front = RenderChunkList.offsetTriple(origin, dirZ);
                IntTriple sideFront = RenderChunkList.offsetTriple(side, dirZ);
                IntTriple vertical;
                IntTriple verticalSide =
                        RenderChunkList.offsetTriple(vertical = RenderChunkList.offsetTriple(origin, dirY), sideDir);
                IntTriple verticalFront = RenderChunkList.offsetTriple(vertical, dirZ);
                IntTriple verticalSideFront = RenderChunkList.offsetTriple(verticalSide, dirZ);
                // Each call gets the entry's old chunk set and the fresh set being filled for the
                // new position.
                RenderChunkList.spreadLightTo(render, origin, sourceEntry.chunks, chunks);
                RenderChunkList.spreadLightTo(render, side, sourceEntry.chunks, chunks);
                RenderChunkList.spreadLightTo(render, front, sourceEntry.chunks, chunks);
                RenderChunkList.spreadLightTo(render, sideFront, sourceEntry.chunks, chunks);
                RenderChunkList.spreadLightTo(render, vertical, sourceEntry.chunks, chunks);
                RenderChunkList.spreadLightTo(render, verticalSide, sourceEntry.chunks, chunks);
                RenderChunkList.spreadLightTo(render, verticalFront, sourceEntry.chunks, chunks);
                RenderChunkList.spreadLightTo(render, verticalSideFront, sourceEntry.chunks, chunks);
              }

              // Runs while chunks still holds the previous set; the new set replaces it only after
              // this call.
              sourceEntry.renderAll(render);
              sourceEntry.chunks = chunks;
            }
          }
        }
      }
    }

  }

  /**
   * Re-renders each source, then clears the list returned by getEntryList.
   */
  public static void updateAll(WorldGridRenderer render) {
    synchronized (cache) {
      List entries = cache.getEntryList();
      for (int i = 0; i < entries.size(); ++i) {
        ((RenderChunkList)entries.get(i)).renderAll(render);
      }

      entries.clear();
    }
  }

  public static void updateEntry(Entity entity, WorldGridRenderer render) {
    synchronized (cache) {
      RenderChunkList renderChunkList;
      if ((renderChunkList = cache.getEntry(entity.entityId)) != null) {
        renderChunkList.renderAll(render);
      }
    }
  }

  public static int getSize() {
    int size;
    synchronized (cache) {
      size = cache.size();
    }
    return size;
  }

  /**
   * Returns the brightest contribution over all sources with a positive level, fading linearly to
   * zero at lightRange. Example: a source of level 15 at distance 3 gives (1 - 3/7.5) × 15 = 9.
   */
  private static double getMaxLight(int x, int y, int z) {
    double maxLight = 0.0D;
    synchronized (cache) {
      List entries = cache.getEntryList();

      for (int i = 0; i < entries.size(); ++i) {
        RenderChunkList entry = (RenderChunkList)entries.get(i);
        int level;
        if ((level = entry.yLevel) > 0) {
          double sourceX = entry.minX;
          double sourceY = entry.minZ;
          double sourceZ = entry.maxZ;
          double deltaX = x - sourceX;
          double deltaY = y - sourceY;
          double deltaZ = z - sourceZ;
          double distanceSquared = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;
          // When chunk rebuild is not allowed, a source in water loses 2 levels and its squared
          // distance is doubled, which cuts its reach to 7.5/√2, about 5.3 blocks.
          if (entry.dirty && !Config2.isChunkRebuildAllowed()) {
            level = Config2.limit(level - 2, 0, 15);
            distanceSquared *= 2.0D;
          }

          double light;
          if (distanceSquared <= maxDistanceSquared &&
                  (light = (1.0D - Math.sqrt(distanceSquared) / lightRange) * level) > maxLight) {
            maxLight = light;
          }
        }
      }
    }

    return Config2.limit(maxLight, 0.0D, 15.0D);
  }

  public static int computeLightLevel(int x, int y, int z, int packed) {
    return getPackedLightAt(x, y, z, packed);
  }

  public static int getPackedLightAt(int x, int y, int z, int packed) {
    return packLevel(getMaxLight(x, y, z), packed);
  }

  /**
   * The level is scaled by 16 and written into the low byte only if it is brighter than the value
   * already there; the higher bits are kept. Example: level 9 gives 144, which replaces a low byte
   * of 64 but not one of 200. Level 15 gives 240, so levels up to 15 fit in the byte.
   */
  private static int packLevel(double level, int packed) {
    if (level > 0.0D) {
      int scaled;
      if ((scaled = (int)(level * 16.0D)) > (packed & 255)) {
        packed = packed & -256 | scaled;
      }
    }

    return packed;
  }

  public static int getPackedLight(Entity entity, int i) {
    return packLevel(getEmission(entity), i);
  }

  /**
   * Maps an item stack to a light level: the getLightOpacity value of the wrapped block, fixed
   * values for blaze, glowstone and prismarine items, and half the beacon's value (integer
   * division) for a nether star. Null and any other item give 0.
   */
  private static int getOpacity(ItemStack stack) {
    if (stack == null) {
      return 0;
    } else {
      Item item;
      Block block;
      if ((item = stack.item) instanceof NavigatorWrapper &&
              (block = (Block)ReflectUtil.getFieldValue((NavigatorWrapper)item, transparentBlocks)) != null) {
        return block.getLightOpacity();
      } else if (item == GameItems.LAVA_BUCKET) {
        return Blocks.LAVA.getLightOpacity();
      } else if (item == GameItems.BLAZE_ROD || item == GameItems.BLAZE_POWDER) {
        return 10;
      } else if (item == GameItems.GLOWSTONE_DUST) {
        return 8;
      } else if (item == GameItems.PRISMARINE_CRYSTALS) {
        return 8;
      } else {
        return item == GameItems.NETHER_STAR ? Blocks.BEACON.getLightOpacity() /
                2 : 0;
      }
    }
  }

  /**
   * Checks run in order and the first match wins. So a player with player light disabled gets 0
   * even when wet or burning, and an exploder gets 15 only while its creeper state is positive.
   */
  public static int getEmission(Entity entity) {
    if (entity == Config2.getClientSession().player && !Config2.isPlayerLightEnabled()) {
      return 0;
    } else if (entity.isWetOrFire()) {
      return 15;
    } else if (entity instanceof ArrowEntity) {
      return 15;
    } else if (entity instanceof Particle) {
      return 15;
    } else if (entity instanceof FlyingMob) {
      FlyingMob flyingMob;
      return (flyingMob = (FlyingMob)entity).hasFlyingFlag() ? 15 : 10;
    } else if (entity instanceof SlimeEntity) {
      SlimeEntity slime;
      return (slime = (SlimeEntity)entity).slimeScale > 0.6D ? 13 : 8;
    } else {
      ExploderMob exploder;
      if (entity instanceof ExploderMob && (exploder = (ExploderMob)entity).getCreeperState() > 0) {
        return 15;
      } else if (entity instanceof LivingEntity) {
        LivingEntity s = (LivingEntity)entity;
        // A living entity takes the brighter of its held item and armor slot 4.
        return Math.max(getOpacity(s.getHeldItem()), getOpacity(s.getArmorItem(4)));
      } else if (entity instanceof Balloon) {
        return getOpacity(getBlockState((Balloon)entity));
      } else {
        return 0;
      }
    }
  }

  private static ItemStack getBlockState(Balloon balloon) {
    // A balloon's light comes from the item in slot 10 of its stack source.
    return balloon.stackSource.getSlot(10);
  }
}
