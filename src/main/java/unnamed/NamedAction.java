package unnamed;

/**
 * Data that MapStorage keeps in a file of its own under the world's data folder, by name. A
 * subclass sets active when it changes, so that the data is written again.
 */
public abstract class NamedAction {
    public final String name;
    public boolean active;

    public NamedAction(String name) {
        this.name = name;
    }

    /** Marks the data as changed, so that the next save writes it. */
    public void flush() {
        this.active = true;
    }

    public abstract void writeToNbt(CompoundTag tag);

    public abstract void readFromNbt(CompoundTag tag);
}
