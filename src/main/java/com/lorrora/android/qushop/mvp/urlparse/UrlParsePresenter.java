/*
 * Turns a share link into a ShareInfo from its title, description, webpageurl and imgurl query
 * parameters and reports the outcome to the view. The constructor hands this presenter to the view
 * through onResult.
 */
package com.lorrora.android.qushop.mvp.urlparse;

import android.net.Uri;
import android.text.TextUtils;

import com.lorrora.android.qushop.mvp.UrlParseView;
import com.lorrora.android.qushop.mvp.UrlParser;
import com.lorrora.android.qushop.mvp.model.ShareInfo;

import java.util.Objects;

public class UrlParsePresenter implements UrlParser {
    UrlParseView view;

    public UrlParsePresenter(UrlParseView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void parse(String data) {
        // Null or empty input skips parsing and reports an error exception instead.
        if (!TextUtils.isEmpty(data)) {
            try {
                Uri uri = Uri.parse(data);
                // getQueryParameter has decoded the values already. A missing parameter gives null,
                // and requireNonNull throws with its name, so the catch reports it through onError
                // and onSuccess is skipped.
                String title = Objects.requireNonNull(uri.getQueryParameter("title"), "title is null");
                String desc = Objects.requireNonNull(uri.getQueryParameter("description"), "description is null");
                String webpageUrl = Objects.requireNonNull(uri.getQueryParameter("webpageurl"), "webpageurl is null");
                String imgUrl = Objects.requireNonNull(uri.getQueryParameter("imgurl"), "imgurl is null");

                view.onSuccess(new ShareInfo(title, desc, webpageUrl, imgUrl));

            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions thrown inside view.onSuccess are also caught here and come back
                // through onError.
                view.onError(e);
            }
        } else {
            view.onError(new Exception("url is null or empty!!"));
        }
    }
}
