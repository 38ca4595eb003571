package com.lorrora.android.qushop.mvp.urlparse;

import android.net.Uri;
import android.text.TextUtils;

import com.lorrora.android.qushop.mvp.UrlParseView;
import com.lorrora.android.qushop.mvp.UrlParser;
import com.lorrora.android.qushop.mvp.model.ShareInfo;

import java.net.URLDecoder;

public class UrlParsePresenter implements UrlParser {
    UrlParseView view;

    public UrlParsePresenter(UrlParseView view) {
        this.view = view;
        // Registers itself with the view during construction, so the view has its parser before
        // the constructor returns.
        view.onResult(this);
    }

    @Override
    public void parse(String data) {
        // Null or empty input never reaches Uri.parse; it goes straight to onError.
        if (!TextUtils.isEmpty(data)) {
            try {
                Uri uri = Uri.parse(data);
                // A missing parameter gives null, and URLDecoder.decode throws on null, so the
                // catch reports it through onError and onSuccess is skipped.
                String title = URLDecoder.decode(uri.getQueryParameter("title"));
                String desc = URLDecoder.decode(uri.getQueryParameter("description"));
                String webpageUrl = URLDecoder.decode(uri.getQueryParameter("webpageurl"));
                String imgUrl = URLDecoder.decode(uri.getQueryParameter("imgurl"));

                view.onSuccess(new ShareInfo(title, desc, webpageUrl, imgUrl));

            } catch (Exception e) {
                e.printStackTrace();
                view.onError(e);
            }
        } else {
            view.onError(new Exception("url is null or empty!!"));
        }
    }
}
