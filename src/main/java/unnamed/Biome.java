/*
 * Defines the base every biome extends. Each biome registers itself by id in a 256-slot table when
 * it is constructed, and the static block builds the numbered biomes in id order, gives each a
 * name, colour, climate and height, makes variants for some of them, and then fills biomeSet and
 * the shared noise. Most public methods are thin entry points that pass through a chain of
 * overridable methods to one base implementation, so a subclass may override any link. Spawn
 * lists, decorator and tree generators are held under several field names that point to the same
 * objects, so changing a list through one name shows through all of them, while reassigning one
 * field leaves the others on the old object. The surface pass rewrites one column of a chunk's
 * arrays at a time, and the colour and temperature queries read the biome's temperature, downfall
 * and a shared temperature noise.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class Biome {
    private static Logger Logger = LogManager.getLogger();
    /**
     * Created as the last step of the static block, after every biome and variant has been
     * registered.
     */
    public static BiomeRegistry biomeRegistry;
    /**
     * Indexed by biome id. The constructor writes each new biome into its slot and replaces any
     * biome already there; an id outside 0 to 255 makes the constructor throw
     * ArrayIndexOutOfBoundsException.
     */
    private static Biome[] biomeTable;
    /**
     * Set by the static block from LangStrings right after construction, so it stays null while
     * the constructors run.
     */
    public String name;
    /**
     * These four lists are the ones getSpawnList returns by group. Each starts with the defaults
     * the constructor adds.
     */
    public List<SpawnEntry> ambientSpawns;
    public List<SpawnEntry> creatureSpawns;
    public List<SpawnEntry> monsterSpawns;
    public List<SpawnEntry> waterSpawns;
    /** The water spawns under the name that the biomes which clear their lists use; set with waterSpawns. */
    public List<SpawnEntry> chars;
    /**
     * The colour the rest of the code reads. withColor sets it from the raw colour, halved per
     * channel when asked, and resetColor can later overwrite it without touching rawColor.
     */
    public int color;
    /**
     * buildSurface lays these at the top of each stone run and just below it. The constructor sets
     * the filler to dirt and the top's metadata to 0.
     */
    public Block topBlock = Blocks.grass;
    public int topMeta;
    public Block fillerBlock;
    public int fillerMeta;
    public int waterColor;
    /**
     * Read only together with frozen, in hasRainfall, so either one alone is enough to stop rain.
     */
    public boolean canRain;
    private RecipeRegistrar renderer;
    public BiomeDecorator decorator;
    // the same decorator under the name the plains sets its counts on
    public BiomeDecorator generationSettings;
    // set by the plains variant and the forest; the code reads it nowhere
    public int grassColor;
    /**
     * setTemperatureAndDownfall is the only setter here, and it keeps temperature outside the open
     * range 0.1 to 0.2. The value drives getTempCategory, getTemperatureAt and both colour
     * lookups.
     */
    public float temperature;
    public float downfall;
    /**
     * Copied from a base and variation pair by setHeight. Every biome starts from defaultHeight,
     * which gives 0.1 and 0.2.
     */
    public float heightBase;
    public float heightVariation;
    public int foliageColor;
    /**
     * Set directly by the static block rather than by a setter. A frozen biome reports no rain
     * even when canRain is true.
     */
    public boolean frozen;
    /**
     * The slot this biome fills in biomeTable. Variants made through withSeed are built with this
     * id plus 128.
     */
    public int biomeId;
    // The id again, under the name the layers read; set with biomeId and never changed.
    public int id;
    // The id again, under the name the flat world settings read their default biome's id by.
    public int defaultPriority;
    /**
     * Holds the registered biomes whose id is below 128, minus the four the static block removes.
     * Biome does not override equals, so entries are compared by identity.
     */
    public static Set biomeSet;
    /**
     * The colour exactly as passed to withColor. It is never halved and resetColor leaves it
     * alone.
     */
    public int rawColor;
    /**
     * The two tree generators pickSubBiome chooses between: skyState about one time in ten,
     * fogState otherwise.
     */
    public FlagState2 skyState;
    public CanopyTreeGenerator fogState;
    // The plain tree and the animal list under the names the mesa reads; the same objects as
    // fogState and creatureSpawns.
    public CanopyTreeGenerator defaultFeature;
    // the same plain tree under the name the forest reads
    public CanopyTreeGenerator defaultTreeFeature;
    public List<SpawnEntry> spawnableCreatures;
    public List<SpawnEntry> spawnList;
    // the same creature list under the name the plains reads
    public List<SpawnEntry> spawnEntries;
    // the same lists under the names that a biome clearing and refilling them reads; set with them
    public List<SpawnEntry> spawnableMonsters;
    public List<SpawnEntry> spawnableWaterCreatures;
    public List<SpawnEntry> spawnableAmbientCreatures;
    // the same ambient list under the name the biomes that clear it last read; set with it
    public List<SpawnEntry> cache;
    // the same creature list under the name the ice plains clears
    public List<SpawnEntry> biomeEntries;
    // the same monster list under the name a biome clearing all four lists reads
    public List<SpawnEntry> entries;
    // the same plain tree under the name the savanna reads, and the big tree under the name the
    // jungle reads; set with fogState and skyState
    public CanopyTreeGenerator shrubBiome;
    public FlagState2 bigTreeGenerator;
    // the same decorator under the names the savanna sets its counts on and the plains hands to
    // setDecorator; set with decorator
    public BiomeDecorator leftFoot;
    public BiomeDecorator treeDecorator;
    // set on the ice plains variant; the code reads it nowhere
    public boolean variant;
    // the id under the name the savanna builds its variant's id from; set with biomeId
    public int seed;
    // set on the savanna's variant from its own; the code reads them nowhere
    public float sizeFactor;
    public float rarity;
    public float spread;
    // the raw colour, temperature and downfall under the names the hills' variant copies them by;
    // kept in step with rawColor, temperature and downfall
    public int subFeatureId;
    public float weight;
    public float hidden;
    // the tall plant the forests and plains share, under the names each reads
    public static TallPlantFeature tallPlantFeature = new TallPlantFeature();
    public static TallPlantFeature oreGenerator = tallPlantFeature;
    /**
     * Built from a fixed seed at the end of the static block rather than from a world's seed. It
     * stays null until then.
     */
    private static OctaveNoise2 temperatureNoise;
    public static OctaveNoise2 secondaryNoise;
    // the same second noise under the name the plains samples it by; set with it
    public static OctaveNoise2 biomeNoise;
    // the same noise under the name the flower forest samples it by; set with it
    public static OctaveNoise2 NoiseHelper;
    public ListenerSet listeners;
    /**
     * Base and variation pairs handed to setHeight. Each biome copies the two numbers, not the
     * pair object.
     */
    private static Colour oceanHeight;
    private static Colour deepOceanHeight;
    public static Colour shallowHeight;
    public static Colour hillsHeight;
    private static Colour mountainHeight;
    private static Colour plateauHeight;
    private static Colour swampHeight;
    /**
     * Initialised at its declaration so that it already exists when the static block constructs
     * the first biome, whose constructor reads it.
     */
    private static Colour defaultHeight = new Colour(0.1f, 0.2f);
    private static Colour riverHeight;
    private static Colour lowHeight;
    // read by the mesa plateaus' variants
    protected static Colour lowHillsHeight;
    private static Colour shoreHeight;
    private static Colour stoneBeachHeight;
    private static Colour islandHeight;
    /**
     * Filled by the static block. Each holds the same object as its slot in biomeTable.
     */
    public static Biome ocean;
    public static Biome plainsBiome;
    public static Biome desert;
    public static Biome forest;
    public static Biome taiga;
    public static Biome swamp;
    public static Biome river;
    public static Biome hell;
    public static Biome sky;
    public static Biome deepOcean;
    public static Biome frozenOcean;
    public static Biome frozenRiver;
    public static Biome icePlains;
    public static Biome iceMountains;
    public static Biome mushroomIsland;
    public static Biome mushroomIslandShore;
    public static Biome beach;
    public static Biome desertHills;
    public static Biome forestHills;
    public static Biome taigaHills;
    public static Biome extremeHillsEdge;
    public static Biome jungle;
    public static Biome jungleHills;
    public static Biome jungleEdge;
    public static Biome extremeHills;
    public static Biome extremeHillsPlus;
    public static Biome savanna;
    public static Biome savannaPlateau;
    public static Biome mesa;
    public static Biome mesaPlateauForest;
    public static Biome mesaPlateau;
    public static Biome stoneBeach;
    public static Biome coldBeach;
    public static Biome birchForest;
    public static Biome birchForestHills;
    public static Biome roofedForest;
    public static Biome coldTaiga;
    public static Biome coldTaigaHills;
    public static Biome redwoodTaiga;
    public static Biome redwoodTaigaHills;
    
    /**
     * Returns the table itself, not a copy, so a caller writing into the array changes what
     * getBiome returns.
     */
    public static Biome[] getBiomes() {
        return Biome.biomeTable;
    }

    public static Biome[] registry() {
        return getBiomes();
    }

    public static Biome[] values() {
        return getBiomes();
    }
    
    // Sets the colour to white; the argument is not used.
    private Biome resetColor(final int n) {
        this.color = 16777215;
        return this;
    }
    
    /**
     * Entry point of the name chain getName, decorate, getNameAt, pickGrassType. A subclass
     * overriding any link changes what pickFlower and pickBlockName both return.
     */
    public String getName(final Random random, final int n, final int n2, final int n3) {
        return this.decorate(random, n, n2, n3);
    }

    public final String pickFlower(final Random random, final int n, final int n2, final int n3) {
        return this.getName(random, n, n2, n3);
    }

    public final String pickBlockName(final Random random, final int n, final int n2, final int n3) {
        return this.getName(random, n, n2, n3);
    }
    
    /**
     * Starts the chain buildBiome, copy, create, createLayer, createVariant, withSeed. The static
     * block calls it once for each biome that gets a variant.
     */
    public Biome createMutation() {
        return this.buildBiome();
    }
    
    /**
     * Any index outside 0 to 255, including a negative one, is logged and answered with the ocean
     * rather than thrown. An in-range slot that was never filled returns null. For example, 300
     * logs a warning and gives the ocean, while 200 gives whatever slot 200 holds.
     */
    public static Biome getBiome(final int index) {
        if (index >= 0 && index < Biome.biomeTable.length) {
            return Biome.biomeTable[index];
        }
        Logger.warn(LangStrings.strings[284] + index + LangStrings.strings[285]);
        return Biome.ocean;
    }
    
    /**
     * At or below y 64 the stored temperature comes back unchanged. Above it the temperature drops
     * by (4·noise + y − 64)·0.05/30: with a noise sample of 0 at y 94, a temperature of 0.5
     * becomes 0.5 − 30·0.05/30 = 0.45. x and z are divided by 8 before sampling, so the noise
     * changes slowly from column to column. The noise only exists after the static block finishes,
     * so a call above y 64 must come after that.
     */
    public final float getTemperatureAt(final int n, final int n2, final int n3) {
        if (n2 > 64) {
            final float n4 = (float)Biome.temperatureNoise.sample(n / 8.0, n3 / 8.0) * 4.0f;
            return this.temperature - (n4 + n2 - 64.0f) * 0.05f / 30.0f;
        }
        return this.temperature;
    }

    public final float getTemperature(final int n, final int n2, final int n3) {
        return this.getTemperatureAt(n, n2, n3);
    }
    
    /**
     * Entry of the chain decorate, generate, populate, which ends with this biome's decorator.
     */
    public void decorate(final World world, final Random random, final int n, final int n2) {
        this.generate(world, random, n, n2);
    }
    
    /**
     * Entry of the chain choose, createRandomState, getBiomeBlock, getBiomeSource, getRandomTree,
     * pickSubBiome.
     */
    public AbstractTorchBlock pickState(final Random random) {
        return this.choose(random);
    }
    
    /**
     * Passes to getSpawnChance, which gives 0.1 in the base.
     */
    public float getTreeChance() {
        return this.getSpawnChance();
    }
    
    // Replaces the stone of one column with bedrock, surface and filler blocks.
    // the surface pass under the names the wrapped and swamp biomes call
    public final void spawn(final Random random, final Block[] blocks, final byte[] metadata, final int x, final int z, final double noise) {
        this.buildSurface(random, blocks, metadata, x, z, noise);
    }

    public final void decorate(final Random random, final Block[] blocks, final byte[] metadata, final int x, final int z, final double noise) {
        this.buildSurface(random, blocks, metadata, x, z, noise);
    }

    /**
     * Walks one column of a chunk's block and metadata arrays from the top down. Apart from
     * bedrock, only entries equal to stone are rewritten, so any other block keeps its value. The
     * top and filler chosen for one stone run carry over to the next run in the same column. They
     * are reset to this biome's own blocks only when a run starts between y 59 and 64.
     */
    public final void buildSurface(final Random random, final Block[] array, final byte[] array2, final int n, final int n2, final double n3) {
        Block surfaceBlock = this.topBlock;
        byte b = (byte)this.topMeta;
        Block fillerBlock = this.fillerBlock;
        // Counts the blocks left in the current run. −1 means the walk is not in a run, either
        // above the first stone or after air. A positive value counts the filler still to place,
        // and 0 means the run is used up, so further stone stays stone.
        int n4 = -1;
        // The run depth comes from the noise. With noise 0 the value is (int)(3 + 0 to 0.25),
        // which is 3. Noise of −9 or lower gives 0 or less, and that strips the run down to stone.
        final int n5 = (int)(n3 / 3.0 + 3.0 + random.nextDouble() * 0.25);
        // Only the low four bits of x and z are used, so world coordinates and chunk-local
        // coordinates address the same column.
        final int n6 = n & 0xF;
        final int n7 = n2 & 0xF;
        // Entries per column: an array of 16·16·256 = 65536 gives 256, which matches the loop
        // starting at 255.
        final int length = array.length / 256;
        for (int i = 255; i >= 0; --i) {
            // Column (x, z) starts at ((z·16) + x)·length, and y is the offset inside it.
            final int n10 = ((n7 << 4) + n6) * length + i;
            // y 0 is always bedrock, because nextInt(5) is never below 0. y 1 to 4 become bedrock
            // with chances 4/5, 3/5, 2/5 and 1/5, whatever block was there.
            if (i <= 0 + random.nextInt(5)) {
                array[n10] = Blocks.bedrock;
            }
            else {
                final Block block = array[n10];
                // Air or an empty entry ends the current run, so the next stone below starts a new
                // one.
                if (block == null || block.material == Material3.air) {
                    n4 = -1;
                }
                else if (block == Blocks.stone) {
                    // This is the first stone under air or the top of the column. The run's top
                    // and filler are chosen here and its first block is placed.
                    if (n4 == -1) {
                        // A depth of 0 or less clears the top and makes the filler stone. Above y
                        // 62 the run then writes null, which this loop itself treats as air, and
                        // below that only the sand or gravel rule can give it a top.
                        if (n5 <= 0) {
                            surfaceBlock = null;
                            b = 0;
                            fillerBlock = Blocks.stone;
                        }
                        else if (i >= 59 && i <= 64) {
                            surfaceBlock = this.topBlock;
                            b = (byte)this.topMeta;
                            fillerBlock = this.fillerBlock;
                        }
                        // Below y 63, a run with no top block gets gravel where the temperature at
                        // this height is under 0.15, and sand otherwise.
                        if (i < 63 && (surfaceBlock == null || surfaceBlock.material == Material3.air)) {
                            if (this.getTemperatureAt(n, i, n2) < 0.15f) {
                                surfaceBlock = Blocks.gravel;
                                b = 0;
                            }
                            else {
                                surfaceBlock = Blocks.sand;
                                b = 0;
                            }
                        }
                        // The run's depth is counted from here. The first block is placed now, and
                        // each stone below takes one off the count.
                        n4 = n5;
                        // At y 62 and up, the top block goes here. Below 56 − depth, for example
                        // under 53 for depth 3, the first block is sandstone and the rest of the
                        // run turns to stone. In between, the first block is already filler.
                        if (i >= 62) {
                            array[n10] = surfaceBlock;
                            array2[n10] = b;
                        }
                        else if (i < 56 - n5) {
                            surfaceBlock = null;
                            fillerBlock = Blocks.stone;
                            array[n10] = Blocks.sandstone;
                        }
                        else {
                            array[n10] = fillerBlock;
                        }
                    }
                    else if (n4 > 0) {
                        --n4;
                        array[n10] = fillerBlock;
                        // When a desert sand filler runs out, a run of desert sandstone follows.
                        // Its length is 0 to 3 blocks plus one for each block this position sits
                        // above y 63, so ending at y 66 gives 3 to 6 more. Because the filler
                        // changes here, this step cannot fire again in the same run.
                        if (n4 == 0 && fillerBlock == Blocks.desertSand) {
                            n4 = random.nextInt(4) + Math.max(0, i - 63);
                            fillerBlock = Blocks.desertSandstone;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Entry of the column chain decorate, generateTerrain, fillChunk, buildSurface. The world
     * argument reaches fillChunk but goes no further.
     */
    public final void replaceBlocks(final World world, final Random random, final Block[] blocks, final byte[] metadata, final int x, final int z, final double noise) {
        this.decorate(world, random, blocks, metadata, x, z, noise);
    }

    public void decorate(final World world, final Random random, final Block[] array, final byte[] array2, final int n, final int n2, final double n3) {
        this.generateTerrain(world, random, array, array2, n, n2, n3);
    }
    
    /**
     * Under 0.2 is COLD, under 1.0 is MEDIUM, and anything else is WARM. For example, the cold
     * beach at 0.05 is COLD, the taiga at 0.25 is MEDIUM, and both the savanna plateau at 1.0 and
     * the desert at 2.0 are WARM.
     */
    public TempCategory getTempCategory() {
        return (this.temperature < 0.2) ? TempCategory.COLD : ((this.temperature < 1.0) ? TempCategory.MEDIUM : TempCategory.WARM);
    }
    
    public TempCategory getTemperatureCategory() {
        return this.getTempCategory();
    }
    
    /**
     * Returns the live list, so a caller that adds to it changes this biome's spawns. Any group
     * other than the four named here gives null.
     */
    public final List getSpawnList(final SpawnGroup spawnGroup) {
        if (spawnGroup == SpawnGroup.MONSTER) {
            return this.monsterSpawns;
        }
        if (spawnGroup == SpawnGroup.CREATURE) {
            return this.creatureSpawns;
        }
        if (spawnGroup == SpawnGroup.AMBIENT) {
            return this.ambientSpawns;
        }
        if (spawnGroup == SpawnGroup.WATER) {
            return this.waterSpawns;
        }
        return null;
    }

    public final List getSpawnableList(final SpawnGroup spawnGroup) {
        return this.getSpawnList(spawnGroup);
    }
    
    /**
     * Goes through getSampleHeight to getWaterColor, which computes the grass tint from
     * temperature and downfall.
     */
    public int getGrassColor(final int n, final int n2, final int n3) {
        return this.getSampleHeight(n, n2, n3);
    }
    
    /**
     * Entry of the chain createFeatureGenerator, getRandomFoliage, pickBiome.
     */
    public FeatureGenerator2 getFlowerGenerator(final Random random) {
        return this.createFeatureGenerator(random);
    }

    public final FeatureGenerator2 createFlowerGenerator(final Random random) {
        return this.getFlowerGenerator(random);
    }
    
    /**
     * Sets every decorator alias at once. Assigning decorator alone would leave the other names on
     * the old object.
     */
    public final Biome setDecorator(final BiomeDecorator decorator) {
        this.decorator = decorator;
        this.generationSettings = decorator;
        this.leftFoot = decorator;
        this.treeDecorator = decorator;
        return this;
    }

    /**
     * Copies both numbers from the pair, so later changes to the pair do not reach the biome.
     */
    public final Biome setHeight(final Colour colour) {
        this.heightBase = colour.base;
        this.heightVariation = colour.variation;
        return this;
    }
    
    /**
     * Passes to getFoliageColorAtPos unless a subclass overrides it.
     */
    public int getFoliageColor(final int n, final int n2, final int n3) {
        return this.getFoliageColorAtPos(n, n2, n3);
    }
    
    public final Biome setClimate(final float temperature, final float downfall) {
        return this.setTemperatureAndDownfall(temperature, downfall);
    }

    public final Biome setTempRainfall(final float temperature, final float downfall) {
        return this.setTemperatureAndDownfall(temperature, downfall);
    }

    public final Biome setTemperatureRainfall(final float temperature, final float downfall) {
        return this.setTemperatureAndDownfall(temperature, downfall);
    }

    /**
     * Rejects temperatures strictly between 0.1 and 0.2 before anything changes, so a failed call
     * leaves the biome as it was. 0.1 and 0.2 themselves pass. weight and hidden are kept equal to
     * the new pair.
     */
    public final Biome setTemperatureAndDownfall(float temperature, final float downfall) {
        if (temperature > 0.1f && temperature < 0.2f) {
            throw new IllegalArgumentException(LangStrings.strings[283]);
        }
        this.temperature = temperature;
        this.downfall = downfall;
        this.weight = temperature;
        this.hidden = downfall;
        return this;
    }

    // setColor and setTemperatureAndDownfall under the names the hills' variant calls
    public final Biome generate(final int rawColor, final boolean b) {
        return this.setRawColor(rawColor, b);
    }

    public final Biome add(final float temperature, final float downfall) {
        return this.setTemperatureAndDownfall(temperature, downfall);
    }

    // No biome is given a group, so every biome matches every other in the edge layer.
    public BiomeCategory getCategory() {
        return BiomeCategory.NONE;
    }
    
    /**
     * With the base getBiomeClass, two biomes match when they are the same object or share a
     * runtime class. So the desert and the desert hills match, as do the forest and the birch
     * forest, and null never matches.
     */
    public boolean isSameBiome(final Biome biome) {
        return biome == this || (biome != null && this.getBiomeClass() == biome.getBiomeClass());
    }
    
    /**
     * The constructor puts the biome in the table before the subclass constructor body has run.
     * The table can therefore hold a biome whose own fields are still being set.
     */
    public Biome(final int biomeId) {
        this.topMeta = 0;
        this.fillerBlock = Blocks.dirt;
        this.waterColor = 5169201;
        this.heightBase = Biome.defaultHeight.base;
        this.heightVariation = Biome.defaultHeight.variation;
        this.temperature = 0.5f;
        this.downfall = 0.5f;
        this.weight = this.temperature;
        this.hidden = this.downfall;
        this.foliageColor = 16777215;
        // Each alias below points at the list created here, so clearing or filling a list through
        // any of its names affects all of them.
        this.monsterSpawns = new ArrayList<SpawnEntry>();
        this.creatureSpawns = new ArrayList<SpawnEntry>();
        this.spawnableCreatures = this.creatureSpawns;
        this.spawnList = this.creatureSpawns;
        this.spawnEntries = this.creatureSpawns;
        this.ambientSpawns = new ArrayList<SpawnEntry>();
        this.waterSpawns = new ArrayList<SpawnEntry>();
        this.spawnableMonsters = this.monsterSpawns;
        this.entries = this.monsterSpawns;
        this.spawnableWaterCreatures = this.waterSpawns;
        this.chars = this.waterSpawns;
        this.spawnableAmbientCreatures = this.ambientSpawns;
        this.cache = this.ambientSpawns;
        this.biomeEntries = this.creatureSpawns;
        this.canRain = true;
        this.fogState = new CanopyTreeGenerator(false);
        this.defaultFeature = this.fogState;
        this.defaultTreeFeature = this.fogState;
        this.skyState = new FlagState2(false);
        this.shrubBiome = this.fogState;
        this.bigTreeGenerator = this.skyState;
        this.listeners = new ListenerSet();
        this.biomeId = biomeId;
        this.id = biomeId;
        this.defaultPriority = biomeId;
        this.seed = biomeId;
        // biomeTable must already exist here, which is why the static block creates it before
        // constructing the first biome. An id already in use is overwritten without warning.
        Biome.biomeTable[biomeId] = this;
        this.decorator = new BiomeDecorator();
        this.generationSettings = this.decorator;
        this.leftFoot = this.decorator;
        this.treeDecorator = this.decorator;
        // Each biome starts with the same four creature entries, seven monster entries, one
        // ambient entry and one water entry. Subclasses may clear or extend these lists.
        this.creatureSpawns.add(new SpawnEntry(GoalDrivenMob.class, 12, 4, 4));
        this.creatureSpawns.add(new SpawnEntry(ConfigHandler.class, 10, 4, 4));
        this.creatureSpawns.add(new SpawnEntry(CompanionMob.class, 10, 4, 4));
        this.creatureSpawns.add(new SpawnEntry(EggLayingBird.class, 8, 4, 4));
        this.monsterSpawns.add(new SpawnEntry(TargetingMob.class, 100, 4, 4));
        this.monsterSpawns.add(new SpawnEntry(Material2.class, 100, 4, 4));
        this.monsterSpawns.add(new SpawnEntry(Slime.class, 100, 4, 4));
        this.monsterSpawns.add(new SpawnEntry(ExploderMob.class, 100, 4, 4));
        this.monsterSpawns.add(new SpawnEntry(Enderman.class, 100, 4, 4));
        this.monsterSpawns.add(new SpawnEntry(SpiderLikeMonster.class, 10, 1, 4));
        this.monsterSpawns.add(new SpawnEntry(Bat.class, 5, 1, 1));
        this.ambientSpawns.add(new SpawnEntry(AmbientFlyer.class, 10, 4, 4));
        this.waterSpawns.add(new SpawnEntry(Chicken.class, 10, 8, 8));
    }
    
    /**
     * For example, the ice plains keep canRain true but are frozen, so this gives false. The
     * desert is not frozen but has canRain false, so it also gives false.
     */
    public final boolean hasRainfall() {
        return !this.frozen && this.canRain;
    }
    
    /**
     * Passes to withColor unless a subclass overrides it.
     */
    public Biome setRawColor(final int rawColor, final boolean b) {
        return this.withColor(rawColor, b);
    }
    
    public final Biome setColor(final int color, final boolean b) {
        return this.setRawColor(color, b);
    }
    
    /**
     * Passes false, so this form never halves the colour.
     */
    public final Biome setColor(final int n) {
        this.setRawColor(n, false);
        return this;
    }
    
    /**
     * Passes to getFogDensity unless a subclass overrides it.
     */
    public int getTemperatureColor(final float n) {
        return this.getFogDensity(n);
    }
    
    /**
     * Returns the runtime class, so isSameBiome groups biomes by their Java class unless a
     * subclass overrides this.
     */
    public Class getBiomeClass() {
        return this.getClass();
    }
    
    static {
        riverHeight = new Colour(-0.5f, 0.0f);
        oceanHeight = new Colour(-1.0f, 0.1f);
        deepOceanHeight = new Colour(-1.8f, 0.1f);
        shallowHeight = new Colour(0.125f, 0.05f);
        lowHeight = new Colour(0.2f, 0.2f);
        hillsHeight = new Colour(0.45f, 0.3f);
        plateauHeight = new Colour(1.5f, 0.025f);
        mountainHeight = new Colour(1.0f, 0.5f);
        shoreHeight = new Colour(0.0f, 0.025f);
        stoneBeachHeight = new Colour(0.1f, 0.8f);
        islandHeight = new Colour(0.2f, 0.3f);
        swampHeight = new Colour(-0.2f, 0.1f);
        // The code gives this pair no numbers: low hills, the low base with the hills' variation.
        lowHillsHeight = new Colour(lowHeight.base, hillsHeight.variation);
        // Created before the first constructor call just below, since each constructor writes into
        // it.
        Biome.biomeTable = new Biome[256];
        biomeSet = Sets.newHashSet();
        // Biomes are built, coloured, named and configured in id order from 0 to 39. setColor,
        // setTemperatureAndDownfall, setHeight and resetColor all return the same biome, so each
        // chain assigns that biome once it is fully configured.
        final Biome oceanBiome = new OceanBiome(0).setColor(112);
        final String s = LangStrings.strings[286];
        oceanBiome.name = s;
        Biome.ocean = oceanBiome.setHeight(Biome.oceanHeight);
        final Biome plains = new ForestBiome2(1).setColor(9286496);
        final String s2 = LangStrings.strings[287];
        plains.name = s2;
        Biome.plainsBiome = plains;
        final Biome desert = new RareStructureGenerator(2).setColor(16421912);
        final String s3 = LangStrings.strings[288];
        desert.name = s3;
        desert.canRain = false;
        // canRain false together with a temperature of 2.0 makes the desert WARM with no rain.
        Biome.desert = desert.setTemperatureAndDownfall(2.0f, 0.0f).setHeight(Biome.shallowHeight);
        final Biome extremeHills = new ScatterFeature(3, false).setColor(6316128);
        final String s4 = LangStrings.strings[289];
        extremeHills.name = s4;
        // 0.2 sits at the upper edge of the rejected range and so passes. The hills edge and the
        // extreme hills plus use the same value.
        Biome.extremeHills = extremeHills.setHeight(Biome.mountainHeight).setTemperatureAndDownfall(0.2f, 0.3f);
        final Biome forest2 = new BiomeForest(4, 0).setColor(353825);
        final String s5 = LangStrings.strings[290];
        forest2.name = s5;
        Biome.forest = forest2;
        final Biome taiga = new TaigaBiome(5, 0).setColor(747097);
        final String s6 = LangStrings.strings[291];
        taiga.name = s6;
        taiga.waterColor = 5159473;
        Biome.taiga = taiga.setTemperatureAndDownfall(0.25f, 0.8f).setHeight(Biome.lowHeight);
        final Biome swamp = new SwampBiome(6).setColor(522674);
        final String s7 = LangStrings.strings[292];
        swamp.name = s7;
        swamp.waterColor = 9154376;
        Biome.swamp = swamp.setHeight(Biome.swampHeight).setTemperatureAndDownfall(0.8f, 0.9f);
        final Biome river = new CacheBuffer(7).setColor(255);
        final String s8 = LangStrings.strings[293];
        river.name = s8;
        Biome.river = river.setHeight(Biome.riverHeight);
        final Biome hell = new MobSpawnTable(8).setColor(16711680);
        final String s9 = LangStrings.strings[294];
        hell.name = s9;
        hell.canRain = false;
        Biome.hell = hell.setTemperatureAndDownfall(2.0f, 0.0f);
        final Biome sky = new WorldRegistryHolder(9).setColor(8421631);
        final String s10 = LangStrings.strings[295];
        sky.name = s10;
        sky.canRain = false;
        Biome.sky = sky;
        final Biome frozenOcean = new OceanBiome(10).setColor(9474208);
        final String s11 = LangStrings.strings[296];
        frozenOcean.name = s11;
        frozenOcean.frozen = true;
        // Frozen, and later removed from biomeSet along with three others.
        Biome.frozenOcean = frozenOcean.setHeight(Biome.oceanHeight).setTemperatureAndDownfall(0.0f, 0.5f);
        final Biome frozenRiver = new CacheBuffer(11).setColor(10526975);
        final String s12 = LangStrings.strings[297];
        frozenRiver.name = s12;
        frozenRiver.frozen = true;
        Biome.frozenRiver = frozenRiver.setHeight(Biome.riverHeight).setTemperatureAndDownfall(0.0f, 0.5f);
        final Biome icePlains = new ForestBiome3(12, false).setColor(16777215);
        final String s13 = LangStrings.strings[298];
        icePlains.name = s13;
        icePlains.frozen = true;
        Biome.icePlains = icePlains.setTemperatureAndDownfall(0.0f, 0.5f).setHeight(Biome.shallowHeight);
        final Biome iceMountains = new ForestBiome3(13, false).setColor(10526880);
        final String s14 = LangStrings.strings[299];
        iceMountains.name = s14;
        iceMountains.frozen = true;
        Biome.iceMountains = iceMountains.setHeight(Biome.hillsHeight).setTemperatureAndDownfall(0.0f, 0.5f);
        final Biome mushroomIsland = new SettingsDefaults(14).setColor(16711935);
        final String s15 = LangStrings.strings[300];
        mushroomIsland.name = s15;
        Biome.mushroomIsland = mushroomIsland.setTemperatureAndDownfall(0.9f, 1.0f).setHeight(Biome.islandHeight);
        final Biome mushroomIslandShore = new SettingsDefaults(15).setColor(10486015);
        final String s16 = LangStrings.strings[301];
        mushroomIslandShore.name = s16;
        Biome.mushroomIslandShore = mushroomIslandShore.setTemperatureAndDownfall(0.9f, 1.0f).setHeight(Biome.shoreHeight);
        final Biome beach = new CompressionContext(16).setColor(16440917);
        final String s17 = LangStrings.strings[302];
        beach.name = s17;
        Biome.beach = beach.setTemperatureAndDownfall(0.8f, 0.4f).setHeight(Biome.shoreHeight);
        final Biome desertHills = new RareStructureGenerator(17).setColor(13786898);
        final String s18 = LangStrings.strings[303];
        desertHills.name = s18;
        desertHills.canRain = false;
        Biome.desertHills = desertHills.setTemperatureAndDownfall(2.0f, 0.0f).setHeight(Biome.hillsHeight);
        final Biome forestHills = new BiomeForest(18, 0).setColor(2250012);
        final String s19 = LangStrings.strings[304];
        forestHills.name = s19;
        Biome.forestHills = forestHills.setHeight(Biome.hillsHeight);
        final Biome taigaHills = new TaigaBiome(19, 0).setColor(1456435);
        final String s20 = LangStrings.strings[305];
        taigaHills.name = s20;
        taigaHills.waterColor = 5159473;
        Biome.taigaHills = taigaHills.setTemperatureAndDownfall(0.25f, 0.8f).setHeight(Biome.hillsHeight);
        final Biome extremeHillsEdge = new ScatterFeature(20, true).setColor(7501978);
        final String s21 = LangStrings.strings[306];
        extremeHillsEdge.name = s21;
        // Scales the mountain pair: 1.0·0.8 gives a base of 0.8 and 0.5·0.6 gives a variation of
        // 0.3.
        Biome.extremeHillsEdge = extremeHillsEdge.setHeight(new Colour(Biome.mountainHeight.base * 0.8f, Biome.mountainHeight.variation * 0.6f)).setTemperatureAndDownfall(0.2f, 0.3f);
        final Biome jungle = new DenseForestBiome(21, false).setColor(5470985);
        final String s22 = LangStrings.strings[307];
        jungle.name = s22;
        jungle.waterColor = 5470985;
        Biome.jungle = jungle.setTemperatureAndDownfall(0.95f, 0.9f);
        final Biome jungleHills = new DenseForestBiome(22, false).setColor(2900485);
        final String s23 = LangStrings.strings[308];
        jungleHills.name = s23;
        jungleHills.waterColor = 5470985;
        Biome.jungleHills = jungleHills.setTemperatureAndDownfall(0.95f, 0.9f).setHeight(Biome.hillsHeight);
        final Biome jungleEdge = new DenseForestBiome(23, true).setColor(6458135);
        final String s24 = LangStrings.strings[309];
        jungleEdge.name = s24;
        jungleEdge.waterColor = 5470985;
        Biome.jungleEdge = jungleEdge.setTemperatureAndDownfall(0.95f, 0.8f);
        final Biome deepOcean = new OceanBiome(24).setColor(48);
        final String s25 = LangStrings.strings[310];
        deepOcean.name = s25;
        Biome.deepOcean = deepOcean.setHeight(Biome.deepOceanHeight);
        final Biome stoneBeach = new InventoryContainer3(25).setColor(10658436);
        final String s26 = LangStrings.strings[311];
        stoneBeach.name = s26;
        Biome.stoneBeach = stoneBeach.setTemperatureAndDownfall(0.2f, 0.3f).setHeight(Biome.stoneBeachHeight);
        final Biome coldBeach = new CompressionContext(26).setColor(16445632);
        final String s27 = LangStrings.strings[312];
        coldBeach.name = s27;
        // 0.05 lies below the rejected range and is allowed. frozen is set on the returned biome,
        // which is the same object as coldBeach.
        final Biome frozenBeach = coldBeach.setTemperatureAndDownfall(0.05f, 0.3f).setHeight(Biome.shoreHeight);
        frozenBeach.frozen = true;
        Biome.coldBeach = frozenBeach;
        // The name is set before setColor here. The order does not matter, because neither step
        // reads the other's field.
        final Biome biome28 = new BiomeForest(27, 2);
        final String s28 = LangStrings.strings[313];
        biome28.name = s28;
        Biome.birchForest = biome28.setColor(3175492);
        final Biome biome30 = new BiomeForest(28, 2);
        final String s29 = LangStrings.strings[314];
        biome30.name = s29;
        Biome.birchForestHills = biome30.setColor(2055986).setHeight(Biome.hillsHeight);
        final Biome roofedForest = new BiomeForest(29, 3).setColor(4215066);
        final String s30 = LangStrings.strings[315];
        roofedForest.name = s30;
        Biome.roofedForest = roofedForest;
        final Biome coldTaiga = new TaigaBiome(30, 0).setColor(3233098);
        final String s31 = LangStrings.strings[316];
        coldTaiga.name = s31;
        coldTaiga.waterColor = 5159473;
        coldTaiga.frozen = true;
        // resetColor runs last, so color ends up as 16777215 while rawColor and subFeatureId keep
        // 3233098.
        Biome.coldTaiga = coldTaiga.setTemperatureAndDownfall(-0.5f, 0.4f).setHeight(Biome.lowHeight).resetColor(16777215);
        final Biome coldTaigaHills = new TaigaBiome(31, 0).setColor(2375478);
        final String s32 = LangStrings.strings[317];
        coldTaigaHills.name = s32;
        coldTaigaHills.waterColor = 5159473;
        coldTaigaHills.frozen = true;
        Biome.coldTaigaHills = coldTaigaHills.setTemperatureAndDownfall(-0.5f, 0.4f).setHeight(Biome.hillsHeight).resetColor(16777215);
        final Biome redwoodTaiga = new TaigaBiome(32, 1).setColor(5858897);
        final String s33 = LangStrings.strings[318];
        redwoodTaiga.name = s33;
        redwoodTaiga.waterColor = 5159473;
        Biome.redwoodTaiga = redwoodTaiga.setTemperatureAndDownfall(0.3f, 0.8f).setHeight(Biome.lowHeight);
        final Biome redwoodTaigaHills = new TaigaBiome(33, 1).setColor(4542270);
        final String s34 = LangStrings.strings[319];
        redwoodTaigaHills.name = s34;
        redwoodTaigaHills.waterColor = 5159473;
        Biome.redwoodTaigaHills = redwoodTaigaHills.setTemperatureAndDownfall(0.3f, 0.8f).setHeight(Biome.hillsHeight);
        final Biome extremeHillsPlus = new ScatterFeature(34, true).setColor(5271632);
        final String s35 = LangStrings.strings[320];
        extremeHillsPlus.name = s35;
        Biome.extremeHillsPlus = extremeHillsPlus.setHeight(Biome.mountainHeight).setTemperatureAndDownfall(0.2f, 0.3f);
        final Biome savannaBiome = new ForestBiome(35).setColor(12431967);
        final String s36 = LangStrings.strings[321];
        savannaBiome.name = s36;
        // 1.2 makes the savanna WARM. canRain is cleared on the returned biome, which is the same
        // object.
        final Biome savanna = savannaBiome.setTemperatureAndDownfall(1.2f, 0.0f);
        savanna.canRain = false;
        Biome.savanna = savanna.setHeight(Biome.shallowHeight);
        final Biome biome39 = new ForestBiome(36).setColor(10984804);
        final String s37 = LangStrings.strings[322];
        biome39.name = s37;
        // 1.0 is not below 1.0, so getTempCategory gives WARM here as well.
        final Biome savannaPlateau2 = biome39.setTemperatureAndDownfall(1.0f, 0.0f);
        savannaPlateau2.canRain = false;
        Biome.savannaPlateau = savannaPlateau2.setHeight(Biome.plateauHeight);
        // Never passed to setTemperatureAndDownfall or setHeight, so the mesa keeps the
        // constructor's 0.5 and 0.5 and the default height.
        final Biome mesa = new NoiseChunkGenerator(37, false, false).setColor(14238997);
        final String s38 = LangStrings.strings[323];
        mesa.name = s38;
        Biome.mesa = mesa;
        final Biome mesaPlateauForest = new NoiseChunkGenerator(38, false, true).setColor(11573093);
        final String s39 = LangStrings.strings[324];
        mesaPlateauForest.name = s39;
        Biome.mesaPlateauForest = mesaPlateauForest.setHeight(Biome.plateauHeight);
        final Biome mesaPlateau = new NoiseChunkGenerator(39, false, false).setColor(13274213);
        final String s40 = LangStrings.strings[325];
        mesaPlateau.name = s40;
        Biome.mesaPlateau = mesaPlateau.setHeight(Biome.plateauHeight);
        // the forest's mutation reads these names before their declarations below run
        forestBiome = forest; birchForestBiome = birchForest; birchHillsBiome = birchForestHills; MESA = mesa;
        // Each call builds that biome's variant. Through the base chain the variant is a
        // BiomeWrapper built with biomeId + 128, for example 129 for the plains.
        Biome.plainsBiome.createMutation();
        Biome.desert.createMutation();
        Biome.forest.createMutation();
        Biome.taiga.createMutation();
        Biome.swamp.createMutation();
        Biome.icePlains.createMutation();
        Biome.jungle.createMutation();
        Biome.jungleEdge.createMutation();
        Biome.coldTaiga.createMutation();
        Biome.savanna.createMutation();
        Biome.savannaPlateau.createMutation();
        Biome.mesa.createMutation();
        Biome.mesaPlateauForest.createMutation();
        Biome.mesaPlateau.createMutation();
        Biome.birchForest.createMutation();
        Biome.birchForestHills.createMutation();
        Biome.roofedForest.createMutation();
        Biome.redwoodTaiga.createMutation();
        Biome.extremeHills.createMutation();
        Biome.extremeHillsPlus.createMutation();
        // Copies whatever the redwood taiga's variant slot holds (32 + 128 = 160) into the hills'
        // variant slot (161), so both ids give the same object.
        Biome.biomeTable[Biome.redwoodTaigaHills.biomeId + 128] = Biome.biomeTable[Biome.redwoodTaiga.biomeId + 128];
        // Only ids below 128 are collected, so the variant slots at 128 and above stay out of
        // biomeSet.
        for (Biome biome44 : Biome.biomeTable) {
            if (biome44 != null && biome44.biomeId < 128) {
                Biome.biomeSet.add(biome44);
            }
        }
        Biome.biomeSet.remove(Biome.hell);
        Biome.biomeSet.remove(Biome.sky);
        Biome.biomeSet.remove(Biome.frozenOcean);
        Biome.biomeSet.remove(Biome.extremeHillsEdge);
        // Both noises use fixed seeds, so temperature and the second noise vary the same way in
        // every world. The two aliases below point to the same second noise object.
        Biome.temperatureNoise = new OctaveNoise2(new Random(1234L), 1);
        Biome.secondaryNoise = new OctaveNoise2(new Random(2345L), 1);
        Biome.biomeNoise = Biome.secondaryNoise;
        Biome.NoiseHelper = Biome.secondaryNoise;
        Biome.biomeRegistry = new BiomeRegistry();
    }

    // The biomes above under the names other parts of the code use for them; these are set after
    // the registration above has made the biomes.
    public static Set explorationBiomes = biomeSet;
    public static Biome PLAINS = plainsBiome;
    public static Biome plains = plainsBiome;
    public static Biome FOREST = forest;
    public static Biome forestBiome = forest;
    public static Biome DESERT = desert;
    public static Biome TAIGA = taiga;
    public static Biome SWAMP = swamp;
    public static Biome SWAMPLAND = swamp;
    public static Biome swampland = swamp;
    public static Biome SAVANNA = savanna;
    public static Biome MUSHROOM = mushroomIsland;
    public static Biome OCEAN = ocean;
    public static Biome RIVER = river;
    public static Biome JUNGLE = jungle;
    public static Biome JUNGLE_HILLS = jungleHills;
    public static Biome MESA = mesa;
    public static Biome birchForestBiome = birchForest;
    public static Biome birchHillsBiome = birchForestHills;
    public static Biome mesaPlateauF = mesaPlateauForest;

    // Biomes the code names and compares without saying which registered biome each one is.
    public static Biome biomeA;
    public static Biome biomeB;
    public static Biome biomeC;
    public static Biome biomeD;
    public static Biome biomeE;
    public static Biome firstBiome;
    public static Biome secondBiome;
    public static Biome NONE;
    public static Biome DEFAULT;
    public static Biome ALL;
    // read by the light grid as an index; the code gives it no value
    public int lightOpacity;

    // getBiome, under the name a crash-report callable reads it by
    public static Biome blockId(final int id) {
        return getBiome(id);
    }

    // the grass colour, under the name the sand plant's tint reads it by
    public int getMetadata(final int x, final int y, final int z) {
        return this.getGrassColor(x, y, z);
    }

    // The names the biome kinds override for pickState; each hands on to the next and the last keeps its answer.
    public AbstractTorchBlock choose(final Random random) {
        return this.createRandomState(random);
    }

    public final AbstractTorchBlock createTorchGenerator(final Random random) {
        return this.choose(random);
    }

    public AbstractTorchBlock createRandomState(final Random random) {
        return this.getBiomeBlock(random);
    }

    public AbstractTorchBlock getBiomeBlock(final Random random) {
        return this.getBiomeSource(random);
    }

    public AbstractTorchBlock getBiomeSource(final Random random) {
        return this.getRandomTree(random);
    }

    public AbstractTorchBlock getRandomTree(final Random random) {
        return this.pickSubBiome(random);
    }

    public AbstractTorchBlock pickSubBiome(final Random random) {
        // nextInt(10) is 0 one time in ten on average, so skyState is chosen about 10% of the time
        // and fogState about 90%.
        return (random.nextInt(10) == 0) ? this.skyState : this.fogState;
    }

    // The same for createMutation.
    public Biome buildBiome() {
        return this.copy();
    }

    public Biome copy() {
        return this.create();
    }

    public Biome create() {
        return this.createLayer();
    }

    public Biome createLayer() {
        return this.createVariant();
    }

    public Biome createVariant() {
        return this.withSeed();
    }

    public Biome withSeed() {
        // Passes this biome to the wrapper as well as the shifted id, so the variant is built
        // around its parent.
        return new BiomeWrapper(this.biomeId + 128, this);
    }

    // The same for getFlowerGenerator.
    public FeatureGenerator2 createFeatureGenerator(final Random random) {
        return this.getRandomFoliage(random);
    }

    public FeatureGenerator2 getRandomFoliage(final Random random) {
        return this.pickBiome(random);
    }

    public FeatureGenerator2 pickBiome(final Random random) {
        // Builds a new generator on every call rather than sharing one.
        return new ClusterFeature5(Blocks.tallgrass, 1);
    }

    // The same for getName.
    public String decorate(final Random random, final int n, final int n2, final int n3) {
        return this.getNameAt(random, n, n2, n3);
    }

    public String getNameAt(final Random random, final int n, final int n2, final int n3) {
        return this.pickGrassType(random, n, n2, n3);
    }

    /**
     * nextInt(3) is above 0 two times in three, so firstNames[0] comes back about 2/3 of the time
     * and secondNames[0] about 1/3.
     */
    public String pickGrassType(final Random random, final int n, final int n2, final int n3) {
        if (random.nextInt(3) > 0) {
            return EnumLookup.firstNames[0];
        }
        return EnumLookup.secondNames[0];
    }

    // The same for getFoliageColor.
    public int getFoliageColorAtPos(final int n, final int n2, final int n3) {
        // Both inputs are clamped to 0 to 1 before the lookup, so the desert's 2.0 reads like 1.0
        // and the cold taiga's −0.5 reads like 0.
        final double temperature = MathHelper2.clampFloat(this.getTemperatureAt(n, n2, n3), 0.0f, 1.0f);
        return BrightnessLookup.lookup(temperature, MathHelper2.clampFloat(this.downfall, 0.0f, 1.0f));
    }

    // The same for getGrassColor.
    public int getSampleHeight(final int n, final int n2, final int n3) {
        return this.getWaterColor(n, n2, n3);
    }

    /**
     * Works like the foliage colour but uses ColorLookup. The waterColor field is not read here.
     */
    public int getWaterColor(final int n, final int n2, final int n3) {
        final double temperature = MathHelper2.clampFloat(this.getTemperatureAt(n, n2, n3), 0.0f, 1.0f);
        return ColorLookup.lookup(temperature, MathHelper2.clampFloat(this.downfall, 0.0f, 1.0f));
    }

    // The same for decorate.
    public void generate(final World world, final Random random, final int n, final int n2) {
        this.populate(world, random, n, n2);
    }

    /**
     * Passes this biome to whichever decorator setDecorator last installed, so the decorator can
     * read the biome's settings while it works.
     */
    public void populate(final World world, final Random random, final int n, final int n2) {
        this.decorator.decorate(world, random, this, n, n2);
    }

    // The same for decorate with the column arrays.
    public void generateTerrain(final World world, final Random random, final Block[] array, final byte[] array2, final int n, final int n2, final double n3) {
        this.fillChunk(world, random, array, array2, n, n2, n3);
    }

    /**
     * Drops the world argument, since buildSurface does not take it.
     */
    public void fillChunk(final World world, final Random random, final Block[] array, final byte[] array2, final int n, final int n2, final double n3) {
        this.buildSurface(random, array, array2, n, n2, n3);
    }

    // The same for getTreeChance.
    public float getSpawnChance() {
        return 0.1f;
    }

    // The same for setRawColor.
    public Biome withColor(final int rawColor, final boolean b) {
        // subFeatureId is kept equal to rawColor here, and this is the only place that sets either
        // of them.
        this.rawColor = rawColor;
        this.subFeatureId = rawColor;
        if (b) {
            // The mask clears the lowest bit of each 8-bit channel so that the shift cannot move
            // it into the channel below, which halves every channel separately. For example,
            // 0xFF8001 becomes 0xFE8000 and then 0x7F4000.
            this.color = (rawColor & 0xFEFEFE) >> 1;
        }
        else {
            this.color = rawColor;
        }
        return this;
    }

    // The same for getTemperatureColor.
    public int getFogDensity(final float n) {
        // The input is divided by 3 and clamped to −1 to 1. A temperature of 0.5 gives 0.1667, for
        // a hue of about 0.6139 and a saturation of about 0.5167. Anything from 3.0 up clamps to
        // 1, for a hue of 0.5722 and a saturation of 0.6. Brightness is always 1.
        float n2 = n / 3.0f;
        if (n2 < -1.0f) {
            n2 = -1.0f;
        }
        if (n2 > 1.0f) {
            n2 = 1.0f;
        }
        return Color.getHSBColor(0.62222224f - n2 * 0.05f, 0.5f + n2 * 0.1f, 1.0f).getRGB();
    }

    /**
     * Goes through getTemperatureColor to getFogDensity, so overriding either one changes this
     * result.
     */
    public int getSkyColor(final float temperature) {
        return this.getTemperatureColor(temperature);
    }

    /**
     * canRain and isClear both give hasRainfall's answer.
     */
    public final boolean canRain() {
        return this.hasRainfall();
    }

    public final boolean isClear() {
        return this.hasRainfall();
    }

    /**
     * The same value as getTreeChance, through getSpawnChance.
     */
    public float getSpawningChance() {
        return this.getSpawnChance();
    }

    /**
     * getSpawns and getEntities both return the same live list as getSpawnList.
     */
    public final List getSpawns(final SpawnGroup spawnGroup) {
        return this.getSpawnableList(spawnGroup);
    }

    public final List getEntities(final SpawnGroup spawnGroup) {
        return this.getSpawnableList(spawnGroup);
    }

    public int getColorAt(final int x, final int y, final int z) {
        return this.getFoliageColor(x, y, z);
    }

    /**
     * Passes to isSameBiome, so the same class rule applies.
     */
    public boolean isSameGroup(final Biome biome) {
        return this.isSameBiome(biome);
    }

    public int getColorIndex(final int x, final int y, final int z) {
        return this.getGrassColor(x, y, z);
    }

    // the foliage colour, under the name the vine's tint reads it by
    public int getTileSlice(final int x, final int y, final int z) {
        return this.getFoliageColor(x, y, z);
    }
}
