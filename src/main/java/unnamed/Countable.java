package unnamed;

/**
 * A count, a way to raise it, and its limit.
 */
public interface Countable {

    public abstract int getCount();

    public abstract void increment();

    public abstract int getLimit();
}
