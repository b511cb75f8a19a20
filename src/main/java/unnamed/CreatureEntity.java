/*
 * Models a persistent mob that keeps a list of emerald offers, with a variant number from 0 to 4
 * stored in data watcher slot 16 choosing which pool the offers come from. The list starts null
 * and is filled lazily by getEntryList. Each rollDrops call rolls a per-variant candidate pool
 * from two static range tables and appends one random entry. When the newest offer is used,
 * handleFirst arms a 40-step countdown in clearPotionEffects that advances only while no entity is
 * bound. When it expires, it raises the cap of full offers, appends a new entry and applies
 * regeneration. The same method refreshes the nearby ButtonLayout, whose per-name scores are
 * adjusted from status, attacker and restock events; the list, variant and emerald total go to and
 * from NBT.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/**
 * At most one entity is bound at a time through attackTarget3. While it is non-null the entity
 * counts as recovering, the restock countdown pauses, and canSeeEntity will not bind another.
 */
public class CreatureEntity extends CooldownEntity implements PacketHandler3, ItemUseHook
{

    /**
     * The offers. Null until getEntryList rolls the first one or readFromNBT loads a saved list;
     * each rollDrops call offers one more entry to it.
     */
    private EntryList3 entryList;
    /**
     * Running total of emeralds received through handleFirst, saved and restored with the entity.
     */
    private int dropCounter;
    /**
     * Counts down once per clearPotionEffects call; at zero the stored position and nearby layout
     * are refreshed and it is reset to 70 to 119.
     */
    private int updateTimer;
    private static final int TIME_BETWEEN_THRESHOLDS = 70;
    private static final int RANDOM_THRESHOLD_VARIATION = 50;
    /**
     * Radius passed to createLayout when looking for a layout around the entity's block position.
     */
    private static final int THRESHOLD_DISTANCE = 32;

    public boolean spawnFlag;
    // set on a mob that came from a conversion
    public boolean converted;
    /**
     * The entity currently bound to this one, set by canSeeEntity and handleFourth; lookup returns
     * it and isRecovering tests it for null.
     */
    public Entity attackTarget3;
    /**
     * Steps left before a pending restock; set to 40 by handleFirst and only decremented while no
     * entity is bound.
     */
    private int recoveryTimer;

    /**
     * Duration passed to the regeneration effect applied each time recoveryTimer reaches zero.
     */
    private static final int HEAL_DELAY = 200;

    public boolean forceRender;
    /**
     * Bonus added by adjustChance to every roll: 0.2 times the square root of the list size when
     * rollDrops starts. One entry gives 0.2, four give 0.4, and a null list gives 0.
     */
    private float sizeScale;


    // Stack size ranges for addDrop (dropTableA) and emerald/item ranges for addDropRange (dropTableB);
    // a negative range means several items for one emerald.
    private static Map dropTableA;
    private static Map dropTableB;
    /**
     * Items missing from a table fall back to 1 in rollStack and rollPrice. An item may sit in
     * both tables, as the ender eye does, and each roll method reads only its own table.
     */
    static
    {
        dropTableA = new HashMap<>();
        dropTableA.put(GameItems.coal, new EnchantmentEntryWeight(16, 24));
        dropTableA.put(GameItems.ironIngot, new EnchantmentEntryWeight(8, 10));
        dropTableA.put(GameItems.goldIngot, new EnchantmentEntryWeight(8, 10));
        dropTableA.put(GameItems.diamond, new EnchantmentEntryWeight(4, 6));
        dropTableA.put(GameItems.paper, new EnchantmentEntryWeight(24, 36));
        dropTableA.put(GameItems.book, new EnchantmentEntryWeight(11, 13));
        dropTableA.put(GameItems.writtenBook, new EnchantmentEntryWeight(1, 1));
        dropTableA.put(GameItems.enderPearl, new EnchantmentEntryWeight(3, 4));
        dropTableA.put(GameItems.enderEye, new EnchantmentEntryWeight(2, 3));
        dropTableA.put(GameItems.porkchop, new EnchantmentEntryWeight(14, 18));
        dropTableA.put(GameItems.beef, new EnchantmentEntryWeight(14, 18));
        dropTableA.put(GameItems.chicken, new EnchantmentEntryWeight(14, 18));
        dropTableA.put(GameItems.cookedFish, new EnchantmentEntryWeight(9, 13));
        dropTableA.put(GameItems.wheatSeeds, new EnchantmentEntryWeight(34, 48));
        dropTableA.put(GameItems.melonSeeds, new EnchantmentEntryWeight(30, 38));
        dropTableA.put(GameItems.pumpkinSeeds, new EnchantmentEntryWeight(30, 38));
        dropTableA.put(GameItems.wheat, new EnchantmentEntryWeight(18, 22));
        dropTableA.put(Item.of(Blocks.wool), new EnchantmentEntryWeight(14, 22));
        dropTableA.put(GameItems.rottenFlesh, new EnchantmentEntryWeight(36, 64));

        dropTableB = new HashMap<>();
        dropTableB.put(GameItems.flintAndSteel, new EnchantmentEntryWeight(3, 4));
        dropTableB.put(GameItems.shears, new EnchantmentEntryWeight(3, 4));
        dropTableB.put(GameItems.ironSword, new EnchantmentEntryWeight(7, 11));
        dropTableB.put(GameItems.diamondSword, new EnchantmentEntryWeight(12, 14));
        dropTableB.put(GameItems.ironAxe, new EnchantmentEntryWeight(6, 8));
        dropTableB.put(GameItems.diamondAxe, new EnchantmentEntryWeight(9, 12));
        dropTableB.put(GameItems.ironPickaxe, new EnchantmentEntryWeight(7, 9));
        dropTableB.put(GameItems.diamondPickaxe, new EnchantmentEntryWeight(10, 12));
        dropTableB.put(GameItems.ironShovel, new EnchantmentEntryWeight(4, 6));
        dropTableB.put(GameItems.diamondShovel, new EnchantmentEntryWeight(7, 8));
        dropTableB.put(GameItems.ironHoe, new EnchantmentEntryWeight(4, 6));
        dropTableB.put(GameItems.diamondHoe, new EnchantmentEntryWeight(7, 8));
        dropTableB.put(GameItems.ironBoots, new EnchantmentEntryWeight(4, 6));
        dropTableB.put(GameItems.diamondBoots, new EnchantmentEntryWeight(7, 8));
        dropTableB.put(GameItems.ironHelmet, new EnchantmentEntryWeight(4, 6));
        dropTableB.put(GameItems.diamondHelmet, new EnchantmentEntryWeight(7, 8));
        dropTableB.put(GameItems.ironChestplate, new EnchantmentEntryWeight(10, 14));
        dropTableB.put(GameItems.diamondChestplate, new EnchantmentEntryWeight(16, 19));
        dropTableB.put(GameItems.ironLeggings, new EnchantmentEntryWeight(8, 10));
        dropTableB.put(GameItems.diamondLeggings, new EnchantmentEntryWeight(11, 14));
        dropTableB.put(GameItems.chainmailBoots, new EnchantmentEntryWeight(5, 7));
        dropTableB.put(GameItems.chainmailHelmet, new EnchantmentEntryWeight(5, 7));
        dropTableB.put(GameItems.chainmailChestplate, new EnchantmentEntryWeight(11, 15));
        dropTableB.put(GameItems.chainmailLeggings, new EnchantmentEntryWeight(9, 11));
        dropTableB.put(GameItems.bread, new EnchantmentEntryWeight(-4, -2));
        dropTableB.put(GameItems.melon, new EnchantmentEntryWeight(-8, -4));
        dropTableB.put(GameItems.apple, new EnchantmentEntryWeight(-8, -4));
        dropTableB.put(GameItems.cookie, new EnchantmentEntryWeight(-10, -7));
        dropTableB.put(Item.of(Blocks.glass), new EnchantmentEntryWeight(-5, -3));
        dropTableB.put(Item.of(Blocks.bookshelf), new EnchantmentEntryWeight(3, 4));
        dropTableB.put(GameItems.leatherChestplate, new EnchantmentEntryWeight(4, 5));
        dropTableB.put(GameItems.leatherBoots, new EnchantmentEntryWeight(2, 4));
        dropTableB.put(GameItems.leatherHelmet, new EnchantmentEntryWeight(2, 4));
        dropTableB.put(GameItems.leatherLeggings, new EnchantmentEntryWeight(2, 4));
        dropTableB.put(GameItems.saddle, new EnchantmentEntryWeight(6, 8));
        dropTableB.put(GameItems.experienceBottle, new EnchantmentEntryWeight(-4, -1));
        dropTableB.put(GameItems.redstone, new EnchantmentEntryWeight(-4, -1));
        dropTableB.put(GameItems.compass, new EnchantmentEntryWeight(10, 12));
        dropTableB.put(GameItems.clock, new EnchantmentEntryWeight(10, 12));
        dropTableB.put(Item.of(Blocks.glowstone), new EnchantmentEntryWeight(-3, -1));
        dropTableB.put(GameItems.cookedPorkchop, new EnchantmentEntryWeight(-7, -5));
        dropTableB.put(GameItems.cookedBeef, new EnchantmentEntryWeight(-7, -5));
        dropTableB.put(GameItems.cookedChicken, new EnchantmentEntryWeight(-8, -6));
        dropTableB.put(GameItems.enderEye, new EnchantmentEntryWeight(7, 11));
        dropTableB.put(GameItems.arrow, new EnchantmentEntryWeight(-12, -8));
    }

    /**
     * Layout found near this entity by the last refresh, or null when none was found; every score
     * update in this class is skipped while it is null.
     */
    private ButtonLayout candidates;
    /**
     * Label of the bound entity at the moment the newest offer was used. It receives the +1 score
     * when the restock completes, and null skips that bonus.
     */
    private String displayName;

    /**
     * Binds the given entity, replacing any current one; passing null unbinds it and lets the
     * restock countdown run.
     */
    @Override
    public final void handleFourth(Entity entity)
    {
        this.attackTarget3 = entity;
    }

    @Override
    public final void writeToNBT(CompoundTag chunkEvent)
    {
        // Writes the variant and emerald total, then the list only if it exists, so an entity
        // saved before its first roll reloads with a null list and rolls lazily again.
        super.writeToNBT(chunkEvent);
        chunkEvent.setInt(StringTable4.strings[199], this.getVariant());
        chunkEvent.setInt(StringTable4.strings[200], this.dropCounter);
        if (this.entryList != null)
        {
            String key = StringTable4.strings[201];
            EntryList3 list = this.entryList;
            CompoundTag listTag = new CompoundTag();
            ListTag nodes = new ListTag();
            // Each node becomes a compound with its left and output stacks, the middle stack only
            // when it is present, and the current and max counters. The wrapper compound holding
            // this list is what readFromNBT later passes to the EntryList3 constructor.
            for (int i = 0; i < list.size(); i++)
            {
                PageNode node = (PageNode) list.get(i);
                CompoundTag nodeTag = new CompoundTag();
                nodeTag.setTag(StringTable10.strings[157], node.left.writeToNBT(new CompoundTag()));
                nodeTag.setTag(StringTable10.strings[158], node.output.writeToNBT(new CompoundTag()));
                if (node.middle != null)
                {
                    nodeTag.setTag(StringTable10.strings[159], node.middle.writeToNBT(new CompoundTag()));
                }
                nodeTag.setInt(StringTable10.strings[160], node.current);
                nodeTag.setInt(StringTable10.strings[161], node.max);
                nodes.appendTag(nodeTag);
            }
            listTag.setTag(StringTable8.strings[124], nodes);
            chunkEvent.setTag(key, listTag);
        }
    }

    @Override
    public final void readFromNBT(CompoundTag chunkEvent)
    {
        super.readFromNBT(chunkEvent);
        this.setVariant(chunkEvent.getInt(StringTable4.strings[199]));
        this.dropCounter = chunkEvent.getInt(StringTable4.strings[200]);
        // Type 10 is the NBT compound id, so a missing key, or one holding another type, leaves
        // entryList as it was.
        if (chunkEvent.hasKey(StringTable4.strings[201], 10))
        {
            CompoundTag list = chunkEvent.getCompound(StringTable4.strings[201]);
            this.entryList = new EntryList3(list);
        }
    }

    public final int getVariant()
    {
        // Reads the slot that resetCooldown registers with 0 and setVariant writes.
        return this.dataWatcher.getInt(16);
    }

    // the variant, under the name that the renderer and the texture rules read it by
    public final int getDataFlags()
    {
        return this.getVariant();
    }
    public final void setDataFlags(int flags)
    {
        this.setVariant(flags);
    }

    // whether a target is bound, under the name that the attack goal asks
    public final boolean hasAttackTarget()
    {
        return this.isRecovering();
    }

    public final void setVariant(int variant)
    {
        this.dataWatcher.updateObject(16, variant);
    }

    /**
     * Adds an offer with probability dropChance, pairing a rollStack stack of the item with the
     * emerald item. A chance of 1.0 or more always passes, because nextFloat returns values below
     * 1.
     */
    private static void addDrop(EntryList3 entries, Item item, Random rand, float dropChance)
    {
        if (rand.nextFloat() < dropChance)
        {
            entries.add(new PageNode(rollStack(item, rand), GameItems.emerald));
        }
    }
    /**
     * Adds an offer with probability chance. The sign of the rolled price decides whether emeralds
     * buy one item or one emerald buys several.
     */
    private static void addDropRange(EntryList3 entries, Item tradedItem, Random random, float chance)
    {
        if (random.nextFloat() < chance)
        {
            ItemStack item, item2;
            int price;
            // A negative roll means one emerald buys -price items, so a bread roll of -4 gives 1
            // emerald for 4 bread. Otherwise price emeralds buy a single item.
            if ((price = rollPrice(tradedItem, random)) < 0)
            {
                item = new ItemStack(GameItems.emerald, 1, 0);
                item2 = new ItemStack(tradedItem, -price, 0);
            }
            else
            {
                item = new ItemStack(GameItems.emerald, price, 0);
                item2 = new ItemStack(tradedItem, 1, 0);
            }
            entries.add(new PageNode(item, item2));
        }
    }
    /**
     * Rolls from first up to second minus 1, because nextInt excludes its bound: ironSword (7, 11)
     * gives 7 to 10, and bread (-4, -2) gives -4 or -3. Equal or reversed bounds return first, and
     * an item missing from dropTableB returns 1.
     */
    private static int rollPrice(Item item, Random random)
    {
        EnchantmentEntryWeight range;
        if ((range = (EnchantmentEntryWeight) dropTableB.get(item)) == null)
        {
            return 1;
        }
        else
        {
            return (Integer) range.first >= (Integer) range.second ?
                    (Integer) range.first : (Integer) range.first + random.nextInt((Integer) range.second
                    - (Integer) range.first);
        }
    }
    /**
     * Same rule as rollPrice, applied to dropTableA: coal (16, 24) yields 16 to 23, writtenBook
     * (1, 1) always 1, and an unlisted item a single item. The stack always has damage 0.
     */
    private static ItemStack rollStack(Item item, Random random)
    {
        EnchantmentEntryWeight range;
        int count;
        if ((range = (EnchantmentEntryWeight) dropTableA.get(item)) == null)
        {
            count = 1;
        }
        else
        {
            if ((Integer) range.first >= (Integer) range.second)
            {
                count = (Integer) range.first;
            }
            else
            {
                count = (Integer) range.first + random.nextInt((Integer) range.second - (Integer) range.first);
            }
        }
        return new ItemStack(item, count, 0);
    }

    @Override
    public final void resetCooldown()
    {
        // Registers data watcher slot 16 with 0 after the superclass entries, giving getVariant
        // and setVariant a slot to read and write.
        super.resetCooldown();
        this.dataWatcher.addObject(16, 0);
    }

    @Override
    public final void handleStatusUpdate(MenuItem source)
    {
        // Nothing is scored while no layout is known.
        if (this.candidates != null)
        {
            Entity killer;
            // The score change depends on who caused the event: a player source loses 2 points,
            // and a AbstractAttackingMob source or a player within 16 blocks of a sourceless event marks
            // the set disturbed. This runs before super so that the set is updated first.
            if ((killer = source.getSource()) != null)
            {
                if ((killer instanceof AbstractLivingEntity))
                {
                    this.candidates.getOrPut(killer.getLabel(), -2
                    );
                }
                else if ((killer instanceof AbstractAttackingMob))
                {
                    candidates.markDisturbed();
                }
            }
            else
            {
                Entity nearest;
                if ((killer == null)
                        && ((nearest = world.findNearestEntity(
                        CreatureEntity.this, 16.0D)) != null))
                {
                    candidates.markDisturbed();
                }
            }
        }
        super.handleStatusUpdate(source);
    }

    @Override
    public final void handleStatus(byte status)
    {
        // Status 13 is broadcast from setAttacker and 14 from a completed restock in
        // clearPotionEffects. Any other status goes to the superclass.
        if (status == 12)
        {
            spawnParticleEffect(StringConstants3.stringTable[412]);
        }
        else if (status == 13)
        {
            spawnParticleEffect(StringTable4.strings[208]);
        }
        else if (status == 14)
        {
            spawnParticleEffect(StringTable4.strings[209]);
        }
        else
        {
            super.handleStatus(status);
        }
    }

    /**
     * Spawns five particles spread over twice the body width on each horizontal axis. Vertically
     * they run from one block above the feet up through the body height, and each has a Gaussian
     * velocity with standard deviation 0.02 per axis.
     */
    private void spawnParticleEffect(String particleName)
    {
        for (int i = 0; i < 5; i++)
        {
            double d1 = Random5.nextGaussian() * 0.02D;
            double d2 = Random5.nextGaussian() * 0.02D;
            double d3 = Random5.nextGaussian() * 0.02D;
            world.spawnParticle(particleName, this.posX
                    + Random5.nextFloat() * this.width * 2.0F - this.width, this.posY + 1.0D + Random5.nextFloat()
                    * this.height, this.posZ + Random5.nextFloat() * this.width * 2.0F - this.width, d1, d2, d3);
        }
    }

    @Override
    public final String getTextKey()
    {
        return StringTable4.strings[204];
    }

    @Override
    public final boolean isPersistent()
    {
        return true;
    }

    /**
     * When set, the next layout refresh passes 5 for every name in the layout cache and then
     * clears the flag, so the bonus is applied once per setting.
     */
    public boolean updateFlag;
    public boolean lookControl;
    // set while the breeding task runs, so that the partner's task may breed
    public boolean hasTarget;
    /**
     * Marks that the newest offer was used, so the next recoveryTimer expiry must restock; cleared
     * once the restock runs.
     */
    private boolean attackMode;

    // the child, under the name that the breeding task calls
    public final CreatureEntity createOffspring()
    {
        return createNavigator();
    }

    /**
     * Builds a new entity in the same world and runs onSpawn on it, so the child gets a random
     * variant from 0 to 4 that does not depend on either parent.
     */
    public final CreatureEntity createNavigator()
    {
        CreatureEntity child = new CreatureEntity(world);
        child.onSpawn(null);
        return child;
    }

    public CreatureEntity(World world)
    {
        this(world, 0);
    }

    /**
     * Goal priorities run from 0 to 10 and several tasks share a priority. The variant passed here
     * stays only until onSpawn overwrites it.
     */
    public CreatureEntity(World world, int variant)
    {
        super(world);
        setVariant(variant);
        // These are the width and height that spawnParticleEffect spreads its particles over.
        setSize(0.6F, 1.8F);
        this.navigator.canPassDoors = true;
        this.navigator.canOpenDoors = true;
        this.goalSelector.addTask(0, new IdleTask(this));
        this.goalSelector.addTask(1, new NearestTargetGoal2(this, Material2.class, 8.0F, 0.6D, 0.6D));
        this.goalSelector.addTask(1, new GroundNavigator(this));
        this.goalSelector.addTask(1, new AttackGoal(this));
        this.goalSelector.addTask(2, new EntryTheme(this));
        this.goalSelector.addTask(3, new ShootTargetTask(this));
        this.goalSelector.addTask(4, new RepeatingGoal(this, true));
        this.goalSelector.addTask(5, new WanderGoal(this, 0.6D));
        this.goalSelector.addTask(6, new MoveToTargetTask(this));
        this.goalSelector.addTask(7, new TargetSeekGoal(this));
        this.goalSelector.addTask(8, new AvoidEntityAi(this, 0.32D));
        this.goalSelector.addTask(9, new ThrownProjectile2(this, Entity.class, 3.0F, 1.0F));
        this.goalSelector.addTask(9, new ThrownProjectile2(this, CreatureEntity.class, 5.0F, 0.02F));
        this.goalSelector.addTask(9, new WanderGoal(this, 0.6D));
        this.goalSelector.addTask(10, new WatchClosestTask(this, AbstractMob.class, 8.0F));
    }

    @Override
    public final void tickAttributes()
    {
        super.tickAttributes();
        // Runs after the superclass sets up its attributes, so this base movement speed of 0.5
        // replaces whatever it assigned.
        getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.5D);
    }

    @Override
    public final void clearPotionEffects()
    {
        // The decrement comes first, so the refresh runs on the call where the timer reaches zero.
        // That includes the very first call, because the field starts at 0.
        if (--updateTimer <= 0)
        {
            Profiler2 registry = world.villages;
            int x = MathHelper.floorDouble(posX);
            int y = MathHelper.floorDouble(posY);
            int z = MathHelper.floorDouble(posZ);
            // Remember this position unless the registry already holds more than 64 points
            if (registry.ordinals.size() <= 64)
            {
                boolean flag = false;
                // Linear scan by coordinates, so this code never adds a position that is already
                // in the list.
                for (Object obj : registry.ordinals)
                {
                    BlockPos point = (BlockPos) obj;
                    if ((point.x == x) && (point.y == y) && (point.z == z))
                    {
                        flag = true;
                        break;
                    }
                }
                if (!flag)
                {
                    registry.ordinals.add(new BlockPos(x, y, z));
                }
            }
            // The next refresh comes in 70 to 119 calls, since nextInt(50) yields 0 to 49.
            this.updateTimer = (TIME_BETWEEN_THRESHOLDS + Random5.nextInt(RANDOM_THRESHOLD_VARIATION));
            this.candidates = world.villages.createLayout(
                    MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY),
                    MathHelper.floorDouble(this.posZ), THRESHOLD_DISTANCE);
            // A null layout means no set lies within THRESHOLD_DISTANCE. In that case maxRange
            // is set to -1 and the layout-dependent steps are skipped.
            if (this.candidates == null)
            {
                maxRange = -1.0F;
            }
            else
            {
                BlockPos anchor = this.candidates.center;
                // Passes the layout center and 60 percent of its radius, truncated: a radius of 32
                // gives 19.
                addOrReplaceLayout(anchor.x, anchor.y, anchor.z, (int) (this.candidates.radius * 0.6F));
                if (this.updateFlag)
                {
                    this.updateFlag = false;
                    for (Object key : this.candidates.cache.keySet())
                    {
                        this.candidates.getOrPut((String) key, 5);
                    }
                }
            }
        }
        // The countdown advances only while no entity is bound, so a restock waits until the bound
        // entity is released.
        if ((!isRecovering()) && (recoveryTimer > 0))
        {
            --recoveryTimer;
            if (recoveryTimer <= 0)
            {
                if (attackMode)
                {
                    // With a single entry nothing is raised. Otherwise each offer that isFull
                    // reports gains 2 to 12 on max: two nextInt(6) rolls plus 2, most often 7.
                    if (entryList.size() > 1)
                    {
                        for (PageNode i : (Iterable<PageNode>) entryList)
                        {
                            if (i.isFull())
                            {
                                int i2 = Random5.nextInt(6) + Random5.nextInt(6) + 2;
                                i.max += i2;
                            }
                        }
                    }
                    // Offers one new entry to the list through addChecked. Because sizeScale is
                    // computed from the current size, every later roll sees a larger bonus.
                    rollDrops(1);
                    attackMode = false;
                    if ((candidates != null) && (displayName != null))
                    {
                        world.sendStatus(this, (byte) 14);

                        // The remembered label gains 1 point for the completed cycle, after the
                        // particles are broadcast.
                        candidates.getOrPut(displayName, 1);
                    }
                }
                // Regeneration at amplifier 0 is applied whenever the countdown expires. Since
                // recoveryTimer is only armed together with attackMode, this follows each restock.
                addPotionEffect(new PotionEffect(StatusEffect.regeneration.id, HEAL_DELAY, 0
                ));
            }
        }
        super.clearPotionEffects();
    }

    public final boolean isRecovering()
    {
        if (attackTarget3 != null)
        {
            return true;
        }
        return false;
    }

    @Override
    public final DrawableHook onSpawn(DrawableHook obj)
    {
        // The superclass spawn setup runs first, then the variant is overwritten with a random 0
        // to 4. Any entity passed through here uses one of the five pools in rollDrops.
        DrawableHook result = super.onSpawn(obj);
        setVariant(world.random.nextInt(5));
        return result;
    }

    private void rollDrops(int looting)
    {
        if (entryList != null)
        {
            // Computed before the new entry is added: a list of 9 entries gives sqrt(9) * 0.2 =
            // 0.6, which is added to every chance rolled below.
            sizeScale = (MathHelper.sqrtFloat(entryList.size()) * 0.2F);
        }
        else
        {
            sizeScale = 0.0F;
        }
        EntryList3 entries = new EntryList3();
        // Each variant builds a pool of independent rolls. A variant outside 0 to 4 builds none
        // and falls through to the gold fallback.
        switch (getVariant())
        {
            case 0:
                addDrop(entries, GameItems.wheat, Random5, adjustChance(0.9F));
                addDrop(entries, Item.of(Blocks.wool), Random5, adjustChance(0.5F));
                addDrop(entries, GameItems.chicken, Random5, adjustChance(0.5F));
                addDrop(entries, GameItems.cookedFish, Random5, adjustChance(0.4F));
                addDropRange(entries, GameItems.bread, Random5, adjustChance(0.9F
                ));
                addDropRange(entries, GameItems.melon, Random5, adjustChance(0.3F
                ));
                addDropRange(entries, GameItems.apple, Random5, adjustChance(0.3F
                ));
                addDropRange(entries, GameItems.cookie, Random5, adjustChance(0.3F
                ));
                addDropRange(entries, GameItems.shears, Random5, adjustChance(0.3F
                ));
                addDropRange(entries, GameItems.flintAndSteel, Random5, adjustChance(0.3F
                ));
                addDropRange(entries, GameItems.cookedChicken, Random5, adjustChance(0.3F
                ));
                addDropRange(entries, GameItems.arrow, Random5, adjustChance(0.5F));
                // Three-stack offer built directly: 10 gravel, one emerald and 4 or 5 flint.
                if (Random5.nextFloat() < adjustChance(0.5F))
                {
                    entries.add(new PageNode(new ItemStack(Blocks.gravel, 10), new ItemStack(
                            GameItems.emerald), new ItemStack(GameItems.flint, 4
                            + Random5.nextInt(2), 0)));
                }
                break;
            case 1:
                addDrop(entries, GameItems.paper, Random5, adjustChance(0.8F
                ));
                addDrop(entries, GameItems.book, Random5, adjustChance(0.8F
                ));
                addDrop(entries, GameItems.writtenBook, Random5, adjustChance(0.3F
                ));
                addDropRange(entries, Item.of(Blocks.bookshelf), Random5, adjustChance(0.8F));
                addDropRange(entries, Item.of(Blocks.glass), Random5, adjustChance(0.2F));
                addDropRange(entries, GameItems.compass, Random5, adjustChance(0.2F
                ));
                addDropRange(entries, GameItems.clock, Random5, adjustChance(0.2F
                ));
                // Enchanted book at a 7 percent base chance, with a random enchantment and level.
                // The price is 2 + nextInt(5 + 10 * level) + 3 * level emeralds, so level 1 costs
                // 5 to 19 and level 3 costs 11 to 45.
                if (Random5.nextFloat() < adjustChance(0.07F))
                {
                    BlockType2 i2 = BlockType2.bookEnchantments[(Random5.nextInt(BlockType2.bookEnchantments.length))];
                    int i3 = MathHelper.randomIntRange(Random5, 1, i2.getMaxLevel());
                    ItemStack i4 = GameItems.enchantedBook.of(new Tile(i2, i3));

                    int i5 = 2 + Random5.nextInt(5 + i3 * 10) + 3 * i3;
                    entries.add(new PageNode(new ItemStack(GameItems.book), new ItemStack(
                            GameItems.emerald, i5), i4));
                }
                break;
            case 2:
                addDropRange(entries, GameItems.enderEye, Random5, adjustChance(0.3F
                ));
                addDropRange(entries, GameItems.experienceBottle, Random5, adjustChance(0.2F
                ));
                addDropRange(entries, GameItems.redstone, Random5, adjustChance(0.4F
                ));
                addDropRange(entries, Item.of(Blocks.glowstone), Random5, adjustChance(0.3F
                ));
                Item[] items;
                // Each of these eight items independently has a 5 percent base chance of an offer.
                // The offer combines the plain item, 2 to 4 emeralds, and a copy enchanted with a
                // value of 5 to 19 passed to addRandomEnchantment.
                int i1 = (items = new Item[] {
                        GameItems.ironSword, GameItems.diamondSword, GameItems.ironChestplate, GameItems.diamondChestplate,
                        GameItems.ironAxe, GameItems.diamondAxe, GameItems.ironPickaxe, GameItems.diamondPickaxe})
                        .length;
                for (int i2 = 0; i2 < i1; i2++)
                {
                    Item i3 = items[i2];
                    if (Random5.nextFloat() < adjustChance(0.05F))
                    {
                        entries.add(new PageNode(new ItemStack(i3, 1, 0), new ItemStack(
                                GameItems.emerald, 2 + Random5.nextInt(3), 0), EnchantmentUtil.addRandomEnchantment(Random5,
                                new ItemStack(i3, 1, 0), 5 + Random5.nextInt(15))));
                    }
                }
                break;
            case 3:
                addDrop(entries, GameItems.coal, Random5, adjustChance(0.7F));
                addDrop(entries, GameItems.ironIngot, Random5, adjustChance(0.5F));
                addDrop(entries, GameItems.goldIngot, Random5, adjustChance(0.5F));
                addDrop(entries, GameItems.diamond, Random5, adjustChance(0.5F));
                addDropRange(entries, GameItems.ironSword, Random5, adjustChance(0.5F));
                addDropRange(entries, GameItems.diamondSword, Random5, adjustChance(0.5F));
                addDropRange(entries, GameItems.ironAxe, Random5, adjustChance(0.3F));
                addDropRange(entries, GameItems.diamondAxe, Random5, adjustChance(0.3F));
                addDropRange(entries, GameItems.ironPickaxe, Random5, adjustChance(0.5F));
                addDropRange(entries, GameItems.diamondPickaxe, Random5, adjustChance(0.5F));
                addDropRange(entries, GameItems.ironShovel, Random5, adjustChance(0.2F));
                addDropRange(entries, GameItems.diamondShovel, Random5, adjustChance(0.2F));
                addDropRange(entries, GameItems.ironHoe, Random5, adjustChance(0.2F));
                addDropRange(entries, GameItems.diamondHoe, Random5, adjustChance(0.2F));
                addDropRange(entries, GameItems.ironBoots, Random5, adjustChance(0.2F));
                addDropRange(entries, GameItems.diamondBoots, Random5, adjustChance(0.2F));
                addDropRange(entries, GameItems.ironHelmet, Random5, adjustChance(0.2F));
                addDropRange(entries, GameItems.diamondHelmet, Random5, adjustChance(0.2F));
                addDropRange(entries, GameItems.ironChestplate, Random5, adjustChance(0.2F));
                addDropRange(entries, GameItems.diamondChestplate, Random5, adjustChance(0.2F));
                addDropRange(entries, GameItems.ironLeggings, Random5, adjustChance(0.2F));
                addDropRange(entries, GameItems.diamondLeggings, Random5, adjustChance(0.2F));
                addDropRange(entries, GameItems.chainmailBoots, Random5, adjustChance(0.1F));
                addDropRange(entries, GameItems.chainmailHelmet, Random5, adjustChance(0.1F));
                addDropRange(entries, GameItems.chainmailChestplate, Random5, adjustChance(0.1F));
                addDropRange(entries, GameItems.chainmailLeggings, Random5, adjustChance(0.1F));
                break;
            case 4:
                addDrop(entries, GameItems.coal, Random5, adjustChance(0.7F));
                addDrop(entries, GameItems.porkchop, Random5, adjustChance(0.5F));
                addDrop(entries, GameItems.beef, Random5, adjustChance(0.5F));
                addDropRange(entries, GameItems.saddle, Random5, adjustChance(0.1F));
                addDropRange(entries, GameItems.leatherChestplate, Random5, adjustChance(0.3F));
                addDropRange(entries, GameItems.leatherBoots, Random5, adjustChance(0.3F));
                addDropRange(entries, GameItems.leatherHelmet, Random5, adjustChance(0.3F));
                addDropRange(entries, GameItems.leatherLeggings, Random5, adjustChance(0.3F));
                addDropRange(entries, GameItems.cookedPorkchop, Random5, adjustChance(0.3F));
                addDropRange(entries, GameItems.cookedBeef, Random5, adjustChance(0.3F));
                break;
            default:
                break;
        }
        // The pool can be empty because every roll is independent. Gold at chance 1.0 always
        // passes, giving 8 or 9 ingots paired with an emerald, so at least one candidate remains.
        if (entries.isEmpty())
        {
            addDrop(entries, GameItems.goldIngot, Random5, 1.0F);
        }
        // Shuffling makes the kept entry a uniform pick among the candidates that passed their
        // rolls.
        Collections.shuffle(entries);
        if (entryList == null)
        {
            entryList = new EntryList3();
        }
        // Only the first shuffled entry is taken
        for (int i = 0; (i <= 0) && (i < entries.size()); i++)
        {
            entryList.addChecked((PageNode) entries.get(i));
        }
    }

    @Override
    public final boolean canDespawn()
    {
        return false;
    }

    // Chances above 0.9 are mirrored back below 0.9
    private float adjustChance(float chance)
    {
        // Adds sizeScale, then folds any total above 0.9 back down by its excess: 0.8 + 0.4 = 1.2
        // becomes 0.6, so a large list can lower a common item's chance. A total of 1.8 or more
        // folds to 0 or below, and that roll then always fails.
        float total = chance + sizeScale;
        if (total > 0.9F)
        {
            total = 0.9F - (total - 0.9F);
        }
        return total;
    }

    @Override
    public final boolean canSeeEntity(AbstractLivingEntity entity)
    {
        ItemStack item;
        // A held spawn egg skips the binding path and leaves the interaction to the superclass.
        boolean skip = ((item = entity.inventory.getCurrentStack()) != null) && (item.item == GameItems.spawnEgg);
        if ((!skip) && isAlive() && !isRecovering())
        {
            if (!isReady())
            {
                // Only the server binds the entity and opens the screen, but both sides return
                // true so that the interaction stops here.
                if (!world.isRemote)
                {

                    attackTarget3 = entity;
                    entity.openScreen(this, getOrCreateTarget());
                }
                return true;
            }
        }
        return super.canSeeEntity(entity);
    }

    @Override
    public final String getHurtSound()
    {
        return StringTable4.strings[205];
    }

    @Override
    public final String getDeathSound()
    {
        // Chooses between two sounds by whether an entity is currently bound.
        return this.isRecovering() ? StringTable4.strings[202]
                : StringTable4.strings[203];
    }

    @Override
    public final void handleSecond(ItemStack item)
    {
        if (!world.isRemote)
        {
            // ambientSoundTicks holds a negated time, so this means more than 20 getTime() units have
            // passed since it was last set. handleFirst also sets it, so its sound silences this
            // one for the next 20.
            if (ambientSoundTicks > -getTime() + 20)
            {
                ambientSoundTicks = -getTime();
                // A non-null item plays the same sound that handleFirst plays; null plays the
                // other one.
                if (item != null)
                {
                    handleEvent(StringTable4.strings[206], this.getCoordA(),
                            this.getCoordB());
                }
                else
                {
                    handleEvent(StringTable4.strings[207], this.getCoordA(),
                            this.getCoordB());
                }
            }
        }
    }

    @Override
    public final void handleFirst(PageNode offer)
    {
        // Counts one more use of this offer. Offers that isFull later reports get their max raised
        // by the restock in clearPotionEffects.
        offer.current++;
        ambientSoundTicks = -getTime();
        this
                .handleEvent(StringTable4.strings[206], getCoordA(),
                        getCoordB());
        // Needs a non-empty entryList. Only using the newest entry arms the restock: 40 countdown
        // steps, the attackMode flag, and the bound entity's label, or null when no entity is
        // bound.
        if (offer.matches((PageNode) entryList.get(entryList.size() - 1)))
        {
            recoveryTimer = 40;
            attackMode = true;
            if (attackTarget3 != null)
            {
                displayName = attackTarget3.getLabel();
            }
            else
            {
                displayName = null;
            }
        }
        // Only the left stack is checked, so an offer whose emeralds sit in another slot adds
        // nothing to dropCounter.
        if (offer.left.item == GameItems.emerald)
        {
            dropCounter += offer.left.stackSize;
        }
    }

    @Override
    public final void setAttacker(LivingEntity subject)
    {
        super.setAttacker(subject);
        if (candidates != null)
        {
            if (subject != null)
            {
                ButtonLayout layout = candidates;
                LivingEntity entity = subject;
                // Gives the subject's IndexedEntry the value layout.lastChecked, or adds a new
                // entry when the entity has none. Entries are matched by identity, not by
                // equality.
                Iterator iter = layout.entries.iterator();
                boolean found = false;
                while (iter.hasNext())
                {
                    IndexedEntry indexedEntry = (IndexedEntry) iter.next();
                    if (indexedEntry.entity == entity)
                    {
                        indexedEntry.index = layout.lastChecked;
                        found = true;
                        break;
                    }
                }
                if (!found)
                {
                    layout.entries.add(new IndexedEntry(layout, entity, layout.lastChecked));
                }
                if ((subject instanceof AbstractLivingEntity))
                {
                    // A player subject loses 1 point, or 3 if isReady() is true. Status 13 is
                    // broadcast only while alive, and it produces the particles handled in
                    // handleStatus(byte).
                    int i = -1;
                    if (isReady())
                    {
                        i = -3;
                    }
                    candidates.getOrPut(subject.getLabel(), i);
                    if (isAlive())
                    {
                        world.sendStatus(this, (byte) 13);
                    }
                }
            }
        }
    }

    @Override
    public final EntryList3 getEntryList()
    {
        // Lazy: the first call rolls, and rollDrops creates the list when it is null, so the list
        // is never null after this call returns.
        if (this.entryList == null)
        {
            rollDrops(1);
        }
        return this.entryList;
    }

    // the trading screen's title: the custom name, or none for the default title
    public final String getOrCreateTarget()
    {
        return hasCustomName() ? getCustomName() : null;
    }

    // the trades under the name that the trading screens call
    @Override
    public final EntryList3 fetchResult()
    {
        return getEntryList();
    }

    @Override
    public final boolean isMountable()
    {
        return false;
    }

    /**
     * Ignores the list it receives; entryList is only assigned in rollDrops and readFromNBT.
     */
    @Override
    public final void handleThird(EntryList3 list)
    {
    }

    @Override
    public final Entity lookup()
    {
        // Returns null while no entity is bound.
        return attackTarget3;
    }

    @Override
    public final CooldownEntity createChild(CooldownEntity other)
    {
        // The partner is ignored; the child gets its own random variant through createNavigator.
        return createNavigator();
    }
}
