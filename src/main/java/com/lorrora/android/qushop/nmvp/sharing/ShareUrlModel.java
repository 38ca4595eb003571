package com.lorrora.android.qushop.nmvp.sharing;

import android.net.Uri;
import android.text.TextUtils;

import com.lorrora.android.qushop.mvp.model.ShareInfo;

import java.util.Objects;

public class ShareUrlModel implements ShareModel {
    String url;

    ShareInfo info;

    @Override
    public ShareInfo getShareInfo() {
        return info;
    }

    @Override
    public void loadShareInfo(String url, ShareCallback callback) {
        // url is stored even when it is empty or parsing fails.
        this.url = url;
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                // getQueryParameter has decoded the values already. A missing query parameter gives
                // null here, which makes requireNonNull throw with its name. The catch below then
                // leaves info with its earlier value.
                String title = Objects.requireNonNull(uri.getQueryParameter("title"), "title is null");
                String desc = Objects.requireNonNull(uri.getQueryParameter("description"), "description is null");
                String webUrl = Objects.requireNonNull(uri.getQueryParameter("webpageurl"), "webpageurl is null");
                String imageUrl = Objects.requireNonNull(uri.getQueryParameter("imgurl"), "imgurl is null");
                info = new ShareInfo(title, desc, webUrl, imageUrl);
                callback.onShareInfo(info);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onShareError(e);
            }
        } else {
            callback.onShareError(new Exception("url is null or empty!!"));
        }
    }
}
