package unnamed;

import java.util.ArrayList;

/**
 * Contract for a container of PathNode entries with an index and a label.
 */
public interface EntryContainer {
	public ArrayList<PathNode> getEntries();

	default ArrayList<PathNode> getList() {
		return getEntries();
	}
	
	public void reset();
	
	void setIndex(int index);
	
	String getLabel();
	
	void sort();
	
	void addEntry(PathNode entry);
	
	void flush();
	
	void update();
	
	void clear();
	
	void removeEntry(PathNode entry);

	// the selection and the refresh after an entry changes, which the waypoint screens call
	void setSelectedEntry(PathNode entry);

	void refresh();
}
