/*
 * Mirrors every change reported by the base class to all connected players, then marks the
 * serializer active so the state is saved again. The observers set tracks which children players
 * have already received creation packets for. setChild sends the full creation set when a child
 * first enters a slot. notifyRemoved sends removal packets when a child leaves its last slot or is
 * detached. Counter packets are broadcast only for holders in that set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ObservedNode extends ItemRegistry2 {
	private CommandSuggestionProvider suggestionProvider;
	private MinecraftServer server;
	private HostResolver2 resolver;
	private EnchantTableRenderer renderer;
	/**
	 * Holds the children that players know about. Membership decides whether a later change sends
	 * a full creation set, a single slot packet or nothing.
	 */
	private Set observers = new HashSet<>();
	private ResourceSlot slot;
	public NbtStateSerializer serializer;

	@Override
	public final void onCounterAdded(ObservableCounter observableCounter) {
		super.onCounterAdded(observableCounter);
		// A counter change is broadcast only when its holder is already known to players.
		if(this.observers.contains(observableCounter.holder)) {
			this.server.playerList.sendToAll(new CustomPayloadPacket(observableCounter, 0));
		}

		this.scheduleUpdate();
	}

	@Override
	public final void onPropertyDetached(NotifyingProperty property) {
		super.onPropertyDetached(property);
		this.server.playerList.sendToAll(new StringListTag(property, 2));
		this.scheduleUpdate();
	}

	@Override
	public final void onPropertyAdded(NotifyingProperty property) {
		super.onPropertyAdded(property);
		this.server.playerList.sendToAll(new StringListTag(property, 0));
		this.scheduleUpdate();
	}

	@Override
	public final void onPayload(String s) {
		super.onPayload(s);
		this.server.playerList.sendToAll(new CustomPayloadPacket(s));
		this.scheduleUpdate();
	}

	@Override
	public final void onPropertyRemoved(NotifyingProperty property) {
		super.onPropertyRemoved(property);
		this.server.playerList.sendToAll(new StringListTag(property, 1));
		this.scheduleUpdate();
	}

	@Override
	public final void onPropertyNamed(String s, NotifyingProperty property) {
		super.onPropertyNamed(s, property);
		this.server.playerList.sendToAll(new StringListTag(property, Arrays.asList(new String[]{s}), 4));
		this.scheduleUpdate();
	}

	@Override
	public final void onChildDetached(ValueNotifier child) {
		super.onChildDetached(child);
		if(this.observers.contains(child)) {
			this.notifyRemoved(child);
		}

		this.scheduleUpdate();
	}

	@Override
	public final boolean renameProperty(String oldName, String newName) {
		if(super.renameProperty(oldName, newName)) {
			// The base rename has already moved the property, so it is looked up under its new
			// name. The packet carries the old name with code 3.
			NotifyingProperty property = this.findProperty(newName);
			this.server.playerList.sendToAll(new StringListTag(property, Arrays.asList(new String[]{oldName}), 3));
			this.scheduleUpdate();
			return true;
		} else {
			return false;
		}
	}

	public ObservedNode(MinecraftServer server) {
		this.server = server;
	}

	@Override
	public final void onChildAdded(ValueNotifier child) {
		super.onChildAdded(child);
		if(this.observers.contains(child)) {
			this.server.playerList.sendToAll(new NamedDataPacket(child, 2));
		}

		this.scheduleUpdate();
	}

	/**
	 * Builds a removal packet with code 1, plus one slot packet per slot that still holds the
	 * child. It queues these on every player's connection and drops the child from observers.
	 */
	private void notifyRemoved(ValueNotifier child) {
		ArrayList list = new ArrayList();
		list.add(new NamedDataPacket(child, 1));

		for(int index = 0; index < 3; ++index) {
			if(this.children[index] == child) {
				list.add(new ByteStringTag(index, child));
			}
		}

		Iterator players = this.server.playerList.players.iterator();

		while(players.hasNext()) {
			ServerPlayer player = (ServerPlayer)players.next();
			Iterator packets = list.iterator();

			while(packets.hasNext()) {
				Packet packet = (Packet)packets.next();
				player.playerConnection.add(packet);
			}
		}

		this.observers.remove(child);
	}

	@Override
	public final void setChild(int index, ValueNotifier child) {
		// The previous child is read before super.setChild overwrites the slot.
		ValueNotifier previous = this.children[index];
		super.setChild(index, child);
		if(previous != child && previous != null) {
			// Counts the slots still holding the previous child. For example, if it sat in slots 0
			// and 2 and slot 0 is replaced, the count is 1: only a slot packet goes out and the
			// child stays observed. A count of 0 triggers removal.
			int count = 0;

			for(int slotIndex = 0; slotIndex < 3; ++slotIndex) {
				if(this.children[slotIndex] == previous) {
					++count;
				}
			}

			if(count > 0) {
				this.server.playerList.sendToAll(new ByteStringTag(index, child));
			} else {
				this.notifyRemoved(previous);
			}
		}

		if(child != null) {
			// A known child needs only its slot packet. An unknown child gets the full set from
			// collectPackets, which already includes this slot because super.setChild ran first.
			if(this.observers.contains(child)) {
				this.server.playerList.sendToAll(new ByteStringTag(index, child));
			} else {
				List packets = this.collectPackets(child);
				Iterator players = this.server.playerList.players.iterator();

				while(players.hasNext()) {
					ServerPlayer player = (ServerPlayer)players.next();
					Iterator packetIterator = packets.iterator();

					while(packetIterator.hasNext()) {
						Packet packet = (Packet)packetIterator.next();
						player.playerConnection.add(packet);
					}
				}

				this.observers.add(child);
			}
		}

		this.scheduleUpdate();
	}

	/**
	 * Order is the creation packet, then one packet per slot holding the holder, then one per
	 * counter.
	 */
	// collectPackets, under the name that the player list calls when a player joins
	public final List<Packet> getObjectivePackets(ValueNotifier objective) {
		return this.collectPackets(objective);
	}

	public final List collectPackets(ValueNotifier holder) {
		ArrayList list = new ArrayList();
		list.add(new NamedDataPacket(holder, 0));

		for(int index = 0; index < 3; ++index) {
			if(this.children[index] == holder) {
				list.add(new ByteStringTag(index, holder));
			}
		}

		List counters = this.getCounters(holder);

		Iterator iterator;
		ObservableCounter observableCounter;
		// Each counter's packet is added in the loop's update step, right after that counter is
		// read.
		for(iterator = counters.iterator(); iterator.hasNext(); list.add(new CustomPayloadPacket(observableCounter, 0))) {
			observableCounter = (ObservableCounter)iterator.next();
		}

		return list;
	}

	/**
	 * With no serializer attached, changes are broadcast but nothing is flagged.
	 */
	private void scheduleUpdate() {
		if(this.serializer != null) {
			this.serializer.active = true;
		}

	}

	@Override
	public final void onChildRemoved(ValueNotifier child) {
		// A removed child triggers only the save flag, with no packet sent.
		super.onChildRemoved(child);
		this.scheduleUpdate();
	}
}
