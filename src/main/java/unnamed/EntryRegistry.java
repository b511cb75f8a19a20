/*
 * Keeps a list of named entries, each tied to an int id held in its priority field, and always
 * returns that same list object. clearItems rebuilds the list: it probes ids -1 to 1, then every
 * tag id on the nodes the Registry's sources return, and skips any id whose WorldProvider cannot
 * be created. removeItem makes sure an entry exists for an id and refreshes a placeholder name
 * from the game client's frame timer. Both paths sort with EntryComparator, so lookups by id work
 * the same whatever the order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class EntryRegistry implements EntryProvider {
	private ArrayList<NamedValue5> entries;
	private Registry provider;

	@Override
	public final ArrayList<NamedValue5> getItems() {
		// Returns the live field, so changes a caller makes to the list change the registry too.
		return this.entries;
	}

	public EntryRegistry(Registry provider) {
		this.provider = provider;
		this.entries = new ArrayList<NamedValue5>();
	}

	@Override
	public final void removeItem(int target) {
		NamedValue5 item = this.getItem(target);
		// A missing id gets a placeholder entry, and the list is sorted again so it stays in
		// comparator order.
		if(item == null) {
			item = new NamedValue5(StringConstants3.stringTable[677], target);
			this.entries.add(item);
			Collections.sort(this.entries, new EntryComparator(this));
		}
		// only placeholder or fallback names are replaced
		if(!item.name.equals(StringConstants3.stringTable[677]) && !item.name.equals(StringTable7.strings[1008])) {
			return;
		}
		// If getName throws, the name is built from the id and the timer's simple class name
		// instead.
		try {
			item.name = GameClient.getInstance().world.frameTimer.getName();
		} catch(Exception e) {
			item.name = StringTable7.strings[1009] + target + LiteralStrings.strings[835] + GameClient.getInstance().world.frameTimer.getClass().getSimpleName() + LiteralStrings.strings[56];
		}
	}

	@Override
	public final NamedValue5 getItem(int target) {
		// Linear scan where the first entry with this id wins, and null means the id is absent.
		for(NamedValue5 value : this.entries) {
			NamedValue5 item = value;
			if(item.priority != target) continue;
			return item;
		}
		return null;
	}

	@Override
	public final void clearItems() {
		this.entries.clear();
		// Ids -1, 0 and 1 are probed first, and a failed or null provider just skips that id.
		for(int i = -1; i <= 1; ++i) {
			WorldProvider provider;
			try {
				provider = WorldProvider.createProvider(i);
			} catch(Exception e) {
				provider = null;
			}
			if(provider == null) continue;
			String name;
			try {
				name = provider.getDictionaryTag();
			} catch(Exception e) {
				name = StringTable7.strings[1008];
			}
			NamedValue5 info = new NamedValue5(name, i);
			this.entries.add(info);
		}
		for(PathNode node : this.provider.getSources().getList()) {
			for(Integer dim : node.tags) {
				// Skipping ids already present means an id shared by several nodes, or one of -1
				// to 1, is added once.
				if(this.getItem(dim.intValue()) != null) continue;
				WorldProvider provider;
				try {
					provider = WorldProvider.createProvider(dim.intValue());
				} catch(Exception e) {
					provider = null;
				}
				if(provider == null) continue;
				String name;
				try {
					name = provider.getDictionaryTag();
				} catch(Exception e) {
					name = StringTable7.strings[1008];
				}
				NamedValue5 info = new NamedValue5(name, dim);
				this.entries.add(info);
			}
		}
		// A single sort after all the adds.
		Collections.sort(this.entries, new EntryComparator(this));
	}
}
