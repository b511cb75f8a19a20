package unnamed;

/**
 * Marker type that CrashException passes, as null, to the NameList constructor that ignores its argument.
 */
final class CrashReporter {
}
