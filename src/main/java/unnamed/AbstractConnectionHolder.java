package unnamed;

/** The supertype that DatabaseConnectionHolder extends; the files give it no members. */
public class AbstractConnectionHolder {
}
