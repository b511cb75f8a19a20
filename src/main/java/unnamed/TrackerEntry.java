/*
 * Keeps one entity's clients in step with the server. It decides which players see the entity,
 * spawns it for them, and sends movement, rotation, velocity, mount and metadata changes. tick
 * drives the work. On the first call, and later whenever the entity has moved more than 4 blocks,
 * it runs updatePlayer for every listed player; updatePlayer adds players who are in range and
 * visible and sends them the spawn bundle, or drops players who are out of range. The last
 * position, angles and motion sent are kept in fields, and tick compares the entity against them
 * so that only changes past a threshold are sent. Equality and hashing use the entity id.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class TrackerEntry {
   /**
    * lastX, lastY and lastZ hold the entity's position at the last player-set refresh; tick
    * measures movement from this point to decide when to rerun updatePlayers.
    */
   private double lastY;
   private int trackedZFixed;
   /**
    * Set after a tick spent mounted, so the next unmounted move goes out as a full-position
    * packet; cleared after that send.
    */
   private boolean teleported;
   /**
    * Last pitch sent, in 256-per-turn steps. It is floored but not wrapped, so it can fall outside
    * 0..255.
    */
   private int pitchIndex;
   /**
    * The players currently receiving this entity's updates; only updatePlayer adds or removes
    * members.
    */
   public Set trackingPlayers = new HashSet<>();
   private int yawIndex;
   /**
    * True only on ticks where the player set was refreshed; reset at the start of every tick.
    */
   public boolean moved;
   /**
    * Half-width in blocks of a square on X and Z, not a circle, within which players track the
    * entity.
    */
   private int trackingRange;
   /**
    * lastMotionX, lastMotionY and lastMotionZ are the velocity last sent; tick sends a new
    * velocity only when the entity's motion differs enough from them.
    */
   private double lastMotionY;
   private int headYawIndex;
   /**
    * Tick interval between movement sends. It is used as a modulus, so zero would throw
    * ArithmeticException in tick.
    */
   private int updateFrequency;
   private int ticks;
   /**
    * Counts relative-move sends. Once it passes 400, a full-position packet is sent and the count
    * resets, so clients get an absolute position regularly.
    */
   private int packetsSent;
   /**
    * False until the first refresh, so the first tick always refreshes the player set; after that
    * a refresh needs real movement.
    */
   private boolean forceUpdate;
   private double lastZ;
   public Entity entity;
   private double lastMotionX;
   private double lastX;
   private RandomPlacementFeature featureRef;
   /**
    * When false, no velocity-change packets go to trackers from tick, and new trackers get no
    * separate velocity packet.
    */
   private boolean sendVelocity;
   /**
    * trackedXFixed, trackedYFixed and trackedZFixed hold the last position sent, in units of 1/32
    * block. They advance only when a position is sent, so small steps add up until they cross the
    * threshold.
    */
   private int trackedXFixed;
   /**
    * The mount seen when the last attach was sent; a different mount triggers a new attach.
    */
   private Entity lastRiding;
   private int trackedYFixed;
   private static Logger LOGGER = LogManager.getLogger();
   private double lastMotionZ;

   /**
    * Each element is cast to ServerPlayer, so the list must hold only ServerPlayer objects.
    */
   public final void updatePlayers(List players) {
      for(int i = 0; i < players.size(); ++i) {
         this.updatePlayer((ServerPlayer)players.get(i));
      }

   }

   /**
    * Runs once per server tick with the player list. The order is: refresh the player set, sync
    * the mount, send movement or map data, bump the tick counter, then flush any forced velocity.
    */
   public final void tick(List players) {
      this.moved = false;
      // Example with forceUpdate already true: an entity 3,0,3 blocks from the saved point gives
      // 18 > 16 and refreshes, while 2,2,2 gives 12 and does not.
      if (!this.forceUpdate || this.entity.distanceSq(this.lastX, this.lastY, this.lastZ) > 16.0) {
         this.lastX = this.entity.posX;
         this.lastY = this.entity.posY;
         this.lastZ = this.entity.posZ;
         this.forceUpdate = true;
         this.moved = true;
         this.updatePlayers(players);
      }

      // A change of mount is sent at once; while mounted, the attachment is resent every 60 ticks,
      // to a riding player too, whose own attach at login comes before its mount exists there.
      if (this.lastRiding != this.entity.ridingEntity || this.entity.ridingEntity != null && this.ticks % 60 == 0) {
         this.lastRiding = this.entity.ridingEntity;
         // Goes through sendPacket, so a player entity also receives its own attachment.
         this.sendPacket(new AttachEntityPacket(0, this.entity, this.entity.ridingEntity));
      }

      // On every tenth tick a ProjectileEntity skips the movement branch for that tick. On its
      // other ticks it moves like any other entity.
      if (this.entity instanceof ProjectileEntity && this.ticks % 10 == 0) {
         ProjectileEntity frame = (ProjectileEntity)this.entity;
         ItemStack stack;
         if ((stack = frame.getPrimary()) != null) {
            if (stack.item instanceof ItemMap) {
               ItemMap filledMap = GameItems.mapItem;
               MapData mapData = ItemMap.getOrCreateMapData(stack, this.entity.world);
               // Map data goes to every player passed in, not only to the trackers, and each one
               // is cast to ServerPlayer.
               for (AbstractLivingEntity trackedPlayer : (List<AbstractLivingEntity>)players) {
                  ServerPlayer player = (ServerPlayer)trackedPlayer;
                  mapData.addPlayer(player, stack);
                  Packet mapPacket;
                  // A null result means there is nothing to send to that player this time.
                  if ((mapPacket = GameItems.mapItem.createPass(stack, this.entity.world, player)) != null) {
                     player.playerConnection.sendPacket(mapPacket);
                  }
               }
            }
         }

         this.syncMetadata();
      } else {
         // Example with updateFrequency 3: movement is sent on ticks 0, 3, 6 and so on. It is also
         // sent at once when the airborne flag is set or the metadata is dirty.
         if (this.ticks % this.updateFrequency == 0 || this.entity.airborne || this.entity.entryKindSource.dirty) {
            // positions travel as fixed-point values (x32), angles as bytes (256 steps per turn)
            if (this.entity.ridingEntity == null) {
               ++this.packetsSent;
               int x = this.entity.headYawFixedSource.toFixed(this.entity.posX);
               int y = MathHelper2.floorDouble(this.entity.posY * 32.0);
               int z = this.entity.headYawFixedSource.toFixed(this.entity.posZ);
               int yaw = MathHelper2.floorFloat(this.entity.rotationYaw * 256.0F / 360.0F);
               int pitch = MathHelper2.floorFloat(this.entity.rotationPitch * 256.0F / 360.0F);
               int dx = x - this.trackedXFixed;
               int dy = y - this.trackedYFixed;
               int dz = z - this.trackedZFixed;
               Packet movePacket = null;
               // A change of 4 units is 1/8 block: dx 3 sends nothing, dx 4 counts. Every 60th
               // tick counts as changed, so a still entity's position is still resent.
               boolean positionChanged = Math.abs(dx) >= 4 || Math.abs(dy) >= 4 || Math.abs(dz) >= 4 || this.ticks % 60 == 0;
               // Four steps is 4 × 360 / 256 = 5.625 degrees.
               boolean rotationChanged = Math.abs(yaw - this.yawIndex) >= 4 || Math.abs(pitch - this.pitchIndex) >= 4;
               // On tick 0 only ArrowEntity entities get a move packet.
               if (this.ticks > 0 || this.entity instanceof ArrowEntity) {
                  // relative moves fit in a byte; otherwise a full position is sent
                  if (dx >= -128 && dx < 128 && dy >= -128 && dy < 128 && dz >= -128 && dz < 128 && this.packetsSent <= 400 && !this.teleported) {
                     // Picks the smallest packet that carries what changed; if nothing changed,
                     // movePacket stays null and nothing is sent.
                     if (positionChanged && rotationChanged) {
                        movePacket = new ByteDataPacket(this.entity.entityId, (byte)dx, (byte)dy, (byte)dz, (byte)yaw, (byte)pitch);
                     } else if (positionChanged) {
                        movePacket = new ByteTriplePacket(this.entity.entityId, (byte)dx, (byte)dy, (byte)dz);
                     } else if (rotationChanged) {
                        movePacket = new ByteValueTag(this.entity.entityId, (byte)yaw, (byte)pitch);
                     }
                  } else {
                     // Resetting the counter lets the next 400 sends be relative again.
                     this.packetsSent = 0;
                     movePacket = new MoveEntityPacket(this.entity.entityId, x, y, z, (byte)yaw, (byte)pitch);
                  }
               }

               if (this.sendVelocity) {
                  double motionDx = this.entity.motionX - this.lastMotionX;
                  double motionDy = this.entity.motionY - this.lastMotionY;
                  double motionDz = this.entity.motionZ - this.lastMotionZ;
                  double changeSq;
                  // Velocity is sent when the squared change exceeds 4.0E-4, for example 0.02 on
                  // one axis. It is also sent when motion has just become exactly zero: going from
                  // 0.01 to 0 is only 1.0E-4, but it still goes out.
                  if ((changeSq = motionDx * motionDx + motionDy * motionDy + motionDz * motionDz) > 4.0E-4 || changeSq > 0.0 && this.entity.motionX == 0.0 && this.entity.motionY == 0.0 && this.entity.motionZ == 0.0) {
                     this.lastMotionX = this.entity.motionX;
                     this.lastMotionY = this.entity.motionY;
                     this.lastMotionZ = this.entity.motionZ;
                     // Goes only to trackers; a player entity hears about its own velocity through
                     // the velocityChanged check at the end of tick.
                     this.sendToTrackers(new FixedVector3(this.entity.entityId, this.lastMotionX, this.lastMotionY, this.lastMotionZ));
                  }
               }

               if (movePacket != null) {
                  this.sendToTrackers(movePacket);
               }

               this.syncMetadata();
               // Only the changed parts are stored. Example: with dx steps of 2 per tick, nothing
               // is sent on the first tick, and on the second the total of 4 is sent.
               if (positionChanged) {
                  this.trackedXFixed = x;
                  this.trackedYFixed = y;
                  this.trackedZFixed = z;
               }

               if (rotationChanged) {
                  this.yawIndex = yaw;
                  this.pitchIndex = pitch;
               }

               // Cleared so that later moves can be relative again.
               this.teleported = false;
            } else {
               // While mounted, no position is sent; only rotation changes go out.
               int yaw = MathHelper2.floorFloat(this.entity.rotationYaw * 256.0F / 360.0F);
               int pitch = MathHelper2.floorFloat(this.entity.rotationPitch * 256.0F / 360.0F);
               boolean rotationChanged = Math.abs(yaw - this.yawIndex) >= 4 || Math.abs(pitch - this.pitchIndex) >= 4;
               if (rotationChanged) {
                  this.sendToTrackers(new ByteValueTag(this.entity.entityId, (byte)yaw, (byte)pitch));
                  this.yawIndex = yaw;
                  this.pitchIndex = pitch;
               }

               // Tracked position is kept current while mounted, and teleported makes the first
               // move after dismounting a full-position packet.
               this.trackedXFixed = this.entity.headYawFixedSource.toFixed(this.entity.posX);
               this.trackedYFixed = MathHelper2.floorDouble(this.entity.posY * 32.0);
               this.trackedZFixed = this.entity.headYawFixedSource.toFixed(this.entity.posZ);
               this.syncMetadata();
               this.teleported = true;
            }

            int headYaw;
            // Head yaw uses the same 4-step threshold in both the mounted and unmounted branches.
            if (Math.abs((headYaw = MathHelper2.floorFloat(this.entity.getHeadYaw() * 256.0F / 360.0F)) - this.headYawIndex) >= 4) {
               this.sendToTrackers(new HeadRotationPacket(this.entity, (byte)headYaw));
               this.headYawIndex = headYaw;
            }

            // The airborne flag is consumed here, so it forces one send only.
            this.entity.airborne = false;
         }
      }

      // Incremented after all checks, so the first tick sees 0 for the 60-tick, 10-tick and tick-0
      // rules.
      ++this.ticks;
      // A forced velocity goes to the trackers and, through sendPacket, to the player entity
      // itself; the flag is then cleared so it is sent once.
      if (this.entity.velocityChanged) {
         this.sendPacket(new FixedVector3(this.entity));
         this.entity.velocityChanged = false;
      }

   }

   /**
    * Tracked position and angles start at the entity's current values, so the first move delta is
    * measured from where the entry was made.
    */
   public TrackerEntry(Entity entity, int trackingRange, int updateFrequency, boolean sendVelocity) {
      this.entity = entity;
      this.trackingRange = trackingRange;
      this.updateFrequency = updateFrequency;
      this.sendVelocity = sendVelocity;
      this.trackedXFixed = MathHelper2.floorDouble(entity.posX * 32.0);
      this.trackedYFixed = MathHelper2.floorDouble(entity.posY * 32.0);
      this.trackedZFixed = MathHelper2.floorDouble(entity.posZ * 32.0);
      this.yawIndex = MathHelper2.floorFloat(entity.rotationYaw * 256.0F / 360.0F);
      this.pitchIndex = MathHelper2.floorFloat(entity.rotationPitch * 256.0F / 360.0F);
      this.headYawIndex = MathHelper2.floorFloat(entity.getHeadYaw() * 256.0F / 360.0F);
   }

   /**
    * A player never tracks itself. Range is measured from the last position sent, not from the
    * entity's live position.
    */
   public final void updatePlayer(ServerPlayer player) {
      if (player != this.entity) {
         // Integer division truncates toward zero: a trackedXFixed of -33 gives -1, not -2.
         double dx = player.posX - (double)(this.trackedXFixed / 32);
         double dz = player.posZ - (double)(this.trackedZFixed / 32);
         // The square test means that with range 64 a player at dx 60, dz 60 is tracked, though
         // about 85 blocks away.
         if (dx >= (double)(-this.trackingRange) && dx <= (double)this.trackingRange && dz >= (double)(-this.trackingRange) && dz <= (double)this.trackingRange) {
            // A player who is in range but not yet visible is skipped until a later refresh; a
            // player already tracking gets nothing more here.
            if (!this.trackingPlayers.contains(player) && (this.isVisibleTo(player) || this.entity.forceSpawn)) {
               this.trackingPlayers.add(player);
               // The spawn packet is sent first, and the extra packets after it use the same
               // entity id.
               Packet spawnPacket = this.createSpawnPacket();
               player.playerConnection.sendPacket(spawnPacket);
               // Full metadata is sent to the new viewer unless the store is marked clean.
               if (!this.entity.entryKindSource.clean) {
                  player.playerConnection.sendPacket(new PackedRecordLike(this.entity.entityId, this.entity.entryKindSource, true));
               }

               Collection attributeEntries;
               if (this.entity instanceof LivingEntity && !(attributeEntries = ((ResourceRegistry)((LivingEntity)this.entity).getTracker()).getEntries()).isEmpty()) {
                  player.playerConnection.sendPacket(new EntryList2(this.entity.entityId, attributeEntries));
               }

               // The velocity baseline is reset to the current motion, so tick's next velocity
               // comparison starts from here.
               this.lastMotionX = this.entity.motionX;
               this.lastMotionY = this.entity.motionY;
               this.lastMotionZ = this.entity.motionZ;
               // A separate velocity packet is sent only when the spawn packet is not an
               // EntitySpawnPacket.
               if (this.sendVelocity && !(spawnPacket instanceof EntitySpawnPacket)) {
                  player.playerConnection.sendPacket(new FixedVector3(this.entity.entityId, this.entity.motionX, this.entity.motionY, this.entity.motionZ));
               }

               if (this.entity.ridingEntity != null) {
                  player.playerConnection.sendPacket(new AttachEntityPacket(0, this.entity, this.entity.ridingEntity));
               }

               if (this.entity instanceof AbstractMob && ((AbstractMob)this.entity).leashHolder != null) {
                  player.playerConnection.sendPacket(new AttachEntityPacket(1, this.entity, ((AbstractMob)this.entity).leashHolder));
               }

               if (this.entity instanceof LivingEntity) {
                  // Equipment slots 0 to 4 are sent; empty slots are skipped.
                  for(int slot = 0; slot < 5; ++slot) {
                     ItemStack equipped;
                     if ((equipped = ((LivingEntity)this.entity).getEquipmentAt(slot)) != null) {
                        player.playerConnection.sendPacket(new RecordEntry3(this.entity.entityId, slot, equipped));
                     }
                  }
               }

               if (this.entity instanceof AbstractLivingEntity) {
                  AbstractLivingEntity trackedPlayer = (AbstractLivingEntity)this.entity;
                  if (trackedPlayer.swingingFlag) {
                     player.playerConnection.sendPacket(new UseBedPacket(trackedPlayer, MathHelper2.floorDouble(this.entity.posX), MathHelper2.floorDouble(this.entity.posY), MathHelper2.floorDouble(this.entity.posZ)));
                  }
               }

               if (this.entity instanceof LivingEntity) {
                  LivingEntity living = (LivingEntity)this.entity;
                  for (PotionEffect effect : (Collection<PotionEffect>)living.effects.values()) {
                     player.playerConnection.sendPacket(new EntityEffectPacket(this.entity.entityId, effect));
                  }
               }

               // Returns after the spawn bundle. A player in range who is already tracking, or not
               // visible, falls through with nothing sent.
               return;
            }
         } else if (this.trackingPlayers.contains(player)) {
            this.trackingPlayers.remove(player);
            player.unwatch(this.entity);
         }

      }
   }

   @Override
   public final boolean equals(Object other) {
      // Matches hashCode, which also uses the entity id, so two entries for one entity count as
      // the same in hash sets.
      if (other instanceof TrackerEntry && ((TrackerEntry)other).entity.entityId == this.entity.entityId) {
         return true;
      }

      return false;
   }

   /**
    * Sends dirty metadata and changed attributes to the trackers, and to the entity itself if it
    * is a player. The dirty flag is not reset here.
    */
   private void syncMetadata() {
      ValueStore watcher = this.entity.entryKindSource;
      if (watcher.dirty) {
         this.sendPacket(new PackedRecordLike(this.entity.entityId, watcher, false));
      }

      if (this.entity instanceof LivingEntity) {
         ResourceRegistry attributes = (ResourceRegistry)((LivingEntity)this.entity).getTracker();
         Set changed;
         if (!(changed = attributes.trackingSet).isEmpty()) {
            this.sendPacket(new EntryList2(this.entity.entityId, changed));
         }

         // The changed-attribute set is cleared on every call, so each change is sent at most
         // once.
         changed.clear();
      }

   }

   /**
    * Unlike sendToTrackers, this also sends the packet to the tracked entity itself when it is a
    * player.
    */
   public final void sendPacket(Packet packet) {
      this.sendToTrackers(packet);
      if (this.entity instanceof ServerPlayer) {
         ((ServerPlayer)this.entity).packetQueue.sendPacket(packet);
      }

   }

   @Override
   public final int hashCode() {
      return this.entity.entityId;
   }

   /**
    * A dead entity only logs a warning and still gets a packet. An entity of a kind not listed
    * throws IllegalArgumentException, which reaches the caller of updatePlayer.
    */
   private Packet createSpawnPacket() {
      if (this.entity.dead) {
         LOGGER.warn(StringConstants.strings[163]);
      }

      // These are instanceof tests taken in order, so a subtype must be tested before any
      // supertype above it, as BlockProjectile and SwimmingMob are inside the Fireball branch.
      if (this.entity instanceof Balloon) {
         return new EntitySpawnPacket2(this.entity, 2, 1);
      } else if (this.entity instanceof ServerPlayer) {
         return new SpawnPlayerPacket((AbstractLivingEntity)this.entity);
      } else if (this.entity instanceof RailCart) {
         RailCart source = (RailCart)this.entity;
         return new EntitySpawnPacket2(this.entity, 10, source.fetchResult());
      } else if (this.entity instanceof RowBoat) {
         return new EntitySpawnPacket2(this.entity, 1);
      } else if (!(this.entity instanceof AbstractMob)) {
         if (this.entity instanceof FishingHook) {
            Entity angler = ((FishingHook)this.entity).angler;
            int ownerId;
            if (angler != null) {
               AbstractLivingEntity anglerPlayer = (AbstractLivingEntity)angler;
               ownerId = angler.entityId;
            } else {
               // With no angler, the entity's own id is used in the owner field.
               ownerId = this.entity.entityId;
            }

            return new EntitySpawnPacket2(this.entity, 90, ownerId);
         } else if (this.entity instanceof ArrowEntity) {
            Entity shooter = ((ArrowEntity)this.entity).shootingEntity;
            int ownerId;
            if (shooter != null) {
               ownerId = shooter.entityId;
            } else {
               ownerId = this.entity.entityId;
            }

            return new EntitySpawnPacket2(this.entity, 60, ownerId);
         } else if (this.entity instanceof EntitySprite) {
            return new EntitySpawnPacket2(this.entity, 61);
         } else if (this.entity instanceof AreaEffectCloud) {
            return new EntitySpawnPacket2(this.entity, 73, ((AreaEffectCloud)this.entity).getColor());
         } else if (this.entity instanceof ItemBurstEntity) {
            return new EntitySpawnPacket2(this.entity, 75);
         } else if (this.entity instanceof ParticleBurstEntity) {
            return new EntitySpawnPacket2(this.entity, 65);
         } else if (this.entity instanceof EyeProjectile) {
            return new EntitySpawnPacket2(this.entity, 72);
         } else if (this.entity instanceof Missile) {
            return new EntitySpawnPacket2(this.entity, 76);
         } else if (this.entity instanceof Fireball) {
            Fireball fireball = (Fireball)this.entity;
            int type = 63;
            if (this.entity instanceof BlockProjectile) {
               type = 64;
            } else if (this.entity instanceof SwimmingMob) {
               type = 66;
            }

            EntitySpawnPacket2 packet;
            if (fireball.shootingEntity != null) {
               packet = new EntitySpawnPacket2(this.entity, type, ((Fireball)this.entity).shootingEntity.entityId);
            } else {
               packet = new EntitySpawnPacket2(this.entity, type, 0);
            }

            // Acceleration is scaled by 8000 and truncated: 0.1 becomes 800.
            packet.motionX = (int)(fireball.accelX * 8000.0);
            packet.motionY = (int)(fireball.accelY * 8000.0);
            packet.motionZ = (int)(fireball.accelZ * 8000.0);
            return packet;
         } else if (this.entity instanceof AmbientEffectEntity) {
            return new EntitySpawnPacket2(this.entity, 62);
         } else if (this.entity instanceof Particle) {
            return new EntitySpawnPacket2(this.entity, 50);
         } else if (this.entity instanceof HoppingMob) {
            return new EntitySpawnPacket2(this.entity, 51);
         } else if (this.entity instanceof Arrow) {
            Arrow fallingBlock = (Arrow)this.entity;
            // block id in the low bits, block data shifted above it
            return new EntitySpawnPacket2(this.entity, 70, Block.getIdFromBlock(fallingBlock.inTile) | fallingBlock.data << 16);
         } else if (this.entity instanceof BiomeSelectorLayer) {
            return new RegionEntry((BiomeSelectorLayer)this.entity);
         } else if (this.entity instanceof ProjectileEntity) {
            ProjectileEntity frame = (ProjectileEntity)this.entity;
            EntitySpawnPacket2 packet = new EntitySpawnPacket2(this.entity, 71, frame.direction);
            // Shifting left by 5 multiplies the block coordinate by 32 to get fixed point: block
            // 10 becomes 320.
            packet.posX = MathHelper2.floorFloat((float)(frame.blockX << 5));
            packet.posY = MathHelper2.floorFloat((float)(frame.blockY << 5));
            packet.posZ = MathHelper2.floorFloat((float)(frame.blockZ << 5));
            return packet;
         } else if (this.entity instanceof BlockMarkerEntity) {
            BlockMarkerEntity knot = (BlockMarkerEntity)this.entity;
            EntitySpawnPacket2 packet = new EntitySpawnPacket2(this.entity, 77);
            packet.posX = MathHelper2.floorFloat((float)(knot.x << 5));
            packet.posY = MathHelper2.floorFloat((float)(knot.y << 5));
            packet.posZ = MathHelper2.floorFloat((float)(knot.z << 5));
            return packet;
         } else if (this.entity instanceof ExperienceOrb) {
            return new ExperienceOrbSpawnPacket((ExperienceOrb)this.entity);
         } else {
            throw new IllegalArgumentException(StringConstants.strings[164] + this.entity.getClass() + LiteralStrings.strings[827]);
         }
      } else {
         // The mob branch resets headYawIndex to the spawn value, so later head-yaw checks measure
         // change from what the new viewer was sent.
         this.headYawIndex = MathHelper2.floorFloat(this.entity.getHeadYaw() * 256.0F / 360.0F);
         return new EntitySpawnPacket((LivingEntity)this.entity);
      }
   }

   public final void sendToTrackers(Packet packet) {
      // The raw set is read as ServerPlayer objects; each tracker gets the same packet object.
      for (ServerPlayer player : (Set<ServerPlayer>)this.trackingPlayers) {
         player.playerConnection.sendPacket(packet);
      }

   }

   /**
    * Visibility means the player's chunk manager watches the chunk the entity is in.
    */
   private boolean isVisibleTo(ServerPlayer player) {
      return ((ServerWorld)player.world).playerChunkManager.isWatchingTile(player, this.entity.chunkX, this.entity.chunkZ);
   }
}
