package unnamed;

import java.util.concurrent.Callable;

public final class BinaryStringTask implements Callable
{
    private int value;

    public BinaryStringTask(int value) {
        this.value = value;
    }

    /**
     * Describes the value together with its binary digits; negative values get a separate message.
     */
    @Override public final Object call()
    {
        // Negative values return early, because toBinaryString would give their 32-bit
        // two's-complement form.
        if (this.value < 0) { return LangStrings.strings[241] + this.value + LiteralStrings.strings[56]; }

        final String binaryString = String.format(LangStrings.strings[242], Integer.toBinaryString(this.value)).replace(LiteralStrings.strings[179], LiteralStrings.strings[303]);
        return String.format(LangStrings.strings[243], this.value, binaryString);
    }
}
