/*
 * Callable that ignores its server argument and builds a fixed string of zeros joined by
 * separators taken from two string tables.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class VersionStringTask implements Callable {
	public VersionStringTask(MinecraftServer server) {
	}

	@Override
	public final Object call() {
		return new StringBuilder("0").append(LiteralStrings.strings[484]).append(0)
				.append(LangStrings.strings[236]).append(0)
				.append(LangStrings.strings[237]).append(0)
				.append(LiteralStrings.strings[484]).append(0)
				.append(LangStrings.strings[236]).append(0)
				.append(LangStrings.strings[238]).toString();
	}
}
