/*
 * Packet that carries a UUID and an optional list of strings, read and written in that order, and
 * dispatches itself to a visitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PlayerProfile extends Packet3
{
	private ProfileData profileData;
	public UUID uuid;
	private LayoutNode layoutNode;
	public List<String> names;
	public static List getNames(PlayerProfile profile){
			return profile.names;
	}
	
	 @Override
	 public final void read(ForwardingByteBuf packetbuffer)
	    {
	        uuid = packetbuffer.readUUID();
	        names = (List)packetbuffer.readOptional(() -> {
	            // A VarInt entry count comes before the strings, which are then read one at a
	            // time.
	            int i = packetbuffer.readVarInt();
	            List<String> list = new ArrayList<>();

	            for (int j = 0; j < i; ++j)
	            {
	                list.add(packetbuffer.readString());
	            }

	            return list;
	        });
	    }
	
	 @Override
	 public final void write(ForwardingByteBuf packetbuffer)
	    {
	        packetbuffer.writeUUID(uuid);
	        packetbuffer.writeOptional(names, new BatchConsumer(this, packetbuffer));
	    }
	 
	   
	
	 /**
	  * The handler must be a ParticleVisitor, or the cast throws ClassCastException.
	  */
	 @Override
	 public final void handle(ExplosionListener packethandler)
	    {
	        ((ParticleVisitor)packethandler).visit(this);
	    }
}
