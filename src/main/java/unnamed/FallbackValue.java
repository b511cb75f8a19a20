/*
 * Wraps the inherited apply so that a null result is replaced by the value given at construction.
 */
package unnamed;

public final class FallbackValue extends ObjectCache {

	public FallbackValue(Object obj) {
		this.defaultValue = obj;
	}

	private Object defaultValue;

	@Override
	public final Object apply(Object obj) {
		Object object = super.apply(obj);
		if(object == null) {
			return this.defaultValue;
		} else {
			return object;
		}
	}

	private ArrayListHud source;
}
