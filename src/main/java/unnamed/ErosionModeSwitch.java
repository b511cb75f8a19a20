package unnamed;

/**
 * Case numbers for ErosionLayer's switch over MixerKinds: each kind takes its ordinal plus one, so
 * MIX_A reaches the erosion pass and MIX_B and MIX_C the cases that return early.
 */
public final class ErosionModeSwitch {
	public static int[] caseIndex = new int[MixerKinds.values().length];

	static {
		for (MixerKinds kind : MixerKinds.values()) {
			caseIndex[kind.ordinal()] = kind.ordinal() + 1;
		}
	}
}
