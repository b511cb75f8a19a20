/*
 * Extends PacketVisitor with callbacks for JsonPacket nodes and LongDataTag edges.
 */
package unnamed;

public abstract interface Visitor extends PacketVisitor
{
    public abstract void visitNode(JsonPacket paramBinaryNode);

    public abstract void visitEdge(LongDataTag paramGraphEdge);
}
