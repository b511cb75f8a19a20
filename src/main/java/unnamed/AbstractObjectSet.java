/*
 * A base for sets whose hashCode sums element hashes, with null counted as zero, and whose equals
 * accepts any Set of the same size that this set fully contains; both walk subclass-provided node
 * iterators.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractObjectSet extends BaseCollection implements Cloneable, ObjectCollection {
	
	@Override
	public int hashCode(){
		AbstractObjectSet collection = this;
		int h = 0, n = collection.size();
		NodeIterator2 i = collection.nodeIterator();
		Object k;
		// Counts down exactly size() elements rather than asking the iterator whether more remain.
		for(;n--!=0;) {
			k = i.next();
			h += k == null ? 0 : k.hashCode();
		}

		return h;
	}

	@Override
	public abstract NodeIterator2 nodeIterator();

	@Override
	public Iterator iterator(){
		return nodeIterator();
	}
    
	@Override
	public boolean equals(Object o){
		AbstractObjectSet collection = this;
		if (o == collection) return true;
		if (!(o instanceof Set)) return false;
		Set s = (Set)o;
		if (s.size() != collection.size()) return false;
		// Equal sizes plus containment in one direction is enough to prove the two sets match.
		return(collection).containsAll(s);
	}

}
