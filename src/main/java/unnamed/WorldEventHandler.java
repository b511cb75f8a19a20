/*
 * Turns events in one server world into packets for its players. Sound and block-event callbacks
 * hand packets to the server's player list, which filters by distance, dimension or an excluded
 * entity. Single block changes are queued on the world's per-chunk watch entries. Entity additions
 * and removals register or drop entities in the world's tracker.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class WorldEventHandler implements WorldEventListener {

	private MinecraftServer server;
	private ServerWorld serverWorld;

	public WorldEventHandler(MinecraftServer MinecraftServer, ServerWorld World) {
		server = MinecraftServer;
		serverWorld = World;
	}

	@Override
	public final void playSound(AbstractLivingEntity livingEntity, String string, double d, double d1, double d2, float f, float f1) {
		// The send radius is 16, scaled by volume above 1: f of 2.5 gives 40, while 0.5 still
		// gives 16. The emitting entity is left out.
		server.playerList.sendToAllNearExcept(livingEntity, d, d1, d2,
				f > 1.0F ? 16 * f : 16.0,
				serverWorld.chunkLoader.dimensionId,
				new NamedSoundPacket(string, d, d1, d2, f, f1));
	}

	@Override
	public final void playSoundAt(String name, double d, double d1, double d2, float f, float f1) {
		server.playerList.sendToAllNear(d, d1, d2,
				f > 1.0F ? 16 * f : 16.0D,
				serverWorld.chunkLoader.dimensionId,
				new NamedSoundPacket(name, d, d1, d2, f, f1));
	}

	@Override
	public final void onBlockChange(int x, int y, int z) {
		// x >> 4 and z >> 4 give the chunk column, so x = -1 falls in chunk -1. When no entry
		// comes back, the change is dropped.
		ChunkWatchEntry chunk = serverWorld.playerChunkManager.getTileOrCreate(x >> 4, z >> 4, false);
		if(chunk != null) {
			x &= 15;
			z &= 15;
			ChunkWatchEntry entry = chunk;
			// Only the first pending change puts the entry on the world's list, because later
			// changes find the count above zero.
			if(chunk.updateCount == 0) {
				LightingEngine.chunks(entry.world).add(entry);
			}

			// This marks the 16-high section holding y, even once the queue is full: y = 70 sets
			// bit 4, value 16.
			entry.sectionBitmask |= 1 << (y >> 4);
			// at most 64 distinct packed local positions are queued per chunk
			if(entry.updateCount < 64) {
				// Local x goes into bits 12-15, z into bits 8-11 and y into the low byte: x 3, z
				// 5, y 70 gives 12288 + 1280 + 70 = 13638.
				short packed = (short)(x << 12 | z << 8 | y);

				for(int index = 0; index < entry.updateCount; ++index) {
					if(entry.packedPositions[index] == packed) {
						return;
					}
				}

				entry.packedPositions[entry.updateCount++] = packed;
			}

		}
	}

	@Override
	public final void onNearbyBlockChange(int x, int y, int z, int id, int meta) {
		for (ServerPlayer player : (List<ServerPlayer>) server.playerList.players) {
			ServerPlayer mp = player;
			// This skips players in other worlds and the player whose entity id equals x, and
			// measures distance from the point (y, z, id).
			if(player != null && player.world == serverWorld && player.entityId != x) {
				double xD = y - player.posX;
				double yD = z - player.posY;
				double zD = id - player.posZ;
				// A squared distance under 1024 means within 32 of that point.
				if(xD * xD + yD * yD + zD * zD < 1024.0)
				{
					mp.playerConnection.add(new SignPacket(x, y, z, id, meta));
				}

			}
		}
	}

	@Override
	public final void broadcastBlockEvent(int eventId, int x, int y, int z, int data) {
		// Goes to every player on the server, with no distance or dimension filter.
		server.playerList.sendToAll(new ChunkDataPacket(eventId, x, y, z, data, true));
	}

	@Override
	public final void sendBlockEvent(String name, double x, double y, double z, double dx, double dy, double dz) {
	}

	@Override
	public final void sendBlockEvent(AbstractLivingEntity entity, int eventId, int x, int y, int z, int data) {
		// Reaches players within 64 in this dimension, leaving out the given entity.
		server.playerList.sendToAllNearExcept(entity, x, y, z, 64.0D,
				serverWorld.chunkLoader.dimensionId, new ChunkDataPacket(eventId, x, y, z, data, false));
	}

	@Override
	public final void onEntityAdded(Entity entity) {
		WorldRegion tracker = serverWorld.entityTracker;
		Entity p1 = entity;
		WorldRegion mw = tracker;

		// The first matching instanceof picks the three track arguments, so test order decides the
		// result for an entity matching several types. An entity matching none is not tracked.
		if(p1 instanceof ServerPlayer) {
			mw.track(p1, 512, 2, false);
			ServerPlayer p2 = (ServerPlayer)p1;
			// Each tracked entry other than the new player's own is updated for that player right
			// away.
			Iterator p3 = mw.entries.iterator();

			while(p3.hasNext()) {
				TrackerEntry p4 = (TrackerEntry)p3.next();
				if(p4.entity != p2) {
					p4.updatePlayer(p2);
				}
			}
		} else if(p1 instanceof FishingHook) {
			mw.track(p1, 64, 5, true);
		} else if(p1 instanceof ArrowEntity) {
			mw.track(p1, 64, 20, false);
		} else if(p1 instanceof ProjectileEntity) {
			mw.track(p1, 64, 10, false);
		} else if(p1 instanceof Fireball) {
			mw.track(p1, 64, 10, false);
		} else if(p1 instanceof EntitySprite) {
			mw.track(p1, 64, 10, true);
		} else if(p1 instanceof ThrownProjectile) {
			mw.track(p1, 64, 10, true);
		} else if(p1 instanceof SquidEntity) {
			mw.track(p1, 64, 4, true);
		} else if(p1 instanceof AmbientEffectEntity) {
			mw.track(p1, 64, 10, true);
		} else if(p1 instanceof AreaEffectCloud) {
			mw.track(p1, 64, 10, true);
		} else if(p1 instanceof ItemBurstEntity) {
			mw.track(p1, 64, 10, true);
		} else if(p1 instanceof Missile) {
			mw.track(p1, 64, 10, true);
		} else if(p1 instanceof Balloon) {
			mw.track(p1, 64, 20, true);
		} else if(p1 instanceof RailCart) {
			mw.track(p1, 80, 3, true);
		} else if(p1 instanceof RowBoat) {
			mw.track(p1, 80, 3, true);
		} else if(p1 instanceof Chicken) {
			mw.track(p1, 64, 3, true);
		} else if(p1 instanceof FlockingCreature) {
			mw.track(p1, 80, 3, false);
		} else if(p1 instanceof AmbientFlyer) {
			mw.track(p1, 80, 3, false);
		} else if(p1 instanceof AbstractMob) {
			mw.track(p1, 80, 3, true);
		} else if(p1 instanceof SegmentedFlyingEntity) {
			mw.track(p1, 160, 3, true);
		} else if(p1 instanceof Particle) {
			mw.track(p1, 160, 10, true);
		} else if(p1 instanceof Arrow) {
			mw.track(p1, 160, 20, true);
		} else if(p1 instanceof HangingEntity) {
			mw.track(p1, 160, Integer.MAX_VALUE, false);
		} else if(p1 instanceof ExperienceOrb) {
			mw.track(p1, 160, 20, true);
		} else if(p1 instanceof HoppingMob) {
			mw.track(p1, 256, Integer.MAX_VALUE, false);
		}
	}

	@Override
	public final void onEntityRemoved(Entity entity) {
		serverWorld.entityTracker.untrackEntity(entity);
	}

	/**
	 * This callback and the ones after it, like the string-named sendBlockEvent above, have empty
	 * bodies and send nothing.
	 */
	@Override
	public final void onBlockUpdate(int x1, int y1, int z1, int x2, int y2, int z2) {
	}

	@Override
	public final void onBlockBreak(int x, int y, int z) {
	}

	@Override
	public final void onWorldSave() {
	}

	@Override
	public final void onSoundEvent(String name, int x, int y, int z) {
	}
}
