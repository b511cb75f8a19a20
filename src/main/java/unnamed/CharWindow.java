/*
 * Presents source characters from offset up to end as a CharSequence by adding offset to each
 * window index before reading source; subSequence and toString copy characters one at a time
 * through charAt.
 */
package unnamed;

public class CharWindow implements CharSequence {

    private ConcatCharSequence source;
    private int                offset;
    private int                end;


    @Override
    public char charAt(int index) {
        // Index 0 maps to source position offset, so with offset 5 index 2 reads source position
        // 7.
        return this.source.charAt(this.offset + index);
    }

    @Override
    public CharSequence subSequence(int start, int stop) {
        StringBuilder builder = new StringBuilder(stop - start);

        for (int i = start; i < stop; ++i) {
            builder.append(this.charAt(i));
        }

        return builder;
    }


    /**
     * The constructor takes end before offset.
     */
    public CharWindow(ConcatCharSequence source, int end, int offset) {
        this.source = source;
        this.end = end;
        this.offset = offset;
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int length = this.length();

        for (int i = 0; i < length; ++i) {
            builder.append(this.charAt(i));
        }

        return builder.toString();
    }

    @Override
    public int length() {
        return this.end - this.offset;
    }
}
