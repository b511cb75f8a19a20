/*
 * Declares a marker interface that adds no members to the raw Iterator type.
 */
package unnamed;

import java.util.Iterator;

public interface NodeIterator2 extends Iterator
{
}
