package unnamed;

import java.util.ArrayList;

/**
 * A list of named entries that can be read, removed one at a time or cleared.
 */
public interface EntryProvider {
	ArrayList<NamedValue5> getItems();

	void removeItem(int target);

	NamedValue5 getItem(int target);

	void clearItems();
}
