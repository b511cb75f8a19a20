/*
 * Integer-grid generator layers that each wrap a parent layer and share one seeding scheme: a
 * per-layer salt scrambled from the constructor argument, a world-level seed mixed from the world
 * seed and that salt, and a position state used as a small random generator. setSeed must run on
 * the top layer before any generate call; it walks down the parent links so every layer in a
 * single-parent chain gets its own mixed seed. Before drawing numbers for a cell, a layer resets
 * the position state with setPosition or one of its aliases, and each nextInt call then advances
 * it. createGenerators builds the fixed chain and seeds the returned tops.
 */
package unnamed;

public abstract class BaseGenerator {
	private CpsOverlay cpsOverlay;
    /**
     * Salt fixed at construction; setSeed mixes it into currentSeed three times.
     */
    private long initialSeed;
    /**
     * Input layer; setSeed forwards the world seed along this link.
     */
    public BaseGenerator parent;
    private Font2 font;
	/**
	 * Per-cell random state, rebuilt from currentSeed by setPosition and advanced by nextInt.
	 */
	private long rngState;
    /**
     * World seed mixed with this layer's salt, so two layers built with the same argument draw the
     * same numbers at the same position.
     */
    private long currentSeed;
    private CollisionMover mover;
    
    /**
     * Draws one value and advances the state; an empty array makes nextInt take a remainder by
     * zero, which throws ArithmeticException.
     */
    public final int choose(final int... array) {
		return array[this.nextInt(array.length)];
	}
	
	/**
	 * The aliases below pass the arguments as x, z, width, depth.
	 */
	public abstract int[] generate(final int p0, final int p1, final int p2, final int p3);
    
    /**
     * Each step sets the state to s * (s * 6364136223846793005 + 1442695040888963407) +
     * coordinate, wrapping on long overflow, and adds the coordinates in the order n, n2, n, n2;
     * the result depends on currentSeed, so setSeed must already have run.
     */
    public final void setPosition(long n, long n2) {
		this.rngState = this.currentSeed;
		this.rngState *= this.rngState * 6364136223846793005L + 1442695040888963407L;
		this.rngState += n;
		this.rngState *= this.rngState * 6364136223846793005L + 1442695040888963407L;
		this.rngState += n2;
		this.rngState *= this.rngState * 6364136223846793005L + 1442695040888963407L;
		this.rngState += n;
		this.rngState *= this.rngState * 6364136223846793005L + 1442695040888963407L;
		this.rngState += n2;
	}
    
    /**
     * Applies the same mixing step three times, adding the raw argument after each, so the salt
     * stays the same no matter what world seed is used later.
     */
    public BaseGenerator(final long initialSeed) {
		final long n = initialSeed;
		this.initialSeed = n;
		this.initialSeed *= this.initialSeed * 6364136223846793005L + 1442695040888963407L;
		this.initialSeed += n;
		this.initialSeed *= this.initialSeed * 6364136223846793005L + 1442695040888963407L;
		this.initialSeed += n;
		this.initialSeed *= this.initialSeed * 6364136223846793005L + 1442695040888963407L;
		this.initialSeed += n;
	}

    // Returns the value that occurs most often among the four, or a random one when there is no majority
    public int hash(int one, int two, int three, int four) {
    	if (two == three && three == four) {
    		return two;
    	}
    	if (one == two && one == three) {
    		return one;
    	}
    	if (one == two && one == four) {
    		return one;
    	}
    	if (one == three && one == four) {
    		return one;
    	}
    	if (one == two && three != four) {
    		return one;
    	}
    	if (one == three && two != four) {
    		return one;
    	}
    	if (one == four && two != three) {
    		return one;
    	}
    	if (two == three && one != four) {
    		return two;
    	}
    	if (two == four && one != three) {
    		return two;
    	}
    	if (three == four && one != two) {
    		return three;
    	}
    	// Only this path uses a random draw.
    	return choose(one, two, three, four);
    }
    
    // the layer calls under the names that the subclasses use
    public int[] getInts(int x, int z, int width, int depth) {
		return this.generate(x, z, width, depth);
	}

    public int[] getRegion(int x, int z, int width, int depth) {
		return this.generate(x, z, width, depth);
	}

    public int[] generateIslands(int x, int z, int width, int depth) {
		return this.generate(x, z, width, depth);
	}

    public int[] generateMask(int x, int z, int width, int depth) {
		return this.generate(x, z, width, depth);
	}

    // The zoom layers call pick; a layer that picks otherwise overrides hash.
    public int pick(int one, int two, int three, int four) {
		return this.hash(one, two, three, four);
	}

    public final int pickRandom(int... values) {
		return this.choose(values);
	}

    public final void initChunkSeed(long x, long z) {
		this.setPosition(x, z);
	}

    public final void initPosition(long x, long z) {
		this.setPosition(x, z);
	}

    public final void initSeed(long x, long z) {
		this.setPosition(x, z);
	}

    public final void setSeed(long x, long z) {
		this.setPosition(x, z);
	}

    /**
     * The ints widen to long, so this gives the same state as setPosition called with those
     * values.
     */
    public final void setPositionSeed(int x, int z) {
		this.setPosition(x, z);
	}

    public final int nextRandom(int n) {
		return this.nextInt(n);
	}

    public static boolean isOcean(int biome) {
		return biome == Biome.ocean.biomeId || biome == Biome.frozenOcean.biomeId || biome == Biome.deepOcean.biomeId;
	}

    // The name the climate layer uses for the ids it passes through unchanged.
    public static boolean isBasicBiome(int biome) {
		return isOcean(biome);
	}
    
    /**
     * Uses the state bits from 24 up; Java's remainder keeps the sign of the dividend, so -7 % 5
     * gives -2, and adding n maps it to 3, within [0, n). The value is taken before the state
     * advances.
     */
    public final int nextInt(final int n) {
		int n2;
		if ((n2 = (int)((this.rngState >> 24) % n)) < 0) {
			n2 += n;
		}
		this.rngState *= this.rngState * 6364136223846793005L + 1442695040888963407L;
		this.rngState += this.currentSeed;
		return n2;
	}
					
	/**
	 * The parent gets the raw world seed, so the order of this call and the mixing below does not
	 * change any layer's result.
	 */
	public void setSeed(final long n) {
		this.currentSeed = n;
		if (this.parent != null) {
			this.parent.setSeed(n);
		}
		this.currentSeed *= this.currentSeed * 6364136223846793005L + 1442695040888963407L;
		this.currentSeed += this.initialSeed;
		this.currentSeed *= this.currentSeed * 6364136223846793005L + 1442695040888963407L;
		this.currentSeed += this.initialSeed;
		this.currentSeed *= this.currentSeed * 6364136223846793005L + 1442695040888963407L;
		this.currentSeed += this.initialSeed;
	}
    
    public static BaseGenerator[] createLayers(final long seed, final NamedEnumRegistry generatorConfig) {
        return createGenerators(seed, generatorConfig);
    }

    /**
     * Starts from RandomMaskLayer and wraps it in a single chain up to SmoothingLayer2, then
     * splits into branches that BlendedLayer rejoins at the top.
     */
    public static BaseGenerator[] createGenerators(final long seed, final NamedEnumRegistry generatorConfig) {
		final RandomMaskLayer metaGen = new RandomMaskLayer(1L);
		BaseGenerator baseGenerator = new SeededLayer(2000L, metaGen);
		baseGenerator = new BiomeEdgeLayer(1L, baseGenerator);
		baseGenerator = new SeededLayer(2001L, baseGenerator);
		baseGenerator = new BiomeEdgeLayer(2L, baseGenerator);
		baseGenerator = new BiomeEdgeLayer(50L, baseGenerator);
		baseGenerator = new BiomeEdgeLayer(70L, baseGenerator);
		baseGenerator = new IslandLayer(2L, baseGenerator);
		baseGenerator = new Generator2Wrap(2L, baseGenerator);
		baseGenerator = new BiomeEdgeLayer(3L, baseGenerator);
		baseGenerator = new ErosionLayer(2L, baseGenerator, MixerKinds.MIX_A);
		baseGenerator = new ErosionLayer(2L, baseGenerator, MixerKinds.MIX_B);
		baseGenerator = new ErosionLayer(3L, baseGenerator, MixerKinds.MIX_C);
		baseGenerator = new SeededLayer(2002L, baseGenerator);
		baseGenerator = new SeededLayer(2003L, baseGenerator);
		baseGenerator = new BiomeEdgeLayer(4L, baseGenerator);
		baseGenerator = new FuzzyZoomLayer(5L, baseGenerator);
		final BaseGenerator stack_1000_starter = new SmoothingLayer2(4L, baseGenerator);
		// This one instance feeds two branches, baseGenerator3 and Generator200.
		final BaseGenerator baseGenerator2 = SeededLayer.stack(1000L, stack_1000_starter, 0);
		final BaseGenerator baseGenerator3 = SeededLayer.stack(1000L, baseGenerator2, 0);
		final BaseGenerator stack_A_100 = new RandomBiomeLayer(100L, baseGenerator3);
		final BaseGenerator stack_1000_A = SeededLayer.stack(1000L, new Generator200(200L, baseGenerator2, generatorConfig), 2);
		final BaseGenerator stack_A_1000 = new EdgeBiomeLayer(1000L, stack_1000_A);
		final BaseGenerator stack_C = SeededLayer.stack(1000L, stack_A_100, 2);
		final BaseGenerator stack_D = new PairGenerator(1000L, stack_A_1000, stack_C);
		final BaseGenerator stack_R_input = SeededLayer.stack(1000L, stack_A_100, 2);
		// LARGE gives six stacked repetitions here and six loop passes below; any other config
		// gives four.
		final BaseGenerator stack_R = SeededLayer.stack(1000L, stack_R_input, (generatorConfig == NamedEnumRegistry.LARGE) ? 6 : 4);
		final BaseGenerator stack_R_L1 = new EdgeLayer(1L, stack_R);
		final BaseGenerator stack_R_L2 = new SmoothingLayer3(1000L, stack_R_L1);
		BaseGenerator baseGenerator4 = new RegionLayer(1001L, stack_D);
		// Each pass adds a SeededLayer with salt 1000 plus the pass index; the first pass also
		// adds a BiomeEdgeLayer and the second a SmoothingLayer.
		for (int stack_R_iterations = (generatorConfig == NamedEnumRegistry.LARGE) ? 6 : 4, stack_R_i = 0; stack_R_i < stack_R_iterations; ++stack_R_i) {
			baseGenerator4 = new SeededLayer(1000 + stack_R_i, baseGenerator4);
			if (stack_R_i == 0) {
				baseGenerator4 = new BiomeEdgeLayer(3L, baseGenerator4);
			}
			if (stack_R_i == 1) {
				baseGenerator4 = new SmoothingLayer(1000L, baseGenerator4);
			}
		}
		baseGenerator4 = new SmoothingLayer3(1000L, baseGenerator4);
		final BaseGenerator stack_X = new BlendedLayer(100L, baseGenerator4, stack_R_L2);
		final BaseGenerator tenGenerator = new VoronoiZoomLayer(10L, stack_X);
		// Seeding runs only after the whole chain is built, so that it reaches the parent links.
		stack_X.setSeed(seed);
		tenGenerator.setSeed(seed);
		// The first and third entries are the same layer; the second adds the Voronoi zoom on top
		// of it.
		return new BaseGenerator[] { stack_X, tenGenerator, stack_X };
	}
    
    /**
     * Equal ids always match, and ids whose biome lookup returns null match only themselves.
     */
    public static boolean isSameBiome(int a, int b) {
		if (a == b) {
			return true;
		}
		// The two mesa plateaus match each other but never match other ids by group.
		if (a == Biome.mesaPlateauForest.biomeId || a == Biome.mesaPlateau.biomeId) {
			if (b == Biome.mesaPlateauForest.biomeId || b == Biome.mesaPlateau.biomeId) {
				return true;
			}
			return false;
		}
		else {
			try {
				if (Biome.getBiome(a) != null && Biome.getBiome(b) != null && Biome.getBiome(a).isSameGroup(Biome.getBiome(b))) {
					return true;
				}
				return false;
			}
			catch (Throwable e) {
				final CrashReport crashReport = CrashReport.report(e, StringTable8.strings[33]);
				final CrashReportSection crashReportCategory = crashReport.addEntry(StringTable8.strings[34], 1);
				crashReportCategory.addDetail(StringTable8.strings[35], Integer.valueOf(a));
				crashReportCategory.addDetail(StringTable8.strings[36], Integer.valueOf(b));
				crashReportCategory.addDetail(StringTable8.strings[37], new IntToStringTask(a));
				crashReportCategory.addDetail(StringTable8.strings[38], new IntToStringTask(b));
				throw new ReportedException(crashReport);
			}
		}
	}
}
