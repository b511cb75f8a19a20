package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The client's handler for the play state: sends the client's packets through its connection,
 * holds the map storage that each client world takes, and applies the server's play packets to
 * the client's world, player and screens.
 */
public class ClientNetHandler implements ElementVisitor {

	private GameClient client;
	private ScreenOverlay screen;
	public ConnectionHandler networkManager;
	public MapStorage chunkSource = new MapStorage((FileSystemAccess)null);
	public List events = new ArrayList();
	private ClientWorld world;
	/** The tab list: each player's name and ping, in the order the server named them. */
	public Map playerInfo = new HashMap();
	public int maxPlayers = 20;
	/** The completions that the server sent for the chat line last. */
	public String[] completions = new String[0];
	private boolean terrainLoaded;
	private Random random = new Random();

	public ClientNetHandler(GameClient client, ScreenOverlay screen, ConnectionHandler networkManager) {
		this.client = client;
		this.screen = screen;
		this.networkManager = networkManager;
	}

	public final void dispatch(Packet packet) {
		this.networkManager.sendPacket(packet);
	}

	public final void send(Packet packet) {
		this.dispatch(packet);
	}

	public final void sendPacket(Packet packet) {
		this.dispatch(packet);
	}

	/**
	 * Static accessors for the private client field.
	 */
	public static GameClient applyState(ClientNetHandler handler, GameClient client) {
		return handler.client = client;
	}

	public static GameClient getClient(ClientNetHandler handler) {
		return handler.client;
	}

	@Override
	public final void visit(TagCollection reason) {
		this.client.loadWorld((ClientWorld)null);
		this.client.setCurrentScreen(new TextListScreen(this.screen, LiteralStrings.strings[534], reason));
	}

	@Override
	public final void visitEmpty() {
	}

	@Override
	public final void visitPair(ConnectionState oldState, ConnectionState newState) {
	}

	/** A new world for the dimension, and this client's player in it, behind the terrain-wait screen. */
	private void enterWorld(int dimension, GameType gameType, boolean hardcore, Difficulty difficulty, NamedEnumRegistry worldType, int entityId) {
		this.client.netHandler = (ContextInfo)this;
		if (this.client.connection == null) {
			this.client.connection = this.client.hasTileEntity = new PathNavigator(this.client, (ContextInfo)this);
		}
		this.world = new ClientWorld((ContextInfo)this, new StatusEffectData(0L, gameType, false, hardcore, worldType), dimension, difficulty, this.client.profiler);
		this.client.loadWorld(this.world);
		SteeringPlayer player = this.client.connection.createPath(this.world, new ChunkCounter());
		player.entityId = entityId;
		player.dimension = dimension;
		player.movementInput = new OverlayTextUpdater(this.client.gameSettings);
		this.client.player = this.client.currentPlayer = player;
		this.client.renderViewEntity = this.client.soundListener = player;
		this.world.spawnEntity(player);
		this.client.connection.setMode(gameType);
		this.terrainLoaded = false;
		this.client.setCurrentScreen(new TimedMenuScreen((ContextInfo)this));
	}

	// join game
	@Override
	public final void visit(ServerInfoPacket packet) {
		this.enterWorld(packet.difficulty, packet.dimension, packet.hardcore, packet.mode, packet.icon, packet.entityId);
		this.maxPlayers = packet.maxPlayers;
	}

	// respawn, also on a change of dimension
	@Override
	public final void visit(RespawnPacket packet) {
		this.enterWorld(packet.value, packet.limits, this.world.worldInfo.isHardcore(), packet.difficulty, packet.registry, this.client.player.entityId);
	}

	// the player's position and view; the first one ends the terrain-wait screen
	@Override
	public final void visit(SizedPositionData packet) {
		SteeringPlayer player = this.client.player;
		player.setPositionAndRotation(packet.originX, packet.originY, packet.originZ, packet.yaw, packet.pitch);
		player.motionX = player.motionY = player.motionZ = 0.0D;
		this.dispatch(new StatePacket(player.posX, player.boundingBox.minY, player.posZ, player.posY, packet.yaw, packet.pitch, false));
		if (!this.terrainLoaded) {
			this.terrainLoaded = true;
			this.client.setCurrentScreen((ScreenOverlay)null);
		}
	}

	// spawn position, or the sign editor when a sign stands there
	@Override
	public final void visit(CoordinatePacket packet) {
		TileEntityBase tileEntity = this.world.getTileEntity(packet.x, packet.y, packet.z);
		if (tileEntity instanceof SaveSlots) {
			this.client.setCurrentScreen(new EditSignGui((SaveSlots)tileEntity));
		} else {
			this.world.setSpawnLocation(packet.x, packet.y, packet.z);
		}
	}

	// a whole chunk, or some of its sections
	@Override
	public final void visit(CompressedChunk packet) {
		// A full chunk with no sections unloads it.
		if (packet.hasSkyLight && packet.sectionBitmask == 0) {
			this.world.unloadChunk(packet.chunkX, packet.chunkZ, false);
			return;
		}
		this.loadChunk(packet.chunkX, packet.chunkZ, packet.blockData, packet.sectionBitmask, packet.extraBitmask, packet.hasSkyLight);
	}

	// several whole chunks: each one's x and z stand in chunkZ and alphaMasks, its masks in chunkX and opaqueMasks
	@Override
	public final void visit(DeflatedChunk packet) {
		for (int i = 0; i < packet.chunkX.length; ++i) {
			this.loadChunk(packet.chunkZ[i], packet.alphaMasks[i], packet.blockData[i], packet.chunkX[i], packet.opaqueMasks[i], true);
		}
	}

	private void loadChunk(int x, int z, byte[] data, int sectionMask, int extraMask, boolean full) {
		// a full chunk is made afresh, also one of a batch with no sections (all air, as around the End's island)
		if (full) {
			this.world.unloadChunk(x, z, true);
		}
		this.world.getChunkAt(x, z).readFromBuffer(data, sectionMask, extraMask, full);
		this.world.markBlockRangeForRenderUpdate(x << 4, 0, z << 4, (x << 4) + 15, 256, (z << 4) + 15);
	}

	@Override
	public final void visit(BlockChangePacket packet) {
		this.world.setBlockState(packet.posX, packet.posY, packet.posZ, packet.block, packet.metadata);
	}

	// several changes in one chunk: each record is its position (x, z, y) and then block id and metadata
	@Override
	public final void visit(ChunkPacket packet) {
		int baseX = packet.chunkPosition.x * 16;
		int baseZ = packet.chunkPosition.y * 16;
		for (int i = 0; i < packet.blockCount; ++i) {
			int position = (packet.blockData[i * 4] & 255) << 8 | packet.blockData[i * 4 + 1] & 255;
			int state = (packet.blockData[i * 4 + 2] & 255) << 8 | packet.blockData[i * 4 + 3] & 255;
			this.world.setBlockState(baseX + (position >> 12 & 15), position & 255, baseZ + (position >> 8 & 15), Block.getBlockById(state >> 4 & 4095), state & 15);
		}
	}

	// a block's tile entity data
	@Override
	public final void visit(BlockEntityData packet) {
		TileEntityBase tileEntity = this.world.getTileEntity(packet.xPos, packet.yPos, packet.zPos);
		if (tileEntity != null) {
			tileEntity.readFromNbt(packet.tag);
		}
	}

	// a sign's four lines
	@Override
	public final void visit(PageData packet) {
		TileEntityBase tileEntity = this.world.getTileEntity(packet.code, packet.pageIndex, packet.value);
		if (tileEntity instanceof SaveSlots) {
			System.arraycopy(packet.labels, 0, ((SaveSlots)tileEntity).slotNames, 0, 4);
		}
	}

	// a block event: a chest lid, a note, a piston
	@Override
	public final void visit(InventorySlotPacket packet) {
		this.world.addBlockEvent(packet.entityId, packet.stackSize, packet.extraData, packet.itemType, packet.damage, packet.slotIndex);
	}

	// an effect at a block: a sound and particles by number
	@Override
	public final void visit(ChunkDataPacket packet) {
		if (packet.fullChunk) {
			this.world.playBroadcastSound(packet.chunkX, packet.chunkZ, packet.flags, packet.sectionMask, packet.heightMask);
		} else {
			this.world.playEvent(packet.chunkX, packet.chunkZ, packet.flags, packet.sectionMask, packet.heightMask);
		}
	}

	@Override
	public final void visit(NamedSoundPacket packet) {
		this.world.playSoundAt(packet.posX / 8.0D, packet.posY / 8.0D, packet.posZ / 8.0D, packet.soundName, packet.volume, packet.pitch / 63.0F, false);
	}

	// particles by name, count times around the point, or once moving at the speed when the count is 0
	@Override
	public final void visit(FloatRecord packet) {
		if (packet.colorIndex == 0) {
			this.world.notifyListeners(packet.label, packet.posX, packet.posY, packet.posZ, packet.rotationZ * packet.sizeX, packet.rotationZ * packet.rotationX, packet.rotationZ * packet.rotationY);
		}
		for (int i = 0; i < packet.colorIndex; ++i) {
			this.world.notifyListeners(packet.label, packet.posX + this.random.nextGaussian() * packet.sizeX, packet.posY + this.random.nextGaussian() * packet.rotationX, packet.posZ + this.random.nextGaussian() * packet.rotationY,
					this.random.nextGaussian() * packet.rotationZ, this.random.nextGaussian() * packet.rotationZ, this.random.nextGaussian() * packet.rotationZ);
		}
	}

	// an explosion: its blocks go on this side too, and the player takes its push
	@Override
	public final void visit(BlockSnapshot packet) {
		Explosion explosion = new Explosion(this.world, (Entity)null, packet.minX, packet.minY, packet.minZ, packet.sizeY);
		explosion.affectedBlockPositions = explosion.affectedBlocks = packet.blocks;
		explosion.doExplosionB(true);
		this.client.player.motionX += packet.sizeX;
		this.client.player.motionY += packet.offsetY;
		this.client.player.motionZ += packet.sizeZ;
	}

	// lightning
	@Override
	public final void visit(PositionPacket3 packet) {
		if (packet.onGround == 1) {
			BoltState bolt = new BoltState(this.world, packet.posX / 32.0D, packet.posY / 32.0D, packet.posZ / 32.0D);
			bolt.entityId = packet.entityId;
			this.world.addWeatherEffect(bolt);
		}
	}

	// the world's total time and time of day
	@Override
	public final void visit(LongTag packet) {
		this.world.setTotalWorldTime(packet.first);
		// a negative time of day stops the day's cycle; the client world takes it under the name setWorldSeed
		this.world.setWorldSeed(packet.second);
	}

	// rain starting and ending, the game mode, the credits after the end, the arrow hit sound, rain and thunder strength
	@Override
	public final void visit(GameStatePacket packet) {
		if (packet.state == 1 || packet.state == 2) {
			this.world.setRaining(packet.state == 1);
			this.world.setFogDensity(packet.state == 1 ? 1.0F : 0.0F);
		} else if (packet.state == 3) {
			this.client.connection.setMode(GameType.getByID((int)packet.value));
		} else if (packet.state == 4) {
			this.client.setCurrentScreen(new ScrollingTextScreen());
		} else if (packet.state == 6) {
			this.world.playSoundAt(this.client.player.posX, this.client.player.posY + this.client.player.getEyeHeight(), this.client.player.posZ, LiteralStrings.strings[139], 0.18F, 0.45F, false);
		} else if (packet.state == 7) {
			this.world.setFogDensity(packet.value);
		} else if (packet.state == 8) {
			// the world keeps the thunder strength under the name of the rain's
			this.world.setRainStrength(packet.value);
		}
	}

	@Override
	public final void visit(ChatMessagePacket packet) {
		this.client.hud.nameTagRenderer.printMessage(packet.message);
	}

	@Override
	public final void visit(StringArrayPacket packet) {
		this.completions = packet.values;
	}

	@Override
	public final void visit(ShortTag packet) {
		this.networkManager.closeChannel(packet.value);
	}

	// keep alive
	@Override
	public final void handleIntPacket(IntPacket packet) {
		this.dispatch(new IntNode(packet.value));
	}

	// the tab list
	@Override
	public final void handle(FlaggedEntry packet) {
		if (packet.enabled) {
			this.playerInfo.put(packet.label, Integer.valueOf(packet.count));
		} else {
			this.playerInfo.remove(packet.label);
		}
	}

	// statistics
	@Override
	public final void visit(KeyedIntMapTag packet) {
		for (Object entry : packet.entries.entrySet()) {
			Map.Entry stat = (Map.Entry)entry;
			this.client.player.stats.onEntryChanged(this.client.player, (RegistryEntry3)stat.getKey(), ((Integer)stat.getValue()).intValue());
		}
		// the statistics and achievements screens wait for the counts
		if (this.client.currentScreen instanceof Registry2) {
			((Registry2)this.client.currentScreen).flush();
		}
	}

	// scoreboard: an objective added (0), removed (1) or renamed (2); the server sends no criterion, so the client's objectives have none
	@Override
	public final void visit(NamedDataPacket packet) {
		ItemRegistry2 scoreboard = this.world.scoreboard;
		if (packet.flags == 0) {
			scoreboard.addObjective(packet.title, (Category)null).setLabel(packet.parentRef);
		} else if (packet.flags == 1) {
			scoreboard.removeObjective(scoreboard.getObjective(packet.title));
		} else {
			scoreboard.getObjective(packet.title).setLabel(packet.parentRef);
		}
	}

	// scoreboard: a player's score set (0) or all of a player's scores removed (1)
	@Override
	public final void visit(CustomPayloadPacket packet) {
		ItemRegistry2 scoreboard = this.world.scoreboard;
		if (packet.action == 0) {
			scoreboard.getChannelBinding(packet.channel, scoreboard.getObjective(packet.data)).setScore(packet.version);
		} else {
			scoreboard.removeChannel(packet.channel);
		}
	}

	// scoreboard: the objective shown in a display slot
	@Override
	public final void visit(ByteStringTag packet) {
		ItemRegistry2 scoreboard = this.world.scoreboard;
		scoreboard.setDisplaySlot(packet.value, packet.text.length() == 0 ? null : scoreboard.getObjective(packet.text));
	}

	// scoreboard: a team created (0), removed (1), changed (2), or players joining (3) or leaving (4) it
	@Override
	public final void visit(StringListTag packet) {
		ItemRegistry2 scoreboard = this.world.scoreboard;
		NamedEntry team = packet.type == 0 ? scoreboard.createTeam(packet.name) : scoreboard.getTeam(packet.name);
		if (packet.type == 0 || packet.type == 2) {
			team.setName(packet.key);
			team.setPrefix(packet.value);
			team.setSuffix(packet.label);
			team.setVisible((packet.flags & 1) != 0);
			team.setEnabled((packet.flags & 2) != 0);
		}
		for (Object name : packet.entries) {
			if (packet.type == 4) {
				scoreboard.removeFromTeam((String)name, team);
			} else {
				scoreboard.put((String)name, packet.name);
			}
		}
		if (packet.type == 1) {
			scoreboard.removeTeam(team);
		}
	}

	// the player's health and food
	@Override
	public final void visit(SerializedPosition packet) {
		this.client.player.setHealth(packet.posX);
		this.client.player.foodStats.foodLevel = packet.count;
		this.client.player.foodStats.saturationLevel = packet.posY;
	}

	// the player's experience: the bar's fraction, the total and the level
	@Override
	public final void visit(OffsetPacket packet) {
		this.client.player.heartsLost = packet.scale;
		this.client.player.damageTicks = packet.xOffset;
		this.client.player.experienceLevel = packet.yOffset;
	}

	// the player's abilities
	@Override
	public final void visit(DisplaySettingsPacket packet) {
		DisplaySettings capabilities = this.client.player.capabilities;
		capabilities.flipped = packet.flipped;
		capabilities.flying = packet.visible;
		capabilities.showGrid = packet.showGrid;
		capabilities.creativeMode = packet.inverted;
		capabilities.zoomStep = packet.zoom;
		capabilities.opacity = packet.opacity;
	}

	// the selected hotbar slot
	@Override
	public final void visit(PlayerStatus packet) {
		this.client.player.inventory.selectedSlot = packet.selectedSlot;
	}

	// all slots of a window
	@Override
	public final void visit(ListTag2 packet) {
		SlotContainer container = this.getContainer(packet.elementType);
		for (int i = 0; container != null && i < packet.elements.length; ++i) {
			container.setStack(i, packet.elements[i]);
		}
	}

	// one slot of a window; window -1 is the stack held on the cursor
	@Override
	public final void visit(DataEntry packet) {
		if (packet.id == -1) {
			this.client.player.inventory.carriedStack = packet.child;
		} else if (this.getContainer(packet.id) != null) {
			this.getContainer(packet.id).setStack(packet.length, packet.child);
		}
	}

	// a window's progress bar
	@Override
	public final void visit(ChunkRecord packet) {
		if (this.getContainer(packet.typeId) != null) {
			this.getContainer(packet.typeId).onClickHook(packet.dataValue, packet.extraValue);
		}
	}

	// the server's answer to a click in a window: a refused one is sent back so that the server resends the window
	@Override
	public final void visit(SettingsTag packet) {
		if (!packet.enabled && this.getContainer(packet.count) != null) {
			this.dispatch(new StateRecord(packet.count, packet.level, true));
		}
	}

	private SlotContainer getContainer(int windowId) {
		SteeringPlayer player = this.client.player;
		if (windowId == 0) {
			return player.inventoryContainer;
		}
		return player.openContainer.windowIdRef == windowId ? player.openContainer : null;
	}

	// opens the screen of the window's kind
	@Override
	public final void visit(OpenWindowPacket packet) {
		SteeringPlayer player = this.client.player;
		Evaluator inventory = player.inventory;
		int x = MathHelper2.floorDouble(player.posX);
		int y = MathHelper2.floorDouble(player.posY);
		int z = MathHelper2.floorDouble(player.posZ);
		String title = packet.useProvidedTitle ? packet.windowTitle : null;
		ContainerScreen2 screen;
		switch (packet.inventoryType) {
		case 0:
			screen = new InventoryScreen(inventory, new SlotCache(packet.windowTitle, packet.useProvidedTitle, packet.slotCount));
			break;
		case 1:
			screen = new ContainerGui(inventory, this.world, x, y, z);
			break;
		case 2:
			FurnaceEntity furnace = new FurnaceEntity();
			furnace.customName = title;
			screen = new FurnaceGui(inventory, furnace);
			break;
		case 3:
		case 10:
			SlotInventory dispenser = packet.inventoryType == 3 ? new SlotInventory() : new LabelSource2();
			dispenser.customName = title;
			screen = new PanelScreen(inventory, dispenser);
			break;
		case 4:
			screen = new PanoramaScreen(this.world, inventory, x, y, z, title);
			break;
		case 5:
			BrewingStand stand = new BrewingStand();
			stand.customName = title;
			screen = new StatusBarWidget(inventory, stand);
			break;
		case 6:
			screen = new PageTurnScreen(inventory, new PacketHandlerImpl(player), this.world, title);
			break;
		case 7:
			TileEntityBeacon beacon = new TileEntityBeacon();
			beacon.customName = title;
			screen = new CraftingScreen(inventory, beacon);
			break;
		case 8:
			screen = new TextFieldScreen(inventory, this.world, x, y, z);
			break;
		case 9:
			screen = new InventoryGui(inventory, new SlotCache(packet.windowTitle, packet.useProvidedTitle, packet.slotCount));
			break;
		case 11:
			Entity horse = this.world.getEntityById(packet.entityId);
			if (!(horse instanceof FlaggedTag)) {
				return;
			}
			screen = new ContainerScreen(inventory, new ChunkStrings(packet.windowTitle, packet.slotCount), (FlaggedTag)horse);
			break;
		default:
			return;
		}
		this.client.setCurrentScreen(screen);
		player.openContainer = screen.container;
		screen.container.windowIdRef = packet.windowId;
	}

	// the server closed the open window
	@Override
	public final void processNewLevelStatus() {
		this.client.player.closeScreen();
	}

	// a mob
	@Override
	public final void visit(EntitySpawnPacket packet) {
		Entity entity = ClassRegistry.createById(packet.type, this.world);
		if (entity == null) {
			return;
		}
		// A mob's parts follow its id as they do on the server, so a hit on a part reaches it there.
		Entity[] parts = entity.getParts();
		if (parts != null) {
			int offset = packet.entityId - entity.entityId;
			for (Entity part : parts) {
				part.entityId += offset;
			}
		}
		this.addEntity(packet.entityId, entity, packet.posX, packet.posY, packet.posZ, packet.yaw * 360 / 256.0F, packet.pitch * 360 / 256.0F);
		entity.setRotationYawHead(packet.headYaw * 360 / 256.0F);
		entity.setVelocity(packet.motionX / 8000.0D, packet.motionY / 8000.0D, packet.motionZ / 8000.0D);
		// Over the local channel the list is not decoded; the values follow in a metadata packet.
		if (packet.metadata != null) {
			entity.dataWatcher.updateEntries(packet.metadata);
		}
	}

	// an object: a vehicle, a dropped item, a projectile, a falling block or a block marker
	@Override
	public final void visit(EntitySpawnPacket2 packet) {
		double x = packet.posX / 32.0D;
		double y = packet.posY / 32.0D;
		double z = packet.posZ / 32.0D;
		Entity entity;
		switch (packet.type) {
		case 1:
			entity = new RowBoat(this.world, x, y, z);
			break;
		case 2:
			entity = new Balloon(this.world, x, y, z);
			break;
		case 70:
			entity = new Arrow(this.world, x, y, z, Block.getBlockById(packet.motionCount & 65535), packet.motionCount >> 16);
			break;
		case 10:
			entity = RailCart.create(this.world, x, y, z, packet.motionCount);
			break;
		case 60:
			entity = new ArrowEntity(this.world, x, y, z);
			break;
		case 50:
			entity = new Particle(this.world, x, y, z, null);
			break;
		case 61:
			entity = new EntitySprite(this.world, x, y, z);
			break;
		case 51:
			entity = new HoppingMob(this.world);
			break;
		case 62:
			entity = new AmbientEffectEntity(this.world, x, y, z);
			break;
		case 63:
			entity = new TrackedEntity2(this.world, x, y, z, packet.motionX / 8000.0D, packet.motionY / 8000.0D, packet.motionZ / 8000.0D);
			break;
		case 64:
			entity = new BlockProjectile(this.world, x, y, z, packet.motionX / 8000.0D, packet.motionY / 8000.0D, packet.motionZ / 8000.0D);
			break;
		case 65:
			entity = new ParticleBurstEntity(this.world, x, y, z);
			break;
		case 66:
			entity = new SwimmingMob(this.world, x, y, z, packet.motionX / 8000.0D, packet.motionY / 8000.0D, packet.motionZ / 8000.0D);
			break;
		case 71:
			// The item frame comes as its block and facing, and places itself on that side.
			entity = new ProjectileEntity(this.world, MathHelper2.floor(x), MathHelper2.floor(y), MathHelper2.floor(z), packet.motionCount);
			this.world.addEntityWithId(packet.entityId, entity);
			return;
		case 73:
			entity = new AreaEffectCloud(this.world, x, y, z, packet.motionCount);
			break;
		case 75:
			entity = new ItemBurstEntity(this.world, x, y, z);
			break;
		case 76:
			entity = new Missile(this.world, x, y, z, null);
			break;
		case 77:
			// The block marker comes as its block; it sits at the block's centre.
			entity = new BlockMarkerEntity(this.world, MathHelper2.floor(x), MathHelper2.floor(y), MathHelper2.floor(z));
			this.addEntity(packet.entityId, entity, packet.posX + 16, packet.posY + 16, packet.posZ + 16, 0.0F, 0.0F);
			return;
		case 90:
			Entity angler = this.world.getEntityById(packet.motionCount);
			if (!(angler instanceof AbstractLivingEntity)) {
				return;
			}
			entity = new FishingHook(this.world, x, y, z, (AbstractLivingEntity)angler);
			break;
		default:
			return;
		}
		this.addEntity(packet.entityId, entity, packet.posX, packet.posY, packet.posZ, packet.yaw * 360 / 256.0F, packet.pitch * 360 / 256.0F);
		if (packet.motionCount > 0) {
			entity.setVelocity(packet.motionX / 8000.0D, packet.motionY / 8000.0D, packet.motionZ / 8000.0D);
		}
	}

	@Override
	public final void visit(ExperienceOrbSpawnPacket packet) {
		ExperienceOrb orb = new ExperienceOrb(this.world, packet.x / 32.0D, packet.y / 32.0D, packet.z / 32.0D, packet.xpValue);
		this.addEntity(packet.entityId, orb, packet.x, packet.y, packet.z, 0.0F, 0.0F);
	}

	// another player
	@Override
	public final void visit(SpawnPlayerPacket packet) {
		SkinnedClientPlayer other = new SkinnedClientPlayer(this.world, packet.profile) {
			@Override
			public BlockPos getSpawnPoint() {
				return new BlockPos(MathHelper2.floorDouble(this.posX), MathHelper2.floorDouble(this.posY + 0.5D), MathHelper2.floorDouble(this.posZ));
			}

			@Override
			public boolean canUseCommand(int permissionLevel, String commandName) {
				return false;
			}

			@Override
			public void sendMessage(TagCollection component) {
			}
		};
		this.addEntity(packet.entityId, other, packet.posX, packet.posY, packet.posZ, packet.yaw * 360 / 256.0F, packet.pitch * 360 / 256.0F);
		other.inventory.mainSlots[other.inventory.selectedSlot] = packet.currentItem == 0 ? null : new ItemStack(Item.getItemById(packet.currentItem), 1, 0);
		((Entity)other).dataWatcher.updateEntries(packet.watchedEntries != null ? packet.watchedEntries : packet.dataWatcher.getAllEntries());
	}

	// a painting
	@Override
	public final void visitRegion(RegionEntry packet) {
		BiomeSelectorLayer painting = new BiomeSelectorLayer(this.world, packet.kind, packet.originY, packet.originZ, packet.index, packet.name);
		this.world.addEntityWithId(packet.ownerId, painting);
	}

	private void addEntity(int entityId, Entity entity, int x, int y, int z, float yaw, float pitch) {
		entity.serverPosX = x;
		entity.serverPosY = y;
		entity.serverPosZ = z;
		entity.setPositionAndRotation(x / 32.0D, y / 32.0D, z / 32.0D, yaw, pitch);
		this.world.addEntityWithId(entityId, entity);
	}

	@Override
	public final void handle(IntArrayPacket packet) {
		for (int entityId : packet.values) {
			this.world.removeEntityById(entityId);
		}
	}

	// a move by up to four blocks from where the server last put the entity, a turn, or both
	@Override
	public final void visit(PacketBase packet) {
		Entity entity = this.world.getEntityById(packet.entityId);
		if (entity != null) {
			entity.serverPosX += packet.first;
			entity.serverPosY += packet.second;
			entity.serverPosZ += packet.third;
			float yaw = packet.valid ? packet.fourth * 360 / 256.0F : entity.rotationYaw;
			float pitch = packet.valid ? packet.fifth * 360 / 256.0F : entity.rotationPitch;
			entity.setPositionAndRotation2(entity.serverPosX / 32.0D, entity.serverPosY / 32.0D, entity.serverPosZ / 32.0D, yaw, pitch, 3);
		}
	}

	// a teleport
	@Override
	public final void visit(MoveEntityPacket packet) {
		Entity entity = this.world.getEntityById(packet.entityId);
		if (entity != null) {
			entity.serverPosX = packet.x;
			entity.serverPosY = packet.y;
			entity.serverPosZ = packet.z;
			entity.setPositionAndRotation2(packet.x / 32.0D, packet.y / 32.0D + 0.015625D, packet.z / 32.0D, packet.yaw * 360 / 256.0F, packet.pitch * 360 / 256.0F, 3);
		}
	}

	@Override
	public final void visit(HeadRotationPacket packet) {
		Entity entity = this.world.getEntityById(packet.entityId);
		if (entity != null) {
			entity.setRotationYawHead(packet.headYaw * 360 / 256.0F);
		}
	}

	@Override
	public final void handleFixedVector(FixedVector3 packet) {
		Entity entity = this.world.getEntityById(packet.kind);
		if (entity != null) {
			entity.setVelocity(packet.xFixed / 8000.0D, packet.yFixed / 8000.0D, packet.zFixed / 8000.0D);
		}
	}

	@Override
	public final void visit(PackedRecordLike packet) {
		Entity entity = this.world.getEntityById(packet.entityId);
		if (entity != null && packet.entries != null) {
			entity.dataWatcher.updateEntries(packet.entries);
		}
	}

	// the item held or worn in a slot
	@Override
	public final void visit(RecordEntry3 packet) {
		Entity entity = this.world.getEntityById(packet.pageIndex);
		if (entity != null) {
			entity.setCurrentItemOrArmor(packet.flags, packet.extra);
		}
	}

	// an entity's status: hurt, dead and the rest by number
	@Override
	public final void visit(IdValueRecord packet) {
		Entity entity = this.world.getEntityById(packet.value);
		if (entity != null) {
			entity.handleStatus(packet.flag);
		}
	}

	// an animation: the arm swinging (0), hurt (1), a critical hit's particles (4, 5)
	@Override
	public final void visit(SlotEntry2 packet) {
		Entity entity = this.world.getEntityById(packet.index);
		if (entity == null) {
			return;
		}
		if (packet.count == 0) {
			entity.swingItem();
		} else if (packet.count == 1) {
			entity.performHurtAnimation();
		} else if (packet.count == 2 && entity instanceof AbstractLivingEntity) {
			((AbstractLivingEntity)entity).wakeUpPlayer(false, false, false);
		}
	}

	@Override
	public final void visit(UseBedPacket packet) {
		Entity entity = this.world.getEntityById(packet.entityId);
		if (entity instanceof AbstractLivingEntity) {
			((AbstractLivingEntity)entity).sleepInBedAt(packet.x, packet.y, packet.z);
		}
	}

	// riding (0) or a leash (1); holder -1 lets go
	@Override
	public final void visit(EntityAttachPacket packet) {
		Entity entity = this.world.getEntityById(packet.entityId);
		Entity holder = this.world.getEntityById(packet.holderId);
		if (entity != null && packet.kind == 0) {
			entity.mountEntity(holder);
		} else if (entity instanceof AbstractMob && packet.kind == 1) {
			((AbstractMob)entity).leashHolder = holder;
		}
	}

	@Override
	public final void visit(EntityEffectPacket packet) {
		Entity entity = this.world.getEntityById(packet.entityId);
		if (entity instanceof LivingEntity) {
			((LivingEntity)entity).addPotionEffect(new PotionEffect(packet.effectId, packet.duration, packet.amplifier));
		}
	}

	// an effect's end
	@Override
	public final void visit(ContainerPropertyPacket packet) {
		Entity entity = this.world.getEntityById(packet.windowId);
		if (entity instanceof LivingEntity) {
			((LivingEntity)entity).removePotionEffect(packet.slot);
		}
	}

	// a mob's attribute values
	@Override
	public final void visit(EntryList2 packet) {
	}

	// plugin channels: the server's brand, its resource pack, a merchant's offers
	@Override
	public final void visit(NamedBlobPacket packet) {
	}

	// a map's pixels: the held map's data takes them, and its texture is drawn again
	@Override
	public final void visit(ByteArrayPacket packet) {
		MapData data = ItemMap.getOrCreateMapData(new ItemStack(GameItems.filledMap, 1, packet.id), this.world);
		data.readUpdate(packet.data);
		this.client.actor.gameSettings.updateTexture(data);
	}

	// The packets below are never sent by the server, or name a type that is no packet.
	@Override
	public final void visit(IntPairPacket packet) {
	}

	@Override
	public final void visit(SignPacket packet) {
	}

	@Override
	public final void visit(ByteTag packet) {
	}

	@Override
	public final void visit(PositionPacket2 packet) {
	}

	@Override
	public final void handleItemState(ItemStateData data) {
	}

	@Override
	public final void visit(ConfigEntry2 entry) {
	}

	@Override
	public final void visit(IntMessage message) {
	}

	@Override
	public final void visit(StateSyncPacket packet) {
	}

	@Override
	public final void visit(StreamData data) {
	}

	@Override
	public final void visit(PositionedEntry entry) {
	}

	@Override
	public final void visit(IntByteData data) {
	}

	@Override
	public final void visit(IntArrayData data) {
	}

	@Override
	public final void visit(LayoutNode node) {
	}

	@Override
	public final void visit(HeadLookAnimator animator) {
	}

	@Override
	public final void visit(ChunkSnapshot snapshot) {
	}

	@Override
	public final void visit(IdValueRecord2 record) {
	}

	@Override
	public final void visit(ServerInfoElement info) {
	}

	@Override
	public final void visit(SwingAnimation animation) {
	}

	@Override
	public final void visit(BlockEntityData2 data) {
	}

	@Override
	public final void visit(TaskWorker worker) {
	}

	@Override
	public final void visit(ArrowElement arrow) {
	}

	@Override
	public final void visit(Balloon balloon) {
	}

	@Override
	public final void visit(SettingsElement tag) {
	}

	@Override
	public final void visit(PackedRecord record) {
	}

	@Override
	public final void visit(FlockingCreatureElement creature) {
	}

	@Override
	public final void visit(DrawableHook hook) {
	}

	@Override
	public final void visit(AbstractPathMob mob) {
	}
}
