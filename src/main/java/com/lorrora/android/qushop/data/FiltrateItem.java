/*
 * One selectable filter with an id and a name, tied at construction to the FiltrateResponse passed
 * in.
 */
package com.lorrora.android.qushop.data;

import java.io.Serializable;

public class FiltrateItem implements Serializable {
    public String id;
    public String name;
    final FiltrateResponse parent;

    public FiltrateItem(FiltrateResponse parent) {
        this.parent = parent;
    }

    @Override
    public String toString() {
        // Prints only id and name. The parent reference is left out.
        return "FiltrateItem{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            '}';
    }
}
