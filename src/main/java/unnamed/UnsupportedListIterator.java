/*
 * A list iterator that fails at once on any attempt to walk or change a list through it.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Every operation throws a NullPointerException.
 */
public final class UnsupportedListIterator extends AbstractListIterator {
	private MenuTableBuilder builder;
	private AbstractRenderLayer renderLayer;
	private SlimModel model;
	private ListIterator iterator;

	@Override
	public final void add(Object element) {
		// throw null compiles because null is assignable to Throwable, and the JVM throws a
		// NullPointerException in its place.
		throw null;
	}

	@Override
	public final boolean hasNext() {
		throw null;
	}

	@Override
	public final boolean hasPrevious() {
		throw null;
	}

	@Override
	public final int nextIndex() {
		throw null;
	}

	@Override
	public final int previousIndex() {
		throw null;
	}

	@Override
	public final Object next() {
		throw null;
	}

	@Override
	public final Object previous() {
		throw null;
	}

	@Override
	public final void remove() {
		throw null;
	}

	@Override
	public final void set(Object element) {
		throw null;
	}
}
