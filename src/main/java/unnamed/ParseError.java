/*
 * An exception whose toString builds its message from a numeric kind. Kinds 0 and 1 put the detail
 * first and then the position, and each uses its own wording. Kind 2 gives the position and then
 * the detail. Any other kind reports only the position.
 */
package unnamed;

public final class ParseError extends Exception {
    
    private int kind;
    private int position;
    private Object detail;
    
    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        switch(this.kind) {
        case 0:
            sb.append(StringTable10.strings[559] + this.detail + StringTable10.strings[560] + this.position + LiteralStrings.strings[24]); break;
        case 1:
            sb.append(StringTable10.strings[561] + this.detail + StringTable10.strings[562] + this.position + LiteralStrings.strings[24]); break;
        case 2:
            sb.append(StringTable10.strings[563] + this.position + LangStrings.strings[386] + this.detail); break;
        default:
            sb.append(StringTable10.strings[564] + this.position + LiteralStrings.strings[24]); break;
        }
        return sb.toString();
    }
}
