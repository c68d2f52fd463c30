package com.aldatro.sxm.chemical.trivial.adapter;

import android.widget.TextView;

//列表项的视图持有者。
final class ViewHolder {
	//创建实例。
	ViewHolder(TrivialListAdapter trivialListAdapter) {this.adapter = trivialListAdapter;}
	//所有者实例，附加在外部类。
	final TrivialListAdapter adapter;
	//显示条目描述的文本视图。
	public TextView nameView;
}
