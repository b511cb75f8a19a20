/*
 * Parses an amount and an optional target player. An amount with one of two suffixes is applied
 * through setFoodLevel, and any other amount is added as experience. The result is reported to the
 * sender, and tab completion offers player names for the second argument only.
 */
package unnamed;

import java.util.List;

public final class ExperienceCommand extends Command2 {

	@Override
	public final String getName4() {
		return StringTable4.strings[251];
	}

	@Override
	public final String getUsage() {
		return StringTable4.strings[252];
	}

	@Override
	public final void execute(CommandSender commandSender, String[] commandArguments) {
		if(commandArguments.length > 0) {
			boolean xp = false;
			String s = commandArguments[0];

			// Either suffix switches to the setFoodLevel branch, and the last character is then
			// dropped before parsing.
			if(s.endsWith(LangStrings.strings[515]) || s.endsWith(LangStrings.strings[122])) {
				xp = true;

				// Strip the suffix only when a value remains in front of it
				if(s.length() > 1) {
					s = s.substring(0, s.length() - 1);
				}
			}

			int i = this.parseAmount(s);
			boolean invert = false;

			// The sign is split off: "-5" gives invert true and i 5. The suffix branch then passes
			// -5 on, while the plain branch rejects it.
			if(i < 0) {
				invert = true;
				i *= -1;
			}

			// Falls back to the one-argument getTargetPlayer when no player name is given.
			ServerPlayer player = commandArguments.length > 1 ? this.getTargetPlayer(commandSender, commandArguments[1]) : this.getTargetPlayer(commandSender);

			if(xp) {
				if(invert) {
					player.setFoodLevel(-i);
					sendFeedback(commandSender, this, StringTable4.strings[253], Integer.valueOf(i), player.getLabel());
				} else {
					player.setFoodLevel(i);
					sendFeedback(commandSender, this, StringTable4.strings[254], Integer.valueOf(i), player.getLabel());
				}
			} else {
				if(invert) {
					throw new CommandException(StringTable4.strings[255]);
				}

				player.addXp(i);
				sendFeedback(commandSender, this, StringTable4.strings[256], Integer.valueOf(i), player.getLabel());
			}
		} else {
			// With no arguments at all, the usage text becomes the error.
			throw new CommandException(StringTable4.strings[252]);
		}
	}

	@Override
	public final List complete(String[] commandArguments) {
		if(commandArguments.length == 2) {
			return this.suggest(commandArguments, MinecraftServer.getProfiler().playerList.getPlayerNames());
		} else {
			return null;
		}
	}

	@Override
	public final boolean accepts(String[] commandArguments, int index) {
		return index == 1;
	}

	@Override
	public final int getFlags() {
		return 2;
	}
}
