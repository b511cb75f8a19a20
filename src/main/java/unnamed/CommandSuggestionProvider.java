/*
 * Builds the wrapped tooltip lines for a settings button. getLines gathers a label, the split
 * tooltip text and, when the client's colorblindMode flag is set, optional name, pending-value and
 * default lines. tokenizeAll then wraps every collected string to the given width through the
 * client font renderer. Buttons that are not ScheduledTick, and settings that are ProfileGroup,
 * yield null rather than an empty array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class CommandSuggestionProvider extends StringArrayReader {
	/**
	 * Each non-null, non-empty entry may expand into several width-limited lines, while null or
	 * empty entries add nothing, so an all-empty list returns a zero-length array.
	 */
	private static String[] tokenizeAll(int i, List<String> list) {
		UnicodeFontRenderer2 fontRenderer = ClientUtils.getClient().fontRenderer;
		ArrayList<String> result = new ArrayList<String>();

		for(int index = 0; index < list.size(); ++index) {
			String counter = list.get(index);
			if(counter != null && counter.length() > 0) {
				List slidingTexture;
				Iterator tokenizedEntry = (slidingTexture = fontRenderer.listFormattedStrings(counter, i)).iterator();

				while(tokenizedEntry.hasNext()) {
					String token = (String)tokenizedEntry.next();
					result.add(token);
				}
			}
		}

		String[] resultArray;
		resultArray = result.toArray(new String[result.size()]);
		return resultArray;
	}
	@Override
	public final String[] getLines(ButtonWidget3 button, int widthLimit) {
		if(!(button instanceof ScheduledTick)) return null;
	
		ScheduledTick scheduledTick1 = (ScheduledTick)button;
		ScheduledTick scheduledTick = (ScheduledTick)button;
		
		CraftSetting setting = scheduledTick1.tickCallback;
		int widthLimitTmp = widthLimit;
		ClientSettings settings = null;
		String[] result;
		if(setting instanceof ProfileGroup) {
			result = null;
		} else {
			String label = setting.getLabel();
			// An empty or whitespace-only tooltip gives no tooltip lines at all; otherwise a
			// leading marker is removed and the rest is split into pieces.
			String rawTooltip = ClientUtils.formatText(setting.getTooltip()).trim();
			String[] processTooltip = rawTooltip.length() <= 0 ? new String[0] : StringUtils2.removePrefix(rawTooltip, StringTable11.strings[875]).split(LangStrings.strings[389]);

			for(int list = 0; list < processTooltip.length; ++list) {
				// Each piece is trimmed, given a common prefix and stripped of a trailing marker,
				// so all split pieces render alike.
				processTooltip[list] = LangStrings.strings[390] + processTooltip[list].trim();
				processTooltip[list] = StringUtils2.removeSuffix(processTooltip[list], StringTable11.strings[24]);
			}

			settings = ClientUtils.getSettings();
			String nameLine = null;
			// The name line appears only when the display label differs from the internal name,
			// and only with colorblindMode on.
			if(!label.equals(setting.name) && settings.colorblindMode) {
				StringBuilder builder = (new StringBuilder()).append(LangStrings.strings[384]).append(TranslationLoader.lookupKey(LangStrings.strings[385]));
				nameLine = builder.append(LangStrings.strings[386]).append(setting.name).toString();
			}

			String current = null;
			if(setting.pendingValues != null && settings.colorblindMode) {
				StringBuilder default_ = (new StringBuilder()).append(LangStrings.strings[384]).append(TranslationLoader.lookupKey(LangStrings.strings[387]));
				current = default_.append(LangStrings.strings[386]).append(ClientUtils.formatValue((Object[])setting.pendingValues)).toString();
			}

			String defaultLine = null;
			if(setting.defaultValue != null) {
				if(settings.colorblindMode) {
					// A setting whose visible flag is false shows a translated placeholder instead
					// of its formatted default value.
					String defaultString = setting.visible ? setting.formatValue(setting.defaultValue) : TranslationLoader.lookupKey(LangStrings.strings[388]);
					defaultLine = LangStrings.strings[384] + TranslationLoader.getDefaultLangPath() + LangStrings.strings[386] + defaultString;
				}
			}

			// Order is fixed: label, tooltip pieces, then the name, pending-value and default
			// lines, each skipped when it is null.
			ArrayList<String> lines = new ArrayList<String>();
			lines.add(label);
			lines.addAll(Arrays.asList(processTooltip));
			if(nameLine != null) {
				lines.add(nameLine);
			}

			if(current != null) {
				lines.add(current);
			}

			if(defaultLine != null) {
				lines.add(defaultLine);
			}

			result = tokenizeAll(widthLimit, lines);
		}

		String[] resultCache = result;
		return result;
	} private EntryListWidget owner;

}
