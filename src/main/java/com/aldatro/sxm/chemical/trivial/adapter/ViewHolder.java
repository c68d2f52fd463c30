package com.aldatro.sxm.chemical.trivial.adapter;

import android.widget.TextView;

//列表项的视图持有者。
final class ViewHolder {
	//显示条目描述的文本视图。
	public TextView nameView;
}
