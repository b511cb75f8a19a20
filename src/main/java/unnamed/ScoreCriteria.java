package unnamed;

import java.util.Map;

/**
 * The scoreboard criteria by name: teamRegistry is Category's registry, and the criteria below
 * are the ones the code reads. The code gives neither their names nor their kinds, so they stay
 * unassigned.
 */
public final class ScoreCriteria {
	public static Map teamRegistry = Category.registry;
	public static Category DEFAULT;
	public static Category deathCount;
	public static Category playerKills;
	public static Category totalKills;
	public static Category health;
}
