/*
 * Builds a label for the wrapped tile entity: its registered name from the class-to-name map, a
 * separator string, then its canonical class name.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ClassNameReporter implements Callable {
	
	private TileEntityBase source;
	
	public ClassNameReporter(final TileEntityBase tileEntity) {
		this.source = tileEntity;
	}
	
	@Override
	public final Object call() {
		return TileEntityBase.getNameMap().get(this.source.getClass()) + ConstantStrings.stringPool[565] + this.source.getClass().getCanonicalName();
	}
}
