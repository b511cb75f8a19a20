/*
 * Holds a Guava Stopwatch field and numeric constants, some computed from the lengths of pooled
 * strings when the class initializes.
 */
package unnamed;

import com.google.common.base.Stopwatch;

public final class SessionTimer {

	/**
	 * This also assigns maxDistance; because that field's declaration has no initializer, the
	 * assigned value survives class initialization.
	 */
	private static int tickCount = (SessionTimer.maxDistance = StringConstants.strings[154].length() * StringConstants.strings[155].length()) * StringConstants.strings[156].length() - 16;
	private static double limit2  = 8000.0D;
	private static double factor = 20.0D;
	private static double distance   = 6.0D;
	private Stopwatch timer;
	private static int step = StringConstants.strings[157].length() - 2;
	private static double maxRange   = 3.0D;
	private static int maxDistance;
	private static double scale    = 1.0D;
}
