/*
 * Evaluates one operator over an array of operands read by index, with Operator.isTrue for the
 * logical cases and Operator.valueAt for the numeric ones. The operator is mapped through
 * BoatTypeSwitchMap's ordinal table to pick a case. The constructor stores both, getModel reports
 * COMPARISON, and toString wraps the operator between two table strings.
 */
package unnamed;

public final class ComparisonCondition implements EntryCollection
{
    private VectorListModel values2;
    private OverlayState comparisons;
    private ModelProvider[] values;
    private Operator operator;
    private SettingsLoader operands;

    @Override
    public final boolean isEmpty()
    {
        Operator op;
        ModelProvider[] vals = this.values;

        // The ordinal table turns the operator into the labels 35 to 48, and each case reads only
        // the operand indexes it names.
        switch (BoatTypeSwitchMap.typeOrdinalMap[(op = this.operator).ordinal()])
        {
            case 35:
                return true;
            case 36:
                return false;
            // This is the negation of the single operand, while 38 and 39 join operands 0 and 1
            // with short-circuit and/or.
            case 37:
                return !Operator.isTrue(vals, 0);
            case 38:
                return Operator.isTrue(vals, 0) && Operator.isTrue(vals, 1);
            case 39:
                return Operator.isTrue(vals, 0) || Operator.isTrue(vals, 1);
            case 40:
                return Operator.valueAt(vals, 0) > Operator.valueAt(vals, 1);
            case 41:
                return Operator.valueAt(vals, 0) >= Operator.valueAt(vals, 1);
            case 42:
                return Operator.valueAt(vals, 0) < Operator.valueAt(vals, 1);
            case 43:
                return Operator.valueAt(vals, 0) <= Operator.valueAt(vals, 1);
            case 44:
                return Operator.valueAt(vals, 0) == Operator.valueAt(vals, 1);
            case 45:
                return Operator.valueAt(vals, 0) != Operator.valueAt(vals, 1);
            case 46:
                float f;

                // value lies within [min, max]
                return (f = Operator.valueAt(vals, 0)) >= Operator.valueAt(vals, 1) && f <= Operator.valueAt(vals, 2);
            // Example: values 5 and 3 with tolerance 2 give a difference of 2, which passes
            // because the bound is inclusive.
            case 47:
                float f1 = Operator.valueAt(vals, 0) - Operator.valueAt(vals, 1);
                float f2 = Operator.valueAt(vals, 2);

                // difference within tolerance
                return Math.abs(f1) <= f2;
            // With a single operand the loop never runs, so the result is false.
            case 48:
                float f3 = Operator.valueAt(vals, 0);

                // first value equals any of the remaining ones
                for (int i = 1; i < vals.length; ++i)
                {
                    if (f3 == Operator.valueAt(vals, i))
                    {
                        return true;
                    }
                }

                return false;
            // Any label that is not mapped logs the operator and counts as false.
            default:
                Config2.logError(StringTable8.strings[184] + op);
                return false;
        }
    }

    @Override
    public final ParseMode getModel()
    {
        return ParseMode.COMPARISON;
    }

    @Override
    public final String toString()
    {
        return LiteralStrings.strings[139] + this.operator + StringConstants3.stringTable[1008];
    }

    public ComparisonCondition(Operator op, ModelProvider[] vals)
    {
        this.operator = op;
        this.values = vals;
    }
}
