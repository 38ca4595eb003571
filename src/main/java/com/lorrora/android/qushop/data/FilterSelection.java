/*
 * Serializable choice made in one filter: its id, which defaults to "-1", and its position.
 */
package com.lorrora.android.qushop.data;

import java.io.Serializable;

public class FilterSelection implements Serializable {
    public String id = "-1";
    public int index;
}
