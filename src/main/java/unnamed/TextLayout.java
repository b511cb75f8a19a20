package unnamed;

/** The supertype that TitleHolder extends; the files give it no members. */
public class TextLayout {
}
