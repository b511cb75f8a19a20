package unnamed;

/**
 * The kind of value a ConfigOption holds, as ConfigOption.getType works it out from the value.
 */
public enum ControllerSettings {
   BOOLEAN,
   INTEGER,
   FLOAT,
   DOUBLE,
   LIST,
   STRING_ARRAY,
   STRING;
}
