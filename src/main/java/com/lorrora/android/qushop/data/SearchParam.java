package com.lorrora.android.qushop.data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The goods list's search: type -1 and order "normal" are the defaults; range and filters start
 * null.
 */
public class SearchParam implements Serializable {
    public int type = -1;
    public String keyword;
    public String brand;
    public int page;
    public String order = "normal";
    public String categoryId;
    public String title;
    public IntRange range;
    public HashMap<String, FilterSelection> filters;
}
