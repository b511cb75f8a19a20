package unnamed;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A played world saved as the integrated server saves it on quitting (the host player into the
 * level data, the chunks with their tile entities, the end portal's among them, and mobs) and
 * started again on that save.
 */
public class WorldSaveTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static int count(ServerWorld world, Class<?> type) {
        int n = 0;
        for (Object e : world.pendingEntities)
            if (e.getClass() == type) n++;
        return n;
    }

    @Test
    public void playerChestSignAndAnimalsComeBack() throws Exception {
        GameClient game = HeadlessGame.withSaves(this.folder.getRoot());
        RelayConnection server = HeadlessGame.startServer(game, new StatusEffectData(67890L, GameType.SELF, true, false, NamedEnumRegistry.primary));
        ServerWorld world = server.worlds[0];
        int pigs = count(world, CompanionMob.class);
        assertTrue(pigs > 0);
        BlockPos spawn = world.getSpawnPoint();
        GameProfile profile = new GameProfile(null, "Player");
        ServerPlayer player = new ServerPlayer(server, world, profile, new InteractionManager(world));
        player.inventory.mainSlots[0] = new ItemStack(Blocks.dirt, 5);
        player.inventory.mainSlots[7] = new ItemStack(Blocks.cobblestone, 12);
        player.inventory.selectedSlot = 7;
        player.addExperienceLevel(3);
        server.playerList.players.add(player);
        server.playerList.saveAllPlayerData();
        server.playerList.players.remove(player);
        world.setBlockStateFlags(spawn.x, 250, spawn.z, Blocks.chest, 0, 2);
        ((ChestTileEntity) world.getTileEntity(spawn.x, 250, spawn.z)).inventory[4] = new ItemStack(Blocks.dirt, 9);
        world.setBlockStateFlags(spawn.x + 1, 250, spawn.z, Blocks.standingSign, 0, 2);
        world.setBlockStateFlags(spawn.x + 2, 250, spawn.z, Blocks.endPortal, 0, 2);
        // saved while its editor pauses the game, then written as the sign's update writes it
        server.saveWorlds(false);
        SaveSlots sign = (SaveSlots) world.getTileEntity(spawn.x + 1, 250, spawn.z);
        sign.slotNames[1] = "line";
        sign.markDirty();
        server.stopServer();

        RelayConnection again = HeadlessGame.startServer(game, new StatusEffectData(game.saveLoader.getResource("world")));
        world = again.worlds[0];
        ServerPlayer back = new ServerPlayer(again, world, profile, new InteractionManager(world));
        back.readFromTag(world.worldInfo.getPlayerTag());
        assertEquals(5, back.inventory.mainSlots[0].stackSize);
        assertSame(Blocks.cobblestone, Block.fromItem(back.inventory.mainSlots[7].item));
        assertEquals(7, back.inventory.selectedSlot);
        assertEquals(3, back.experienceLevel);
        assertEquals(9, ((ChestTileEntity) world.getTileEntity(spawn.x, 250, spawn.z)).inventory[4].stackSize);
        assertEquals("line", ((SaveSlots) world.getTileEntity(spawn.x + 1, 250, spawn.z)).slotNames[1]);
        assertTrue(world.getTileEntity(spawn.x + 2, 250, spawn.z) instanceof PortalPiece);
        assertEquals(pigs, count(world, CompanionMob.class));
        again.stopServer();
    }
}
