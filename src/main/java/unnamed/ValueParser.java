package unnamed;

import java.util.Stack;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Parser for JSON-like value strings, including nested objects and arrays.
 */
public final class ValueParser {
    private static Logger logger = LogManager.getLogger();

    private RandomSeedGenerator owner;

    /**
     * Returns the text before the first colon, trimmed. In validator mode, a nested value or a
     * text without a colon gets the fixed name ColorTable[139] instead. Otherwise a missing colon
     * throws.
     */
    private static String extractName(String valueExpression, boolean validator) throws LoadException {
        if(validator) {
            valueExpression = valueExpression.trim();
            if(valueExpression.startsWith(LangStrings.strings[597]) || valueExpression.startsWith(LiteralStrings.strings[136])) {
                return LiteralStrings.strings[139];
            }
        }
        int fieldNameEnd = valueExpression.indexOf(58); // :
        if(fieldNameEnd < 0) {
            if(!validator) {
                throw new LoadException(StringTable9.strings[102] + valueExpression);
            } else {
                return LiteralStrings.strings[139];
            }
        }
        return valueExpression.substring(0, fieldNameEnd).trim();
    }

    /**
     * Counts the top-level items and throws unless quotes, braces and brackets balance. Example:
     * "{a}[b]" gives 2, "x:1" gives 1 and an empty text gives 0.
     */
    private static int countTopLevelItems(String input) throws LoadException {
        // quotation starts a string value, whose braces must be ignored
        boolean activeQuotation = false;
        // braces and brackets "stack up": an opening one is pushed, a closing
        // one must match the top of the stack. An opening one on an empty
        // stack starts a top-level item.
        Stack<Character> bracketStack = new Stack<Character>();
        // number of top-level items started by a brace or bracket
        int valueStartChar = 0;
        for(int currentPos = 0; currentPos < input.length(); currentPos++) {
            char currentChar = input.charAt(currentPos);
            if(currentChar == '"') {
                if(currentPos > 0 && input.charAt(currentPos - 1) == '\\') {
                    if(!activeQuotation) {
                        // an escaped quote outside of a quotation is an error
                        throw new LoadException(StringTable9.strings[93] + input);
                    }
                    // escaped quote inside a quotation is ignored
                    continue;
                }
                // quotations can be started, or stopped
                activeQuotation = !activeQuotation;
                continue;
            }
            if(activeQuotation) {
                // if we are inside a string value quotation, skip evaluating the braces.
                continue;
            }
            if(currentChar == '{' || currentChar == '[') {
                if(bracketStack.isEmpty()) {
                    // this is a top-level start.
                    valueStartChar++;
                }
                // and every case, push it on the stack.
                bracketStack.push(currentChar);
                continue;
            }
            if(currentChar == '}') {
                if(bracketStack.isEmpty() || bracketStack.pop() != '{') {
                    // closing brace without a matching opening one
                    throw new LoadException(StringTable9.strings[94] + input);
                }
                continue;
            }
            if(currentChar == ']') {
                if(bracketStack.isEmpty() || bracketStack.pop() != '[') {
                    throw new LoadException(StringTable9.strings[95] + input);
                }
                continue;
            }
        }
        if(activeQuotation) {
            // we finished in the middle of an unclosed quotation.
            throw new LoadException(StringTable9.strings[96] + input);
        }
        if(!bracketStack.isEmpty()) {  // there is an opening bracket without a closing one.
            throw new LoadException(StringTable9.strings[97] + input);
        }
        if(valueStartChar == 0 && !input.isEmpty()) {  // a plain value without braces counts as one item.
            return 1;
        }
        return valueStartChar;
    }

    /**
     * Entry point to ValueParser. Parses the input as a single top-level value.
     *
     * @param input
     *                the text to parse
     * @return an object representation for use by the loading system.
     * @throws LoadException
     *                if the input is not exactly one well-formed item
     */
    public static Tag parse(String input) throws LoadException {
        String trimmedInput = input.trim();
        // handle special case of top level
        if(countTopLevelItems(trimmedInput) != 1) {
            // Empty or whitespace-only input counts 0 items and fails here, as does text with two
            // top-level groups.
            throw new LoadException(StringTable9.strings[91]);
        }
        Described model;
        if(trimmedInput.startsWith(LangStrings.strings[597])) {
            // there is no name to extract
            model = buildValue(StringTable9.strings[92], trimmedInput);
        } else {
            // Otherwise the text must be key:value, since both extract calls throw on a missing
            // colon.
            String name = extractName(trimmedInput, false);
            String value = extractValue(trimmedInput, false);
            model = buildValue(name, value);
        }
        return model.getIcon();
    }

    /**
     * Extracts the input text of the first item from the given text. The item
     * ends at the first comma outside of quotations and braces, at the closing
     * quote of a value that starts quoted once other non-whitespace follows,
     * or at the end of the text.
     *
     * @param input
     *                The current state of the whole expression
     * @param ignoreNesting
     *                Whether items without a key are allowed.
     * @return the section of the input that constitutes the first item
     * @throws LoadException
     *                on a missing key or unbalanced quotes and braces
     */
    private static String firstItemText(String input, boolean ignoreNesting) throws LoadException {
        // The colon search stops at the first nested opening, so a colon inside a nested value is
        // never taken as the key separator.
        int colonIndex = indexOfUnquoted(input, ':');
        if(colonIndex < 0 && !ignoreNesting) {
            // a key-value item needs a colon
            throw new LoadException(StringTable9.strings[102] + input);
        }
        int commaIndex = indexOfUnquoted(input, ',');
        // A colon is always present here when ignoreNesting is false, because a missing one has
        // already thrown above.
        if(commaIndex >= 0 && commaIndex < colonIndex && !ignoreNesting) {
            // a comma before the colon means the key is missing
            throw new LoadException(StringTable9.strings[103] + input);
        }
        // Keyless mode keeps the colon only when a top-level comma follows it. Example: "a:1" has
        // no comma, so the scan starts at index 0 and still yields "a:1".
        if(ignoreNesting && (colonIndex < 0 || colonIndex > commaIndex)) {
            // scan from the start of the text
            colonIndex = -1;
        }
        Stack<Character> braceStack = new Stack<Character>();
        boolean activeQuotation = false;
        boolean firstIsDoubleQuoted = false;
        boolean firstNonWhitespaceFound = false;
        int possibleEndOfDoubleQuote = 0;
        // Starting after the colon keeps the key out of the quote and brace tracking. A colonIndex
        // of -1 makes this 0.
        int currentPos = colonIndex + 1;
        // start right after the colon
        for(; currentPos < input.length(); currentPos++) {
            char currentChar = input.charAt(currentPos);
            if(currentChar == '"') {
                if(currentPos > 0 && input.charAt(currentPos - 1) == '\\') {
                    if(!activeQuotation) {
                        // an escaped quote outside of a quotation is an error
                        throw new LoadException(StringTable9.strings[93] + input);
                    }
                } else {
                    // quotations can be started, or stopped
                    activeQuotation = !activeQuotation;
                    // remember whether the value starts with a quotation
                    if(activeQuotation && !firstNonWhitespaceFound) {
                        // This runs before firstNonWhitespaceFound is set for the same character,
                        // so only an opening quote that is the first non-whitespace character
                        // counts.
                        firstIsDoubleQuoted = true;
                    }
                    // position of the last closing quote
                    if(!activeQuotation) {
                        // Recorded so the check below can tell the closing quote itself from a
                        // later character.
                        possibleEndOfDoubleQuote = currentPos;
                    }
                }
            } else if(!activeQuotation) {
                if(currentChar == '{' || currentChar == '[') {
                    braceStack.push(currentChar);
                } else if(currentChar == '}') {
                    // closing brace without a matching opening one
                    if(braceStack.isEmpty() || braceStack.pop() != '{') {
                        throw new LoadException(StringTable9.strings[94] + input);
                    }
                } else if(currentChar == ']') {
                    if(braceStack.isEmpty() || braceStack.pop() != '[') {
                        throw new LoadException(StringTable9.strings[95] + input);
                    }
                } else if(currentChar == ',' && braceStack.isEmpty()) {
                    // we found the first top-level comma
                    return input.substring(0, currentPos);
                }
            }
            if(!Character.isWhitespace(currentChar)) {
                // A comma right after the quote has already returned above with the same cut.
                // Example: 'k:"ab" x' returns 'k:"ab"', and the caller then rejects the space as a
                // separator.
                if(!activeQuotation && firstIsDoubleQuoted && possibleEndOfDoubleQuote != currentPos) {
                    // a value that starts quoted ends at its closing quote
                    return input.substring(0, possibleEndOfDoubleQuote + 1);
                }
                firstNonWhitespaceFound = true;
            }
        }
        // no separator found, the whole text is the item.
        return input.substring(0, currentPos);
    }

    /**
     * Builds the model for the given text and assigns it the given name.
     * Differs between single values, arrays and composites.
     *
     * @param name
     *                the name of the new input
     * @param input
     *                the inputted json text
     * @return the finished build, whether single, array, or composite
     */
    private static Described buildValue(String name, String input) throws LoadException {
        // validates quotes and braces
        countTopLevelItems(input.trim());
        // build based on first character
        String trimmedInput = input.trim();
        // Every item of this form must have a key.
        if(trimmedInput.startsWith(LangStrings.strings[597])) {
            if(!trimmedInput.endsWith(LangStrings.strings[1002])) {
                throw new LoadException(StringTable9.strings[98] + trimmedInput);
            }
            // Drops one character at each end, which the checks above require to be the markers.
            String itemsList = trimmedInput.substring(1, trimmedInput.length() - 1);
            // building a list of key-value items
            ArrayNode array = new ArrayNode(name);
            // Every pass removes the item plus one separator character, so the loop ends once the
            // text is used up.
            while(itemsList.length() > 0) {
                // With keys required the item holds at least its key and colon, so it is never
                // empty here.
                String itemText = firstItemText(itemsList, false);
                if(itemText.length() > 0) {
                    String nextElementField = extractName(itemText, false);
                    String nextElementValue = extractValue(itemText, false);
                    Described nextElement = buildValue(nextElementField, nextElementValue);
                    array.children.add(nextElement);
                    // if this is the last item, always and automatically close at the end.
                    if(itemsList.length() < itemText.length() + 1) {
                        // The item reached the end of the remaining text. Example: remainder "a:1"
                        // and item "a:1" give 3 < 4.
                        break;
                    }
                    // Not the last item, anticipate a separator next, at index after.
                    char supposedComma = itemsList.charAt(itemText.length());
                    // Braces and brackets are also accepted as the single separator character and
                    // are skipped like a comma.
                    if(supposedComma == ',' || supposedComma == '{' || supposedComma == '}' || supposedComma == '['
                            || supposedComma == ']') {
                        // Example: "a:1,b:2" yields item "a:1", separator ',' at index 3 and
                        // remainder "b:2".
                        itemsList = itemsList.substring(itemText.length() + 1);
                    } else {
                        throw new LoadException(StringTable9.strings[99] + supposedComma + StringTable9.strings[100]
                                + itemsList.substring(itemText.length()));
                    }
                }
            }
            return array;
        } else if(trimmedInput.startsWith(LiteralStrings.strings[136])
                && !trimmedInput.matches(StringTable9.strings[101])) {
            if(!trimmedInput.endsWith(LiteralStrings.strings[826])) {
                throw new LoadException(StringTable9.strings[98] + trimmedInput);
            }
            String subItemsList = trimmedInput.substring(1, trimmedInput.length() - 1);
            CompositeNode complex = new CompositeNode(name);
            // building composite: items may or may not have a key
            while(subItemsList.length() > 0) {
                // Items here may lack a key. Such items get the fixed name from extractName.
                String itemText = firstItemText(subItemsList, true);
                if(itemText.length() > 0) {
                    String nextElementField = extractName(itemText, true);
                    String nextElementField1 = extractValue(itemText, true);
                    Described nextElement = buildValue(nextElementField, nextElementField1);
                    complex.children.add(nextElement);
                    // if this is the last item, always and automatically close at the end.
                    if(subItemsList.length() < itemText.length() + 1) {
                        break;
                    }
                    char supposedComma = subItemsList.charAt(itemText.length());
                    if(supposedComma == ',' || supposedComma == '{' || supposedComma == '}' || supposedComma == '['
                            || supposedComma == ']') {
                        subItemsList = subItemsList.substring(itemText.length() + 1);
                    } else {
                        throw new LoadException(StringTable9.strings[99] + supposedComma + StringTable9.strings[100]
                                + subItemsList.substring(itemText.length()));
                    }
                } else {
                    logger.debug(subItemsList);
                    subItemsList = subItemsList.substring(1);
                }
            }
            return complex;
        } else {
            // Any other text is a leaf value, kept whole under the given name.
            return new StringValueParser(name, trimmedInput);
        }
    }

    /**
     * Extracts the value part of a key-value expression, eg.
     * "red:12345" -> "12345"
     *
     * @param valueExpression
     *                a key-value expression
     * @param validator
     *                Whether items without a key are allowed and returned
     *                directly.
     * @return just the value with no extra spaces
     */
    private static String extractValue(String valueExpression, boolean validator) throws LoadException {
        // In validator mode a nested value has no key and is returned whole.
        if(validator) {
            valueExpression = valueExpression.trim();
            if(valueExpression.startsWith(LangStrings.strings[597])
                    || valueExpression.startsWith(LiteralStrings.strings[136])) {
                return valueExpression;
            }
        }
        int nameSeparator = 58; // :
        // Splits at the first colon. Example: "red:12:3" gives "12:3".
        int colonIndex = valueExpression.indexOf(nameSeparator);
        if(colonIndex < 0) {
            if(!validator) {
                throw new LoadException(StringTable9.strings[102] + valueExpression);
            } else {
                return valueExpression;
            }
        }
        // ignore whitespace
        return valueExpression.substring(colonIndex + 1).trim();
    }

    /**
     * Finds the index of the first instance of target in the input text that is
     * not nested inside an array or composite object. Skips quoted sections.
     *
     * @param input
     *                The text to search
     * @param target
     *                The character to find
     * @return The index of the first unquoted, top-level occurrence of target,
     *         or -1 if not found before arrays or composites.
     */
    private static int indexOfUnquoted(String input, char target) {
        // Example: for "a{b:c}" and ':' the brace comes first, so the result is -1.
        boolean inDoubleQuotes = false;
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if(c == '"') {
                if(i > 0 && input.charAt(i - 1) == '\\') {
                    continue; // Ignore escaped quotes
                }
                inDoubleQuotes = !inDoubleQuotes; // Enter or exit quote state
            } else if(!inDoubleQuotes) {
                // Only evaluate the target or nesting if we are not inside a string value
                if(c == target) {
                    return i;
                } else if(c == '{' || c == '[') {
                    // bail out if we hit a nested structure
                    return -1;
                }
            }
        }
        return -1;
    }
}
