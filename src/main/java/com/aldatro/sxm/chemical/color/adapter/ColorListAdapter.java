/*
 * Binds a list of ColorItem objects to rows of the color_list layout, showing each item's detail
 * text in the colorName view with one size and color for every row. getView reuses recycled rows
 * by keeping each row's TextView in a ColorViewHolder tag, so findViewById runs only when a row is
 * first inflated.
 */
package com.aldatro.sxm.chemical.color.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.color.model.ColorItem;

import java.util.List;

/**
 * 颜色列表适配器
 *
 */
public  final class ColorListAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	/**
	 * Raw list expected to hold ColorItem objects; getView casts each element it binds, so another
	 * type fails there.
	 */
	private List items;
	private int layoutRes;
	//英文描述的字体大小
	int textSize;
	//英文描述的字体颜色
	int textColor;
	/**
	 * Scratch references rewritten on each getView call; they hold only the last row bound and
	 * carry no state between calls.
	 */
	private TextView currentNameView= null;
	private ColorItem currentItem;
	
	/**
	 * 通过构造函数初始化数据，为列表布局
	 * @param context Context对象
	 * @param items 要加载的数据
	 */
	public ColorListAdapter(Context context,List items,int textSize,int textColor){
		this.items = items;
		layoutRes = R.layout.color_list;
		// Applied through TextView.setTextSize(float), so the number is taken as scaled pixels.
		this.textSize=textSize;
		this.textColor=textColor;
		inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order and are not tied to colorId.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = inflater.inflate(layoutRes, null);
			ColorViewHolder holder = new ColorViewHolder();
			currentNameView = ((TextView) convertView.findViewById(R.id.colorName));
			holder.nameView =currentNameView;
			convertView.setTag(holder);
		}else{
			currentNameView = ((ColorViewHolder)convertView.getTag()).nameView;
		}
		currentNameView.setTextSize(textSize);
		currentNameView.setTextColor(textColor);
		currentItem = (ColorItem)items.get(position);
		currentNameView.setText(currentItem.getDetail());
		return convertView;
	}
	
	
	
	
}
