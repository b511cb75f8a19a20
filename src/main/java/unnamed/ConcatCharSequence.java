package unnamed;

/**
 * Reads two character sequences as one, the first followed by the second, without copying them.
 */
public final class ConcatCharSequence implements CharSequence {
    private CharSequence first;
    private CharSequence second;

    public ConcatCharSequence(CharSequence first, CharSequence second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int length() {
        return this.first.length() + this.second.length();
    }

    @Override
    public char charAt(int index) {
        int firstLength = this.first.length();
        return index < firstLength ? this.first.charAt(index) : this.second.charAt(index - firstLength);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new CharWindow(this, end, start);
    }

    @Override
    public String toString() {
        return new StringBuilder(this.length()).append(this.first).append(this.second).toString();
    }
}
