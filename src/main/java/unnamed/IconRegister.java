/*
 * Lets a lookup of ShaderParams by name be called under any of several method names. Each default
 * method passes the name straight to registerIcon, so registerIcon is the only method an
 * implementation must give. Having just that one abstract method also lets a lambda implement it.
 */
package unnamed;

public interface IconRegister {

  ShaderParams registerIcon(String paramName);

  default ShaderParams register(String paramName) {
    return registerIcon(paramName);
  }

  default ShaderParams getIcon(String paramName) {
    return registerIcon(paramName);
  }

  default ShaderParams lookupIcon(String paramName) {
    return registerIcon(paramName);
  }

  default ShaderParams openResource(String paramName) {
    return registerIcon(paramName);
  }

  default ShaderParams loadIcon(String paramName) {
    return registerIcon(paramName);
  }

  default ShaderParams read(String paramName) {
    return registerIcon(paramName);
  }

  default ShaderParams addProperty(String paramName) {
    return registerIcon(paramName);
  }

}
