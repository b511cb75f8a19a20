/*
 * Keeps the server's list of connected players together with the ban, operator and whitelist
 * files, and runs logins, respawns, dimension moves, broadcasts and saves through that list. A
 * login is checked by allowUserToConnect; initializeConnectionToPlayer then loads saved data,
 * sends the opening packets and hands the player to savePlayerInternal, which adds it to players
 * and to its world. respawnPlayer swaps the entity for a new one that keeps the same connection.
 * Most broadcast helpers walk players and send on each player's connection, filtered by dimension
 * or distance. setPlayerManager must run before player data is loaded or saved, and many short
 * methods and several fields are second names for another member.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class PlayerList
{
    /**
     * The single log4j logger for the list; LOGGER refers to the same instance, so either name
     * writes to the same log.
     */
    public static Logger logger = LogManager.getLogger();
    public static Logger LOGGER = logger;

    /** The connected players. */
    public List players = new ArrayList<>();

    /** Reference to the MinecraftServer object. */
    public MinecraftServer server;

    /** Per-player statistics files, keyed by the player's UUID. */
    public Map playerFiles;
    /** playerFiles under the name that the logout handler removes the player's entry by. */
    public Map playersByUuid;

    /** The operators. */
    public ProfileCacheFile opList;

    /** The whitelisted players. */
    public ProfileWhitelist whitelist;

    /** The banned profiles. */
    public GameProfileList bannedProfiles = new GameProfileList(PlayerList.bannedPlayersFile);
    /** bannedProfiles under the name the pardon command reads. */
    public GameProfileList playerDataStore = bannedProfiles;

    /** The banned addresses. */
    public LocalFileLoader bannedIPs;
    /**
     * Assigned in the constructor to the very object held in bannedIPs, so a change made through
     * either name affects the same address ban list.
     */
    public LocalFileLoader profileCache;

    /** The maximum number of players that can be connected simultaneously. */
    public int maxPlayers;

    /** The view distance passed on to every world's chunk loader. */
    public int viewDistance;

    public int stepCount;

    /** Game type given to new players when set. */
    public GameType defaultMode;

    /** True if all players are allowed to use commands. */
    public boolean commandsAllowedForAll;

    /** True if only operators and whitelisted players may join. */
    public boolean whitelistEnabled;

    /**
     * The four list paths come from string table entries. Being static, they are set when the
     * class initializes, before any instance field such as bannedProfiles is built from them.
     */
    private static File bannedPlayersFile = new File(StringConstants2.strings[354]);
    private static File bannedIpsFile = new File(StringConstants2.strings[355]);
    private static File opsFile = new File(StringConstants2.strings[356]);
    private static File whitelistFile = new File(StringConstants2.strings[357]);

    /** Reads and writes player data. */
    private PlayerDataHandler playerRegistry;

    /**
     * One formatter shared by all instances, used only to render ban expiry dates in the rejection
     * messages of allowUserToConnect.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringConstants2.strings[358]);

    /**
     * Builds the address bans, operators and whitelist from their static paths. Each alias
     * assignment must follow the object it copies, or profileCache and playersByUuid would be
     * null. Both ban lists have their loaded flag cleared, the player cap defaults to eight, and
     * viewDistance stays 0 until setViewDistance runs; playerRegistry is not set here.
     */
    public PlayerList(MinecraftServer server)
    {
        bannedIPs = new LocalFileLoader(bannedIpsFile);
        profileCache = bannedIPs;
        opList = new ProfileCacheFile(opsFile);
        whitelist = new ProfileWhitelist(whitelistFile);
        playerFiles = Maps.newHashMap();
        playersByUuid = playerFiles;
        this.server = server;
        ((JsonFileCache)bannedProfiles).loaded = false;
        ((JsonFileCache)bannedIPs).loaded = false;
        maxPlayers = 8;
    }

    /**
     * Reads the saved data of the given player; the server owner's data comes from the world info.
     */
    private CompoundTag loadPlayerData(ServerPlayer player)
    {
        // Host data is read from the first world's info; when it is null the host falls back to
        // the registry like any other player.
        CompoundTag hostData = server.worlds[0].worldInfo.getPlayerTag();
        CompoundTag result;

        // The owner match uses case-sensitive equals, so a name that differs only in letter case
        // loads from the registry instead.
        if (player.getName().equals(server.serverOwner) && hostData != null)
        {
            player.readFromTag(hostData);
            result = hostData;
            logger.debug(StringConstants2.strings[341]);
        }
        else
        {
            // Requires setPlayerManager to have run first; until then playerRegistry is null.
            result = playerRegistry.readPlayerData(player);
        }

        return result;
    }

    public final void setPlayerManager(ServerWorld worlds[])
    {
        // Only the first world's save handler supplies player data. This must be called before any
        // load or save goes through playerRegistry.
        playerRegistry = worlds[0].saveHandler.getPlayerDataHandler();
    }

    /**
     * Adds a freshly logged in player to the list and the world and exchanges player list entries.
     */
    private void savePlayerInternal(ServerPlayer player)
    {
        // The new player's entry is broadcast before it joins players, so the player itself does
        // not receive this copy. It gets its own entry from the loop below, with its real ping
        // instead of the fixed 1000 sent to the others.
        sendToAll(new FlaggedEntry(player.getName(), true, 1000));
        players.add(player);
        ServerWorld world = server.getWorld(player.dimension);
        world.spawnEntity(player);
        // Passing null as the old world only registers the player with the new world's chunk
        // manager and loads the chunk it stands in.
        updatePlayerChunks(player, null);

        for (int i = 0; i < players.size(); i++)
        {
            ServerPlayer other = (ServerPlayer)players.get(i);
            player.playerConnection.sendPacket(new FlaggedEntry(other.getName(), true, other.ping));
        }
    }

    /**
     * Updates the watched chunks of a player that moved at least eight blocks since the last update.
     */
    public static void addToChunks(ServerPlayer player)
    {
        PlayerChunkManager chunkLoader = ((ServerWorld)player.world).playerChunkManager;
        // Chunk coordinates come from truncating to int and shifting right by four. For example,
        // posX 100.7 gives 100 >> 4 = 6, and posX -20.5 gives -20 >> 4 = -2.
        int chunkX = (int)player.posX >> 4;
        int chunkZ = (int)player.posZ >> 4;
        double dx = player.managedPosX - player.posX;
        double dz = player.managedPosZ - player.posZ;
        double distanceSq = dx * dx + dz * dz;

        // Work is done only after the player has moved at least eight blocks horizontally from the
        // last managed position, since 8 squared is 64. For example, dx 6 and dz 5 give 61 and
        // change nothing.
        if (distanceSq >= 64D)
        {
            int managedChunkX = (int)player.managedPosX >> 4;
            int managedChunkZ = (int)player.managedPosZ >> 4;
            // The radius is read from the chunk manager's lightLevel field and covers a square of
            // side 2 * radius + 1 chunks around the player.
            int radius = chunkLoader.lightLevel;
            int offsetX = chunkX - managedChunkX;
            int offsetZ = chunkZ - managedChunkZ;

            // Movement that stays within the same chunk returns here without updating managedPosX
            // and managedPosZ, so the distance keeps being measured from the older position.
            if (offsetX == 0 && offsetZ == 0)
            {
                return;
            }

            ChunkLoader queuedProvider = null;

            if (chunkLoader.world instanceof ChunkLoader)
            {
                queuedProvider = (ChunkLoader)chunkLoader.world;
            }

            // One pass handles both edges. Each cell of the new square that lay outside the old
            // square gains the player, and the matching cell shifted back by the offset loses it
            // if it lies outside the new square. For example, with offset (1, 0) and radius 2,
            // column chunkX + 2 is added and column chunkX - 3 is dropped.
            for (int x = chunkX - radius; x <= chunkX + radius; x++)
            {
                for (int z = chunkZ - radius; z <= chunkZ + radius; z++)
                {
                    if (!PlayerChunkManager.isInRadius(x, z, managedChunkX, managedChunkZ, radius))
                    {
                        chunkLoader.getOrCreateHolder(x, z, true, true).addPlayer(player);

                        if (queuedProvider != null)
                        {
                            // When the world is a ChunkLoader holding more than ten loaded chunks,
                            // the new coordinates are also queued on its pendingChunks list.
                            if (queuedProvider.getLoadedChunkCount() > 10)
                            {
                                queuedProvider.pendingChunks.add(new IntPair2(x, z));
                            }
                        }
                    }

                    ChunkWatchEntry holder;

                    // getHolder is called with false, so a holder that does not exist is skipped
                    // rather than created.
                    if (!PlayerChunkManager.isInRadius(x - offsetX, z - offsetZ, chunkX, chunkZ, radius) && (holder = chunkLoader.getHolder(x - offsetX, z - offsetZ, false)) != null)
                    {
                        holder.removePlayer(player, true);
                    }
                }
            }

            // The managed position advances only after every holder has been updated, so the next
            // call measures movement from here.
            chunkLoader.filterChunkLoadQueue(player);
            player.managedPosX = player.posX;
            player.managedPosZ = player.posZ;
        }
    }

    /**
     * Writes the player's data and statistics to disk.
     */
    public void savePlayer(ServerPlayer player)
    {
        // AbstractLivingEntity data is written even when there is no statistics entry.
        playerRegistry.writePlayerData(player);
        PlayerData stats;

        // Statistics are looked up in playerFiles by the entity's unique id; a player without an
        // entry has only its player data written.
        if ((stats = (PlayerData)playerFiles.get(player.entityUniqueId)) != null)
        {
            try
            {
                // The counts are serialized to text and written to the entry's own file. A write
                // failure is logged through PlayerData's logger and not rethrown, so saving the
                // remaining players in saveAllPlayerData continues.
                FileUtils.writeStringToFile(stats.file, PlayerData.serialize(stats.counts));
            }
            catch (IOException ioexception)
            {
                PlayerData.logger.error(StringTable8.strings[802], ioexception);
            }
        }
    }

    /**
     * Forwards to sendToAll under another name.
     */
    public final void add(Packet packet)
    {
        this.sendToAll(packet);
    }

    /**
     * Sends a packet to all players.
     */
    public final void sendToAll(Packet packet)
    {
        // Sends on each player's connection field, while the other broadcast methods send on
        // playerConnection.
        for (int i = 0; i < players.size(); i++)
        {
            ((ServerPlayer)players.get(i)).connection.sendPacket(packet);
        }
    }

    /**
     * Returns all players connected from the given address.
     */
    public final List getPlayersByAddress(String address)
    {
        ArrayList list = new ArrayList<>();

        // Compares with equals, so the given string must match the form getAddress returns
        // exactly; with no match the result is an empty list.
        for (ServerPlayer player : (List<ServerPlayer>)players)
        {
            if (player.getAddress().equals(address))
            {
                list.add(player);
            }
        }

        return list;
    }

    /**
     * Sends a packet to all players in the dimension within the given distance, except the given player.
     */
    public final void sendToAllNearExcept(AbstractLivingEntity except, double x, double y, double z, double distance, int dimension, Packet packet)
    {
        for (int i = 0; i < players.size(); i++)
        {
            ServerPlayer player = (ServerPlayer)players.get(i);

            // The excluded entity is compared by reference; passing null excludes nobody, which
            // sendToAllNear relies on.
            if (player == except || player.dimension != dimension)
            {
                continue;
            }

            double dx = x - player.posX;
            double dy = y - player.posY;
            double dz = z - player.posZ;

            // The test is strict and squared. With distance 6, a player at dx 3, dy 4, dz 0 gives
            // 25 < 36 and receives the packet, while one exactly 6 away does not.
            if (dx * dx + dy * dy + dz * dz < distance * distance)
            {
                player.playerConnection.sendPacket(packet);
            }
        }
    }

    /**
     * Returns an array of the usernames of all the connected players.
     */
    public final String[] getPlayerNames()
    {
        // Names keep the order of players.
        String names[] = new String[players.size()];

        for (int i = 0; i < players.size(); i++)
        {
            names[i] = ((ServerPlayer)players.get(i)).getName();
        }

        return names;
    }

    /**
     * Moves an entity into the new world, building a portal or a platform at the destination when needed.
     */
    public static void transferEntityToWorld(Entity entity, int lastDimension, ServerWorld oldWorld, ServerWorld newWorld)
    {
        // The original horizontal coordinates and yaw are captured before any move; the yaw is
        // later passed to placeInExistingPortal.
        double originX = entity.posX;
        double originZ = entity.posZ;
        float yaw = entity.rotationYaw;
        oldWorld.profiler.startSection(StringConstants2.strings[349]);
        double newX;
        double newZ;

        // The branch is chosen by the entity's dimension field, not by lastDimension. Dimension -1
        // divides both horizontal coordinates by eight, so x 800 becomes 100, and dimension 0
        // multiplies them by eight.
        if (entity.dimension == -1)
        {
            newX = originX / 8D;
            newZ = originZ / 8D;
            entity.setLocationAndAngles(newX, entity.posY, newZ, entity.rotationYaw, entity.rotationPitch);

            if (entity.isEntityAlive())
            {
                // In each branch a living entity is updated once in the old world at its new
                // coordinates.
                oldWorld.updateEntityWithOptionalForce(entity, false);
            }
        }
        else if (entity.dimension == 0)
        {
            newX = originX * 8D;
            newZ = originZ * 8D;
            entity.setLocationAndAngles(newX, entity.posY, newZ, entity.rotationYaw, entity.rotationPitch);

            if (entity.isEntityAlive())
            {
                oldWorld.updateEntityWithOptionalForce(entity, false);
            }
        }
        else
        {
            // Any other dimension puts the entity at a fixed block, facing yaw 90 with pitch 0. It
            // is the new world's spawn point when coming from dimension 1, and otherwise the
            // entrance portal location from the new world's chunk loader.
            BlockPos target;

            if (lastDimension == 1)
            {
                target = newWorld.getSpawnPoint();
            }
            else
            {
                target = newWorld.chunkLoader.getEntrancePortalLocation();
            }

            newX = target.x;
            entity.posY = target.y;
            newZ = target.z;
            entity.setLocationAndAngles(newX, entity.posY, newZ, 90F, 0.0F);

            if (entity.isEntityAlive())
            {
                oldWorld.updateEntityWithOptionalForce(entity, false);
            }
        }

        oldWorld.profiler.endSection();

        // When coming from dimension 1 this phase is skipped, so the method neither clamps the
        // entity nor spawns it into newWorld, and only the world references below change.
        if (lastDimension != 1)
        {
            oldWorld.profiler.startSection(StringConstants2.strings[350]);
            // Coordinates are cast to int and clamped to plus or minus 29999872, so 40000000
            // becomes 29999872 and any fractional part is lost.
            double clampedX = MathHelper.clamp((int)newX, -29999872, 29999872);
            double clampedZ = MathHelper.clamp((int)newZ, -29999872, 29999872);

            // Dead entities skip placement and spawning but still have their world references
            // switched at the end.
            if (entity.isEntityAlive())
            {
                entity.setLocationAndAngles(clampedX, entity.posY, clampedZ, entity.rotationYaw, entity.rotationPitch);
                CaveCarver teleporter = newWorld.caveCarver;

                // In any world other than dimension 1, an existing portal is used when
                // placeInExistingPortal finds one; otherwise a site is searched for and a new
                // portal is built.
                if (teleporter.world.provider.dimensionId != 1)
                {
                    if (!teleporter.placeInExistingPortal(entity, yaw))
                    {
                        // closestDistance stays negative until a site is accepted, which is how
                        // the code tells whether any search succeeded. portalX, portalY and
                        // portalZ default to the entity's block position.
                        double closestDistance = -1D;
                        int entityX = MathHelper.floor(entity.posX);
                        int entityY = MathHelper.floor(entity.posY);
                        int entityZ = MathHelper.floor(entity.posZ);
                        int portalX = entityX;
                        int portalY = entityY;
                        int portalZ = entityZ;
                        int portalDirection = 0;
                        // A random starting direction from 0 to 3 decides which orientation is
                        // tried first, and so which one a site keeps when several fit.
                        int startDirection = teleporter.random.nextInt(4);

                        // The search covers a 33 by 33 square of columns centred on the entity,
                        // scanning each column from the top of the world down.
                        for (int searchX = entityX - 16; searchX <= entityX + 16; searchX++)
                        {
                            double dx = ((double)searchX + 0.5D) - entity.posX;

                            for (int searchZ = entityZ - 16; searchZ <= entityZ + 16; searchZ++)
                            {
                                double dz = ((double)searchZ + 0.5D) - entity.posZ;

                                for (int searchY = teleporter.world.getActualHeight() - 1; searchY >= 0; searchY--)
                                {
                                    if (!teleporter.world.isAirBlock(searchX, searchY, searchZ))
                                    {
                                        continue;
                                    }

                                    // After air is found, searchY drops to the lowest air block of
                                    // that run, so it sits directly above a non-air block; the
                                    // outer loop then keeps scanning below it.
                                    while (searchY > 0 && teleporter.world.isAirBlock(searchX, searchY - 1, searchZ))
                                    {
                                        searchY--;
                                    }

                                    directions:

                                    for (int direction = startDirection; direction < startDirection + 4; direction++)
                                    {
                                        // The direction gives a step along the portal's length: 0
                                        // gives (0, 1), 1 gives (1, 0), 2 gives (0, -1) and 3
                                        // gives (-1, 0), the sign flip applying to values 2 and 3
                                        // modulo 4.
                                        int stepX = direction % 2;
                                        int stepZ = 1 - stepX;

                                        if (direction % 4 >= 2)
                                        {
                                            stepX = -stepX;
                                            stepZ = -stepZ;
                                        }

                                        // A site needs a 3 wide, 4 long and 4 tall space: solid
                                        // material at height -1 and air at heights 0 to 3. The
                                        // first cell that fails breaks out of the whole direction
                                        // loop for this column, so later directions are not tried
                                        // there.
                                        for (int width = 0; width < 3; width++)
                                        {
                                            for (int length = 0; length < 4; length++)
                                            {
                                                for (int height = -1; height < 4; height++)
                                                {
                                                    int blockX = searchX + (length - 1) * stepX + width * stepZ;
                                                    int blockY = searchY + height;
                                                    int blockZ = searchZ + (length - 1) * stepZ - width * stepX;

                                                    if (height < 0 && !teleporter.world.getBlock(blockX, blockY, blockZ).material.isSolid() || height >= 0 && !teleporter.world.isAirBlock(blockX, blockY, blockZ))
                                                    {
                                                        break directions;
                                                    }
                                                }
                                            }
                                        }

                                        // The distance is squared, from the entity to the centre
                                        // of the candidate block. A smaller value replaces the
                                        // current site, so 9 beats 16, while an equal value keeps
                                        // the earlier site.
                                        double dy = ((double)searchY + 0.5D) - entity.posY;
                                        double distance = dx * dx + dy * dy + dz * dz;

                                        if (closestDistance < 0.0D || distance < closestDistance)
                                        {
                                            closestDistance = distance;
                                            portalX = searchX;
                                            portalY = searchY;
                                            portalZ = searchZ;
                                            portalDirection = direction % 4;
                                        }
                                    }
                                }
                            }
                        }

                        // This second search runs only when the wide search found nothing, and it
                        // checks a strip one block wide over two orientations.
                        if (closestDistance < 0.0D)
                        {
                            for (int searchX = entityX - 16; searchX <= entityX + 16; searchX++)
                            {
                                double dx = ((double)searchX + 0.5D) - entity.posX;

                                for (int searchZ = entityZ - 16; searchZ <= entityZ + 16; searchZ++)
                                {
                                    double dz = ((double)searchZ + 0.5D) - entity.posZ;

                                    for (int searchY = teleporter.world.getActualHeight() - 1; searchY >= 0; searchY--)
                                    {
                                        if (!teleporter.world.isAirBlock(searchX, searchY, searchZ))
                                        {
                                            continue;
                                        }

                                        while (searchY > 0 && teleporter.world.isAirBlock(searchX, searchY - 1, searchZ))
                                        {
                                            searchY--;
                                        }

                                        directions:

                                        for (int direction = startDirection; direction < startDirection + 2; direction++)
                                        {
                                            // Without the sign flip used in the first search, only
                                            // the steps (0, 1) and (1, 0) occur here, and
                                            // portalDirection keeps direction % 2.
                                            int stepX = direction % 2;
                                            int stepZ = 1 - stepX;

                                            for (int length = 0; length < 4; length++)
                                            {
                                                for (int height = -1; height < 4; height++)
                                                {
                                                    int blockX = searchX + (length - 1) * stepX;
                                                    int blockY = searchY + height;
                                                    int blockZ = searchZ + (length - 1) * stepZ;

                                                    if (height < 0 && !teleporter.world.getBlock(blockX, blockY, blockZ).material.isSolid() || height >= 0 && !teleporter.world.isAirBlock(blockX, blockY, blockZ))
                                                    {
                                                        break directions;
                                                    }
                                                }
                                            }

                                            double dy = ((double)searchY + 0.5D) - entity.posY;
                                            double distance = dx * dx + dy * dy + dz * dz;

                                            if (closestDistance < 0.0D || distance < closestDistance)
                                            {
                                                closestDistance = distance;
                                                portalX = searchX;
                                                portalY = searchY;
                                                portalZ = searchZ;
                                                portalDirection = direction % 2;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The base is the chosen site, or the entity's block when both searches
                        // failed; portalDirection maps to steps the same way as in the first
                        // search.
                        int baseX = portalX;
                        int baseY = portalY;
                        int baseZ = portalZ;
                        int stepX = portalDirection % 2;
                        int stepZ = 1 - stepX;

                        if (portalDirection % 4 >= 2)
                        {
                            stepX = -stepX;
                            stepZ = -stepZ;
                        }

                        // When no site was found, the height is clamped into the range from 70 to
                        // the world height minus 10 and a platform is built. For example, 40
                        // becomes 70, and with a world height of 128 anything above 118 becomes
                        // 118.
                        if (closestDistance < 0.0D)
                        {
                            if (portalY < 70)
                            {
                                portalY = 70;
                            }

                            if (portalY > teleporter.world.getActualHeight() - 10)
                            {
                                portalY = teleporter.world.getActualHeight() - 10;
                            }

                            baseY = portalY;

                            // The platform is three wide and two long, with obsidian at height -1
                            // and air at heights 0 to 2 above it.
                            for (int width = -1; width <= 1; width++)
                            {
                                for (int length = 1; length < 3; length++)
                                {
                                    for (int height = -1; height < 3; height++)
                                    {
                                        int blockX = baseX + (length - 1) * stepX + width * stepZ;
                                        int blockY = baseY + height;
                                        int blockZ = baseZ + (length - 1) * stepZ - width * stepX;
                                        boolean frame = height < 0;
                                        teleporter.world.setBlock(blockX, blockY, blockZ, frame ? Blocks.obsidian : Blocks.air);
                                    }
                                }
                            }
                        }

                        // Each pass writes a 4 by 5 outline: obsidian where length is 0 or 3 or
                        // height is -1 or 3, and portal blocks in the 2 by 3 interior. The
                        // neighbours of every cell are then notified, and the whole build runs
                        // four times.
                        for (int pass = 0; pass < 4; pass++)
                        {
                            for (int length = 0; length < 4; length++)
                            {
                                for (int height = -1; height < 4; height++)
                                {
                                    int blockX = baseX + (length - 1) * stepX;
                                    int blockY = baseY + height;
                                    int blockZ = baseZ + (length - 1) * stepZ;
                                    boolean frame = length == 0 || length == 3 || height == -1 || height == 3;
                                    teleporter.world.setBlockWithMeta(blockX, blockY, blockZ, frame ? Blocks.obsidian : Blocks.portal, 0, 2);
                                }
                            }

                            for (int length = 0; length < 4; length++)
                            {
                                for (int height = -1; height < 4; height++)
                                {
                                    int blockX = baseX + (length - 1) * stepX;
                                    int blockY = baseY + height;
                                    int blockZ = baseZ + (length - 1) * stepZ;
                                    teleporter.world.notifyBlocksOfNeighborChange(blockX, blockY, blockZ, teleporter.world.getBlock(blockX, blockY, blockZ));
                                }
                            }
                        }

                        // This second call moves the entity into the portal just built.
                        teleporter.placeInExistingPortal(entity, yaw);
                    }
                }
                else
                {
                    // In dimension 1 the entity instead gets a 5 by 5 obsidian floor with three
                    // air blocks above each cell. For example, posY 64.0 gives baseY 63, obsidian
                    // at 62 and air from 63 to 65, and the entity is set at 63 with its pitch and
                    // motion zeroed.
                    int baseX = MathHelper.floor(entity.posX);
                    int baseY = MathHelper.floor(entity.posY) - 1;
                    int baseZ = MathHelper.floor(entity.posZ);

                    for (int row = -2; row <= 2; row++)
                    {
                        for (int column = -2; column <= 2; column++)
                        {
                            for (int height = -1; height < 3; height++)
                            {
                                int blockX = baseX + column;
                                int blockY = baseY + height;
                                int blockZ = baseZ - row;
                                boolean floor = height < 0;
                                teleporter.world.setBlock(blockX, blockY, blockZ, floor ? Blocks.obsidian : Blocks.air);
                            }
                        }
                    }

                    entity.setLocationAndAngles(baseX, baseY, baseZ, entity.rotationYaw, 0.0F);
                    entity.motionX = 0.0D;
                    entity.motionY = 0.0D;
                    entity.motionZ = 0.0D;
                }

                // A living entity is spawned into newWorld and updated there once, after
                // placement.
                newWorld.spawnEntity(entity);
                newWorld.updateEntityWithOptionalForce(entity, false);
            }

            oldWorld.profiler.endSection();
        }

        // The three world references are switched last, for living and dead entities alike.
        entity.world = newWorld;
        entity.worldObj = newWorld;
        entity.game = newWorld;
    }

    /**
     * Sets the view distance and passes it on to the chunk loaders of all worlds.
     */
    public final void setViewDistance(int distance)
    {
        // The value is stored first, so it is kept even when no worlds exist yet.
        viewDistance = distance;

        if (server.worlds != null)
        {
            ServerWorld worlds[] = server.worlds;
            int length = worlds.length;

            for (int i = 0; i < length; i++)
            {
                ServerWorld world = worlds[i];

                // Null entries in the world array are skipped.
                if (world != null)
                {
                    world.playerChunkManager.setViewRadius(distance);
                }
            }
        }
    }

    /**
     * Gives the player the game type of the old player, the default mode or the world's game type.
     */
    private void setGameType(ServerPlayer player, ServerPlayer oldPlayer, World world)
    {
        // The old player's game type takes precedence, then defaultMode; with neither, the manager
        // keeps its current type.
        if (oldPlayer != null)
        {
            player.interactionManager.setGameType(oldPlayer.interactionManager.gameType);
        }
        else if (defaultMode != null)
        {
            player.interactionManager.setGameType(defaultMode);
        }

        InteractionManager manager = player.interactionManager;
        GameType worldGameType = world.worldInfo.getGameType();

        // A NOT_SET type is replaced by the world's game type, so a new player with no default
        // mode gets the world's mode.
        if (manager.gameType == GameType.NOT_SET)
        {
            manager.gameType = worldGameType;
        }

        // The final type is applied again through setGameType even when it did not change.
        manager.setGameType(manager.gameType);
    }

    public final void sendChatPacket(TagCollection message, boolean isChat)
    {
        // The message goes to the server's own output first, then to every player as a chat packet
        // carrying the given flag.
        server.sendMessage(message);
        sendToAll(new ChatMessagePacket(message, isChat));
    }

    /**
     * Sends a packet to all players in the given dimension.
     */
    public final void sendPlayerPacket(Packet packet, int dimension)
    {
        for (int i = 0; i < players.size(); i++)
        {
            ServerPlayer player = (ServerPlayer)players.get(i);

            if (player.dimension == dimension)
            {
                player.playerConnection.sendPacket(packet);
            }
        }
    }

    /**
     * Sends the world time and, if it rains, the weather to the player.
     */
    public static void updateTimeAndWeatherForPlayer(ServerPlayer player, ServerWorld world)
    {
        NetworkHandler handler = player.playerConnection;
        // Total time and world time are sent in one packet, together with a boolean game rule read
        // from the world's rules.
        long totalTime = world.worldInfo.getTotalWorldTime();
        long worldTime = world.worldInfo.getWorldTime();
        handler.sendPacket(new LongTag(totalTime, worldTime, world.worldInfo.getGameRules().getBoolean(StringTable10.strings[144])));

        // The three state packets are sent only while it rains, so a clear world gets the time
        // packet alone. Both strengths are read with a partial tick of 1.0.
        if (world.isRaining())
        {
            player.playerConnection.sendPacket(new GameStatePacket(1, 0.0F));
            player.playerConnection.sendPacket(new GameStatePacket(7, world.getRainStrength(1.0F)));
            player.playerConnection.sendPacket(new GameStatePacket(8, world.getThunderStrength(1.0F)));
        }
    }

    /**
     * Counts only the entries in players, that is, connected players.
     */
    public final int getPlayerCount()
    {
        return players.size();
    }

    // the count under the name that the crash report's player detail reads, before the maximum
    public final int getDataDirectory()
    {
        return getPlayerCount();
    }

    public MinecraftServer getServerInstance()
    {
        return server;
    }

    /**
     * Saves the data of all players.
     */
    public final void saveAllPlayerData()
    {
        // Saves in list order. Each save goes through savePlayer, so a failing statistics write
        // for one player does not stop the rest.
        for (int i = 0; i < players.size(); i++)
        {
            savePlayer((ServerPlayer)players.get(i));
        }
    }

    /**
     * Forwards to saveAllPlayerData and sends no packets.
     */
    public final void sendAll()
    {
        saveAllPlayerData();
    }

    /**
     * Returns the players matching the given selector arguments; a negative count reverses the order.
     */
    public final List findPlayers(BlockPos center, int minRange, int maxRange, int count, int gameMode, int minLevel, int maxLevel, Map scores, String name, String team, World world)
    {
        // A server with no players returns the immutable empty list rather than a new ArrayList.
        if (players.isEmpty())
        {
            return Collections.emptyList();
        }

        List list = new ArrayList<>();
        boolean reverse = count < 0;
        // A name or team that begins with the string table prefix inverts that filter, and its
        // first character is removed before comparing.
        boolean invertName = name != null && name.startsWith(LiteralStrings.strings[827]);
        boolean invertTeam = team != null && team.startsWith(LiteralStrings.strings[827]);
        // Ranges are compared as squares: minRange 2 and maxRange 10 keep players whose squared
        // distance lies from 4 to 100.
        int minRangeSq = minRange * minRange;
        int maxRangeSq = maxRange * maxRange;
        // The absolute count is the limit and its sign sets the order; a count of 0 means no
        // limit.
        int limit = MathHelper.abs(count);

        if (invertName)
        {
            name = name.substring(1);
        }

        if (invertTeam)
        {
            team = team.substring(1);
        }

        for (int i = 0; i < players.size(); i++)
        {
            ServerPlayer player = (ServerPlayer)players.get(i);

            if (world != null && player.world != world)
            {
                continue;
            }

            // Names are compared ignoring case. Normally a player whose name differs is skipped;
            // when inverted, a player whose name matches is skipped.
            if (name != null && invertName == name.equalsIgnoreCase(player.getName()))
            {
                continue;
            }

            NamedEntry playerTeam;

            // A player without a team is compared using a fixed string table entry in place of a
            // team name.
            if (team != null && invertTeam == team.equalsIgnoreCase((playerTeam = player.getTeam()) == null ? LiteralStrings.strings[139] : playerTeam.text))
            {
                continue;
            }

            // The range test applies only when a centre is given and at least one bound is
            // positive; a bound of zero is not checked.
            if (center != null && (minRange > 0 || maxRange > 0))
            {
                float distanceSq = center.getDistanceSquaredTo(player.getPlayerCoordinates());

                if (minRange > 0 && distanceSq < minRangeSq || maxRange > 0 && distanceSq > maxRangeSq)
                {
                    continue;
                }
            }

            // Score filters come from matchesScores; a gameMode equal to the id of NOT_SET accepts
            // every game type.
            if (!matchesScores(player, scores) || gameMode != GameType.NOT_SET.id && gameMode != player.interactionManager.gameType.id)
            {
                continue;
            }

            // The minimum level applies only when it is positive, but the maximum always applies,
            // so maxLevel 0 keeps only level-0 players.
            if (minLevel > 0 && player.experienceLevel < minLevel)
            {
                continue;
            }

            if (player.experienceLevel > maxLevel)
            {
                continue;
            }

            list.add(player);
        }

        if (center != null)
        {
            // When a centre is given, results are sorted with a DistanceComparator2 built from it.
            Collections.sort(list, new DistanceComparator2(center));
        }

        // Reversal comes after sorting, so a count of -3 returns the last three entries of the
        // sorted list in reverse order.
        if (reverse)
        {
            Collections.reverse(list);
        }

        if (limit > 0)
        {
            // The limit is applied as a subList view of the local list.
            list = list.subList(0, Math.min(limit, list.size()));
        }

        return list;
    }

    /**
     * Moves the player's chunk watching from the old world to the player's current world.
     */
    public static void updatePlayerChunks(ServerPlayer player, ServerWorld oldWorld)
    {
        ServerWorld newWorld = (ServerWorld)player.world;

        if (oldWorld != null)
        {
            // When given, the old world drops the player from its chunk manager before the new
            // world takes it.
            oldWorld.playerChunkManager.removePlayer(player);
        }

        newWorld.playerChunkManager.addPlayer(player);
        // Loads the chunk under the player, with coordinates derived as in addToChunks.
        newWorld.chunkCache.loadChunk((int)player.posX >> 4, (int)player.posZ >> 4);
    }

    /**
     * Sends the message as chat with the flag set to true.
     */
    public final void sendPacket(TagCollection message)
    {
        sendChatPacket(message, true);
    }

    /**
     * Checks ban list, whitelist, address bans and free slots. Returns null on success, or an error message.
     */
    public String allowUserToConnect(SocketAddress address, GameProfile profile)
    {
        // The checks run in a fixed order and return the first failure's message: profile ban,
        // whitelist, address ban, then a full server.
        if (bannedProfiles.hasEntry(profile))
        {
            ExpirableEntry entry = (UserCacheEntry2)bannedProfiles.getEntry(profile);
            // The message is a string table prefix plus the ban reason, followed by a formatted
            // expiry date only when the entry has one.
            String message = StringConstants2.strings[343] + entry.reason;

            if (entry.expires != null)
            {
                message = message + StringConstants2.strings[344] + dateFormat.format(entry.expires);
            }

            return message;
        }

        // While the whitelist is on, operators get in without being whitelisted.
        if (whitelistEnabled && !opList.hasEntry(profile) && !whitelist.hasEntry(profile))
        {
            return StringConstants2.strings[345];
        }

        // Address bans are keyed by the host taken from the socket address.
        if (bannedIPs.hasEntry(LocalFileLoader.hostFromAddress(address)))
        {
            ExpirableEntry entry = (LockedEntry)bannedIPs.getEntry(LocalFileLoader.hostFromAddress(address));
            String message = StringConstants2.strings[346] + entry.reason;

            if (entry.expires != null)
            {
                message = message + StringConstants2.strings[344] + dateFormat.format(entry.expires);
            }

            return message;
        }

        // With the default maxPlayers of 8, a ninth connection is refused while eight players are
        // online. Returning null lets the login proceed.
        if (players.size() >= maxPlayers)
        {
            return StringConstants2.strings[347];
        }

        return null;
    }

    /**
     * Returns the names of all players with saved data.
     */
    public final String[] getOpNames()
    {
        // Reads the names from the first world's save handler directly and does not depend on
        // playerRegistry.
        return server.worlds[0].saveHandler.getPlayerDataHandler().getSavedPlayerNames();
    }

    private static boolean matchesScores(AbstractLivingEntity player, Map scores)
    {
        // A null or empty score map matches every player.
        if (scores != null && scores.size() != 0)
        {
            for (Iterator iterator = scores.entrySet().iterator(); iterator.hasNext();)
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                String objectiveName = (String)entry.getKey();
                boolean isMinimum = false;

                // A key that ends with the string table suffix and is longer than four characters
                // is a minimum bound; its last four characters are removed to get the objective
                // name. Every other key is a maximum bound.
                if (objectiveName.endsWith(StringConstants2.strings[351]) && objectiveName.length() > 4)
                {
                    isMinimum = true;
                    objectiveName = objectiveName.substring(0, objectiveName.length() - 4);
                }

                ItemRegistry2 scoreboard = player.getScoreboard();
                ValueNotifier objective;

                // A missing objective fails the whole match.
                if ((objective = scoreboard.getObjective(objectiveName)) == null)
                {
                    return false;
                }

                ObservableCounter score = player.getScoreboard().getScore(player.getName(), objective);
                int points = score.value;

                // Both bounds are inclusive: a minimum of 5 rejects 4 and accepts 5, and a maximum
                // of 5 rejects 6.
                if (points < ((Integer)entry.getValue()).intValue() && isMinimum)
                {
                    return false;
                }

                if (points > ((Integer)entry.getValue()).intValue() && !isMinimum)
                {
                    return false;
                }
            }

            // Reaching here means every entry passed.
            return true;
        }

        return true;
    }

    /**
     * Forwards to getPlayerListAsString under another name.
     */
    public final String getOpNames(boolean includeUuids)
    {
        return this.getPlayerListAsString(includeUuids);
    }

    /**
     * Returns the names of all players, optionally followed by their UUIDs.
     */
    public final String getPlayerListAsString(boolean includeUuids)
    {
        String s = LiteralStrings.strings[139];
        // Works on a copy of players, so the string reflects the list as it was when the copy was
        // taken.
        ArrayList list = Lists.newArrayList(players);

        for (int i = 0; i < list.size(); i++)
        {
            // A separator goes between names but not before the first; with no players the
            // starting string entry is returned unchanged.
            if (i > 0)
            {
                s = s + LiteralStrings.strings[310];
            }

            s = s + ((ServerPlayer)list.get(i)).getName();

            if (includeUuids)
            {
                // When UUIDs are wanted, each name is followed by its unique id placed between two
                // string table entries.
                s = s + LiteralStrings.strings[484] + ((ServerPlayer)list.get(i)).entityUniqueId.toString() + LiteralStrings.strings[56];
            }
        }

        return s;
    }

    /**
     * Sends the teams and the displayed objectives of the scoreboard to the player.
     */
    private static void sendScoreboard(ObservedNode scoreboard, ServerPlayer player)
    {
        // Tracks the objectives already sent, so one shown in several of the three display slots
        // is sent only once.
        HashSet sentObjectives = new HashSet<>();

        for (ScorePlayerTeam team : (Collection<ScorePlayerTeam>)scoreboard.getTeams())
        {
            // Every team is sent first, each with the argument 0, before the displayed objectives.
            player.playerConnection.sendPacket(new NamedDataPacket(team, 0));
        }

        for (int i = 0; i < 3; i++)
        {
            ValueNotifier objective;

            if ((objective = scoreboard.displaySlots[i]) != null && !sentObjectives.contains(objective))
            {
                for (Packet packet : scoreboard.getObjectivePackets(objective))
                {
                    player.playerConnection.sendPacket(packet);
                }

                sentObjectives.add(objective);
            }
        }
    }

    /**
     * Resends the player's inventory, health and selected slot.
     */
    public static void syncPlayerInventory(ServerPlayer player)
    {
        // Resends the whole inventory container, then the selected slot.
        player.sendContainerToPlayer(player.inventoryContainer);
        // Setting lastHealthValue to -1E08F makes the stored value differ from the current health.
        player.lastHealthValue = -1E08F;
        player.playerConnection.sendPacket(new PlayerStatus(player.inventory.selectedSlot));
    }

    /**
     * Sets up a player who just logged in and sends the initial packets.
     */
    public final void initializeConnectionToPlayer(ConnectionHandler networkManager, ServerPlayer player)
    {
        GameProfile profile = player.gameProfile;
        UserCache profileCache = server.userCache;
        // The profile cached under this UUID supplies the previous name before putProfile replaces
        // it. Without a cache entry the current name is used, so no rename is reported.
        UUID id = profile.getId();
        ProfileRecord2 cacheEntry;
        GameProfile cachedProfile;

        if ((cacheEntry = (ProfileRecord2)profileCache.profilesById.get(id)) == null)
        {
            cachedProfile = null;
        }
        else
        {
            cachedProfile = cacheEntry.profile;
        }

        String previousName = cachedProfile == null ? profile.getName() : cachedProfile.getName();
        profileCache.putProfile(profile, null);
        // Data is loaded before the world is chosen, so the world follows the dimension restored
        // from the host tag. The same world object is then written into every world field.
        CompoundTag playerData = loadPlayerData(player);
        player.world = server.getWorld(player.dimension);
        player.worldObj = player.world;
        player.game = player.world;
        player.interactionManager.world = (ServerWorld)player.world;
        player.propagationTarget = player.world;
        // A string table placeholder is logged when the connection has no socket address.
        String address = StringConstants2.strings[336];

        if (networkManager.socketAddress != null)
        {
            address = networkManager.socketAddress.toString();
        }

        logger.info(player.getName() + LiteralStrings.strings[136] + address + StringConstants2.strings[337] + player.entityId + StringConstants2.strings[338] + player.posX + LiteralStrings.strings[310] + player.posY + LiteralStrings.strings[310] + player.posZ + LiteralStrings.strings[56]);
        ServerWorld world = server.getWorld(player.dimension);
        BlockPos spawnPoint = world.getSpawnPoint();
        // With no old player, the game type comes from defaultMode or from the world.
        setGameType(player, null, world);
        NetworkHandler handler = new NetworkHandler(server, networkManager, player);
        // The login packet goes first and carries the entity id, game type, hardcore flag,
        // dimension id, difficulty, player cap and terrain type.
        handler.sendPacket(new ServerInfoPacket(player.entityId, player.interactionManager.gameType, world.worldInfo.isHardcore(), world.chunkLoader.dimensionId, world.difficulty, maxPlayers, world.worldInfo.getTerrainType()));
        String channel = LangStrings.strings[844];
        getServerInstance();
        // The server's mod name is sent as UTF-8 bytes on a channel named by a string table entry.
        handler.sendPacket(new NamedBlobPacket(channel, server.getServerModName().getBytes(Charsets.UTF_8)));
        handler.sendPacket(new CoordinatePacket(spawnPoint.x, spawnPoint.y, spawnPoint.z));
        handler.sendPacket(new DisplaySettingsPacket(player.capabilities));
        handler.sendPacket(new PlayerStatus(player.inventory.selectedSlot));
        // All statistics are marked pending and then sent, so the client receives the full set.
        player.playerData.markAllPending();
        player.playerData.sendUpdates(player);
        sendScoreboard((ObservedNode)world.scoreboard, player);
        // The server's lastStatsNanos is reset to 0 on every login.
        server.lastStatsNanos = 0L;
        CompositeMessage joinMessage;

        // Names are compared ignoring case, so a change only in letter case gets the plain join
        // message, while a real rename also shows the previous name.
        if (!player.getName().equalsIgnoreCase(previousName))
        {
            joinMessage = new CompositeMessage(StringConstants2.strings[339], player.getDisplayNameComponent(), previousName);
        }
        else
        {
            joinMessage = new CompositeMessage(StringConstants2.strings[340], player.getDisplayNameComponent());
        }

        joinMessage.getStyle().setColor(ChatColor.YELLOW);
        sendPacket(joinMessage);
        // Only here does the player enter players and the world. The join message has already gone
        // to those online, so the joining player does not receive it.
        savePlayerInternal(player);
        // The position is sent after the player is in the world and before time, weather, resource
        // pack and effects.
        handler.setPlayerLocation(player.posX, player.posY, player.posZ, player.rotationYaw, player.rotationPitch);
        updateTimeAndWeatherForPlayer(player, world);

        // A resource pack is announced only when the server's string is non-empty.
        if (server.getResourcePack().length() > 0)
        {
            String resourcePack = server.getResourcePack();
            player.playerConnection.sendPacket(new NamedBlobPacket(LangStrings.strings[861], resourcePack.getBytes(org.apache.commons.io.Charsets.UTF_8)));
        }

        // Each active potion effect is sent as a separate packet.
        for (PotionEffect effect : (Collection<PotionEffect>)player.activePotionEffects.values())
        {
            handler.sendPacket(new EntityEffectPacket(player.entityId, effect));
        }

        player.updateInventory();
        Entity mount;

        // A mount is restored when the saved data holds a compound under a string table key that
        // ClassRegistry can turn into an entity. forceSpawn is set only around spawnEntity and is
        // cleared again after mounting.
        if (playerData != null && playerData.hasKey(LiteralStrings.strings[474], 10) && (mount = ClassRegistry.createFromTag(playerData.getCompoundTag(LiteralStrings.strings[474]), world)) != null)
        {
            mount.forceSpawn = true;
            world.spawnEntity(mount);
            player.mountEntity(mount);
            mount.forceSpawn = false;
        }
    }

    /**
     * Returns the connected player with the given name, ignoring case, or null.
     */
    public final ServerPlayer getPlayerByUsername(String name)
    {
        ServerPlayer player;

        // A linear search ignoring case; the first match in list order wins, and null is returned
        // when none matches.
        for (Iterator iterator = players.iterator(); iterator.hasNext();)
        {
            if (!(player = (ServerPlayer)iterator.next()).getName().equalsIgnoreCase(name))
            {
                continue;
            }

            return player;
        }

        return null;
    }

    public final String[] getWhitelistedNames()
    {
        // Returns the whitelist's keys directly.
        return whitelist.getKeys();
    }

    /**
     * Replaces the player by a new player entity in the overworld, keeping the connection.
     */
    public final ServerPlayer respawnPlayer(ServerPlayer player, int dimension, boolean keepEverything)
    {
        ((ServerWorld)player.world).entityTracker.removePlayerFromTrackers(player);
        ((ServerWorld)player.world).entityTracker.untrackEntity((Entity)player);
        ((ServerWorld)player.world).playerChunkManager.removePlayer(player);
        // The old entity leaves the trackers, the chunk manager, players and its world before a
        // replacement is built.
        players.remove(player);
        server.getWorld(player.dimension).removePlayerEntityDangerously(player);
        // The saved spawn position and its forced flag are read from the old entity before it is
        // replaced.
        BlockPos spawnChunk = player.horseInventory;
        boolean spawnForced = player.hasTarget;
        // The respawn world is always dimension 0.
        player.dimension = 0;
        InteractionManager interactionManager;

        // Demo servers use a TimedGameController as the interaction manager.
        if (server.demo)
        {
            interactionManager = new TimedGameController(server.getWorld(player.dimension));
        }
        else
        {
            interactionManager = new InteractionManager(server.getWorld(player.dimension));
        }

        ServerWorld spawnWorld = server.getWorld(player.dimension);
        ServerPlayer newPlayer = new ServerPlayer(server, spawnWorld, player.gameProfile, interactionManager);
        // The new entity takes over the old connection object under every one of its connection
        // fields and keeps the old entity id.
        newPlayer.playerConnection = player.playerConnection;
        newPlayer.connection = newPlayer.packetQueue = newPlayer.netHandler = newPlayer.eventBus = player.playerConnection;
        newPlayer.piece = player.playerConnection;
        // State is copied from the old entity through clonePlayer, with keepEverything passed
        // along.
        newPlayer.clonePlayer(player, keepEverything);
        newPlayer.entityId = player.entityId;
        ServerWorld world = server.getWorld(player.dimension);
        // Passing the old player keeps its game type.
        setGameType(newPlayer, player, world);

        // A bed position that fails verification is not carried over; instead a
        // GameStatePacket with 0 is sent.
        if (spawnChunk != null)
        {
            BlockPos respawnCoord;

            // A verified bed position puts the player at the block's centre and 0.1 above it, so
            // (10, 64, -3) gives (10.5, 64.1, -2.5), and that position stays its spawn.
            if ((respawnCoord = AbstractLivingEntity.verifyRespawnCoordinates(server.getWorld(player.dimension), spawnChunk, spawnForced)) != null)
            {
                newPlayer.setLocationAndAngles(respawnCoord.x + 0.5F, respawnCoord.y + 0.1F, respawnCoord.z + 0.5F, 0.0F, 0.0F);
                newPlayer.setSpawnChunk(spawnChunk, spawnForced);
            }
            else
            {
                newPlayer.playerConnection.sendPacket(new GameStatePacket(0, 0.0F));
            }
        }

        // The chunk under the player is loaded before collisions are checked.
        world.chunkCache.loadChunk((int)newPlayer.posX >> 4, (int)newPlayer.posZ >> 4);

        // The player rises one block at a time until its box collides with nothing, so a player
        // buried two blocks deep rises by two.
        while (!world.getCollidingBoxes(newPlayer, newPlayer.boundingBox).isEmpty())
        {
            newPlayer.setPosition(newPlayer.posX, newPlayer.posY + 1.0D, newPlayer.posZ);
        }

        // The respawn, position, spawn point and OffsetPacket packets go out before the player is
        // added to the chunk manager, the world and players.
        newPlayer.playerConnection.sendPacket(new RespawnPacket(newPlayer.dimension, newPlayer.world.difficulty, newPlayer.world.worldInfo.getTerrainType(), newPlayer.interactionManager.gameType));
        BlockPos spawnPoint = world.getSpawnPoint();
        newPlayer.playerConnection.setPlayerLocation(newPlayer.posX, newPlayer.posY, newPlayer.posZ, newPlayer.rotationYaw, newPlayer.rotationPitch);
        newPlayer.playerConnection.sendPacket(new CoordinatePacket(spawnPoint.x, spawnPoint.y, spawnPoint.z));
        newPlayer.playerConnection.sendPacket(new OffsetPacket(newPlayer.heartsLost, newPlayer.damageTicks, newPlayer.experienceLevel));
        updateTimeAndWeatherForPlayer(newPlayer, world);
        world.playerChunkManager.addPlayer(newPlayer);
        world.spawnEntity(newPlayer);
        players.add(newPlayer);
        newPlayer.updateInventory();
        // Health is set to its own value, which reapplies it on the new entity. The replacement is
        // returned, and the old entity is no longer in players.
        newPlayer.setHealth(newPlayer.getHealth());
        return newPlayer;
    }

    /**
     * Returns the profiles of all connected players.
     */
    public final GameProfile[] getAllProfiles()
    {
        // Profiles keep the order of players.
        GameProfile profiles[] = new GameProfile[players.size()];

        for (int i = 0; i < players.size(); i++)
        {
            profiles[i] = ((ServerPlayer)players.get(i)).gameProfile;
        }

        return profiles;
    }

    /**
     * Returns true if the player with the given profile may use commands.
     */
    public final boolean canSendCommands(GameProfile profile)
    {
        // Allowed for an operator, when commandsAllowedForAll is set, or on a single-player server
        // whose world allows commands and whose owner matches the name ignoring case.
        if (!opList.hasEntry(profile) && (!server.isSinglePlayer() || !server.worlds[0].worldInfo.areCommandsAllowed() || !server.serverOwner.equalsIgnoreCase(profile.getName())) && !commandsAllowedForAll)
        {
            return false;
        }

        return true;
    }

    /**
     * Returns the saved data of the host player; none here.
     */
    public CompoundTag getHostPlayerData()
    {
        // Not final, so a subclass may return real data.
        return null;
    }

    /**
     * Goes through getHostPlayerData, so any override applies.
     */
    public final CompoundTag getHostPlayerTag()
    {
        return getHostPlayerData();
    }

    /**
     * Forwards to sendPlayerPacket, reaching only players in that dimension.
     */
    public final void sendToDimension(Packet packet, int dimension)
    {
        sendPlayerPacket(packet, dimension);
    }

    /**
     * Overload that forwards to sendPlayerPacket, unlike the one-argument sendToAll.
     */
    public final void sendToAll(Packet packet, int dimension)
    {
        sendPlayerPacket(packet, dimension);
    }

    /**
     * Sends a packet to all players in the dimension within the given distance.
     */
    public final void sendToAllNear(double x, double y, double z, double distance, int dimension, Packet packet)
    {
        // Passes null as the excluded entity, so every player in range receives the packet.
        sendToAllNearExcept(null, x, y, z, distance, dimension, packet);
    }

    public final void addPlayer(ConnectionHandler networkManager, ServerPlayer player)
    {
        // Runs the full login sequence of initializeConnectionToPlayer.
        initializeConnectionToPlayer(networkManager, player);
    }

    public final void broadcastChat(TagCollection message, boolean isChat)
    {
        // Forwards to sendChatPacket with the caller's flag.
        sendChatPacket(message, isChat);
    }

    public final void sendToAll(TagCollection message, boolean isChat)
    {
        // Overload that forwards to sendChatPacket.
        sendChatPacket(message, isChat);
    }

    // the packet to every player, under the name that the server's tick calls
    public final void dispatch(Packet packet)
    {
        sendToAll(packet);
    }

    // the same, under the name that the announcement command calls
    public final void dispatch(TagCollection message, boolean isChat)
    {
        sendToAll(message, isChat);
    }

    public final void broadcastMessage(TagCollection message)
    {
        // Sends as chat with the flag true, through sendPacket.
        sendPacket(message);
    }

    public final void sendChatMessage(TagCollection message)
    {
        // Same path as broadcastMessage.
        sendPacket(message);
    }

    public String getLoginRejection(SocketAddress address, GameProfile profile)
    {
        // Null means the login is allowed; otherwise returns the message of the first failing
        // check.
        return allowUserToConnect(address, profile);
    }

    public MinecraftServer getServer()
    {
        return getServerInstance();
    }

    public final String[] getSavedPlayerIds()
    {
        // Unlike getOpNames, goes through playerRegistry, so setPlayerManager must have run.
        return playerRegistry.getSavedPlayerNames();
    }

    public final ServerPlayer getPlayerByName(String name)
    {
        return getPlayerByUsername(name);
    }

    public final boolean isOp(GameProfile profile)
    {
        // Returns exactly what canSendCommands returns.
        return canSendCommands(profile);
    }

    public final boolean isAllowedToJoin(GameProfile profile)
    {
        // Also returns the result of canSendCommands.
        return canSendCommands(profile);
    }

    public final String[] playerNames()
    {
        // Forwards to getPlayerNames.
        return getPlayerNames();
    }

    public final String[] getAliases()
    {
        // Forwards to getPlayerNames as well.
        return getPlayerNames();
    }

    public final void savePlayerData(ServerPlayer player)
    {
        // Forwards to savePlayer.
        savePlayer(player);
    }

    public static void updateMountedMovingPlayer(ServerPlayer player)
    {
        // Uses the same eight-block threshold as addToChunks.
        addToChunks(player);
    }

    public static void preparePlayer(ServerPlayer player, ServerWorld oldWorld)
    {
        // A null oldWorld only adds the player without removing it from another world.
        updatePlayerChunks(player, oldWorld);
    }

    public static void updateTimeAndWeather(ServerPlayer player, ServerWorld world)
    {
        // Forwards to updateTimeAndWeatherForPlayer.
        updateTimeAndWeatherForPlayer(player, world);
    }
}
