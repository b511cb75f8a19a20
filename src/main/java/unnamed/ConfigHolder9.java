/*
 * Holds four private references and defines no methods or constructors.
 */
package unnamed;

public class ConfigHolder9 {

    private RandomSourceDelegate filter;
    private AbstractBufferHolder settings;
    private ShaderParams mode;
    private BobbingCamera defaults;
}
