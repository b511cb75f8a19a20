/*
 * Runs input handlers as tasks: every registered entry lives in one list, and the started ones
 * also live in a running list. Every third tick each entry is re-checked, stopping it with onPress
 * or starting it as needed. Other ticks only stop running entries that are no longer displayed.
 * Each tick ends with onUpdate for newly started entries and onRelease for all running ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TaskScheduler {
    private int counter;
    private List tasks = new ArrayList();
    private SettingsScreen2 settings;
    private List runningTasks = new ArrayList();
    private static Logger logger;
    private ScrollableTabList tabList;
    private int order;
    private Profiler profiler;

    static {
        LogManager.getLogger();
    }

    /**
     * Removes every entry wrapping this handler, calling onPress first if it was running; the
     * iterator's remove keeps the loop valid while deleting.
     */
    public final void cancelFor(AbstractInputHandler task) {
        Iterator iterator = this.tasks.iterator();

        while (iterator.hasNext()) {
            LookupEntry entry;
            AbstractInputHandler registered;
            if ((registered = (entry = (LookupEntry) iterator.next()).parent) == task) {
                if (this.runningTasks.contains(entry)) {
                    registered.onPress();
                    this.runningTasks.remove(entry);
                }

                iterator.remove();
            }
        }

    }

    // Returns false when a running task of equal or lower index shares a mask bit with the entry.
    private boolean hasConflict(LookupEntry entry) {
        this.profiler.startSection(StringConstants.strings[206]);

        for (LookupEntry other : (List<LookupEntry>) this.tasks) {
            if (other != entry) {
                // Only entries whose index is no greater than this one's can block it.
                if (entry.index >= other.index) {
                    if (this.runningTasks.contains(other)) {
                        AbstractInputHandler i1;
                        AbstractInputHandler i2;
                        // Handlers conflict when their slotIndex masks share a bit: 1 and 3
                        // conflict, 1 and 2 do not.
                        if ((((i1 = entry.parent).slotIndex & (i2 = other.parent).slotIndex) == 0 ? 1 : 0) == 0) {
                            // Closing the section before the early return keeps profiler sections
                            // balanced.
                            this.profiler.endSection();
                            return false;
                        }
                    }
                    continue;
                }

                this.runningTasks.contains(other);
            }
        }

        this.profiler.endSection();
        return true;
    }

    public final void tick() {
        ArrayList active = new ArrayList();
        // Post-increment makes counter values 0, 3, 6 run the full pass, so the first tick does
        // one.
        int i = this.counter++;
        this.getClass();
        if (i % 3 == 0) {
            Iterator iterator = this.tasks.iterator();

            while (iterator.hasNext()) {
                LookupEntry entry = (LookupEntry) iterator.next();
                boolean running = this.runningTasks.contains(entry);
                if (running) {
                    // A still conflict-free, displayed entry stays running and is not added again.
                    if (this.hasConflict(entry) && this.isReady(entry)) {
                        continue;
                    }

                    entry.parent.onPress();
                    this.runningTasks.remove(entry);
                }

                // An entry stopped just above may be restarted in this same pass.
                if (this.hasConflict(entry) && entry.parent.isActive()) {
                    active.add(entry);
                    this.runningTasks.add(entry);
                }
            }
        } else {
            Iterator iterator = this.runningTasks.iterator();

            while (iterator.hasNext()) {
                LookupEntry entry;
                // Light ticks start nothing, so active stays empty.
                if (!(entry = (LookupEntry) iterator.next()).parent.isDisplayed()) {
                    entry.parent.onPress();
                    iterator.remove();
                }
            }
        }

        this.profiler.startSection(StringConstants.strings[203]);
        Iterator activeIterator = active.iterator();

        while (activeIterator.hasNext()) {
            LookupEntry entry = (LookupEntry) activeIterator.next();
            this.profiler.startSection(entry.parent.getClass().getSimpleName());
            entry.parent.onUpdate();
            this.profiler.endSection();
        }

        this.profiler.endSection();
        this.profiler.startSection(StringConstants.strings[204]);
        // onRelease reaches every running entry each tick, including ones just started.
        Iterator runningIterator = this.runningTasks.iterator();

        while (runningIterator.hasNext()) {
            LookupEntry entry;
            (entry = (LookupEntry) runningIterator.next()).parent.onRelease();
        }

        this.profiler.endSection();
    }

    /**
     * Entries are only appended, so a handler may be registered twice; cancelFor removes every
     * copy.
     */
    public final void addTask(int priority, AbstractInputHandler task) {
        this.tasks.add(new LookupEntry(this, priority, task));
    }

    /**
     * Adding and removing under the names some mobs call them by.
     */
    public final void addGoal(int priority, AbstractInputHandler task) {
        addTask(priority, task);
    }

    public final void removeTask(AbstractInputHandler task) {
        cancelFor(task);
    }

    private boolean isReady(LookupEntry entry) {
        this.profiler.startSection(StringConstants.strings[205]);
        boolean ready = entry.parent.isDisplayed();
        this.profiler.endSection();
        return ready;
    }

    /**
     * Every tick and conflict check opens profiler sections, so the profiler must not be null.
     */
    public TaskScheduler(Profiler profiler) {
        this.profiler = profiler;
    }
}
