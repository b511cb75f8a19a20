/*
 * Builds a per-application directory under a base path from a system property, with a layout
 * chosen by the detected operating system, and can create that directory. resolveDir switches on
 * the ordinal of detectOs's result. detectOs lowercases another system property and returns the
 * first OsType whose substring test matches.
 */
package unnamed;

import java.io.File;

public class DirectoryResolver {
    private MavenArtifact settings;
    private ServerDumpCommand cache;
    private VersionTask pathMap;
    private Holder4 listener;
    private ClusterFeature4 handler;

    public static File resolveDir(String s, boolean bl) {
        String string = System.getProperty(StringTable9.strings[18], LiteralStrings.strings[24]);
        File file2;
        // The cases depend on OsType's constant order, so reordering the enum changes the layout
        // each system gets. Ordinals 0 and 1 share the dotted-name layout.
        switch (DirectoryResolver.detectOs().ordinal()) {
            case 0: 
            case 1: {
                file2 = new File(string, new StringBuilder(".").append(s).append('/').toString());
                break;
            }
            case 2: {
                String string2;
                // The environment variable replaces the base only when it is set; otherwise this
                // case uses the same dotted name as ordinals 0 and 1.
                if ((string2 = System.getenv(StringTable7.strings[116])) != null) {
                    file2 = new File(string2, LiteralStrings.strings[24] + s + '/');
                    break;
                }
                file2 = new File(string, new StringBuilder(".").append(s).append('/').toString());
                break;
            }
            case 3: {
                file2 = new File(string, StringTable7.strings[117] + s);
                break;
            }
            default: {
                file2 = new File(string, s + '/');
            }
        }
        // Creation is tried only when bl is true and the directory is absent. An existing
        // directory is returned as is, and a failed mkdirs throws with the path in the message.
        if (bl && !file2.exists() && !file2.mkdirs()) {
            throw new RuntimeException(StringTable7.strings[118] + file2);
        }
        return file2;
    }

    static OsType detectOs() {
        String string = System.getProperty(LiteralStrings.strings[775]).toLowerCase();
        // Tests run in this fixed order and the first match wins. Two substrings give LINUX and
        // two give SOLARIS; anything unmatched is UNKNOWN.
        if (string.contains(LangStrings.strings[332])) {
            return OsType.LINUX;
        }
        if (string.contains(LangStrings.strings[331])) {
            return OsType.LINUX;
        }
        if (string.contains(LangStrings.strings[330])) {
            return OsType.SOLARIS;
        }
        if (string.contains(LangStrings.strings[329])) {
            return OsType.SOLARIS;
        }
        if (string.contains(LangStrings.strings[328])) {
            return OsType.MACOS;
        }
        if (string.contains(LiteralStrings.strings[795])) {
            return OsType.WINDOWS;
        }
        return OsType.UNKNOWN;
    }
}
