/*
 * Adds a health value and two timestamps to BaseState, without methods.
 */
package unnamed;

public class EntityStatsState extends BaseState {
    private int health;
    private long lastUpdateTime;
    private long lastAttackTime;

}
