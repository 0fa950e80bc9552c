/*
 * Integer ids for bindable variables and properties, passed to setVariable and
 * notifyPropertyChanged; _all is 0 and the rest are numbered alphabetically from 1.
 */
package com.prisatix.smallcollege;

public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int allNum = 2;
    public static final int baseTilte = 3;
    public static final int code = 4;
    public static final int codeSend = 5;
    public static final int isShowEdit = 6;
    public static final int model = 7;
    public static final int num = 8;
    public static final int passWd = 9;
    public static final int phone = 10;
    public static final int productName = 11;
    public static final int rePassWd = 12;
    public static final int select = 13;
    public static final int teacherName = 14;
    public static final int title = 15;
    public static final int verCode = 16;
    /**
     * The binding classes compare against the literal 17 rather than this constant, so renumbering
     * vm means changing those literals too.
     */
    public static final int vm = 17;
}
