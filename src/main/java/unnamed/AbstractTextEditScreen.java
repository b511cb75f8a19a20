/*
 * Renders one of two text templates as secondary text, choosing by whether WingState is active,
 * and fills the label and text placeholders in the chosen template. initButtons creates both
 * templates and initPanels creates a boolean option; getSecondaryText needs initButtons to have
 * run first. A static click timestamp, shared by every instance, gates the output: text is
 * produced only while the timestamp is zero. handleClick, registered for Settings3 events in the
 * constructor, sets the timestamp back to zero once more than 2000 ms have passed and then calls
 * the onTextChanged hook.
 */
package unnamed;

import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;

public abstract class AbstractTextEditScreen extends AbstractSettingsScreen
{
    private ConfigOption undoButton;
    public ConfigOption copyButton;
    private ConfigOption doneButton;
    public static long lastClickTime;
    
    public AbstractTextEditScreen(final String name, final String label) {
        super(name, label);
        this.registerListener(Settings3.class, this::handleClick);
    }
    
    @Override
    public void initButtons() {
        // This is the template used while WingState is active, and it starts as the default text.
        this.doneButton = new ConfigOption(this, ConstantStrings.stringPool[865]).setValue(this.getDefaultText()).setCondition(WingState::isActive).setCondition(Priorities.defaultPriority);
        // When shouldShowIcon holds and the default is non-empty, the inactive template's default
        // is wrapped between two literal strings; otherwise it is the plain default.
        this.undoButton = new ConfigOption(this, ConstantStrings.stringPool[866]).setValue((this.shouldShowIcon() && !this.getDefaultText().isEmpty()) ? (LiteralStrings.strings[136] + this.getDefaultText() + LiteralStrings.strings[826]) : this.getDefaultText()).setCondition((BooleanSupplier)(() -> {
            if (!WingState.isActive()) {
                return true;
            }
            else {
                return false;
            }
        })).setCondition(Priorities.defaultPriority);
    }
    
    /**
     * This hook is empty by default, and handleClick calls it each time it resets the timestamp.
     */
    public void onTextChanged() {
    }
    
    @Override
    public final String getSecondaryText() {
        // The method returns null while a click timestamp is set, or when the chosen template is
        // empty.
        if (this.lastClickTime == 0L) {
            if (WingState.isActive()) {
                if (!this.doneButton.getStringValue().isEmpty()) {
                    // replaceAll treats the placeholders as regex. The pattern and text are
                    // quoted, so a '$' or '\' in them is copied as is.
                    return this.doneButton.getStringValue().replaceAll(LangStrings.strings[359], Matcher.quoteReplacement(this.getSearchPattern())).replaceAll(LangStrings.strings[358], Matcher.quoteReplacement(this.getText()));
                }
            }
            else if (!this.undoButton.getStringValue().isEmpty()) {
                return this.undoButton.getStringValue().replaceAll(LangStrings.strings[359], Matcher.quoteReplacement(this.getSearchPattern())).replaceAll(LangStrings.strings[358], Matcher.quoteReplacement(this.getText()));
            }
        }
        return null;
    }
    
    @Override
    public void initPanels() {
        super.initPanels();
        this.copyButton = new ConfigOption(this, ConstantStrings.stringPool[864]).setValue(Boolean.FALSE).setCondition(Priorities.rangeDefault);
    }
    
    public void handleClick(final Settings3 event) {
        // For example, a stored 1000 and a current 3500 differ by 2500, which is over 2000, so the
        // stamp resets. When it is already zero, the difference is the whole clock value, so every
        // event resets it again.
        if (System.currentTimeMillis() - this.lastClickTime > 2000L) {
            this.lastClickTime = 0L;
            this.onTextChanged();
        }
    }
    
    // the label that fills the label placeholder of the templates, as the widget's drawText fills it
    public String getSearchPattern() {
        return this.getLabel();
    }

    public String getDefaultText() {
        return LiteralStrings.strings[139];
    }
}
