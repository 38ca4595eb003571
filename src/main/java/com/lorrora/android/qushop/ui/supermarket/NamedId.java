/*
 * Pairs a long id with a name, given directly or parsed from an "id:name" string.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.text.TextUtils;

import java.net.URLDecoder;

/**
 * 带ID的标签
 */
public class NamedId {

	private long id;

	private String name;
	
	public NamedId(String tag) {
		if (!TextUtils.isEmpty(tag) && tag.contains(":")) {
			// For "12:a%20b" the id is 12 and the name is "a b"; from "1:x:y" only "x" is kept; a
			// non-numeric id becomes 0; input without a colon leaves id 0 and name null.
			String[] split = tag.split(":", -1);
			try {
				this.id = Long.parseLong(split[0]);
			} catch (Exception e) {
				this.id = 0;
			}
			this.name = URLDecoder.decode(split[1]);
		}
	}
	
	public NamedId(String name, long id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}
	
	public long getId() {
		return id;
	}
}
