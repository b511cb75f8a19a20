package unnamed;

import java.util.List;

/**
 * The fight record of a living entity under the name that the entities and the death message
 * use; ItemSlotSearch keeps the hits.
 */
public class CombatTracker extends ItemSlotSearch {
    public final List combatEntries = entries;
    public final LivingEntity fighter = owner;

    public CombatTracker(LivingEntity fighter) {
        super(fighter);
    }

    /**
     * Records a hit with the health the fighter had before it.
     */
    public void setDamageTaken(MenuItem source, float health, float amount) {
        addEntry(source, health, amount);
    }

    public void update() {
        expireEntries();
    }

    public void reset() {
        entries.clear();
    }
}
