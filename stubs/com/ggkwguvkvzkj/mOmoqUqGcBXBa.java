// Stand-in for the protector's native loader: it registers nothing.
package com.ggkwguvkvzkj;

public class mOmoqUqGcBXBa {
    public static void classesab0(int index) {
    }
}
