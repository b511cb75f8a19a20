package unnamed;

/**
 * Looks up shader parameters by their name.
 */
public interface IconRegister {

  ShaderParams registerIcon(String paramName);

}
