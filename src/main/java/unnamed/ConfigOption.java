package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

public class ConfigOption {
   private Object[] values;
   private String units;
   private boolean dirty;
   private Object value;
   private ConfigOption parent;
   private Object minValue;
   public boolean animated;
   private String name;
   private Object defaultValue;
   private Object maxValue;
   private int intValue;
   private String description;
   private boolean visible;
   private String key;
   private String section;
   private String tooltip;
   private OptionOwner owner;
   private BooleanSupplier condition;
   private String[] stringValues;
   public int[] intValues;
   private LayoutElement group;
   private String translationKey;
   private CameraTracker builder;
   private Object extra;
   private Consumer<Object> listener;
   private boolean intSet;
   public boolean rainbow;

   public ConfigOption() {
   }

   public ArrayList getValueList() {
      return (ArrayList)this.value;
   }

   /**
    * Only an absent member yields def. An explicit JSON null arrives as JsonNull, and getAsString
    * on it throws.
    */
   public static String getString(JsonObject json, String name, String def) {
      JsonElement e = json.get(name);
      return e == null?def:e.getAsString();
   }

   public int[] getIntValues() {
      return this.intValues;
   }

   public String getTooltip() {
      return this.tooltip;
   }

   /**
    * This and the typed getters below cast the stored value and throw ClassCastException when its
    * type differs.
    */
   public boolean getBooleanValue() {
      return ((Boolean)this.value).booleanValue();
   }

   public float getFloatValue() {
      return ((Float)this.value).floatValue();
   }

   /** The value as the held item's scale, under the name that the item renderer reads it by. */
   public float getMaxScale() {
      return this.getFloatValue();
   }

   public int getValueAsInt() {
      return ((Integer)this.value).intValue();
   }

   public static String getString(JsonObject json, String name) {
      return getString(json, name, (String)null);
   }

   /**
    * Each construction adds this option to the given list, with no check for duplicate keys. The
    * text fields start from the same shared string until setters replace them.
    */
   public ConfigOption(List<ConfigOption> controllies, String key) {
      this.translationKey = LiteralStrings.strings[139];
      this.name = key;
      this.tooltip = LiteralStrings.strings[139];
      this.visible = true;
      this.section = LiteralStrings.strings[139];
      this.description = LiteralStrings.strings[139];
      controllies.add(this);
      this.key = key;
   }

   public ConfigOption(List<ConfigOption> controllies, String key, String section) {
      this(controllies, key);
      this.section = section;
   }

   public ConfigOption setDefaultValue(Object defaultValue) {
      this.defaultValue = defaultValue;
      return this;
   }

   public void setDirty(boolean dirty) {
      this.dirty = dirty;
   }

   /**
    * intSet lets callers tell an explicit 0 from a value that was never set.
    */
   public ConfigOption setIntValue(int intValue) {
      this.intValue = intValue;
      this.intSet = true;
      return this;
   }

   public String getKey() {
      return this.key;
   }

   public String getName() {
      return this.name;
   }

   public String getLabel() {
      return this.getName();
   }

   public Object getValue() {
      return this.value;
   }

   /**
    * Registers itself in the group's children at construction, and keeps the group so later
    * setValue calls can record values in it.
    */
   public ConfigOption(LayoutElement group, String key) {
      this.translationKey = LiteralStrings.strings[139];
      this.name = key;
      this.tooltip = LiteralStrings.strings[139];
      this.visible = true;
      this.section = LiteralStrings.strings[139];
      this.description = LiteralStrings.strings[139];
      this.group = group;
      group.children.add(this);
      this.key = key;
   }

   /**
    * The argument is ignored; the flag is always cleared.
    */
   public ConfigOption clearDirty(boolean dirty) {
      this.dirty = false;
      return this;
   }

   public String getDescription() {
      return this.description;
   }

   public ConfigOption setLabels(String name, String tooltip) {
      this.name = name;
      this.tooltip = tooltip;
      return this;
   }

   public int getIntValue() {
      return this.intValue;
   }

   public BooleanSupplier getCondition() {
      return this.condition;
   }

   public boolean isVisible() {
      return this.visible;
   }

   public ControllerSettings getType() {
      // Order matters: a String with non-empty string values counts as STRING_ARRAY before STRING,
      // and an ArrayList is LIST only when values is non-empty, otherwise no branch matches and
      // null is returned. The check is reversed (runtime class assignable from X), so a subclass
      // of ArrayList is not recognized. A null value throws NullPointerException.
      return this.value.getClass().isAssignableFrom(Boolean.class)?ControllerSettings.BOOLEAN:(this.value.getClass().isAssignableFrom(ArrayList.class) && this.values != null && this.values.length != 0?ControllerSettings.LIST:(this.value.getClass().isAssignableFrom(String.class)?(this.stringValues != null && this.stringValues.length != 0?ControllerSettings.STRING_ARRAY:ControllerSettings.STRING):(this.value.getClass().isAssignableFrom(Float.class)?ControllerSettings.FLOAT:(this.value.getClass().isAssignableFrom(Double.class)?ControllerSettings.DOUBLE:(this.value.getClass().isAssignableFrom(String[].class)?ControllerSettings.STRING_ARRAY:(this.value.getClass().isAssignableFrom(Integer.class)?ControllerSettings.INTEGER:null))))));
   }

   public ConfigOption setCondition(BooleanSupplier condition) {
      this.condition = condition;
      return this;
   }

   public Object getMinValue() {
      return this.minValue;
   }

   public ConfigOption getParent() {
      return this.parent;
   }

   public boolean isDirtyFlag() {
      return this.dirty;
   }

   public ConfigOption setRange(Object min, Object max) {
      this.minValue = min;
      this.maxValue = max;
      return this;
   }

   public String getSection() {
      return this.section;
   }

   public Object getExtra() {
      return this.extra;
   }

   public ConfigOption setStringValues(String... values) {
      this.stringValues = values;
      return this;
   }

   public ConfigOption setValueAndNotify(Object value, boolean notifyListeners) {
      // The value is added to the group's attachments only when this branch is not taken and a
      // group is set. The listener below runs in both cases, whatever notifyListeners is.
      if(ClientMain.getInstance().selectedLine != null && ClientMain.getInstance().selectedLine.getName().equals(LiteralStrings.strings[802])) {
         if(notifyListeners) {
            ClientMain.getInstance().requestRelayout();
         }
      } else if(this.group != null) {
         this.group.attachments.add(value);
      }

      // The value is stored before the listener runs, so a listener that reads getValue sees the
      // new value.
      this.value = value;
      if(this.listener != null) {
         this.listener.accept(value);
      }

      return this;
   }

   /**
    * The argument is ignored; the option always becomes hidden.
    */
   public ConfigOption setActive(boolean visible) {
      this.visible = false;
      return this;
   }

   @Override
   public String toString() {
      return ConstantStrings.stringPool[391] + this.getKey() + ConstantStrings.stringPool[392] + this.getSection() + ConstantStrings.stringPool[393] + this.getValue() + ConstantStrings.stringPool[394] + this.getUnits() + ConstantStrings.stringPool[395] + this.getIntValue() + ConstantStrings.stringPool[396] + this.isIntSet() + ConstantStrings.stringPool[397] + this.isDirtyFlag() + ConstantStrings.stringPool[398] + this.getMinValue() + ConstantStrings.stringPool[399] + this.getMaxValue() + ConstantStrings.stringPool[400] + this.getExtra() + ConstantStrings.stringPool[401] + this.getDefaultValue() + ConstantStrings.stringPool[402] + this.getParent() + ConstantStrings.stringPool[403] + this.getCondition() + ConstantStrings.stringPool[404] + Arrays.deepToString(this.getStringValues()) + ConstantStrings.stringPool[405] + Arrays.deepToString(this.getValues()) + ConstantStrings.stringPool[406] + this.getListener() + ConstantStrings.stringPool[407] + this.getGroup() + ConstantStrings.stringPool[408] + this.isRainbow() + ConstantStrings.stringPool[409] + this.isAnimated() + ConstantStrings.stringPool[410] + Arrays.toString(this.getIntValues()) + ConstantStrings.stringPool[411] + this.getDescription() + ConstantStrings.stringPool[412] + this.getTranslationKey() + ConstantStrings.stringPool[413] + this.getName() + ConstantStrings.stringPool[414] + this.getTooltip() + ConstantStrings.stringPool[415] + this.isVisible() + LiteralStrings.strings[56];
   }

   public Object getMaxValue() {
      return this.maxValue;
   }

   public ConfigOption(LayoutElement e, String key, String section) {
      this(e, key);
      this.section = section;
   }

   /** The colour, under the name that the held item's glint reads it by. */
   public int getEnchantColor() {
      return this.getColor();
   }

   /** The colour's alpha (0 to 255), under the name that the tessellator reads it by. */
   public int getAlpha() {
      return this.getColor() >>> 24;
   }

   /** The value, under the name that the held item's glint reads its toggle by. */
   public Object isUnpaused() {
      return this.getValue();
   }

   /**
    * The value must be an Integer in ARGB form, whether rainbow is on or not.
    */
   public int getColor() {
      if(this.rainbow) {
         int origColor = ((Integer)this.value).intValue();
         int alpha = origColor >>> 24;
         // Keeps the stored alpha and replaces only the hue. nanoTime / 1e10 % 1 gives one full
         // hue cycle every 10 seconds.
         int cycleColor = Color.HSBtoRGB((float)System.nanoTime() / 1.0E10F % 1.0F, 1.0F, 1.0F);
         // In animated mode the hue cycles once per second instead (millis % 1000 / 1000). The
         // mask 0xFFFFFF drops the opaque alpha that HSBtoRGB sets, so a stored 0x80FF0000 stays
         // at alpha 0x80.
         return this.animated?alpha << 24 | Color.HSBtoRGB((float)(System.currentTimeMillis() % 1000L) / 1000.0F, 1.0F, 1.0F) & 16777215:alpha << 24 | cycleColor & 16777215;
      } else {
         return ((Integer)this.value).intValue();
      }
   }

   public boolean isAnimated() {
      return this.animated;
   }

   public ConfigOption setTranslationKey(String translationKey) {
      this.translationKey = translationKey;
      return this;
   }

   public String getUnits() {
      return this.units;
   }

   public boolean isIntSet() {
      return this.intSet;
   }

   /**
    * An absent element yields def. An array of the wrong length throws JsonParseException. A
    * non-array element makes Gson's getAsJsonArray throw.
    */
   public static float[] getFloatArray(JsonElement element, int expectedArrayLength, float[] def) {
      if(element == null) {
         return def;
      } else {
         JsonArray array = element.getAsJsonArray();
         if(array.size() != expectedArrayLength) {
            throw new JsonParseException(StringTable9.strings[197] + array.size() + StringTable9.strings[147] + expectedArrayLength + StringTable9.strings[198] + array);
         } else {
            float[] fArray = new float[array.size()];

            for(int i = 0; i < fArray.length; ++i) {
               fArray[i] = array.get(i).getAsFloat();
            }

            return fArray;
         }
      }
   }

   public static boolean getBoolean(JsonObject json, String name, boolean def) {
      JsonElement e = json.get(name);
      return e == null?def:e.getAsBoolean();
   }

   public String getStringValue() {
      return (String)this.value;
   }

   /**
    * Always passes true for notifyListeners.
    */
   public ConfigOption setValue(Object val) {
      return this.setValueAndNotify(val, true);
   }

   public ConfigOption setValue(Object val, boolean notifyListeners) {
      return this.setValueAndNotify(val, notifyListeners);
   }

   public LayoutElement getGroup() {
      return this.group;
   }

   public ConfigOption setDescription(String description) {
      this.description = description;
      return this;
   }

   // the length argument is not used; six values are always expected
   public static float[] getSixFloats(JsonElement element, int expectedArrayLength) {
      return getFloatArray(element, 6, (float[])null);
   }

   public static float getFloat(JsonObject json, String name, float def) {
      JsonElement e = json.get(name);
      return e == null?def:e.getAsFloat();
   }

   public ConfigOption setValues(Object... values) {
      this.values = values;
      return this;
   }

   /** Text choices, under the name the client options and the potion list set them by; the cycle row reads them as the string values. */
   public ConfigOption setValues(String... values) {
      return this.setStringValues(values);
   }

   /**
    * An absent element yields null rather than an empty array.
    */
   public static int[] getIntArray(JsonElement element, int expectedArrayLength) {
      int[] iArray = null;
      // the length argument is not used; a pair is always expected
      int pairLength = 2;
      if(element == null) {
         return iArray;
      } else {
         JsonArray array = element.getAsJsonArray();
         if(array.size() != pairLength) {
            throw new JsonParseException(StringTable9.strings[197] + array.size() + StringTable9.strings[147] + pairLength + StringTable9.strings[198] + array);
         } else {
            iArray = new int[array.size()];

            for(int i = 0; i < iArray.length; ++i) {
               iArray[i] = array.get(i).getAsInt();
            }

            return iArray;
         }
      }
   }

   public String getTranslationKey() {
      return this.translationKey;
   }

   public Object[] getValues() {
      return this.values;
   }

   public Object getDefaultValue() {
      return this.defaultValue;
   }

   public ConfigOption setListener(Consumer<Object> listener) {
      this.listener = listener;
      return this;
   }

   public String[] getStringValues() {
      return this.stringValues;
   }

   public Consumer<Object> getListener() {
      return this.listener;
   }

   public boolean isRainbow() {
      return this.rainbow;
   }

   /**
    * The names the settings registry and the option readers use for getBooleanValue, setValue
    * and setCondition; isActive is the name the tab list reads getBooleanValue by.
    */
   public boolean isEnabled() {
      return this.getBooleanValue();
   }

   // isEnabled and setValue, under the names that the skin check and the display mode cycle call
   public boolean isSet() {
      return this.isEnabled();
   }

   public ConfigOption setSelected(Object value) {
      return this.setValue(value);
   }

   public boolean isActive() {
      return this.getBooleanValue();
   }

   public boolean isReady() {
      return this.getBooleanValue();
   }

   public ConfigOption setEnabled(boolean enabled) {
      return this.setValue(enabled);
   }

   public ConfigOption setDefault(Object val) {
      return this.setValue(val);
   }

   public ConfigOption visibleWhen(BooleanSupplier condition) {
      return this.setCondition(condition);
   }

   /**
    * The unit shown after the value, such as a percent sign.
    */
   public ConfigOption setSuffix(String units) {
      this.units = units;
      return this;
   }

   public ConfigOption setUnit(String units) {
      return this.setSuffix(units);
   }

   // the format shown with the value, kept in the one field that nothing else sets
   public ConfigOption setFormat(String format) {
      this.extra = format;
      return this;
   }

   /**
    * A key option holds a keyboard key code, or a mouse button with the dirty flag set, as the key
    * button records it and the key-conflict check and the config file read it.
    */
   public boolean isMouseBinding() {
      return this.isDirtyFlag();
   }

   /**
    * The keyboard key code, or for a mouse binding the button number.
    */
   public int getKeyCode() {
      return this.getValueAsInt();
   }

   /**
    * Other names the mods use for setDefaultValue, getValueAsInt, isDirtyFlag, getName,
    * getStringValue, setStringValues, setListener and getValue.
    */
   public ConfigOption setPriority(Object priority) {
      return this.setDefaultValue(priority);
   }

   public int getIntegerValue() {
      return this.getValueAsInt();
   }

   public boolean isDirty() {
      return this.isDirtyFlag();
   }

   public String getSectionName() {
      return this.getName();
   }

   public String getCurrentValue() {
      return this.getStringValue();
   }

   public String getModeName() {
      return this.getStringValue();
   }

   public ConfigOption setChoices(String[] values) {
      return this.setStringValues(values);
   }

   public ConfigOption onChange(Consumer<Object> listener) {
      return this.setListener(listener);
   }

   public Object value() {
      return this.getValue();
   }

   /**
    * The customization level under the names that some options set it with.
    */
   public ConfigOption setCategory(Object category) {
      return this.setDefaultValue(category);
   }

   public ConfigOption setCondition(Priorities level) {
      return this.setDefaultValue(level);
   }

   public ConfigOption setIntValue(Priorities level) {
      return this.setDefaultValue(level);
   }

   /** A condition and a listener under each other's names, as some modules set them. */
   public ConfigOption setListener(BooleanSupplier condition) {
      return this.setCondition(condition);
   }

   public ConfigOption setCondition(Consumer<Object> listener) {
      return this.setListener(listener);
   }

   /** True when the text row's key is a mouse button: its key button stores those with the dirty flag set. */
   public boolean hasIntValue() {
      return this.isDirtyFlag();
   }

   public int getStep() {
      return this.getIntegerValue();
   }

   /** The choices of an operator option, under the name the settings screens set them by. */
   public ConfigOption setAction(String... values) {
      return this.setStringValues(values);
   }

   /** The threshold's int value under the names the click, frame and item counters read it by. */
   public int getMaxSize() {
      return this.getValueAsInt();
   }

   public int getMaxLength() {
      return this.getValueAsInt();
   }

   public int isVisibilityForced() {
      return this.getValueAsInt();
   }

   public int isHealthDisplayed() {
      return this.getValueAsInt();
   }

   /** An operator option is the display mode that the memory display compares by. */
   public ConfigOption getDisplayMode() {
      return this;
   }

   public int getRefreshDelay() {
      return this.getValueAsInt();
   }

   public ConfigOption setGroup(Object level) {
      return this.setDefaultValue(level);
   }

   public ConfigOption setVisibleWhen(BooleanSupplier condition) {
      return this.setCondition(condition);
   }

   /** The text value under the names that the chat and the name tag renderers read it by. */
   public String getString() {
      return this.getStringValue();
   }

   public String getSettings() {
      return this.getStringValue();
   }

   /** The value under the name that the fire overlay reads it by. */
   public Object get() {
      return this.getValue();
   }
}
