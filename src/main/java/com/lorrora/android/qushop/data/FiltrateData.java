/*
 * Holds the category list, the flat filter list and the current category; all fields are public.
 */
package com.lorrora.android.qushop.data;

import java.util.ArrayList;

public class FiltrateData {
    public ArrayList<FiltrateCategory> categories;
    public ArrayList<FiltrateItem> filters;
    public FiltrateCategory selectedCategory;
}
