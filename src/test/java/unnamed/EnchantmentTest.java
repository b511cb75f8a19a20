package unnamed;

import static org.junit.Assert.*;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EnchantmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A roll that always comes out at 1, so unbreaking negates every point. */
    private static final Random ONES = new Random() {
        @Override
        public int nextInt(int bound) {
            return 1;
        }
    };

    @Test
    public void addedEnchantmentReadsBackItsLevel() {
        ItemStack bow = new ItemStack(ItemFixture.item(ItemFixture.BOW));
        bow.addEnchantment(BlockType2.unbreaking, 3);
        assertEquals(3, EnchantmentUtil.getEnchantmentLevel(BlockType2.unbreaking.effectId, bow));
        assertEquals(0, EnchantmentUtil.getEnchantmentLevel(BlockType2.enchantment.effectId, bow));
    }

    @Test
    public void readNamesAreRegisteredAndAMobsHitPushesByItsKnockback() throws Exception {
        for (BlockType2 type : new BlockType2[] {BlockType2.knockback, BlockType2.tertiaryEnchant, BlockType2.power,
                BlockType2.punch, BlockType2.flame, BlockType2.infinity, BlockType2.enchantA, BlockType2.enchantB,
                BlockType2.enchantC, BlockType2.enchantD, BlockType2.enchantE, BlockType2.enchantF,
                BlockType2.enchantG, BlockType2.enchantH, BlockType2.enchantI}) {
            assertSame(type, BlockType2.types[type.id]);
        }
        World world = EntityWorld.create(tmp.newFolder());
        SpiderLikeMonster attacker = new SpiderLikeMonster(world);
        SpiderLikeMonster target = new SpiderLikeMonster(world);
        ItemStack held = new ItemStack(ItemFixture.item(ItemFixture.TOOL));
        held.addEnchantment(BlockType2.types[19], 2);
        attacker.setEquipment(0, held);
        assertTrue(attacker.attack(target));
        // Level 2 adds 1.0 along the attacker's facing (+z at yaw 0); the hit's own push is at most 0.4.
        assertTrue(target.motionZ > 0.5);
    }

    @Test
    public void writtenMapReadsBackAndEmptyMapClearsList() {
        ItemStack stack = new ItemStack(ItemFixture.item(ItemFixture.TOOL));
        Map<Integer, Integer> levels = new LinkedHashMap<>();
        levels.put(34, 2);
        levels.put(7, 1);
        EnchantmentUtil.writeEnchantmentList(levels, stack);
        assertEquals(levels, EnchantmentUtil.readEnchantmentMap(stack));
        EnchantmentUtil.writeEnchantmentList(new LinkedHashMap<>(), stack);
        assertFalse(stack.isItemEnchanted());
    }

    @Test
    public void unbreakingNegatesDamage() {
        ItemStack plain = new ItemStack(ItemFixture.item(ItemFixture.BOW));
        ItemStack enchanted = new ItemStack(ItemFixture.item(ItemFixture.BOW));
        enchanted.addEnchantment(BlockType2.unbreaking, 1);
        assertFalse(plain.isDamaged(5, ONES));
        assertFalse(enchanted.isDamaged(5, ONES));
        assertEquals(5, plain.damage);
        assertEquals(0, enchanted.damage);
        assertTrue(plain.isDamaged(380, ONES));
    }

    @Test
    public void unbreakableTagStopsDamage() {
        ItemStack bow = new ItemStack(ItemFixture.item(ItemFixture.BOW));
        bow.tagCompound = new CompoundTag();
        bow.tagCompound.put(StringTable6.strings[812], true);
        assertFalse(bow.isDamaged(500, ONES));
        assertEquals(0, bow.damage);
    }

    @Test
    public void burningAndExplosionReadTheirProtectionTypes() throws Exception {
        Balloon item = new Balloon(EntityWorld.create(tmp.newFolder()), 0.0, 64.0, 0.0, new ItemStack(ItemFixture.item(ItemFixture.PLAIN)));
        item.setFire(8);
        assertEquals(160, item.fireTicks);
        assertEquals(2.5, ProtectionEnchantment.reduceDamageDouble(item, 2.5), 0.0);
    }

    @Test
    public void enchantingPowerNeedsEnchantabilityAndCapsBonus() {
        assertEquals(0, EnchantmentUtil.rollEnchantmentPower(ONES, 2, 15, new ItemStack(ItemFixture.item(ItemFixture.PLAIN))));
        ItemStack book = new ItemStack(ItemFixture.item(ItemFixture.BOOK));
        assertEquals(30, EnchantmentUtil.rollEnchantmentPower(new Random(7), 2, 40, book));
        assertEquals(3, EnchantmentUtil.rollEnchantmentPower(ONES, 1, 2, book));
    }
}
