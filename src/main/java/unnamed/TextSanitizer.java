package unnamed;

public final class TextSanitizer {
	private TransparentBlock2 transparentBlock;
	public static char[] ILLEGAL_FILENAME_CHARS = new char[]{'/', '\n', '\r', '\t', '\u0000', '\f', '`', '?', '*', '\\', '<', '>', '|', '\"', ':'};
	private DefaultRegistry registry;
	private SlotListView slotView;
	private PositionPacket3 packet;

	public static boolean isPrintableChar(char c) {
		return c != '\u00a7' && c >= ' ' && c != '\u007f';
	}

	public static String stripNonPrintable(String s) {
		StringBuilder b = new StringBuilder();
		for(char c : s.toCharArray()) {
			if(!TextSanitizer.isPrintableChar(c)) continue;
			b.append(c);
		}
		return b.toString();
	}

	public static boolean isAllowed(char c) {
		return isPrintableChar(c);
	}

	public static String sanitize(String s) {
		return stripNonPrintable(s);
	}
}
