package unnamed;

/** The type of the first argument that MapValueConsumer's constructor takes; the files give it no members. */
public class ConnectionHandler3 {
}
