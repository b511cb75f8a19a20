package unnamed;

import static org.junit.Assert.*;

import io.netty.channel.embedded.EmbeddedChannel;

import org.junit.Test;

/**
 * Attacking and using an entity, between the client and the integrated server as the game loop's
 * clicks run them: the client picks the mob along the player's look, and nothing when it looks
 * past it; the controller's use-entity packets reach the server's play handler, whose player hits
 * the mob until it dies and rides the boat it uses, steered by the client's input; a changed hotbar
 * slot goes with them.
 */
public class EntityAttackTest extends PlayerJoinFixture {
    private static void pass(EmbeddedChannel from, PacketVisitor to) {
        for (Object packet; (packet = from.readOutbound()) != null; ) {
            ((Packet) packet).accept(to);
        }
    }

    /** The entity on the server and its copy on the client under the same id, two blocks west of the player. */
    private static Entity place(Entity onServer, Entity onClient, ServerPlayer player, GameClient game) {
        onServer.setPosition(player.posX - 2.0D, player.posY, player.posZ);
        player.world.addEntity(onServer);
        onClient.setPosition(onServer.posX, onServer.posY, onServer.posZ);
        game.world.addEntityWithId(onServer.entityId, onClient);
        return onClient;
    }

    @Test
    public void pickedMobIsHitUntilItDiesAndTheBoatIsRidden() throws Exception {
        join("Player");
        pass(toClient, handler);
        new CompressedChunk(world.getChunk(player.chunkX, player.chunkZ), true, 65535).accept(handler);

        ConfigHandler mob = new ConfigHandler(world);
        Entity seen = place(mob, new ConfigHandler(game.world), player, game);
        game.player.rotationYaw = game.player.prevRotationYaw = 90.0F;
        game.player.rotationPitch = game.player.prevRotationPitch = -60.0F;
        assertNull(game.pickEntity(Item.rayTrace(game.world, game.player, false)));
        game.player.rotationPitch = game.player.prevRotationPitch = 30.0F;
        assertSame(seen, game.pickEntity(Item.rayTrace(game.world, game.player, false)));

        game.player.inventory.scrollHotbar(-1);
        for (int hit = 0; hit < 100 && mob.isEntityAlive(); ++hit) {
            mob.hurtResistantTime = 0;
            game.connection.attackEntity(game.player, seen);
            pass(toServer, serverEnd.packetListener);
        }
        assertFalse(mob.isEntityAlive());
        assertEquals(1, player.inventory.selectedSlot);
        new IntArrayPacket(new int[] {mob.entityId}).accept(handler);

        RowBoat boat = new RowBoat(world);
        place(boat, new RowBoat(game.world), player, game);
        assertTrue(game.connection.interactWith(game.player, game.pickEntity(Item.rayTrace(game.world, game.player, false))));
        pass(toServer, serverEnd.packetListener);
        assertSame(boat, player.ridingEntity);

        // the rider's input reaches the server's player, which the mount steers by
        pass(toClient, handler);
        assertNotNull(game.player.ridingEntity);
        game.player.movementInput = new MotionState();
        game.player.movementInput.speed = 1.0F;
        game.player.onUpdate();
        pass(toServer, serverEnd.packetListener);
        assertEquals(game.player.moveForward, player.moveForward, 0.0F);
        assertTrue(player.moveForward > 0.0F);

        // the sneak key puts the rider off
        game.player.movementInput.flipped = true;
        game.player.onUpdate();
        pass(toServer, serverEnd.packetListener);
        assertNull(player.ridingEntity);
        assertFalse(player.isSneaking());
        server.stopServer();
    }

    @Test
    public void aMobInSightFourBlocksAwayIsHit() throws Exception {
        join("Player");
        ConfigHandler mob = new ConfigHandler(world);
        mob.setPosition(player.posX - 4.0D, player.posY, player.posZ);
        world.addEntity(mob);
        float health = mob.getHealth();
        new IndexedRef(mob, EntityAction.ATTACK).accept(serverEnd.packetListener);
        assertTrue(mob.getHealth() < health);
        server.stopServer();
    }
}
