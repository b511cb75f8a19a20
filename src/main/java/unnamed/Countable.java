package unnamed;

/**
 * A count, a way to raise it, and its limit.
 */
public interface Countable {

    public abstract int getCount();

    public abstract void increment();

    public abstract int getLimit();

    // the names that the texture entry implements these under
    public abstract void tick();

    public abstract int getIndex();

    public abstract int getSize();
}
