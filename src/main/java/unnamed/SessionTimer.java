package unnamed;

import com.google.common.base.Stopwatch;

public final class SessionTimer {

	/**
	 * maxDistance is assigned here; its later declaration has no initializer, so this value stays.
	 */
	private static int tickCount = (SessionTimer.maxDistance = TimerStrings.values[154].length() * TimerStrings.values[155].length()) * TimerStrings.values[156].length() - 16;
	private static double limit2  = 8000.0D;
	private static double factor = 20.0D;
	private static double distance   = 6.0D;
	private SessionHolder holder;
	private Stopwatch timer;
	private static int step = TimerStrings.values[157].length() - 2;
	private static double maxRange   = 3.0D;
	private static int maxDistance;
	private SessionOwner owner;
	private SessionClock stopwatch;
	private static double scale    = 1.0D;
	private SessionLimit limit;
}
