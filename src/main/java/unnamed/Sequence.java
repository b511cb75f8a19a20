package unnamed;

import java.util.Iterator;

/**
 * Iterable whose iterator comes from nodeIterator, so implementers supply only that method.
 */
public interface Sequence extends Iterable
{
	NodeIterator2 nodeIterator();

	@Override
	default Iterator iterator()
	{
		return nodeIterator();
	}
}
