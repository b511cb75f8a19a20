/*
 * A style-carrying node that owns a list of child tag collections and keeps every child's style
 * parented to its own. The style is created lazily by getType, or replaced by append(TextStyle),
 * and each time it is set or a child is added the children's styles are reparented to it.
 * Iteration yields this node first and then the children's contents through flatten. getKey and
 * getName build strings by walking that iteration, and equals and hashCode both use the children
 * list and the style.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public abstract class CompositeNode2 implements TagCollection
{
	/**
	 * Public and mutable, and getValues hands out this same list, so changes made through either
	 * reach this node directly.
	 */
	public List children;
	private EntryFactory owner;
	private TextStyle context;
	private DyeColorTable state;
	private HttpRequest cache;
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof CompositeNode2)) {
			return false;
		} else {
			CompositeNode2 i = (CompositeNode2) o;
			// Both sides must have equal children lists and equal styles; calling getType here can
			// create a missing style on either object.
			return !(this.children.equals(i.children) && this.getType().equals(i.getType())) ? false : true;
		}
	}
	
	@Override
	public final String getKey() {
		StringBuilder sb = new StringBuilder();
		// The iteration starts with this node itself, so its own code and path lead the key.
		Iterator i = this.iterator();
		
		while (i.hasNext()) {
			TagCollection tag = (TagCollection) i.next();
			sb.append(tag.getType().toCodeString());
			sb.append(tag.getPath());
			// A reset follows each part, so formatting from one tag does not carry into the next.
			sb.append(ChatColor.RESET);
		}
		
		return sb.toString();
	}
	
	@Override
	public final String getName() {
		StringBuilder sb = new StringBuilder();
		Iterator i = this.iterator();
		
		while (i.hasNext()) {
			TagCollection tag = (TagCollection) i.next();
			sb.append(tag.getPath());
		}
		
		return sb.toString();
	}
	
	@Override
	public TagCollection append(TextStyle style) {
		// Passing null leaves the style unset, so the getType call below builds a fresh one and
		// parents the children to it.
		this.context = style;
		Iterator i = this.children.iterator();
		
		while (i.hasNext()) {
			TagCollection child;
			(child = (TagCollection) i.next()).getType().withParent(this.getType());
		}
		
		return this;
	}
	
	@Override
	public int hashCode() {
		int result = this.getType().hashCode();
		result = 31 * result + this.children.hashCode();
		return result;
	}
	
	@Override
	public final TagCollection append(String s) {
		// Wraps the text in a NamedTag and goes through the same parenting path as any other
		// child.
		return this.append((new NamedTag(s)));
	}
	
	@Override
	public Iterator iterator() {
		return Iterators.concat(Iterators.forArray(new CompositeNode2[] {this}), flatten(this.children));
	}
	
	public static Iterator flatten(Iterable iter) {
		// Each element is turned into an iterator by IteratorFunction, those iterators are
		// chained, and each resulting item is mapped by ValueResolver.
		return Iterators.transform(Iterators.concat(Iterators.transform(iter.iterator(), new IteratorFunction())), new ValueResolver());
	}
	
	@Override
	public final List getValues() {
		return this.children;
	}
	
	@Override
	public String toString() {
		return StringTable7.strings[311] + this.context + LiteralStrings.strings[890] + this.children + '}';
	}
	
	@Override
	public final TextStyle getType() {
		// Children added before the first call get their parent here; children added later are
		// parented in append.
		if (this.context == null) {
			this.context = new TextStyle();
			Iterator i = this.children.iterator();
			
			while (i.hasNext()) {
				TagCollection child;
				(child = (TagCollection) i.next()).getType().withParent(this.context);
			}
		}
		
		return this.context;
	}
	
	public final TextStyle getStyle() {
		return this.getType();
	}
	
	@Override
	public final TagCollection append(TagCollection child) {
		// getType runs before the add, so the style exists before the child is attached to it.
		child.getType().withParent(this.getType());
		this.children.add(child);
		return this;
	}
	
	public CompositeNode2() {
		this.children = Lists.newArrayList();
	}
}
