/*
 * Serves one connected player's play session: the client's packets arrive through the visit and
 * handle methods, and replies go out through sendPacket, which kick and the several alias methods
 * all reach. The constructor binds the handler both ways, as the connection's listener and as the
 * player's connection fields, so it must exist before any packet is routed. visitEmpty runs each
 * network tick; it sends keep-alives and drains the chat and creative-drop counters that the chat
 * and slot handlers fill. Moves are applied only while firstTick is true. setPlayerLocation clears
 * it, and a move packet that reaches the sent spot sets it again, so a forced position holds until
 * the client agrees.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;

import io.netty.buffer.Unpooled;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NetworkHandler implements PacketListener {
	
	/**
	 * Creative drop budget. Each drop in visitSetSlot adds 20 and each tick takes 1, and drops
	 * stop at 200, so a burst of ten is allowed and then about one per 20 ticks.
	 */
	private int tickCooldown;
	private static Random random;
	private MinecraftServer server;
	public ConnectionHandler connection;
	// the same connection, under the name that the player's address lookup reads
	public ConnectionHandler networkManager;
	/**
	 * True while the client agrees with the server's position. setPlayerLocation clears it and
	 * visit(MultiValueTag) sets it again on an echo of the sent spot, so moves in between are
	 * dropped.
	 */
	private boolean firstTick = true;
	private boolean onGround;
	private ServerPlayer player;
	/**
	 * Chat spam counter. Each line adds 20 and each tick takes 1, and past 200 a non-operator is
	 * kicked: the eleventh line with no ticks between gives 220.
	 */
	private int chatCounter;
	/**
	 * Maps a window id to the action number of the last click the server rejected.
	 * visit(StateRecord) matches the client's reply against it to mark the player synced again.
	 */
	private IntHashMap pendingPackets = new IntHashMap();
	/**
	 * Move packets in a row with nothing under the player and no fall of at least 0.03125. More
	 * than 80 gives a kick, and a move that finds support resets the count.
	 */
	private int floatingTickCount;
	private ScreenInfo screenInfo;
	/**
	 * Id of the last keep-alive sent, taken from its send time in milliseconds. Only a reply
	 * carrying this id updates the ping.
	 */
	private int keepAliveId;
	/**
	 * Last position the server accepted or forced. Moves are measured from it, and a rejected move
	 * sends the player back to it.
	 */
	private double posZ;
	private double posX;
	private double posY;

	private static Logger logger = LogManager.getLogger();
	/**
	 * Counted up by visitEmpty. It spaces keep-alives and, while firstTick is false, times the
	 * 20-tick resend of the forced spot.
	 */
	private int networkTickCount;
	private ChunkStrings chunkStrings;
	
	/**
	 * Millisecond time of the last keep-alive, from System.nanoTime, a monotonic clock, so changes
	 * to the wall clock do not skew the ping.
	 */
	private long lastKeepAliveTime;
	private long lastKeepAliveTick;

	static {
		new Random();
	}

	/**
	 * Wraps the reason in a packet with an OperationListener holding this handler and the message,
	 * then flushes the connection's pending packets so it goes out at once.
	 */
	public final void kick(String reason) {
		NamedTag message = new NamedTag(reason);
		connection.sendPacket(new ShortTag(message), new OperationListener(this, message));
		connection.flushPendingPackets();
	}

	/**
	 * disconnect, setLabel and sendMessage are other names for kick, so each of them disconnects
	 * with the given text.
	 */
	public final void disconnect(String reason) {
		kick(reason);
	}

	public final void setLabel(String reason) {
		kick(reason);
	}

	public final void sendMessage(String reason) {
		kick(reason);
	}

	/**
	 * add, enqueue, post and notifyBlockChange all forward to sendPacket, so its chat filter and
	 * crash report apply to each.
	 */
	public final void add(Packet packet) {
		sendPacket(packet);
	}

	public final void enqueue(Packet packet) {
		sendPacket(packet);
	}

	// the move to a place, under the name that the teleport command calls; the fall so far ends
	// there, as the client's moves (its landing among them) are dropped until it answers
	public final void setBlock(double x, double y, double z, float yaw, float pitch) {
		player.fallDistance = 0.0F;
		setPlayerLocation(x, y, z, yaw, pitch);
	}

	/**
	 * Stores the spot as the accepted position and clears firstTick so incoming moves are ignored
	 * until the client reports it. The packet's y is raised by about 1.62, so y 64 is sent as
	 * 65.62.
	 */
	public final void setPlayerLocation(double x, double y, double z, float yaw, float pitch) {
		firstTick = false;
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		player.setPositionAndSync(x, y, z, yaw, pitch);
		player.playerConnection.sendPacket(new SizedPositionData(x, y + 1.6200000047683716, z, yaw, pitch, false));
	}

	@Override
	public final void handleTabComplete(TabCompletePacket packet) {
		ArrayList<String> completions = Lists.newArrayList();
		String text = packet.text;
		ArrayList<String> matches = new ArrayList<>();
		if (text.startsWith(LiteralStrings.strings[188])) {
			String command = text.substring(1);
			boolean flag = !command.contains(LiteralStrings.strings[179]);
			List found = server.eventBus.getValuesFor(player, command);
			if (found != null) {
				for (String option : (List<String>) found) {
					if (flag) {
						matches.add(LiteralStrings.strings[188] + option);
						continue;
					}
					matches.add(option);
				}
			}
		} else {
			// Limit -1 keeps trailing empty parts, so text ending in the separator yields an empty
			// last part and not the word before it.
			String[] parts = text.split(LiteralStrings.strings[179], -1);
			String last = parts[parts.length - 1];
			String[] playerNames = server.playerList.getPlayerNames();
			for (int i = 0; i < playerNames.length; i++) {
				String name = playerNames[i];
				if (AbstractArgumentParser.startsWithIgnoreCase(last, name)) {
					matches.add(name);
				}
			}
		}
		for (String match : matches) {
			completions.add(match);
		}
		player.playerConnection.sendPacket(new StringArrayPacket(completions.toArray(new String[completions.size()])));
	}

	@Override
	public final void lookup() {
		player.closeContainer();
	}

	@Override
	public final void visit(IntNode packet) {
		if (packet.value == keepAliveId) {
			int elapsed = (int) (System.nanoTime() / 1000000L - lastKeepAliveTime);
			player.ping = (player.ping * 3 + elapsed) / 4;
		}
	}

	public final void post(Packet packet) {
		this.sendPacket(packet);
	}

	public final void notifyBlockChange(Packet packet) {
		this.sendPacket(packet);
	}

	/**
	 * Chat is dropped for a player hiding chat. Any throwable from dispatchPacket becomes a crash
	 * report with a detail built from this handler and the packet, and is rethrown as
	 * ReportedException.
	 */
	public final void sendPacket(Packet packet) {
		if (packet instanceof ChatMessagePacket) {
			ChatMessagePacket chat = (ChatMessagePacket) packet;
			ChatVisibility visibility = player.chatVisibility;
			if (visibility == ChatVisibility.HIDDEN) {
				return;
			}
			// players who only see system messages get no player chat
			if (visibility == ChatVisibility.SYSTEM && !chat.system) {
				return;
			}
		}
		try {
			this.connection.dispatchPacket(packet);
		} catch (Throwable error) {
			CrashReport report = CrashReport.makeCrashReport(error, StringConstants.strings[310]);
			CrashReportSection category = report.addSection(StringConstants.strings[311], 1);
			category.addDetail(StringConstants.strings[312], new PacketTypeDetail(this, packet));
			throw new ReportedException(report);
		}
	}

	@Override
	public final void visitClickWindow(ClickWindowPacket packet) {
		player.lastActionTime = MinecraftServer.getTime();
		if (player.openContainer.windowIdRef == packet.windowId
				&& player.openContainer.isPlayerSynced((AbstractLivingEntity) player)
				&& packet.slot < player.openContainer.slots.size()) {
			ItemStack result = player.openContainer.slotClick(packet.slot, packet.button, packet.mode, player);
			if (ItemStack.areSame(packet.item, result)) {
				player.playerConnection.sendPacket(new SettingsTag(packet.windowId, packet.action, true));
				player.updatingInventory = true;
				player.openContainer.detectChanges();
				player.updateHeldItem();
				player.updatingInventory = false;
				return;
			}
			pendingPackets.put(player.openContainer.windowIdRef, Short.valueOf(packet.action));
			player.playerConnection.sendPacket(new SettingsTag(packet.windowId, packet.action, false));
			player.openContainer.setPlayerSynced(player, false);
			ArrayList<ItemStack> stacks = new ArrayList<>();
			for (int i = 0; i < player.openContainer.slots.size(); i++) {
				stacks.add(((TileState) player.openContainer.slots.get(i)).getStack());
			}
			player.sendContainerContents(player.openContainer, stacks);
		}
	}

	@Override
	public final void visit(SettingsPacket packet) {
		ServerWorld world = server.getWorld(player.dimension);
		player.lastActionTime = MinecraftServer.getTime();
		if (packet.channel == 4) {
			player.dropHeldItem(false);
			return;
		}
		if (packet.channel == 3) {
			player.dropHeldItem(true);
			return;
		}
		if (packet.channel == 5) {
			player.stopUsingItem();
			return;
		}
		boolean checkDistance = packet.channel == 0;
		if (packet.channel == 1) {
			checkDistance = true;
		}
		if (packet.channel == 2) {
			checkDistance = true;
		}
		int x = packet.value;
		int y = packet.level;
		int z = packet.count;
		if (checkDistance) {
			// Distance from the block centre to a point 1.5 above the player's position. Over 36
			// squared (6 blocks), or at or above buildLimit, drops the action: offsets 5 and 3
			// give 25 + 9 = 34, which is allowed.
			double dx = player.posX - (x + 0.5);
			double dy = player.posY - (y + 0.5) + 1.5;
			double dz = player.posZ - (z + 0.5);
			double distanceSq = dx * dx + dy * dy + dz * dz;
			if (distanceSq > 36.0) {
				return;
			}
			if (y >= server.buildLimit) {
				return;
			}
		}
		if (packet.channel == 0) {
			player.interactionManager.onBlockClicked(x, y, z, packet.flags);
			return;
		}
		// Channel 2 finishes digging. If the block is still not air afterwards, the client is sent
		// the real block.
		if (packet.channel == 2) {
			player.interactionManager.blockRemoving(x, y, z);
			if (world.getBlock(x, y, z).material != Material3.air) {
				player.playerConnection.sendPacket(new BlockChangePacket(x, y, z, world));
				return;
			}
		} else if (packet.channel == 1) {
			InteractionManager manager = player.interactionManager;
			manager.scheduled = false;
			manager.world.sendBlockBreakProgress(manager.context.entityId, manager.pendingX, manager.pendingZ,
					manager.pendingY, -1);
			if (world.getBlock(x, y, z).material != Material3.air) {
				player.playerConnection.sendPacket(new BlockChangePacket(x, y, z, world));
			}
		}
	}

	@Override
	public final void visitIndexedRef(IndexedRef packet) {
		final Entity target = packet.resolve(server.getWorld(player.dimension));
		player.lastActionTime = MinecraftServer.getTime();
		if (target != null) {
			final boolean canSee = player.canEntityBeSeen(target);
			double maxDistSquared = 36.0;
			if (!canSee) {
				maxDistSquared = 9.0;
			}
			if (player.getDistanceSqToEntity(target) < maxDistSquared) {
				if (packet.action == EntityAction.INTERACT) {
					player.interactWith(target);
					return;
				}
				if (packet.action == EntityAction.ATTACK) {
					if (target instanceof Balloon
							|| target instanceof ExperienceOrb || target instanceof ArrowEntity
							|| target == player) {
						kick(StringConstants.strings[318]);
						MinecraftServer.logWarning(StringConstants.strings[319] + player.getName()
								+ StringConstants.strings[320]);
						return;
					}
					player.damageEntity(target);
				}
			}
		}
	}

	// The book's and the anvil's channels and the book's page key are read from the pools that
	// the book screen and the anvil screen send them by.
	@Override
	public final void visit(ByteArrayTag packet) {
		// The sent stack must pass the page check and be a writable book, and so must the held
		// stack. Only the list read with type 8 is copied onto the held stack. Failures are logged
		// and dropped, and the finally block releases the buffer on every path, early returns
		// included.
		if (StringTable4.strings[876].equals(packet.channel)) {
			final ForwardingByteBuf buffer = new ForwardingByteBuf(Unpooled.wrappedBuffer(packet.data));
			try {
				final ItemStack book;
				if ((book = buffer.readItemStack()) == null) {
					return;
				}
				if (!BookPageValidator.isValidPages(book.tagCompound)) {
					throw new IOException(StringConstants.strings[326]);
				}
				final ItemStack held;
				if ((held = player.inventory.getCurrentItem()) == null) {
					return;
				}
				if (book.item == GameItems.writableBook && book.item == held.item) {
					held.setTag(StringTable4.strings[873], book.tagCompound.getTagList(StringTable4.strings[873], 8));
				}
			} catch (Exception ex) {
				logger.error(StringConstants.strings[327], ex);
				return;
			} finally {
				buffer.release();
			}
			return;
		}
		// Signing. A written book turns the held writable book into a written one. One tag is set
		// from the player's own name and not from the sent data, one is copied from the sent
		// stack's tag of the same key, and the page list is copied.
		if (StringTable4.strings[877].equals(packet.channel)) {
			final ForwardingByteBuf buffer = new ForwardingByteBuf(Unpooled.wrappedBuffer(packet.data));
			try {
				final ItemStack book;
				if ((book = buffer.readItemStack()) == null) {
					return;
				}
				if (!ChatCommandSuggester.isValidCommand(book.tagCompound)) {
					throw new IOException(StringConstants.strings[326]);
				}
				final ItemStack held;
				if ((held = player.inventory.getCurrentItem()) == null) {
					return;
				}
				if (book.item == GameItems.writtenBook && held.item == GameItems.writableBook) {
					held.setTag(ConstantStrings.stringPool[364], new StringTag3(player.getName()));
					held.setTag(ConstantStrings.stringPool[363],
							new StringTag3(book.tagCompound.getString(ConstantStrings.stringPool[363])));
					held.setTag(StringTable4.strings[873], book.tagCompound.getTagList(StringTable4.strings[873], 8));
					held.item = GameItems.writtenBook;
				}
			} catch (Exception ex) {
				logger.error(StringConstants.strings[328], ex);
				return;
			} finally {
				buffer.release();
			}
			return;
		}
		// Reads one int as the recipe index for the open container. Any other container ignores
		// it, and a short payload is logged.
		if (StringTable10.strings[114].equals(packet.channel)) {
			try {
				final DataInputStream stream = new DataInputStream(new ByteArrayInputStream(packet.data));
				final int index = stream.readInt();
				final SlotContainer container = player.openContainer;
				if (container instanceof InventoryContainer5) {
					((InventoryContainer5) container).setRecipeIndex(index);
				}
				return;
			} catch (Exception ex) {
				logger.error(StringConstants.strings[329], ex);
				return;
			}
		}
		// Needs permission level 2 and creative mode. Type 0 finds a block entity by three ints
		// and type 1 an entity by id, and the remaining bytes are read as the new command. An
		// unknown type or target leaves logic null, so nothing changes and no reply is sent.
		if (LiteralStrings.strings[586].equals(packet.channel)) {
			if (!player.canUseCommand(2, LiteralStrings.strings[139]) || !player.capabilities.creativeMode) {
				player.sendMessage(new CompositeMessage(StringConstants.strings[333]));
				return;
			}
			final ForwardingByteBuf buffer = new ForwardingByteBuf(Unpooled.wrappedBuffer(packet.data));
			try {
				final byte type = buffer.readByte();
				AbstractPacket logic = null;
				if (type == 0) {
					final TileEntityBase tile = player.worldObj.getBlockEntity(buffer.readInt(), buffer.readInt(),
							buffer.readInt());
					if (tile instanceof NodeView) {
						logic = ((NodeView) tile).delegate;
					}
				} else if (type == 1) {
					final Entity entity = player.worldObj.getEntityById(buffer.readInt());
					if (entity instanceof TrackedEntity) {
						logic = ((TrackedEntity) entity).tracker;
					}
				}
				final String command = buffer.readString(buffer.readableBytes());
				if (logic != null) {
					logic.setTitle(command);
					logic.reset();
					player.sendMessage(new CompositeMessage(StringConstants.strings[331], command));
				}
			} catch (Exception ex) {
				logger.error(StringConstants.strings[332], ex);
				return;
			} finally {
				buffer.release();
			}
			return;
		}
		// Two ints pick the effects. They apply only if slot 0 holds a stack, and one item is
		// taken from it.
		if (StringConstants3.stringTable[1003].equals(packet.channel)) {
			if (player.openContainer instanceof InventoryContainer) {
				try {
					final DataInputStream stream = new DataInputStream(new ByteArrayInputStream(packet.data));
					final int primary = stream.readInt();
					final int secondary = stream.readInt();
					final InventoryContainer container = (InventoryContainer) player.openContainer;
					final TileState slot = container.getSlot(0);
					if (slot.hasStack()) {
						slot.takeStack(1);
						final TileEntityBeacon beacon = container.beacon;
						beacon.setPrimaryEffect(primary);
						beacon.setSecondaryEffect(secondary);
						beacon.markDirty();
					}
					return;
				} catch (Exception ex) {
					logger.error(StringConstants.strings[334], ex);
					return;
				}
			}
		} else if (StringTable7.strings[901].equals(packet.channel)
				&& player.openContainer instanceof AnvilContainer) {
			final AnvilContainer anvil = (AnvilContainer) player.openContainer;
			if (packet.data != null && packet.data.length > 0) {
				final String name;
				if ((name = TextSanitizer.sanitize(new String(packet.data, Charsets.UTF_8))).length() <= 30) {
					anvil.updateItemName(name);
				}
				return;
			}
			anvil.updateItemName(LiteralStrings.strings[139]);
		}
	}

	/**
	 * The connection routes its packets here, and playerConnection and every other player field
	 * assigned below hold this handler.
	 */
	public NetworkHandler(MinecraftServer server, ConnectionHandler inetManager, ServerPlayer serverplayer) {
		this.server = server;
		connection = inetManager;
		networkManager = inetManager;
		inetManager.setPacketListener(this);
		player = serverplayer;
		serverplayer.playerConnection = this;
		serverplayer.connection = serverplayer.packetQueue = serverplayer.netHandler = serverplayer.eventBus = this;
		serverplayer.piece = this;
	}

	@Override
	public final void visit(SignUpdatePacket packet) {
		player.lastActionTime = MinecraftServer.getTime();
		final ServerWorld world = server.getWorld(player.dimension);
		if (world.isChunkLoaded(packet.posX, packet.posY, packet.posZ)) {
			final TileEntityBase tile = world.getBlockEntity(packet.posX, packet.posY, packet.posZ);
			if (tile instanceof SaveSlots) {
				final SaveSlots sign = (SaveSlots) tile;
				if (!sign.enabled || sign.activeSlot != player) {
					MinecraftServer.logWarning(StringConstants.strings[319] + player.getName()
							+ StringConstants.strings[324]);
					return;
				}
			}
			for (int i = 0; i < 4; ++i) {
				boolean valid = true;
				if (packet.lines[i].length() > 15) {
					valid = false;
				} else {
					for (int j = 0; j < packet.lines[i].length(); ++j) {
						if (!TextSanitizer.isAllowed(packet.lines[i].charAt(j)))
							valid = false;
					}
				}
				if (!valid) {
					packet.lines[i] = StringConstants.strings[325];
				}
			}
			if (tile instanceof SaveSlots) {
				int x = packet.posX;
				int y = packet.posY;
				int z = packet.posZ;
				SaveSlots sign = (SaveSlots) tile;
				System.arraycopy(packet.lines, 0, sign.slotNames, 0, 4);
				sign.markDirty();
				world.markBlockForUpdate(x, y, z);
			}
		}
	}

	@Override
	public final void visit(StateRecord packet) {
		Short expected = (Short) pendingPackets.get(player.openContainer.windowIdRef);
		if (expected != null && packet.power == expected.shortValue()
				&& player.openContainer.windowIdRef == packet.level
				&& !player.openContainer.isPlayerSynced((AbstractLivingEntity) player)) {
			player.openContainer.setPlayerSynced(player, true);
		}
	}

	@Override
	public final void visit(BytePairPacket packet) {
		player.lastActionTime = MinecraftServer.getTime();
		if (player.openContainer.windowIdRef == packet.posX
				&& player.openContainer.isPlayerSynced((AbstractLivingEntity) player)) {
			player.openContainer.enchantItem(player, packet.posY);
			player.openContainer.detectChanges();
		}
	}

	@Override
	public final void visit(MultiValueTag packet) {
		final ServerWorld world = server.getWorld(player.dimension);
		if (!player.conqueredTheEnd) {
			// An echo needs x and z equal and y within 0.1 (squared under 0.01).
			if (!firstTick) {
				double dy = packet.y - posY;
				if (packet.x == posX && dy * dy < 0.01 && packet.z == posZ) {
					firstTick = true;
				}
			}
			if (firstTick) {
				// The rider's position comes from its mount, and only rotation and the ground flag
				// are taken from the packet. The accepted position is refreshed after the mount
				// moves.
				if (player.ridingEntity != null) {
					float yaw = player.rotationYaw;
					float pitch = player.rotationPitch;
					player.ridingEntity.updateRiderPosition();
					double x = player.posX;
					double y = player.posY;
					double z = player.posZ;
					if (packet.enabled) {
						yaw = packet.yaw;
						pitch = packet.pitch;
					}
					player.onGround = packet.onGround;
					player.updateEntity();
					player.ySize = 0.0F;
					player.setPositionAndSync(x, y, z, yaw, pitch);
					if (player.ridingEntity != null) {
						player.ridingEntity.updateRiderPosition();
					}
					PlayerList.updateMountedMovingPlayer(player);
					if (firstTick) {
						posX = player.posX;
						posY = player.posY;
						posZ = player.posZ;
					}
					world.updateEntity(player, true);
					return;
				}
				if (player.sleeping) {
					player.updateEntity();
					player.setPositionAndSync(posX, posY, posZ, player.rotationYaw, player.rotationPitch);
					world.updateEntity(player, true);
					return;
				}
				double startY = player.posY;
				posX = player.posX;
				posY = player.posY;
				posZ = player.posZ;
				double x = player.posX;
				double y = player.posY;
				double z = player.posZ;
				float yaw = player.rotationYaw;
				float pitch = player.rotationPitch;
				// When moving is set but both y and velocity are -999, moving is cleared, so the
				// position is kept and only rotation can change.
				if (packet.moving && packet.y == -999.0 && packet.velocity == -999.0) {
					packet.moving = false;
				}
				if (packet.moving) {
					x = packet.x;
					y = packet.y;
					z = packet.z;
					// velocity minus y must lie between 0.1 and 1.65, so 65.62 - 64.0 = 1.62
					// passes. Outside that range a player who is not sleeping is kicked.
					double stanceHeight = packet.velocity - packet.y;
					if (!player.sleeping && (stanceHeight > 1.65 || stanceHeight < 0.1)) {
						kick(StringConstants.strings[300]);
						logger.warn(player.getName() + StringConstants.strings[301] + stanceHeight);
						return;
					}
					// An x or z beyond 32,000,000 in absolute value is refused with a kick.
					if (Math.abs(packet.x) > 3.2E07) {
						kick(StringConstants.strings[302]);
						return;
					}
					if (Math.abs(packet.z) > 3.2E07) {
						kick(StringConstants.strings[302]);
						return;
					}
				}
				if (packet.enabled) {
					yaw = packet.yaw;
					pitch = packet.pitch;
				}
				// The player is ticked at the old accepted position before the move. If firstTick
				// turned false during that tick, the move is dropped.
				player.updateEntity();
				player.ySize = 0.0F;
				player.setPositionAndSync(posX, posY, posZ, yaw, pitch);
				if (!firstTick) {
					return;
				}
				double dx = x - player.posX;
				double dy = y - player.posY;
				double dz = z - player.posZ;
				// Per axis, the smaller of the requested step and the current motion is used. Over
				// 100 squared (10 blocks) the player is sent back, except the owner of a
				// single-player server. dx 12 with motionX 11 gives 121, which is rejected.
				double minX = Math.min(Math.abs(dx), Math.abs(player.motionX));
				double minY = Math.min(Math.abs(dy), Math.abs(player.motionY));
				double minZ = Math.min(Math.abs(dz), Math.abs(player.motionZ));
				double movedSq = minX * minX + minY * minY + minZ * minZ;
				if (movedSq > 100.0
						&& (!server.isSinglePlayer() || !server.serverOwner.equals(player.getName()))) {
					logger.warn(player.getName() + StringConstants.strings[303] + dx + LiteralStrings.strings[444] + dy
							+ LiteralStrings.strings[444] + dz + LiteralStrings.strings[484] + minX
							+ LiteralStrings.strings[310] + minY + LiteralStrings.strings[310] + minZ
							+ LiteralStrings.strings[56]);
					setPlayerLocation(posX, posY, posZ, player.rotationYaw, player.rotationPitch);
					return;
				}
				// Records whether the shrunk box was clear before the move. Only a player who was
				// not already stuck is sent back below.
				boolean freeBefore = world.getCollidingBoxes(player,
						player.boundingBox.copy().contract(0.0625, 0.0625, 0.0625)).isEmpty();
				// Leaving the ground while rising counts as a jump.
				if (player.onGround && !packet.onGround && dy > 0.0) {
					player.jump();
				}
				// The server runs its own move and then measures how far it ended from the
				// client's spot.
				player.moveEntity(dx, dy, dz);
				player.onGround = packet.onGround;
				player.addMovementStat(dx, dy, dz);
				double movedY = dy;
				double errorX = x - player.posX;
				double errorY = y - player.posY;
				if (errorY > -0.5 || errorY < 0.5) {
					errorY = 0.0;
				}
				double errorZ = z - player.posZ;
				double errorSq = errorX * errorX + errorY * errorY + errorZ * errorZ;
				boolean movedWrongly = false;
				// An error over 0.0625 squared (0.25) is logged as a wrong move, unless the player
				// is sleeping or in creative.
				if (errorSq > 0.0625 && !player.sleeping && !player.interactionManager.gameType.isCreative()) {
					movedWrongly = true;
					logger.warn(player.getName() + StringConstants.strings[304]);
				}
				// The client's spot is taken. It is undone if the move was wrong, or if it ends
				// inside blocks that the old box was clear of.
				player.setPositionAndSync(x, y, z, yaw, pitch);
				boolean freeAfter = world.getCollidingBoxes(player,
						player.boundingBox.copy().contract(0.0625, 0.0625, 0.0625)).isEmpty();
				if (freeBefore && (movedWrongly || !freeAfter) && !player.sleeping) {
					setPlayerLocation(posX, posY, posZ, yaw, pitch);
					return;
				}
				// A box grown by 0.0625 and stretched 0.55 down must touch a block, unless flight
				// is allowed or the player is in creative. A move falling less than 0.03125 counts
				// toward the limit of 80, and a faster fall neither counts nor resets.
				AABB below = player.boundingBox.copy().expand(0.0625, 0.0625, 0.0625).addCoord(0.0, -0.55,
						0.0);
				if (!server.allowFlight && !player.interactionManager.gameType.isCreative()
						&& !world.checkBlockCollision(below)) {
					if (movedY >= -0.03125) {
						floatingTickCount++;
						if (floatingTickCount > 80) {
							logger.warn(player.getName() + StringConstants.strings[305]);
							kick(StringConstants.strings[306]);
							return;
						}
					}
				} else {
					floatingTickCount = 0;
				}
				player.onGround = packet.onGround;
				PlayerList.updateMountedMovingPlayer(player);
				// The fall is taken from the height change since startY, the height before this
				// packet.
				player.handleFalling(player.posY - startY, packet.onGround);
				return;
			}
			if (networkTickCount % 20 == 0) {
				setPlayerLocation(posX, posY, posZ, player.rotationYaw, player.rotationPitch);
			}
		}
	}

	@Override
	public final void visit(TimedValue packet) {
		player.lastActionTime = MinecraftServer.getTime();
		if (packet.maxCount == 1) {
			player.swingItem();
		}
	}

	@Override
	public final void visitSetSlot(SetSlotPacket packet) {
		if (player.interactionManager.gameType.isCreative()) {
			boolean drop = packet.slot < 0;
			ItemStack stack = packet.item;
			boolean validSlot;
			if (packet.slot > 0) {
				int slot = packet.slot;
				Evaluator.getHotbarSize();
				validSlot = slot < 45;
			} else {
				validSlot = false;
			}
			boolean validItem;
			if (stack != null) {
				validItem = stack.item != null;
			} else {
				validItem = true;
			}
			boolean validData;
			if (stack != null) {
				validData = !(stack.damage < 0 || stack.stackSize > 64 || stack.stackSize <= 0);
			} else {
				validData = true;
			}
			if (validSlot && validItem && validData) {
				if (stack == null) {
					player.inventoryContainer.putStackInSlot(packet.slot, null);
				} else {
					player.inventoryContainer.putStackInSlot(packet.slot, stack);
				}
				player.inventoryContainer.setPlayerSynced(player, true);
				return;
			}
			if (drop && validItem && validData && this.tickCooldown < 200) {
				this.tickCooldown += 20;
				Balloon dropped;
				if ((dropped = player.dropItem(stack)) != null) {
					dropped.age = 4800;
				}
			}
		}
	}

	@Override
	public final void visit(LiteralText packet) {
		if (player.chatVisibility == ChatVisibility.HIDDEN) {
			CompositeMessage notice = new CompositeMessage(StringConstants.strings[314]);
			notice.getStyle().setColor(ChatColor.RED);
			sendPacket(new ChatMessagePacket(notice));
			return;
		}

		player.lastActionTime = MinecraftServer.getTime();
		String s = StringUtils.normalizeSpace(packet.text);
		for (int i = 0; i < s.length(); i++) {
			if (!TextSanitizer.isAllowed(s.charAt(i))) {
				kick(StringConstants.strings[315]);
				return;
			}
		}
		if (s.startsWith(LiteralStrings.strings[188])) {
			server.eventBus.countFor(player, s);
		} else {
			CompositeMessage msg = new CompositeMessage(StringConstants.strings[316], player.getDisplayNameComponent(), s);
			server.playerList.broadcastChat(msg, false);
		}
		chatCounter += 20;
		if ((chatCounter > 200) && (!server.playerList.isOp(player.gameProfile))) {
			kick(StringConstants.strings[317]);
		}
	}

	@Override
	public final void visit(RecordEntry2 packet) {
		player.chatVisibility = packet.chatVisibility;
		if (player.mcServer.isSinglePlayer() && player.mcServer.serverOwner.equals(player.getName())) {
			player.mcServer.setDifficulty(packet.mode);
		}
		boolean hideCape = !packet.showCape;
		byte flags = player.parameterBundle.getByte(16);
		if (hideCape) {
			player.parameterBundle.setByte(16, Byte.valueOf((byte) (flags | 2)));
			return;
		}
		player.parameterBundle.setByte(16, Byte.valueOf((byte) (flags & ~2)));
	}

	@Override
	public final void visit(PlacedBlock packet) {
		ServerWorld world = server.getWorld(player.dimension);
		ItemStack item = player.inventory.getCurrentItem();
		boolean sendBlocks = false;
		int x = packet.chunkX;
		int y = packet.flags;
		int z = packet.tileIndex;
		int direction = packet.rotation;
		player.lastActionTime = MinecraftServer.getTime();
		if (packet.rotation == 255) {
			if (item == null) {
				return;
			}
			player.interactionManager.tryUseItem(player, world, item);
		} else {
			// Refused at or above buildLimit - 1 on face 1, or anywhere at or above buildLimit.
			// With a limit of 256, y 255 on face 1 is refused and y 255 on face 0 is allowed.
			if (packet.flags >= server.buildLimit - 1 && (packet.rotation == 1 || packet.flags >= server.buildLimit)) {
				CompositeMessage warning = new CompositeMessage(StringConstants.strings[307], server.buildLimit);
				warning.getStyle().setColor(ChatColor.RED);
				player.playerConnection.sendPacket(new ChatMessagePacket(warning));
			} else if (firstTick && player.getDistanceSq(x + 0.5, y + 0.5, z + 0.5) < 64.0) {
				// The client sends a click on a face alone, so a stack that neither the block nor its
				// placing takes is used as a click in the air (a bucket, armour, food).
				if (!player.interactionManager.activateBlockOrUseItem(player, world, item, x, y, z, direction,
						packet.scaleX, packet.scaleY, packet.scaleZ) && item != null) {
					player.interactionManager.tryUseItem(player, world, item);
				}
			}
			sendBlocks = true;
		}

		if (sendBlocks) {
			player.playerConnection.sendPacket(new BlockChangePacket(x, y, z, world));
			// Steps to the face's neighbour: 0 is y-1, 1 is y+1, 2 is z-1, 3 is z+1, 4 is x-1 and
			// 5 is x+1.
			if (direction == 0) {
				y--;
			}
			if (direction == 1) {
				y++;
			}
			if (direction == 2) {
				z--;
			}
			if (direction == 3) {
				z++;
			}
			if (direction == 4) {
				x--;
			}
			if (direction == 5) {
				x++;
			}
			player.playerConnection.sendPacket(new BlockChangePacket(x, y, z, world));
		}

		// A stack used up to size 0 is cleared from the selected slot.
		ItemStack current = player.inventory.getCurrentItem();
		if ((current != null) && (current.stackSize == 0)) {
			player.inventory.mainSlots[player.inventory.selectedSlot] = null;
			current = null;
		}
		// When the held item has no use time, the slot gets a copy and changes are pushed under
		// updatingInventory. If the held item now differs from the anchor the client sent, the
		// container slot for the selected hotbar index is resent.
		if ((current == null) || (current.getUseDuration() == 0)) {
			player.updatingInventory = true;
			player.inventory.mainSlots[player.inventory.selectedSlot] = ItemStack
					.copyStack(player.inventory.mainSlots[player.inventory.selectedSlot]);
			SlotContainer container = player.openContainer;
			Evaluator inventory = player.inventory;
			int selected = player.inventory.selectedSlot;
			TileState found = null;
			for (int i = 0; i < container.slots.size(); i++) {
				TileState checkSlot = (TileState) container.slots.get(i);
				if (checkSlot.isSameSlot(inventory, selected)) {
					found = checkSlot;
					break;
				}
			}
			player.openContainer.detectChanges();
			player.updatingInventory = false;
			if (!ItemStack.areSame(player.inventory.getCurrentItem(), packet.anchor)) {
				sendPacket(new DataEntry(player.openContainer.windowIdRef, found.slotIndex,
						player.inventory.getCurrentItem()));
			}
		}
	}

	@Override
	public final void visit(TagCollection reason) {
		logger.info(player.getName() + StringTable10.strings[67] + reason);
		server.lastStatsNanos = 0L;
		final CompositeMessage leftMessage = new CompositeMessage(StringConstants.strings[308], player.getDisplayNameComponent());
		leftMessage.getStyle().setColor(ChatColor.YELLOW);
		server.playerList.broadcastMessage(leftMessage);
		player.dismountAndWake();
		final PlayerList playerList = server.playerList;
		player.addStat(ReferenceIndex.leaveGame, 1);
		playerList.savePlayerData(player);
		final ServerWorld world = (ServerWorld) player.worldObj;
		if (player.ridingEntity != null) {
			world.removeEntity(player.ridingEntity);
			PlayerList.LOGGER.debug(StringConstants2.strings[342]);
		}
		world.removePlayerEntity(player);
		world.playerChunkManager.removePlayer(player);
		playerList.players.remove(player);
		playerList.playersByUuid.remove(player.entityUniqueId);
		playerList.sendToAll(new FlaggedEntry(player.getName(), false, 9999));
		if (server.isSinglePlayer() && player.getName().equals(server.serverOwner)) {
			logger.info(StringConstants.strings[309]);
			server.stopRunning();
		}
	}

	@Override
	public final void visit(IntValueNode packet) {
		if (packet.value >= 0 && packet.value < Evaluator.getHotbarSize()) {
			player.inventory.selectedSlot = packet.value;
			player.lastActionTime = MinecraftServer.getTime();
			return;
		}
		logger.warn(player.getName() + StringConstants.strings[313]);
	}

	@Override
	public final void visitEmpty() {
		networkTickCount++;
		this.server.profiler.startSection(StringConstants.strings[298]);
		if (networkTickCount - lastKeepAliveTick > 40L) {
			lastKeepAliveTick = networkTickCount;
			lastKeepAliveTime = System.nanoTime() / 1000000L;
			keepAliveId = (int) lastKeepAliveTime;
			sendPacket(new IntPacket(keepAliveId));
		}
		if (chatCounter > 0) {
			--chatCounter;
		}
		if (tickCooldown > 0) {
			--tickCooldown;
		}
		if (player.lastActionTime > 0L && this.server.idleTimeout > 0
				&& MinecraftServer.getTime()
						- player.lastActionTime > this.server.idleTimeout * 1000 * 60) {
			kick(StringConstants.strings[299]);
		}
	}

	@Override
	public final void visit(PositionUpdate packet) {
		float strafe = packet.rotationX;
		float forward = packet.rotationY;
		boolean jumping = packet.hasPosition;
		boolean sneaking = packet.flying;
		if (player.ridingEntity != null) {
			if (strafe >= -1.0F && strafe <= 1.0F) {
				player.moveStrafing = strafe;
			}
			if (forward >= -1.0F && forward <= 1.0F) {
				player.moveForward = forward;
			}
			player.jumping = jumping;
			player.setFlag(1, sneaking);
			// a sneaking rider gets off
			if (sneaking) {
				player.mountEntity(null);
				player.setFlag(1, false);
			}
		}
	}

	@Override
	public final void handlePlayerAbilities(AbilitiesPacket packet) {
		this.player.capabilities.flying = packet.flying
				&& this.player.capabilities.showGrid;
	}

	@Override
	public final void visit(IntTag packet) {
		this.player.lastActionTime = MinecraftServer.getTime();
		if (packet.level == 1) {
			this.player.setFlag(1, true);
		} else if (packet.level == 2) {
			this.player.setFlag(1, false);
		} else if (packet.level == 4) {
			this.player.setSprinting(true);
		} else if (packet.level == 5) {
			this.player.setSprinting(false);
		} else if (packet.level == 3) {
			this.player.wakeUp(false, true, true);
			this.firstTick = false;
		} else if (packet.level == 6) {
			if (this.player.ridingEntity != null
					&& this.player.ridingEntity instanceof FlaggedTag) {
				final FlaggedTag horse = (FlaggedTag) this.player.ridingEntity;
				// A negative power becomes 0 without rearing, and any other power wakes the mount
				// and makes it rear. 90 or more gives a full 1.0, and less gives 0.4 + 0.4 * power
				// / 90: 45 gives 0.6 and 0 gives 0.4.
				int jumpPower = packet.value;
				if (horse.hasFlag(4)) {
					if (jumpPower < 0) {
						jumpPower = 0;
					} else {
						horse.awake = true;
						horse.makeRear();
					}
					if (jumpPower >= 90) {
						horse.pounceCharge = 1.0f;
					} else {
						horse.pounceCharge = 0.4f + 0.4f * jumpPower / 90.0f;
					}
				}
			}
		} else if (packet.level == 7 && this.player.ridingEntity != null
				&& this.player.ridingEntity instanceof FlaggedTag) {
			((FlaggedTag) this.player.ridingEntity).openInventory(this.player);
		}
	}

	@Override
	public final void visitPair(ConnectionState previous, ConnectionState next) {
		if (next != ConnectionState.PLAY) {
			throw new IllegalStateException(StringConstants.strings[335]);
		}
	}

	@Override
	public final void handleClientStatus(ClientStatusPacket packet) {
		this.player.lastActionTime = MinecraftServer.getTime();
		switch (packet.status) {
		case RESPAWN: {
			if (this.player.conqueredTheEnd) {
				this.player = this.server.playerList.respawnPlayer(this.player, 0, true);
				return;
			}
			final ServerWorld world = (ServerWorld) this.player.worldObj;
			if (world.worldInfo.isHardcore()) {
				if (this.server.isSinglePlayer() && this.player.getName().equals(this.server.serverOwner)) {
					this.player.playerConnection.kick(StringConstants.strings[321]);
					this.server.worldDeleted = true;
					this.server.worldConverter.reload();
					for (int i = 0; i < this.server.worlds.length; ++i) {
						final ServerWorld dimensionWorld = this.server.worlds[i];
						if (dimensionWorld != null) {
							dimensionWorld.flush();
						}
					}
					this.server.worldConverter
							.deleteWorldDirectory(this.server.worlds[0].saveHandler.getWorldDirectoryName());
					this.server.stopRunning();
					return;
				}
				final UserCacheEntry2 ban = new UserCacheEntry2(this.player.gameProfile, null, StringConstants.strings[322], null,
						StringConstants.strings[323]);
				this.server.playerList.bannedProfiles.put(ban);
				this.player.playerConnection.kick(StringConstants.strings[321]);
				return;
			}
			if (this.player.getHealth() > 0.0f) {
				return;
			}
			this.player = this.server.playerList.respawnPlayer(this.player, 0, false);
			return;
		}
		case REQUEST_STATS: {
			this.player.playerData.sendUpdates(this.player);
			return;
		}
		case OPEN_INVENTORY: {
			this.player.addStat(SoundEvents.openInventory, 1);
			break;
		}
		default:
			break;
		}
	}
}
