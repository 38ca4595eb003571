/*
 * Serializable pair of int bounds, both 0 unless assigned; SearchParam holds one as its range.
 */
package com.lorrora.android.qushop.data;

import java.io.Serializable;

public class IntRange implements Serializable {
    public int min;
    public int max;
}
