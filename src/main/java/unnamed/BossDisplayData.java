package unnamed;

/**
 * Marks a boss mob.
 */
public interface BossDisplayData {
}
