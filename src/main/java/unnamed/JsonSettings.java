/*
 * A packet that reads a string of at most 32767 characters, parses it as a JSON object and keeps
 * one named array from it. Writing sends the stored raw text back unchanged, and client handling
 * passes the whole packet to NetworkClient.loadEntries.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

public class JsonSettings extends Packet2 {
	private String rawJson;
	public JsonArray entries;

	@Override
	public final void process(ForwardingByteBuf data) {
		this.rawJson = data.readString(32767);
		// Gson throws if the text is not a JSON object, and entries becomes null when the key is
		// absent.
		this.entries =
				new JsonParser().parse(this.rawJson).getAsJsonObject().getAsJsonArray(StringTable6.strings[949]);
	}

	@Override
	public final void handle(ForwardingByteBuf data) {
		data.writeString(this.rawJson);
	}

	@Override
	public final void handle(NetworkClient client) {
		NetworkClient.loadEntries(this);
	}
}
