/*
 * Describes a packet that carries one string. write sends at most the first 32767 characters and
 * read accepts up to 32767. accept casts the visitor to LayerVisitor before dispatching, and no
 * method here uses the other fields.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;

public final class LiteralText extends Packet
{
    private ProjectileEntity projectile;
    public String text;
    private ClusterFeature feature;
    private Style style;
    
    @Override
    public final String describe() {
        return String.format(StringTable9.strings[552], this.text);
    }
    
    @Override
    public final void write(final ForwardingByteBuf buf) {
        buf.writeString(StringUtils.substring(this.text, 0, 32767));
    }
    
    @Override
    public final void read(final ForwardingByteBuf buf) {
        this.text = buf.readString(32767);
    }
    
    public LiteralText(final String text) {
        this.text = text;
    }
    
    public LiteralText() {
    }
    
    @Override
    public final void accept(final PacketVisitor visitor) {
        ((LayerVisitor)visitor).visit(this);
    }
}
