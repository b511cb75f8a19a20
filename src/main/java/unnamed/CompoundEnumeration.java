/*
 * Wraps another Enumeration and forwards hasMoreElements and nextElement to it unchanged, so it
 * yields the same elements in the same order.
 */
package unnamed;

import java.util.Enumeration;

public final class CompoundEnumeration implements Enumeration
{
    private ResourceScanner firstSource;
    private Enumeration delegate;
    private TagValueHolder filter;

    public CompoundEnumeration(Enumeration delegate)
    {
        this.delegate = delegate;
    }

    public final boolean hasMoreElements()
    {
        return delegate.hasMoreElements();
    }

    public final Object nextElement()
    {
        return delegate.nextElement();
    }
}
