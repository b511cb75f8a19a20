package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The expressions of the model and property files: operators by their strength, brackets, signs,
 * comparisons, names handed to the resolver, and the errors of a bad expression.
 */
public class ExpressionParserTest {

    private final ExpressionParser parser = new ExpressionParser(name -> name.equals("x") ? new FloatValue(5.0F) : null);

    private float value(String source) throws ConfigException2 {
        return ((FloatSource) parser.parse(source)).getValue();
    }

    private boolean test(String source) throws ConfigException2 {
        return ((ComparisonCondition) parser.parse(source)).isEmpty();
    }

    @Test
    public void arithmeticWithNameAndBrackets() throws Exception {
        assertEquals(14.0F, value("2 + 3 * (x - 1)"), 0.0F);
    }

    @Test
    public void sameStrengthFoldsLeftAndSignsApply() throws Exception {
        assertEquals(3.0F, value("10 - 4 - 3"), 0.0F);
        assertEquals(-4.0F, value("-x + 1"), 0.0F);
    }

    @Test
    public void comparisonsJoinedByAndOr() throws Exception {
        assertTrue(test("x > 3 && x <= 5"));
        assertFalse(test("x < 3 || x != 5"));
    }

    @Test
    public void badExpressionsRejected() {
        for (String source : new String[] {"y + 1", "1 +", "(1 + 2", "1 # 2", "x > 1 + (2 < 3)"}) {
            try {
                parser.parse(source);
                fail(source);
            } catch (ConfigException2 expected) {
            }
        }
    }

    @Test
    public void combinerPutsEachBlockInItsPlace() {
        ParseMode a = ParseMode.ARITHMETIC, c = ParseMode.COMPARISON;
        ArrayCombiner combiner = new ArrayCombiner().withPrefix(c).withRepeat(a).withSuffix(c);
        assertArrayEquals(new ParseMode[] {c, a, a, c}, combiner.merge(new ModelProvider[4]));
    }
}
