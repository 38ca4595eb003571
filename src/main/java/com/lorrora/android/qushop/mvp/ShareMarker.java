/*
 * Declares no members, so it can act only as a type marker.
 */
package com.lorrora.android.qushop.mvp;

public interface ShareMarker {
}
