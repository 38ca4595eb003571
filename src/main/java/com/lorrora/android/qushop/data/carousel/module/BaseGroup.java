/*
 * An empty base class with no members, extended by GroupOneModule and GroupTwoModule.
 */
package com.lorrora.android.qushop.data.carousel.module;

public class BaseGroup {
}
