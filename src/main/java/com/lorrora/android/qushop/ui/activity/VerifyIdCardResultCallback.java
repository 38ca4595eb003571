/*
 * Handles the verification reply parsed as a Product, whose fields carry the result here. The
 * progress dialog is always dismissed. A nonzero quantity with a name then shows that name as a
 * toast, and a zero quantity opens brandName as a route and finishes.
 */
package com.lorrora.android.qushop.ui.activity;

import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.data.carousel.Product;
import com.lorrora.android.qushop.ui.view.ToastUtils;

import dev.journey.base.util.DialogUtils;
import dev.journey.base.http.ApiCallback;

class VerifyIdCardResultCallback extends ApiCallback<Product> {

    final VerifyIdCardResultActivity activity;

    VerifyIdCardResultCallback(VerifyIdCardResultActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleResult(Product record) {
        DialogUtils.dismiss(activity, activity.progressDialog);
        if (record.getQuantity() != 0 && record.getName() != null) {
            ToastUtils.showToast(activity, record.getName());
        } else if (record.getQuantity() == 0) {
            UrlRouter.open(activity,record.getBrandName());
            activity.finish();
        }
    }

    @Override
    public void handleError(Throwable error) {
        DialogUtils.dismiss(activity, activity.progressDialog);
        ToastUtils.showToast(activity, error.getMessage());
    }

}
