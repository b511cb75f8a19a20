/*
 * Holds a three-part version number with an optional label, formats it as text and packs it into
 * an integer code.
 */
package unnamed;

public final class Version {

    public int major;
    public int minor;
    public int patch;

    @Override
    public final String toString() {
        // A null label appends nothing; a non-null label is appended right after the patch, with
        // no separator.
        if (label == null) {
            return LiteralStrings.strings[139] + major + LiteralStrings.strings[24] + minor + LiteralStrings.strings[24] + patch;
        }

        return LiteralStrings.strings[139] + major + LiteralStrings.strings[24] + minor + LiteralStrings.strings[24] + patch + label;
    }
    private String label;

    public Version(int majorVersion, int minorVersion, int patchVersion) {
        this(majorVersion, minorVersion, patchVersion, (String) null);
    }

    public Version(int majorVersion, int minorVersion, int patchVersion, String label) {
        major = majorVersion;
        minor = minorVersion;
        patch = patchVersion;
        this.label = label;
    }

    public Version(int majorVersion, int minorVersion) {
        this(majorVersion, minorVersion, 0);
    }

    // Packs the version into one number; a two-digit minor takes the patch digit's place
    public final int toCode() {
        // For example, 1.12.3 gives 112 and drops the patch. 1.2.15 gives 129, since a patch above
        // 9 is capped at 9. 1.2.3 gives 123.
        if (minor > 9) {
            return major * 100 + minor;
        } else if (patch > 9) {
            return major * 100 + minor * 10 + 9;
        } else {
            return major * 100 + minor * 10 + patch;
        }
    }
    private TableModelBridge attributes;
    private CodecCache options;
}
