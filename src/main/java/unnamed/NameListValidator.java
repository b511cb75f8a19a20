package unnamed;

/**
 * The writable book's page check, under the name that the written book calls before it checks
 * its title and author.
 */
public final class NameListValidator {

    public static boolean isValidNameList(CompoundTag tag) {
        return BookPageValidator.isValidPages(tag);
    }
}
