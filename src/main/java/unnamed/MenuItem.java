package unnamed;

/**
 * Label-carrying entry; the static instances below are shared, so changing a field on one changes
 * it for every user.
 */
public class MenuItem {
    public boolean fixed;
    public boolean visible;
    public String label;
    public boolean enabled;
    public boolean checked;
    public boolean submenu;
    private boolean explosion;
    public boolean areaEffect;
    /**
     * Default for new items; asFixed resets it to 0.
     */
    public float cost = 0.3F;
    public boolean special;

    public static MenuItem headerItem;
    public static MenuItem titleItem;
    public static MenuItem separatorItem;
    public static MenuItem backItem;
    public static MenuItem closeItem;
    public static MenuItem emptyItem;
    public static MenuItem lineItem;
    public static MenuItem infoItem;
    public static MenuItem hiddenItem;
    public static MenuItem checkedItem;
    public static MenuItem visibleItem;
    public static MenuItem fixedItem;
    public static MenuItem nullItem;
    public static MenuItem fallbackItem;
    /**
     * The sources that callers name, each one of the instances above (set at the end of the static
     * block) by the flags that its readers read: special is fire, fixed is never blocked and costs
     * no exhaustion, checked reaches a creative player past every protection, visible is magic.
     */
    public static MenuItem inFire;
    public static MenuItem onFire;
    public static MenuItem lava;
    public static MenuItem drown;
    public static MenuItem drownDamage;
    public static MenuItem waterDamage;
    public static MenuItem fireDamage;
    public static MenuItem STARVE;
    public static MenuItem cactus;
    public static MenuItem fall;
    public static MenuItem rootItem;
    public static MenuItem outOfWorld;
    public static MenuItem genericSource;
    public static MenuItem magic;
    public static MenuItem MAGIC;
    public static MenuItem KILL;
    public static MenuItem TIMER;
    public static MenuItem ICE;
    public static MenuItem FALLING_BLOCK;
    public static MenuItem UNLIMITED;
    public static MenuItem slotIndex;

    static {
        // Shared instances are built once when the class initializes, in this order.
        MenuItem item = new MenuItem(StringTable8.strings[621]);
        item.special = true;
        separatorItem = item;
        // asFixed returns the same instance, so the chained call still yields the new item.
        item = new MenuItem(StringTable8.strings[616]).asFixed();
        item.special = true;
        titleItem = item;
        item = new MenuItem(LiteralStrings.strings[396]);
        item.special = true;
        headerItem = item;
        backItem = new MenuItem(StringTable8.strings[622]).asFixed();
        closeItem = new MenuItem(StringTable8.strings[623]).asFixed();
        item = new MenuItem(StringTable8.strings[624]).asFixed();
        item.enabled = true;
        item.cost = 0.0F;
        emptyItem = item;
        lineItem = new MenuItem(StringTable9.strings[652]);
        infoItem = new MenuItem(StringTable4.strings[518]).asFixed();
        item = new MenuItem(StringTable8.strings[625]).asFixed();
        item.checked = true;
        checkedItem = item;
        hiddenItem = new MenuItem(StringTable9.strings[222]).asFixed();
        item = new MenuItem(StringTable8.strings[626]).asFixed();
        item.visible = true;
        visibleItem = item;
        fixedItem = new MenuItem(StringTable8.strings[627]).asFixed();
        nullItem = new MenuItem(StringTable9.strings[714]);
        fallbackItem = new MenuItem(StringTable8.strings[628]);
        // Fire: the fixed one burns with no fire block (its label is also the ownerless fire
        // projectile's), lava's label is lava's particle. The fall is the instance whose label
        // names its protection. Where several fit equally (the plain fixed ones, the plain ones)
        // they are taken in the order above; the starving takes the one that zeroes its cost again.
        inFire = slotIndex = TIMER = separatorItem;
        onFire = fireDamage = titleItem;
        lava = headerItem;
        drown = drownDamage = waterDamage = backItem;
        genericSource = closeItem;
        STARVE = emptyItem;
        cactus = lineItem;
        fall = rootItem = infoItem;
        outOfWorld = KILL = UNLIMITED = checkedItem;
        magic = MAGIC = visibleItem;
        ICE = nullItem;
        FALLING_BLOCK = fallbackItem;
    }

    public MenuItem(String label) {
        this.label = label;
    }

    public boolean isExplosion() {
        return explosion;
    }

    /**
     * Whether the damage scales with the difficulty: the flag that an explosion sets, and for an
     * entity's damage the test in FileEntry.
     */
    public boolean isHiddenFlag() {
        return areaEffect;
    }

    /**
     * Base items have no parent; getSource follows any override of this.
     */
    public Entity getParent() {
        return null;
    }

    public Entity getSource() {
        return getParent();
    }

    // the parent and the source, under the names that other callers use
    public final Entity getLinkedTarget() {
        return getParent();
    }

    public final Entity getSourceEntity() {
        return getParent();
    }

    public final Entity getAttacker() {
        return getParent();
    }

    public final Entity getTrueSource() {
        return getParent();
    }

    public final Entity getDirectEntity() {
        return getSource();
    }

    public final Entity isFenceNear() {
        return getParent();
    }

    /**
     * player must be non-null. The key is a prefix plus label, so the label must match a resource
     * key.
     */
    public TagCollection resolve(LivingEntity player) {
        LivingEntity attacker = player.getRevengeTarget();
        String key = StringTable10.strings[104] + label;
        String fullKey = key + StringTable8.strings[620];

        // The two-name variant is used only with a revenge target and an existing variant key;
        // otherwise it falls back to the one-name key.
        if (attacker != null && Resources.isEncoded(fullKey)) {
            return new CompositeMessage(fullKey, deathName(player), deathName(attacker));
        }
        return new CompositeMessage(key, deathName(player));
    }

    // A player is named by its name, as the join line names it; a mob by its display name, its
    // custom name where it has one.
    private static Object deathName(LivingEntity entity) {
        return entity instanceof AbstractLivingEntity ? entity.getDisplayNameComponent() : entity.getDisplayName();
    }

    public static MenuItem causeMobDamage(LivingEntity entity) {
        return new FileEntry(StringTable8.strings[615], entity);
    }

    public static MenuItem causedByMob(LivingEntity entity) {
        return causeMobDamage(entity);
    }

    public static MenuItem fromEntity(Entity entity) {
        FileEntry item = new FileEntry(StringTable8.strings[107], entity);
        item.visible = true;
        return item;
    }

    public static MenuItem fromEntity(AbstractLivingEntity entity) {
        return new FileEntry(StringTable4.strings[175], entity);
    }

    public static MenuItem create(ArrowEntity arrow, Entity shooter) {
        FallbackResource item = new FallbackResource(StringTable10.strings[460], arrow, shooter);
        item.submenu = true;
        return item;
    }

    public static MenuItem fromEntity(Entity entity, Entity player) {
        FallbackResource item = new FallbackResource(StringTable8.strings[617], entity, player);
        item.submenu = true;
        return item;
    }

    // the thrown and shot projectiles' damage under the names that their files call
    public static MenuItem fromThrown(Entity entity, Entity player) {
        return fromEntity(entity, player);
    }

    public static MenuItem of(Entity entity, Entity player) {
        return fromEntity(entity, player);
    }

    public static MenuItem fromProjectile(Entity entity, Entity player) {
        return fromEntity(entity, player);
    }

    // the player's, a mob's and a thrown entity's damage under the names that their attacks and
    // hits call
    public static MenuItem getSource(AbstractLivingEntity player) {
        return fromEntity(player);
    }

    public static MenuItem asFixed(LivingEntity mob) {
        return causeMobDamage(mob);
    }

    public static MenuItem asFixed(Entity entity, Entity thrower) {
        return fromThrown(entity, thrower);
    }

    public static MenuItem indirectMagic(Entity first, Entity second) {
        MenuItem item = new FallbackResource(StringTable8.strings[618], first, second).asFixed();
        item.visible = true;
        return item;
    }

    /**
     * A null explosion or exploder gives a plain item, but both paths set explosion and
     * areaEffect.
     */
    public static MenuItem fromExplosion(Explosion explosion) {
        if (explosion != null && explosion.getExploder() != null) {
            MenuItem item = new FileEntry(StringTable8.strings[619], explosion.getExploder());
            item.explosion = true;
            item.areaEffect = true;
            return item;
        }
        MenuItem item = new MenuItem(StringTable8.strings[96]);
        item.explosion = true;
        item.areaEffect = true;
        return item;
    }

    public static MenuItem createProjectileEntry(ArrowEntity entity, Entity owner) {
        // With no owner the entity stands in as its own source.
        if (owner == null) {
            MenuItem item = new FallbackResource(StringTable8.strings[616], entity, entity);
            item.special = true;
            item.submenu = true;
            return item;
        }
        MenuItem item = new FallbackResource(StringTable10.strings[686], entity, owner);
        item.special = true;
        item.submenu = true;
        return item;
    }

    /**
     * Marks the item fixed, zeroes its cost and returns this for chaining.
     */
    public final MenuItem asFixed() {
        fixed = true;
        cost = 0.0F;
        return this;
    }
}
