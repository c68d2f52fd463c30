/*
 * Binds a List of Trivial objects to rows of the trivial_list layout and shows each item's detail
 * text in one TextView. The size and colour passed to the constructor are applied to every row as
 * it is bound. Recycled rows reuse the TextView cached in a ViewHolder tag.
 */
package com.aldatro.sxm.chemical.trivial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.trivial.model.Trivial;

import java.util.List;

public final class TrivialListAdapter extends BaseAdapter {
	//创建条目列表适配器。
	public TrivialListAdapter(Context context, List items, int fontSize, int fontColor) {
		super();
		this.items = items;
		//每个列表项的布局。
		this.layoutId = R.layout.trivial_list;
		//列表项的字号。
		this.textSize = fontSize;
		//列表项的字体颜色。
		this.textColor = fontColor;
		// The inflater is taken once from the given Context and reused for every new row.
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	//列表数据源。
	private List items;
	//列表项布局资源。
	private int layoutId;
	//字号。
	int textSize;
	//字体颜色。
	int textColor;
	//布局填充器。
	private LayoutInflater inflater;
	//当前绑定的条目。
	private Trivial currentItem;
	//显示条目描述的文本视图。
	private TextView nameView = null;
	//返回条目数。
	@Override
	public final int getCount() {return this.items.size();}
	//返回指定位置的条目。
	@Override
	public final Object getItem(int position) {return this.items.get(position);}
	//以位置作为标识符。
	@Override
	public final long getItemId(int itemId) {return itemId;}
	//填充列表项视图。
	@Override
	public final View getView(int id, View view, ViewGroup parent) {
		//首次创建列表项视图，否则复用已有的视图。
		if (view == null) {
			view = this.inflater.inflate(this.layoutId, null);
			final ViewHolder gridHolder = new ViewHolder();
			// nameView and currentItem hold only the last row bound.
			nameView = (TextView) view.findViewById(R.id.trivialName);
			gridHolder.nameView = nameView;
			//保存视图持有者。
			view.setTag(gridHolder);
		} else {
			// A recycled row already carries its ViewHolder, so findViewById is not repeated.
			final ViewHolder gridHolder = (ViewHolder) view.getTag();
			nameView = gridHolder.nameView;
		}
		//设置字号和颜色。
		nameView.setTextSize(this.textSize);
		// The int passed to setTextSize above is read as scaled sp units, so 14 means 14sp.
		nameView.setTextColor(this.textColor);
		// The raw List is cast per row, so an element that is not a Trivial throws
		// ClassCastException here.
		currentItem = (Trivial) this.items.get(id);
		nameView.setText(currentItem.getDetail());
		return view;
	}
}
