/*
 * Holds a 23-entry int array and a 3-by-13 int grid, both zero at construction.
 */
package unnamed;

public final class SlotLayout {

	public int[] slots;
	public int[][] levels;
	
	private LwjglVersionCallable settingsA;
	
	public SlotLayout() {
		this.slots = new int[23];
		this.levels = new int[3][13];
	}
	
}
