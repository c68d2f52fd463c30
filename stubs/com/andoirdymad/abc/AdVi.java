// Stand-in for the com.andoirdymad ad network's banner view: a blank view that never loads an ad,
// so its listener is never called.
package com.andoirdymad.abc;

import android.content.Context;
import android.view.View;

public class AdVi extends View {
	private AdViLinstener adListener;

	public AdVi(Context context, AdSi size) {
		super(context);
	}

	public void setAdListener(AdViLinstener listener) {
		this.adListener = listener;
	}
}
