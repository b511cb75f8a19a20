package unnamed;

/** The client's display and option helpers (DisplayConfig), under the name that the option tooltips call them by. */
public class ClientUtils extends DisplayConfig {
}
