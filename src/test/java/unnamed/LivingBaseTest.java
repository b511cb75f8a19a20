package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/**
 * The living base: a held weapon's and worn armour's modifiers and armour value, and the
 * movement in water.
 */
public class LivingBaseTest extends PlayerWorldFixture {
    @Before
    public void setUp() throws Exception {
        player.setPosition(8.5D, 80.0D, 8.5D);
    }

    @Test
    public void heldSwordAddsItsDamageUntilTheHandIsEmpty() {
        player.inventory.mainSlots[0] = new ItemStack(Item.getItemById(267));
        player.onUpdate();
        assertEquals(7.0D, player.getAttributeInstance(AttributeRegistry.attackDamage).getValue(), 0.0D);
        player.inventory.selectedSlot = 1;
        player.onUpdate();
        assertEquals(1.0D, player.getAttributeInstance(AttributeRegistry.attackDamage).getValue(), 0.0D);
    }

    @Test
    public void wornArmourTakesOffBlockableDamageOnly() {
        for (int slot = 0; slot < 4; slot++) {
            player.inventory.extraSlots[slot] = new ItemStack(Item.getItemById(306 + slot));
        }
        Material2 zombie = new Material2(world);
        float hit = (float) zombie.getEntityAttribute(AttributeRegistry.attackDamage).getAttributeValue();
        assertTrue(zombie.attack(player));
        assertEquals(20.0F - hit * 13 / 25, player.getHealth(), 0.0001F);
        player.hurtResistantTime = 0;
        player.attackEntityFrom(MenuItem.fall, 5.0F);
        assertEquals(15.0F - hit * 13 / 25, player.getHealth(), 0.0001F);
    }

    @Test
    public void jumpLiftsASwimmerToTheSurfaceAndForwardOntoTheBank() {
        world.chunkProvider2.getChunk(0, 0);
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 49; y < (x < 12 ? 63 : 64); y++) {
                    world.setBlockStateFlags(x, y, z, x < 12 && y > 49 ? Blocks.water : Blocks.stone, 0, 2);
                }
            }
        }
        player.setPosition(6.5D, 55.0D, 8.5D);
        player.rotationYaw = -90.0F;
        player.jumping = true;
        for (int t = 0; t < 100; t++) {
            player.onUpdate();
        }
        assertEquals(62.5D, player.boundingBox.minY, 0.5D);
        for (int t = 0; t < 70; t++) {
            player.moveForward = 1.0F;
            player.onUpdate();
        }
        assertTrue(player.posX > 12.0D && player.boundingBox.minY >= 64.0D);
    }

    @Test
    public void fallHurtsByEachBlockBeyondThree() {
        player.fall(3.0F);
        assertEquals(20.0F, player.getHealth(), 0.0F);
        player.fall(10.0F);
        assertEquals(13.0F, player.getHealth(), 0.0F);
    }

    @Test
    public void fireLighterLastsItsSixtyFourUsesAndDoesNotStack() {
        world.chunkProvider2.getChunk(0, 0);
        ItemStack lighter = new ItemStack(Item.getItemById(259));
        assertEquals(1, lighter.getMaxStackSize());
        for (int use = 0; use < 64; use++) {
            lighter.getItem().canPlaceAt(lighter, player, world, 8, 70, 8, 1, 0.5F, 1.0F, 0.5F);
        }
        assertEquals(1, lighter.stackSize);
        assertEquals(64, lighter.damage);
        lighter.getItem().canPlaceAt(lighter, player, world, 8, 70, 8, 1, 0.5F, 1.0F, 0.5F);
        assertEquals(0, lighter.stackSize);
    }

    @Test
    public void milkClearsTheEffects() {
        player.addPotionEffect(new PotionEffect(StatusEffect.poison.id, 100));
        ItemStack milk = new ItemStack(Item.getItemById(335));
        milk.getItem().resolve(milk, world, player);
        assertTrue(player.activePotionsMap.isEmpty());
    }

    @Test
    public void walkingOnTheGroundTiresThePlayer() {
        player.onGround = true;
        player.applyKnockback(10.0D, 0.0D, 0.0D);
        assertTrue(player.movementController.exhaustionLevel > 0.0F);
    }

    @Test
    public void climbingALadderStraightUpTiresThePlayer() {
        world.chunkProvider2.getChunk(0, 0);
        world.setBlockStateFlags(8, (int) player.boundingBox.minY, 8, Blocks.ladder, 2, 2);
        player.updateMovement(0.0D, 0.2D, 0.0D);
        assertTrue(player.movementController.exhaustionLevel > 0.0F);
    }

    @Test
    public void aPickaxeCanBeEnchantedWithTheLevelsThePlayerHas() {
        assertTrue(new ItemStack(Item.getItemById(257)).isItemEnchantable());
        assertFalse(new ItemStack(Item.getItemById(3)).isItemEnchantable());
        player.experienceLevel = 20;
        assertEquals(32, player.getXpForLevel());
    }
}
