package com.lorrora.android.qushop.nmvp.sharing;

import android.net.Uri;
import android.text.TextUtils;

import com.lorrora.android.qushop.mvp.model.ShareInfo;

import java.net.URLDecoder;

public class ShareUrlPresenter implements SharePresenter {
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
                // A missing query parameter gives null here, which makes decode throw. The catch
                // below then leaves info with its earlier value.
                String title = URLDecoder.decode(uri.getQueryParameter("title"));
                String desc = URLDecoder.decode(uri.getQueryParameter("description"));
                String webUrl = URLDecoder.decode(uri.getQueryParameter("webpageurl"));
                String imageUrl = URLDecoder.decode(uri.getQueryParameter("imgurl"));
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
