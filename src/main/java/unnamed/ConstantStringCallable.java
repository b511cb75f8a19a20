/*
 * A Callable whose call returns the string stored at index 102 of StringConstants.strings.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ConstantStringCallable implements Callable {
	
	public ConstantStringCallable(GameClient client) {
	}
	
	@Override
	public final Object call(){
		return StringConstants.strings[102];
	}
}
