package unnamed;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders the names of a language list by the given collator.
 */
public final class CollatorComparator implements Comparator {
    private LanguageListPanel owner;
    private Collator collator;

    public CollatorComparator(LanguageListPanel owner, Collator collator) {
        this.owner = owner;
        this.collator = collator;
    }

    @Override
    public final int compare(Object a, Object b) {
        return this.collator.compare(a, b);
    }
}
