/*
 * Turns an expression string into a tree of ModelProvider nodes. parse splits the characters into
 * NamedItem tokens, and parseSequence reads them as alternating operands and operators.
 * parsePrimary handles numbers, names, unary signs, function calls and bracketed groups, and
 * reduceWithOperators folds the flat lists by precedence. Helpers take tokens off the front of a
 * shared deque as they read them, so each call leaves only what it did not consume. Names that are
 * not operators are resolved through the NameLookup passed to the constructor.
 */
package unnamed;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ExpressionParser {
	private ByteSink scope;
	private TextFieldScreen environment;

	/**
	 * Splits the deque at each top-level END token and parses each piece as one argument. It stops
	 * at the first empty piece, because parseSequence returns null for an empty deque.
	 */
	private ModelProvider[] parseAllNodes(final Deque<NamedItem> nodes)
			throws ConfigException2 {
		final ArrayList<ModelProvider> arrayList;
		ModelProvider[] rslt;
		ModelProvider expression;

		arrayList = new ArrayList<ModelProvider>();
		while (true) {
			if ((expression = this.parseSequence(drainUntil(nodes, TokenType.END, false))) == null)
				break;
			arrayList.add(expression);
		}
		rslt = arrayList.toArray(new ModelProvider[arrayList.size()]);
		return rslt;
	}

	/**
	 * Converts each operator token to its Operator before reduction; an unknown symbol fails here.
	 */
	private ModelProvider buildTree(final List<ModelProvider> providers,
			final List<NamedItem> ops) throws ConfigException2 {
		final LinkedList<Operator> rslt;
		Operator symt;

		rslt = new LinkedList<Operator>();
		for (final NamedItem n : ops) {
			if ((symt = Operator.fromSymbol(n.name)) == null)
				throw new ConfigException2(StringTable7.strings[136] + n);
			rslt.add(symt);
		}
		return this.reduceWithOperators(providers, rslt);
	}

	private ModelProvider reduceWithOperators(
			final List<ModelProvider> providers, final List<Operator> ops)
			throws ConfigException2 {
		int level;
		int lower;
		int upper;

		// A sequence of n operands needs exactly n-1 binary operators.
		if (providers.size() != ops.size() + 1)
			// unbalanced
			throw new ConfigException2(StringTable7.strings[137] + providers.size()
					+ StringTable7.strings[138] + ops.size());

		if (providers.size() == 1)
			return providers.get(0);
		// how deep?
		lower = Integer.MAX_VALUE;
		upper = Integer.MIN_VALUE;
		for (final Operator op : ops) {
			lower = Math.min(op.precedence, lower);
			upper = Math.max(op.precedence, upper);
		}
		// Limits reduction to at most eleven precedence levels.
		if (upper < lower || (upper - lower) > 10)
			// invalid precedence range
			throw new ConfigException2(StringTable7.strings[140] + lower
					+ ConstantStrings.stringPool[863] + upper);
		// Higher precedence binds tighter, so levels are reduced from highest to lowest. For
		// precedences 2 and 5 this visits 5, 4, 3, 2, and levels with no operator change nothing.
		level = upper;
		while (level >= lower) {
			reduceAtPrecedence(providers, ops, level);
			--level;
		}
		if (providers.size() != 1 || ops.size() != 0)
			throw new ConfigException2(StringTable7.strings[139] + providers.size()
					+ StringTable7.strings[138] + ops.size());
		return providers.get(0);
	}

	private static void checkNotNull(final Object object,
			final String message) throws ConfigException2 {
		if (object == null)
			throw new ConfigException2(message);
	}

	/**
	 * Moves tokens into the result until a token of the given type appears at bracket depth zero.
	 * That token is consumed but not returned. For "a ( b ) ) c" with CLOSE, it returns "a ( b )",
	 * drops the second ")" and leaves "c".
	 */
	private static Deque<NamedItem> drainUntil(final Deque<NamedItem> deque,
			final TokenType type, final boolean requireTerminator)
			throws ConfigException2 {
		final ArrayDeque<NamedItem> rslt;
		Iterator<NamedItem> iterator;
		NamedItem item;
		int level;

		rslt = new ArrayDeque<NamedItem>();
		level = 0;
		iterator = deque.iterator();
		while (iterator.hasNext()) {
			item = iterator.next();
			iterator.remove();
			if (level == 0 && item.owner == type)
				return rslt;
			rslt.add(item);
			if (item.owner == TokenType.OPEN)
				level++;
			if (item.owner == TokenType.CLOSE)
				level--;
		}
		// Running out of tokens is an error only when the caller requires the terminator.
		if (requireTerminator)
			throw new ConfigException2(StringTable7.strings[153] + type);
		return rslt;
	}

	private ModelProvider parsePrimary(final Deque<NamedItem> deque)
			throws ConfigException2 {
		NamedItem item;
		ModelProvider parsePrimary;
		Operator op;
		float value;

		// The loop repeats only after a NOOP token; every other path returns or throws.
		while (true) {
			checkNotNull(item = deque.poll(), StringTable7.strings[135]);
			switch (item.owner) {
			case NUMBER:
				if (Float.isNaN(value = Config2.openStream(item.name, Float.NaN)))
					throw new ConfigException2(StringTable7.strings[142] + item);
				return new FloatValue(value);
			case IDENTIFIER:
				// A name followed by an opening bracket must be an operator used as a function.
				if ((deque.peek() != null && deque.peek().owner == TokenType.OPEN)) {
					checkNotNull(op = Operator.fromSymbol(item.name),
							StringTable7.strings[143] + item);
				} else if ((op = Operator.fromSymbol(item.name)) != null
						&& op.compare(new ModelProvider[0]) > 0)
					throw new ConfigException2(StringTable7.strings[144] + op);
				else if (op == null) {
					// Any other name is looked up in the resolver; a missing resolver or an
					// unknown name is an error.
					if (this.resolver == null
							|| (parsePrimary = this.resolver.lookup(item.name)) == null)
						throw new ConfigException2(StringTable7.strings[152] + item);
					return parsePrimary;
				}

				// In the call form, poll drops the opening bracket, and the arguments up to the
				// matching CLOSE are split on END tokens.
				if (op.compare(new ModelProvider[0]) != 0) {
					deque.poll();
					return applyOperator(op,
							this.parseAllNodes(drainUntil(deque, TokenType.CLOSE, true)));
				}
				return applyOperator(op);

			case OPERATOR:
				checkNotNull(op = Operator.fromSymbol(item.name),
						StringTable7.strings[136] + item);
				if (op == Operator.NOOP)
					// noop: skip it and read the next token
					continue;

				// Unary minus becomes NEGATE around the next primary, so "- - 3" nests two
				// negations.
				if (op == Operator.MINUS)
					// negate
					return applyOperator(Operator.NEGATE, this.parsePrimary(deque));

				if (op == Operator.PLUS)
					// positive
					return applyOperator(Operator.PLUS, this.parsePrimary(deque));
				// Any other operator in operand position falls through to the error below.
				break;
			case OPEN:
				// A bracketed group is parsed as its own complete sequence.
				return parseSequence(drainUntil(deque, TokenType.CLOSE, true));
			}
			throw new ConfigException2(StringTable7.strings[141] + item);
		}
	}

	/**
	 * Expects operand (operator operand)*. Each operand is read by parsePrimary, so a sign after
	 * an operator, as in "a - - b", is taken as unary.
	 */
	private ModelProvider parseSequence(final Deque<NamedItem> deque)
			throws ConfigException2 {
		final LinkedList<NamedItem> ops;
		final LinkedList<ModelProvider> expressions;
		ModelProvider provider;
		NamedItem item;

		if (deque.isEmpty())
			return null;

		ops = new LinkedList<NamedItem>();
		expressions = new LinkedList<ModelProvider>();
		checkNotNull(provider = parsePrimary(deque), StringTable7.strings[135]);
		expressions.add(provider);
		while ((item = deque.poll()) != null) {
			if (item.owner != TokenType.OPERATOR)
				throw new ConfigException2(StringTable7.strings[136] + item);
			checkNotNull(provider = parsePrimary(deque), StringTable7.strings[135]);
			ops.add(item);
			expressions.add(provider);
		}
		return this.buildTree(expressions, ops);
	}

	private static void reduceAtPrecedence(
			final List<ModelProvider> providers, final List<Operator> ops,
			final int precedence) throws ConfigException2 {
		// Operator i sits between providers i and i+1. Reducing left to right makes
		// equal-precedence operators left-associative: [a,b,c] with [-,-] becomes (a-b), then
		// ((a-b)-c).
		for (int i = 0; i < ops.size(); ++i) {
			final Operator operator = ops.get(i);
			if (operator.precedence != precedence)
				continue;

			ops.remove(i);
			/*
			 * patch up
			 */
			final ModelProvider left = providers.remove(i);
			final ModelProvider right = providers.remove(i);
			providers.add(i, applyOperator(operator, left, right));
			// Both lists shrank by one, so the same index is checked again.
			--i;
		}
	}

	private static ModelProvider applyOperator(final Operator operator,
			final ModelProvider... providers) throws ConfigException2 {
		final ParseMode[] modes;
		ParseMode mode;
		int i;

		// The operand count and each operand's model must match what the operator expects. The
		// operator's own mode then picks the node class.
		modes = operator.expectedModes(providers);
		if (providers.length != modes.length)
			throw new ConfigException2(StringTable7.strings[145] + operator.symbol + StringTable7.strings[146]
					+ providers.length + StringTable7.strings[147] + modes.length);

		for (i = 0; i < providers.length; ++i)
			if ((mode = providers[i].getModel()) != modes[i])
				throw new ConfigException2(StringTable7.strings[148] + operator.symbol + StringTable7.strings[149] + i
						+ StringTable7.strings[150] + mode + StringTable7.strings[147] + modes[i]);
		if (operator.mode == ParseMode.ARITHMETIC)
			return new FloatExpression(operator, providers);
		if (operator.mode == ParseMode.COMPARISON)
			return new ComparisonCondition(operator, providers);
		throw new ConfigException2(StringTable9.strings[184]
				+ operator.mode + StringTable7.strings[151] + operator.symbol);
	}

	public ExpressionParser(final NameLookup resolver) {
		super();
		this.resolver = resolver;
	}

	private IndexedItem functions;

	private ParserContext context;

	private NameLookup resolver;

	/**
	 * Whitespace is skipped, and each other character must start a known token type. WordTokenizer
	 * reads the rest of the token through the pushback reader. A blank source yields an empty
	 * deque, so parseSequence returns null.
	 */
	public final ModelProvider parse(final String source)
			throws ConfigException2 {
		NamedItem[] arrayList;

		try {
			final StringReader stringReader;
			final PushbackReader reader;
			final ArrayList<NamedItem> lineBuffer;
			char nextChar;
			int i;

			stringReader = new StringReader(source);
			reader = new PushbackReader(stringReader);
			lineBuffer = new ArrayList<NamedItem>();
			while ((i = reader.read()) >= 0) {
				nextChar = (char) i;
				if (Character.isWhitespace(nextChar))
					continue;
				final TokenType tokenType;
				if ((tokenType = TokenType.fromChar(nextChar)) == null)
					throw new ConfigException2(StringTable7.strings[558] + nextChar + StringTable7.strings[559] + source);

				lineBuffer.add(WordTokenizer.readWord(nextChar, tokenType,
						reader));
			}

			arrayList = lineBuffer.toArray(new NamedItem[lineBuffer.size()]);
			if (arrayList != null)
				return this.parseSequence(new ArrayDeque<NamedItem>(Arrays
						.asList(arrayList)));
		} catch (final IOException e) {
			// Reader failures are rethrown as ConfigException2, keeping the cause.
			throw new ConfigException2(e.getMessage(), e);
		}
		return null;
	}
}
