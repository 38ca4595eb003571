/*
 * A RelativeLayout that hosts a list of fragments in its own container id and shows one at a time.
 * setPages adds every fragment in one transaction, and setCurrentPage or setPageWithTitle then
 * shows the chosen index and hides the others. Both need the context to be a FragmentActivity;
 * otherwise the fragment steps are skipped, though the list and index are still stored.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * 用于管理多个Fragment
 *
 */
public class BasePager extends RelativeLayout {

    private List<BaseFragment> pages;
    private int currentPage = 0;

    public BasePager(Context context) {
        super(context);
        init();
    }

    public BasePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BasePager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    /**
     * An index with no page, such as -1 or one past the end, leaves every fragment hidden.
     */
    private void showCurrentPage() {
        if (getContext() instanceof FragmentActivity) {
            if (pages != null && !pages.isEmpty()) {
                FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
                for (int i = 0; i < pages.size(); i++) {
                    if (i == currentPage) {
                        transaction.show(pages.get(i));
                    } else {
                        transaction.hide(pages.get(i));
                    }
                }
                transaction.commit();
            }
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        showCurrentPage();
    }

    public void setPageWithTitle(int pageIndex, String title) {
        BaseFragment page = getPage(pageIndex);
        if (page != null) {
            // An empty or null title only notifies the page that it was selected; any other title
            // is passed to onUpdate. The index changes only when the page exists.
            if (TextUtils.isEmpty(title)) {
                page.onPageSelected();
            } else {
                page.onUpdate(title);
            }
            currentPage = pageIndex;
            showCurrentPage();
        }
    }

    public void setPages(List<BaseFragment> pages) {
        this.pages = pages;
        if (getContext() instanceof FragmentActivity) {
            if (pages != null && !pages.isEmpty()) {
                FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
                for (int i = 0; i < pages.size(); i++) {
                    // The view's id serves as the container, so the view must have one. Nothing is
                    // hidden here, so all added pages stay visible until a page is chosen.
                    transaction.add(getId(), this.pages.get(i));
                }
                transaction.commit();
            }
        }
    }

    public BaseFragment getCurrentPageFragment() {
        return getPage(currentPage);
    }

    public BaseFragment getPage(int index) {
        if (pages != null && !pages.isEmpty()) {
            int count = pages.size();
            if (index >= 0 && index < count) {
                return pages.get(index);
            }
        }
        return null;
    }

    public int getPageCount() {
        return pages == null ? 0 : pages.size();
    }
}
