/*
 * Callback interface with two visit overloads, one taking a BinaryStream and one taking an int.
 */
package unnamed;

public interface BlockVisitor {
    void visit(BinaryStream stream);

    void visit(int value);
}
