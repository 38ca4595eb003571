package com.lorrora.android.qushop.data;

import android.content.Context;

import com.a.a.g_2;
import com.a.a.h_2;

public class CustomGlideModule  implements com.a.a.f.a_2 {
    @Override
    public void a(Context context, g_2 glide) {

    }

    /**
     * The g_2 overload is left empty; only the h_2 builder gets ALWAYS_ARGB_8888.
     */
    @Override
    public void a(Context context, h_2 builder) {
        builder.a(com.a.a.d.a_2.ALWAYS_ARGB_8888);
    }
}
