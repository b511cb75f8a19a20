package unnamed;

/**
 * What a block is made of: whether it is solid, liquid, replaceable or see-through, and its
 * colour on maps. The shared instances below are compared by identity.
 */
public class Material3 {

    public static final Material3 air = new DisabledFlagsLayer(MapColor.MAP_COLOR_0);
    public static final Material3 grass = new Material3(MapColor.MAP_COLOR_1);
    public static final Material3 ground = new Material3(MapColor.MAP_COLOR_10);
    public static final Material3 wood = new Material3(MapColor.MAP_COLOR_13);
    public static final Material3 rock = new Material3(MapColor.MAP_COLOR_11);
    public static final Material3 iron = new Material3(MapColor.MAP_COLOR_6);
    public static final Material3 water = new Material3(MapColor.MAP_COLOR_12).setLiquid();
    public static final Material3 lava = new Material3(MapColor.MAP_COLOR_4).setLiquid();
    public static final Material3 leaves = new Material3(MapColor.MAP_COLOR_7).setTranslucent();
    public static final Material3 plants = new SimpleMobVariant(MapColor.MAP_COLOR_7);
    public static final Material3 vine = new SimpleMobVariant(MapColor.MAP_COLOR_7).setReplaceable();
    public static final Material3 wool = new Material3(MapColor.MAP_COLOR_3);
    public static final Material3 fire = new DisabledFlagsLayer(MapColor.MAP_COLOR_0);
    public static final Material3 sand = new Material3(MapColor.MAP_COLOR_2);
    public static final Material3 circuits = new SimpleMobVariant(MapColor.MAP_COLOR_0);
    public static final Material3 decoration = new SimpleMobVariant(MapColor.MAP_COLOR_0);
    public static final Material3 glass = new Material3(MapColor.MAP_COLOR_0).setTranslucent();
    public static final Material3 ice = new Material3(MapColor.MAP_COLOR_5).setTranslucent();
    public static final Material3 snow = new SimpleMobVariant(MapColor.MAP_COLOR_8).setReplaceable();
    public static final Material3 cactus = new Material3(MapColor.MAP_COLOR_7).setTranslucent();
    public static final Material3 clay = new Material3(MapColor.MAP_COLOR_9);
    public static final Material3 gourd = new Material3(MapColor.MAP_COLOR_7);
    public static final Material3 portal = new DisabledFlagsLayer(MapColor.MAP_COLOR_0);
    public static final Material3 cake = new Material3(MapColor.MAP_COLOR_0);
    public static final Material3 web = new Material3(MapColor.MAP_COLOR_3);
    public static final Material3 piston = new Material3(MapColor.MAP_COLOR_11);

    // The same instances under the other names the callers use.
    public static final Material3 AIR = air;
    public static final Material3 GRASS = grass;
    public static final Material3 WOOD = wood;
    public static final Material3 ROCK = rock;
    public static final Material3 STONE = rock;
    public static final Material3 stone = rock;
    public static final Material3 IRON = iron;
    public static final Material3 WATER = water;
    public static final Material3 LAVA = lava;
    public static final Material3 LEAVES = leaves;
    public static final Material3 plant = plants;
    public static final Material3 PLANT = plants;
    public static final Material3 soil = ground;
    public static final Material3 GLASS = glass;
    public static final Material3 SNOW = snow;
    public static final Material3 CLAY = clay;
    public static final Material3 DECORATION = decoration;
    public static final Material3 PISTON = piston;
    public static final Material3 CIRCUIT = circuits;
    public static final Material3 metal = iron;
    public static final Material3 DIRT = ground;
    public static final Material3 FIRE = fire;
    public static final Material3 airMaterial = air;
    public static final Material3 leavesMaterial = leaves;
    public static final Material3 decorations = decoration;

    // Materials the code names without saying which of the above each one is; each is the one
    // its readers test for or build their blocks of (the door item's wooden hinge, the fluid a lily
    // stands on, the materials an axe cuts, the fuel of wood ...).
    public static Material3 liquid = water;
    public static Material3 requiredMaterial = rock;
    public static Material3 solid = circuits;
    // World.isSolid tests for it: the top-block scan stops under it, cacti grow into it and the
    // decorators place into it, so it is the air
    public static Material3 SOLID = air;
    public static Material3 defaultMaterial = rock;
    public static Material3 openMaterial = gourd;
    public static Material3 DEFAULT = rock;
    public static Material3 plantLike = plants;
    public static Material3 target;
    public static Material3 DEFAULT_MATERIAL = rock;
    public static Material3 FOLIAGE = vine;
    public static Material3 REPLACEABLE = leaves;
    public static Material3 foodLevel = water;
    public static Material3 Constants = fire;
    public static Material3 MATERIAL_DEFAULT = sand;
    public static Material3 PIPE = piston;
    public static Material3 translucentSolid = ice;
    public static Material3 listeners = clay;
    public static Material3 TRANSLUCENT = ice;
    public static Material3 Hitbox = grass;
    public static Material3 materialOne = wood;
    public static Material3 materialTwo = plants;
    public static Material3 materialThree = vine;
    public static Material3 LEFT = wood;
    public static Material3 SPECIAL;
    public static Material3 SPECIAL_MATERIAL = wood;
    public static Material3 firstMaterial = air;
    public static Material3 BASE = wood;
    public static Material3 secondMaterial = leaves;
    public static Material3 materialA = snow;
    public static Material3 materialB = snow;
    public static Material3 fluid = leaves;
    public static Material3 material = iron;
    public static Material3 needsUpdate = circuits;
    public static Material3 postMaterial = wood;
    public static Material3 snowLayer = snow;
    public static Material3 expected = water;
    public static Material3 MATERIAL = plants;
    public static Material3 NOTE_BLOCK_MATERIAL = wood;
    public static Material3 emitter = rock;
    public static Material3 enabled = water;

    // Only a fitting tool harvests these: the pickaxe's stone and metal, the sword's and shears' web.
    static {
        rock.harvestable = iron.harvestable = web.harvestable = false;
    }

    public MapColor mapColor;

    /**
     * Set for materials that other blocks may be placed over, such as air.
     */
    public boolean disabled;

    /**
     * Set for materials that a moving block pushes aside.
     */
    public boolean pushable;

    /**
     * How the material reacts to a piston: 0 moves with it, 1 breaks.
     */
    public int mobility;

    /**
     * Set for materials that nothing collides with.
     */
    public boolean passable;

    /**
     * Set for materials that any hand may harvest without a fitting tool.
     */
    public boolean harvestable = true;

    /**
     * Set for materials that burn.
     */
    public boolean flammable;

    private boolean isFluid;

    private boolean translucent;

    public Material3(MapColor mapColor) {
        this.mapColor = mapColor;
    }

    final Material3 setLiquid() {
        this.isFluid = true;
        this.disabled = true;
        this.mobility = 1;
        return this;
    }

    final Material3 setTranslucent() {
        this.translucent = true;
        return this;
    }

    final Material3 setReplaceable() {
        this.disabled = true;
        return this;
    }

    public boolean isLiquid() {
        return this.isFluid;
    }

    /**
     * Liquids are not solid; the non-solid kinds override this.
     */
    public boolean isSolid() {
        return !this.isFluid;
    }

    public boolean blocksMovement() {
        return !this.isFluid;
    }

    /**
     * Whether the material lets nothing through it: see-through materials do not.
     */
    public boolean isOpaque() {
        return !this.translucent && this.blocksMovement();
    }

    public boolean isReplaceable() {
        return this.disabled;
    }

    public boolean isRideable() {
        return false;
    }

    public boolean isSwimming() {
        return true;
    }

    // Hooks that NoPhysicsEntity and InertBehavior turn off.
    public boolean isCollidable() {
        return true;
    }

    public boolean canBePushed() {
        return true;
    }

    public boolean isPickable() {
        return true;
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isActive() {
        return true;
    }

    public boolean isLocked() {
        return true;
    }
}
