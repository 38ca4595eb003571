/*
 * Shared parent of several response types; its code field starts at -1 unless something assigns
 * it.
 */
package com.lorrora.android.qushop.data;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    protected int code = -1;
}
