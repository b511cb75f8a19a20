/*
 * Breaks a message pattern into a list of child tags, filling its placeholders with the stored
 * arguments. The pattern text comes from Resources.decode, or from Resources.decodeDefault when
 * that text fails to parse. It is parsed lazily and parsed again whenever Resources.getKey
 * changes. iterator and getPath call refresh first, so they always read parts that match the
 * current key. children2 holds the parsed parts, while children holds nodes appended through the
 * superclass. copy builds a new message from the pattern and deep copies of any tag arguments.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class CompositeMessage extends CompositeNode2 {

	/**
	 * Raw pattern key; equals and hashCode use it, and refresh resolves it through Resources
	 * before each parse.
	 */
	public String pattern;
	public Object[] args;
	private static Pattern placeholderPattern;
	static {
		placeholderPattern = Pattern.compile(LiteralStrings.strings[892]);
	}
	/**
	 * Resources key seen at the last successful parse; -1 means unparsed, so the next refresh
	 * parses again.
	 */
	private long version;
	private Object lock;
	private List children2;

	/**
	 * Each literal run between matches goes through String.format with no arguments, so a bad
	 * format in plain text raises IllegalFormatException, which is rethrown wrapped.
	 */
	private void parse(String colorTable) {
		Matcher matcher = placeholderPattern.matcher(colorTable);
		int adsFmt = 0;

		try {
			int offset = 0;
			while (matcher.find(offset)) {
				int st = matcher.start();
				int end = matcher.end();

				if (st > offset) {
					NamedTag openTag = new NamedTag(String.format(colorTable.substring(offset, st)));
					openTag.getType().withParent(getType());
					children2.add(openTag);
				}

				String type = matcher.group(2);
				String str = colorTable.substring(st, end);

				if (LiteralStrings.strings[617].equals(type) && LiteralStrings.strings[885].equals(str)) {
					NamedTag openTag = new NamedTag(LiteralStrings.strings[617]);
					openTag.getType().withParent(getType());
					children2.add(openTag);
				} else if (LiteralStrings.strings[702].equals(type)) {
					int argIndex;
					String grp1;
					// Group 1 holds an explicit 1-based index, so "2" selects args[1]; without it,
					// placeholders take arguments in order from args[0] via adsFmt.
					if ((grp1 = matcher.group(1)) != null) {
						argIndex = Integer.parseInt(grp1) - 1;
					} else {
						argIndex = adsFmt++;
					}

					if (argIndex >= this.args.length) {
						throw new FormattedIllegalArgumentException(this, argIndex);
					}
					// A negative explicit index, such as from "0", passes the check above and
					// fails here with an array index exception instead.
					Object arg = this.args[argIndex];

					// Tag arguments are added as they are, so any parent set on them by the
					// constructor or append is kept.
					if (arg instanceof TagCollection) {
						children2.add((TagCollection) arg);
					} else {
						// non-tag arguments are wrapped as text tags
						NamedTag tag = new NamedTag(arg == null ? LiteralStrings.strings[887] : arg.toString());
						tag.getType().withParent(this.getType());
						children2.add(tag);
					}
				} else {
					String message = LiteralStrings.strings[886];
					throw new FormattedIllegalArgumentException(this, message + str + LiteralStrings.strings[537]);
				}

				// Matching resumes at the end of this placeholder, so text is never matched twice.
				offset = end;
			}

			// Trailing text after the last placeholder would otherwise be lost.
			if (offset < colorTable.length()) {
				NamedTag openTag = new NamedTag(String.format(colorTable.substring(offset)));
				openTag.getType().withParent(getType());
				children2.add(openTag);
			}
		} catch (IllegalFormatException e) {
			throw new FormattedIllegalArgumentException(this, e);
		}
	}

	@Override
	public Iterator iterator() {
		// Must run before reading children2, which is empty or out of date until a parse succeeds
		// for the current key.
		refresh();
		return Iterators.concat(flatten(this.children2), this.flatten(this.children));
	}

	@Override
	public final String getPath() {
		refresh();
		StringBuilder builder = new StringBuilder();

		for (TagCollection child : (List<TagCollection>) children2) {
			builder.append(child.getPath());
		}

		return builder.toString();
	}

	@Override
	public String toString() {
		return LiteralStrings.strings[888] +
				this.pattern +
				'\'' +
				LiteralStrings.strings[889] +
				Arrays.toString(this.args) +
				LiteralStrings.strings[890] +
				this.children +
				LiteralStrings.strings[891] +
				this.getType() +
				'}';
	}

	@Override
	public final TagCollection copy() {
		Object[] strings = new Object[this.args.length];

		for (int i = 0; i < this.args.length; ++i) {
			if (this.args[i] instanceof TagCollection) {
				strings[i] = ((TagCollection) this.args[i]).copy();
			} else {
				strings[i] = this.args[i];
			}
		}

		CompositeMessage node = new CompositeMessage(this.pattern, strings);
		node.append(this.getType().copy());

		for (TagCollection or : (List<TagCollection>) this.children) {
			node.append(or.copy());
		}

		return node;
	}

	/**
	 * Only the version check and reset are guarded by lock; parsing happens outside that block.
	 */
	private synchronized void refresh() {
		synchronized (this.lock) {
			long currentKey = Resources.getKey();

			if (currentKey == this.version) {
				return;
			} else {
				this.version = currentKey;
				this.children2.clear();
			}
		}

		try {
			this.parse(Resources.decode(pattern));
		}
		catch (FormattedIllegalArgumentException ex) {
			// retry with the fallback lookup
			children2.clear();
			try {
				this.parse(Resources.decodeDefault(pattern));
			}
			catch (FormattedIllegalArgumentException ex2) {
				synchronized (this.lock) {
					// Resetting the version forces the next refresh to try again instead of
					// keeping the partial result.
					this.version = -1L;
				}
				// The error from the primary lookup is thrown, not the error from the fallback.
				throw ex;
			}
		}
	}

	@SuppressWarnings( {"EqualsWhichDoesntCheckParameterClass", "OverlyComplexMethod"})
	@Override
	public boolean equals(Object _thing) {
		if (this == _thing) {
			return true;
		} else if (!(_thing instanceof CompositeMessage)) {
			return false;
		}

		CompositeMessage other = (CompositeMessage) _thing;
		// Arguments are compared element by element, so messages with equal patterns but different
		// arguments differ.
		if (Arrays.equals(args, other.args)) {
			if (this.pattern.equals(other.pattern)) {
				return super.equals(_thing);
			}
		}
		
		return false;
	}

	@Override
	public int hashCode() {
		int res = super.hashCode();
		res = 31 * res + this.pattern.hashCode();
		res = 31 * res + Arrays.hashCode(this.args);
		return res;
	}

	public CompositeMessage(String pattern, Object... args) {
		this.lock = new Object();
		this.children2 = Lists.newArrayList();
		this.version = -1L;
		this.pattern = pattern;
		this.args = args;
		// Tag arguments take this node's style as their parent.
		Object[] strings = args;

		for (Object obj : strings) {
			if (obj instanceof TagCollection) {
				((TagCollection) obj).getType().withParent(this.getType());
			}
		}
	}

	@Override
	public final TagCollection append(TextStyle formatting) {
		super.append(formatting);
		Object[] strings = this.args;
		for (Object obj : strings) {
			if (obj instanceof TagCollection) {
				((TagCollection) obj).getType().withParent(this.getType());
			}
		}

		// Parts from an earlier parse pick up the new formatting as their parent; unparsed ones
		// get it later, in parse.
		if (this.version > -1L) {
			for (TagCollection context : (List<TagCollection>) children2) {
				context.getType().withParent(formatting);
			}
		}

		return this;
	}
}
