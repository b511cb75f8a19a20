package unnamed;

public interface Registry2 {

	void flush();

	/**
	 * Interface fields are implicitly static and final, but the array elements can still be
	 * replaced.
	 */
	String[] labels = {
		ConstantStrings.stringPool[848],
		ConstantStrings.stringPool[849],
		ConstantStrings.stringPool[850],
		ConstantStrings.stringPool[851],
		ConstantStrings.stringPool[852],
		ConstantStrings.stringPool[853],
		ConstantStrings.stringPool[854]
	};
	/** The same lines, under the name that the map's waiting text cycles through. */
	String[] splashTexts = labels;
}
