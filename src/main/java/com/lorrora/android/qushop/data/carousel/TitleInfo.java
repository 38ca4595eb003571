/*
 * Package-private holder of the text that TitledItem.getTitle returns.
 */
package com.lorrora.android.qushop.data.carousel;

class TitleInfo {
    String text;
}
