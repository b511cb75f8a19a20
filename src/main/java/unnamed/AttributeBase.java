package unnamed;

/** The supertype that StubEntityAttribute extends; the files give it no members. */
public class AttributeBase {
}
