package unnamed;

/**
 * A string pool that the code reads by index but that the first commit does not hold. Its real
 * entries are unknown, so each one is a neutral placeholder made of the pool's name and index.
 */
public final class strings2 {
    public static String[] strings = new String[]{
            "strings2#0", "strings2#1", "strings2#2", "strings2#3", "strings2#4",
            "strings2#5", "strings2#6", "strings2#7", "strings2#8", "strings2#9",
            "strings2#10", "strings2#11", "strings2#12", "strings2#13", "strings2#14",
            "strings2#15", "strings2#16", "strings2#17", "strings2#18", "strings2#19",
            "strings2#20", "strings2#21", "strings2#22", "strings2#23", "strings2#24",
            "strings2#25", "strings2#26", "strings2#27", "strings2#28", "strings2#29",
            "strings2#30", "strings2#31", "strings2#32", "strings2#33", "strings2#34",
            "strings2#35", "strings2#36", "strings2#37", "strings2#38", "strings2#39",
            "strings2#40", "strings2#41", "strings2#42", "strings2#43", "strings2#44",
            "strings2#45", "strings2#46", "strings2#47", "strings2#48", "strings2#49"
    };
}
