package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembers the hits that a living entity took in its current fight, so that its death can be
 * told from them. A fight ends 100 ticks after the last hit.
 */
public class CombatTracker {
    public final List combatEntries = new ArrayList();
    public final LivingEntity fighter;
    private int lastDamageTick;

    public CombatTracker(LivingEntity fighter) {
        this.fighter = fighter;
    }

    /**
     * Records a hit with the health the fighter had before it.
     */
    public void setDamageTaken(MenuItem source, float health, float amount) {
        lastDamageTick = fighter.ticksExisted;
        combatEntries.add(new CombatEntry(source, fighter.ticksExisted, health, amount, null, fighter.fallDistance));
    }

    /**
     * Ends the fight once the fighter has not been hit for 100 ticks.
     */
    public void update() {
        if (!combatEntries.isEmpty() && fighter.ticksExisted - lastDamageTick > 100) {
            reset();
        }
    }

    public void reset() {
        combatEntries.clear();
    }
}
