/*
 * Declares private constants: a percent sign, small counts, 0, and two runs of codes from 1000 to
 * 1004 and from 2000 to 2004. It also has per-instance fields for a widget, text, a code, a
 * counter, an index and a string buffer.
 */
package unnamed;

public class StatusCodes {

    private static char PERCENT = '%';
    private static int ONE = 1;
    private static int THREE = 3;
    private static int FOUR = 4;
    private static int FIVE = 5;
    private static int CODE_0 = 0;
    private static int CODE_1000 = 1000;
    private static int CODE_1001 = 1001;
    private static int CODE_1002 = 1002;
    private static int FIRST_CODE = 1003;
    private static int CODE_1004 = 1004;

    private static int CODE_2000 = 2000;
    private static int SECOND_CODE = 2001;
    private static int CODE_2002 = 2002;
    private static int CODE_2003 = 2003;
    private static int CODE_2004 = 2004;

    private static Class classRef;

    private Widget overlay;
    private String chars;
    private int code;
    private int counter;
    private int index;
    private StringBuffer buffer;
}
