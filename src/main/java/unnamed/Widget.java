/*
 * Abstract base holding a public parent link, width, height, visibility and six static labels read
 * from LiteralStrings.
 */
package unnamed;

public abstract class Widget {

	public Widget parent;
	private static String[] labels = new String[]{
			LiteralStrings.strings[179],
			LiteralStrings.strings[491],
			LiteralStrings.strings[135],
			LiteralStrings.strings[492],
			LiteralStrings.strings[493],
			LiteralStrings.strings[494]};

	private BiomeSelectorLayer background;

	private int width;
	private int height;
	private boolean visible;
	private IntArrayTag bar;
}
