package unnamed;

/**
 * Case numbers for the switches of FloatExpression and ComparisonCondition over Operator: each
 * constant from PLUS to IN takes its ordinal plus one, in the order the cases are written. NOOP
 * has no case and stays zero.
 */
public final class BoatTypeSwitchMap {
	public static int[] typeOrdinalMap = new int[Operator.values().length];

	static {
		for (Operator op : Operator.values()) {
			if (op != Operator.NOOP) {
				typeOrdinalMap[op.ordinal()] = op.ordinal() + 1;
			}
		}
	}
}
