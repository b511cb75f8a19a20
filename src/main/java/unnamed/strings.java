package unnamed;

/**
 * A string pool that the code reads by index but that the first commit does not hold. Its real
 * entries are unknown, so each one is a neutral placeholder made of the pool's name and index.
 */
public final class strings {
    public static String[] strings = new String[]{
            "strings#0", "strings#1", "strings#2", "strings#3", "strings#4",
            "strings#5", "strings#6", "strings#7", "strings#8", "strings#9",
            "strings#10", "strings#11", "strings#12", "strings#13", "strings#14",
            "strings#15", "strings#16", "strings#17", "strings#18", "strings#19",
            "strings#20", "strings#21", "strings#22", "strings#23", "strings#24",
            "strings#25", "strings#26", "strings#27", "strings#28", "strings#29",
            "strings#30", "strings#31", "strings#32", "strings#33", "strings#34",
            "strings#35", "strings#36", "strings#37", "strings#38", "strings#39",
            "strings#40", "strings#41", "strings#42", "strings#43", "strings#44",
            "strings#45", "strings#46", "strings#47", "strings#48", "strings#49",
            "strings#50", "strings#51", "strings#52", "strings#53", "strings#54",
            "strings#55", "strings#56", "strings#57", "strings#58", "strings#59",
            "strings#60", "strings#61", "strings#62", "strings#63", "strings#64",
            "strings#65", "strings#66", "strings#67", "strings#68", "strings#69",
            "strings#70", "strings#71", "strings#72", "strings#73", "strings#74",
            "strings#75", "strings#76", "strings#77", "strings#78", "strings#79",
            "strings#80", "strings#81", "strings#82", "strings#83", "strings#84",
            "strings#85", "strings#86", "strings#87", "strings#88", "strings#89",
            "strings#90", "strings#91", "strings#92", "strings#93", "strings#94",
            "strings#95", "strings#96", "strings#97", "strings#98", "strings#99",
            "strings#100", "strings#101", "strings#102", "strings#103", "strings#104",
            "strings#105", "strings#106", "strings#107", "strings#108", "strings#109",
            "strings#110", "strings#111", "strings#112", "strings#113", "strings#114",
            "strings#115", "strings#116", "strings#117", "strings#118", "strings#119",
            "strings#120", "strings#121", "strings#122", "strings#123", "strings#124",
            "strings#125", "strings#126", "strings#127", "strings#128", "strings#129",
            "strings#130", "strings#131", "strings#132", "strings#133", "strings#134",
            "strings#135", "strings#136", "strings#137", "strings#138", "strings#139",
            "strings#140", "strings#141", "strings#142", "strings#143", "strings#144",
            "strings#145", "strings#146", "strings#147", "strings#148", "strings#149",
            "strings#150"
    };
}
