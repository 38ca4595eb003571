/*
 * Ad base type that adds nothing to UrlRouter.
 */
package com.lorrora.android.qushop.data.carousel;

import com.lorrora.android.qushop.data.UrlRouter;

public abstract class AbstractAd extends UrlRouter {
}
