/*
 * Declares a visitor contract that adds one visit overload for each of twenty record and packet
 * types on top of those in PacketVisitor2, so any non-abstract implementer must define handling
 * for every one of them. Java picks the overload from the argument's compile-time type.
 */
package unnamed;

public interface ParticleVisitor extends PacketVisitor2 {

    void visit(StyleSettings particle);
    void visit(NamedLongData particle);
    void visit(PositionPacket5 particle);
    void visit(PlayerProfile particle);
    void visit(ServerInfo2 particle);
    void visit(ProfileRecord particle);
    void visit(ConfigPacket particle);
    void visit(TextNode particle);
    void visit(IdentifiedItem particle);
    void visit(UuidComponent particle);
    void visit(UuidStringListsData particle);
    void visit(UuidStatsPacket particle);
    void visit(StatsRecord particle);
    void visit(StringTag4 particle);
    void visit(OwnerDataPacket particle);
    void visit(ItemDataPacket particle);
    void visit(ProfileData particle);
    void visit(ResourceNodeHandler particle);
    void visit(OwnershipData particle);
    void visit(SessionInfo particle);
}
