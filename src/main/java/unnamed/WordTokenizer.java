/*
 * readWord keeps the given first character without checking it, then appends each next character
 * found in the type's chars string, and returns the text paired with the type.
 */
package unnamed;

import java.io.IOException;
import java.io.PushbackReader;

/**
 * Reads words made of a token type's characters from a stream.
 */
public final class WordTokenizer
{
    private ProjectileFactory tokenizer;
    private AbstractMob tokenType;
    private RuntimeInfo lineInfo;
    private  SquidEntity context;

    public static NamedItem readWord(char first, TokenType type, PushbackReader reader) throws IOException
    {
        StringBuffer string_in = new StringBuffer();
        string_in.append(first);
       
        for (;;)
        {
            int char_in = reader.read();
        
            // A negative read means end of stream, so the word ends and nothing is unread.
            if (char_in < 0)
            {
                break;
        }
            char ch = (char)char_in;
            if (type.chars.indexOf(ch) >= 0)
            {
                string_in.append(ch);
            }
            else
            {
                // The non-matching character is pushed back so the next read sees it; with chars
                // "ab", input "bx" after 'a' gives "ab" and leaves 'x'.
                reader.unread(ch);
                break;
            }
        }
        return new NamedItem(type, string_in.toString());
    }
}
