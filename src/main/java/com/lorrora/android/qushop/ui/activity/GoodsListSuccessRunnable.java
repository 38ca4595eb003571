package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.data.FiltrateResponse;

import dev.journey.base.util.DialogUtils;

class GoodsListSuccessRunnable implements Runnable {
        final GoodsListCallback parent;
        final FiltrateResponse data;

        GoodsListSuccessRunnable(GoodsListCallback callback, FiltrateResponse response){
            this.parent=callback;
            this.data=response;
        }

        @Override
        public void run() {
            DialogUtils.dismiss(this.parent.activity, this.parent.activity.progressDialog);
            this.parent.activity.requestState = 0;
            this.parent.activity.showFilters(this.data);
            // The submenu is always rebuilt from the new data but shown only when the callback was
            // created with showMenu true.
            if(this.parent.showMenu) {
                this.parent.activity.filtrateMenu.show();
            }
        }

}
