package unnamed;

/**
 * A constant that is missing at runtime is skipped and leaves its entry 0.
 */
public final class EnumSwitchMap2 {

	public static int[] switchMap = new int[GlobalRegistry.values().length];

	static {
		try {
			switchMap[GlobalRegistry.first.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			switchMap[GlobalRegistry.second.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}

	}



	private SwampBiome biome;

	/** The entry kinds that switchMap orders (ComponentSettings.kind), under the name this map reads. */
	static final class GlobalRegistry {
		static final ComponentBehavior first = ComponentBehavior.first, second = ComponentBehavior.second;

		static ComponentBehavior[] values() {
			return ComponentBehavior.values();
		}
	}
}
