// Stand-in for the com.andoirdymad ad network's update record: the URL of a new version and its tips.
package com.andoirdymad.dev;

public final class AppU {
	private final String url;
	private final String updateTips;

	public AppU(String url, String updateTips) {
		this.url = url;
		this.updateTips = updateTips;
	}

	public String getUrl() {
		return url;
	}

	public String getUpdateTips() {
		return updateTips;
	}
}
