/*
 * One class serves four module types. The caller passes the type number, which sets the gravity
 * and is returned by getViewType. bindData picks the text and link by the module's class, and
 * onClick opens whatever link the last bind left.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.module.ActionLinkModule;
import com.lorrora.android.qushop.data.carousel.module.GroupTitleModule;
import com.lorrora.android.qushop.data.carousel.module.LinkModule;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.HomepageItem;

/**
 * One line of text for the home page modules that hold just a text or a link: ActionLinkModule
 * (5), GroupTitleModule (12), LinkModule (27) and EmptyModule (28, the end of the list). A tap
 * opens the module's link, if it has one.
 */
public class ModuleTextView extends TextView implements View.OnClickListener, HomepageItem {
    /**
     * This is the type number given by the caller. It is only used for gravity and getViewType.
     */
    private final int viewType;
    private String url;

    public ModuleTextView(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(0xFF363636);
        setBackgroundColor(0xFFFFFFFF);
        // Group titles (12) are left-aligned and vertically centred. Every other type is centred
        // both ways.
        setGravity(viewType == 12 ? Gravity.LEFT | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        setOnClickListener(this);
    }

    @Override
    public void bindData(ViewModule module) {
        // The url is cleared first so that a group title or end marker bound after a link module
        // does not keep the old link.
        url = null;
        if (module instanceof ActionLinkModule) {
            setText(((ActionLinkModule) module).getLinkName());
            url = ((ActionLinkModule) module).getLink();
        } else if (module instanceof LinkModule) {
            setText(((LinkModule) module).getName());
            url = ((LinkModule) module).getUrl();
        } else if (module instanceof GroupTitleModule) {
            setText(((GroupTitleModule) module).getGroupName());
        } else {
            // Any module that is not one of the three classes, such as EmptyModule, gets the
            // end-of-list text and no link.
            setText("没有更多了");
        }
    }

    @Override
    public void onClick(View v) {
        // When the last bind left no link, a tap does nothing.
        if (!TextUtils.isEmpty(url)) {
            UrlRouter.open(getContext(), url);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
