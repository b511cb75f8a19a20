package unnamed;

/** The type of ClassResourceLoader.junkField2, which the code declares and never reads or sets. */
public class FillerData {
}
