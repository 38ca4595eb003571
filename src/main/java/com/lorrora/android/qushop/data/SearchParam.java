package com.lorrora.android.qushop.data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * status -1 and mode "normal" are the defaults; range and filters start null.
 */
public class OrderInfo implements Serializable {
    public int status = -1;
    public String text;
    public String image;
    public int quantity;
    public String mode = "normal";
    public String link;
    public String name;
    public IntRange range;
    public HashMap<String, FilterSelection> filters;
}
