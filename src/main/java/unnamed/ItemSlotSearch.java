/*
 * addEntry expires stale entries, captures a status text and appends a ScheduledTask stamped with
 * the owner's current tick. findBestMatch reads the same list to choose a target. The dirty,
 * boosted and lastUpdateTick fields decide when expireEntries empties the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Keeps recent timed entries for a living entity and clears them after a period without new ones.
public class ItemSlotSearch {
    public LivingEntity owner;
    private boolean dirty;
    private int lastSentTick;
    private boolean boosted;
    private ConfigHolder4 tracker;
    /**
     * Tick of the most recent addEntry; expiry is measured from here.
     */
    private int lastUpdateTick;
    private String statusMessage;
    public List entries = new ArrayList();
    private int pendingCount;

    /**
     * Strict comparisons keep the earliest entry on equal delays, and the method returns null when
     * nothing matches. For example, a best living delay of 9 and a best entity delay of 3 returns
     * the entity, since 3 >= 9/3.
     */
    public final Entity findBestMatch() {
        LivingEntity living = null;
        Entity entity = null;
        float livingDelay = 0.0F;
        float entityDelay = 0.0F;
        for (ScheduledTask task : (List<ScheduledTask>)entries) {
            ScheduledTask current = task;
            if (current.kind.getLinkedTarget() instanceof Entity && (entity == null || current.delay > entityDelay)) {
                entityDelay = current.delay;
                entity = current.kind.getLinkedTarget();
            }
            if (!(current.kind.getLinkedTarget() instanceof LivingEntity)) continue;
            if (living == null || current.delay > livingDelay) {
                livingDelay = current.delay;
                living = (LivingEntity)current.kind.getLinkedTarget();
            }
        }
        // An entity target wins if its delay is at least a third of the best living one's.
        if (entity != null && entityDelay >= livingDelay / 3.0f) {
            return entity;
        }
        return living;
    }

    public final void addEntry(MenuItem item, float speed, float duration) {
        // Expiring first means an entry added after a long gap starts a fresh list rather than
        // joining stale ones. The status must be set before the task is built because the task
        // captures statusMessage.
        this.expireEntries();
        this.updateStatus();
        ScheduledTask task = new ScheduledTask(item, this.owner.ticksExisted, speed, duration, this.statusMessage, this.owner.fallDistance);
        this.entries.add(task);
        this.lastUpdateTick = this.owner.ticksExisted;
        this.dirty = true;
        // The boost is set at most once per list lifetime, and only while the owner is alive; it
        // widens the expiry window until the next clear.
        if (task.isSpecialKind() && !this.boosted && this.owner.isAlive()) {
            this.boosted = true;
            this.lastSentTick = this.owner.ticksExisted;
        }
    }

    /**
     * Resets the text on each call. On a tile it samples the block under the owner's floored
     * position: NONE gives strings[637], DENIED gives strings[188], any other block leaves null.
     * Off a tile, only the secondary status sets a text.
     */
    private void updateStatus() {
        block2 : {
            this.statusMessage = null;
            if (this.owner.isOnTile()) {
                Block block;
                if ((block = this.owner.world.sampleTile(MathHelper.floorDouble(this.owner.posX), MathHelper.floorDouble(this.owner.boundingBox.minY), MathHelper.floorDouble(this.owner.posZ))) != Blocks.NONE) {
                    if (block == Blocks.DENIED) {
                        this.statusMessage = StringTable6.strings[188];
                    }
                    break block2;
                }
                this.statusMessage = StringTable8.strings[637];
                break block2;
            }
            if (this.owner.hasSecondaryStatus()) {
                this.statusMessage = StringTable8.strings[585];
            }
        }
    }

    public ItemSlotSearch(LivingEntity livingEntity) {
        this.owner = livingEntity;
    }

    /**
     * The window is 100 ticks, or 300 when boosted. For example, if the last add was at tick 1000
     * and no boost is set, a call at tick 1101 clears the list (101 > 100). The dirty flag stops
     * an already cleared list from being cleared again.
     */
    public final void expireEntries() {
        int n = this.boosted ? 300 : 100;
        if (this.dirty && (!this.owner.isAlive() || this.owner.ticksExisted - this.lastUpdateTick > n)) {
            this.dirty = false;
            this.boosted = false;
            this.entries.clear();
        }
    }
}
