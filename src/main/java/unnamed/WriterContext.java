/*
 * Holds a Writer with offset, length and two helper fields.
 */
package unnamed;

import java.io.Writer;

public final class WriterContext {
	private StructureStart codec;
	private MBeanInfoHolder2 buffer;
	private int offset;
	private int length;
	private Writer output;
}
