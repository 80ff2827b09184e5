// Stands in for log4j's LogLog under its shrunk name: a is its internal-debugging switch, applied
// by the next j_2.a().
package org.apache.log4j.helpers;

public class e_2 extends LogLog {
    public static boolean a;
}
