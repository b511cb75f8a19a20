package unnamed;

/**
 * The icon register under the name that the vegetation block loads its states through.
 */
public interface StringTable extends IconRegister {

  default ShaderParams decode(String paramName) {
    return registerIcon(paramName);
  }
}
