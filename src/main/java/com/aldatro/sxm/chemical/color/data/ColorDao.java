/*
 * Reads and writes the color table through ColorDbHelper, storing each detail string with every
 * character XORed with 1988 and applying the same XOR when reading back, which restores the text
 * because XOR with one value undoes itself. Every public method opens its own database handle and
 * closes it before returning, so calls need no setup order. save picks insert or update from the
 * item's id, using existsById to see whether that colorId is already present. Queries return raw
 * lists of ColorItem with decoded details.
 */
package com.aldatro.sxm.chemical.color.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.aldatro.sxm.chemical.color.model.ColorItem;
import com.aldatro.sxm.chemical.global.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜色英文列表Dao类
 * 
 */
public final class ColorDao {
	private ColorDbHelper dbHelper;
	private SQLiteDatabase readableDb;
	private SQLiteDatabase writableDb;

	public ColorDao(Context context) {
		dbHelper = new ColorDbHelper(context);
	}
	
	/**
	 * Scans every colorId in the table and returns true on the first match, false when none
	 * matches or the table is empty; save calls it only with a non-null, non-zero id, which the
	 * comparison unboxes.
	 */
	private boolean existsById(Integer id){
		readableDb = dbHelper.getReadableDatabase();
		Cursor colorCursor = readableDb.rawQuery("select colorId from color", null);
		while(colorCursor.moveToNext()) {
			int colorId = colorCursor.getInt(colorCursor.getColumnIndex("colorId"));
			if(id == colorId){
				LogUtil.log("chemicallog", "ColorService-->数据库中已存在id="+id);
				colorCursor.close();
				return true;
			}
		}
		// The helper's database is the one save writes to next; save closes it.
		colorCursor.close();
		return false;
	}

	/**
	 * 查询颜色信息总数
	 * @return 颜色信息总数
	 */
	public long countAll() {
		readableDb = dbHelper.getReadableDatabase();
		Cursor colorCursor = readableDb.rawQuery(
				"select count(*) from color", null);
		// count(*) always yields exactly one row, so moveToFirst lands on it even when the table
		// is empty.
		colorCursor.moveToFirst();
		long count = colorCursor.getLong(0);
		colorCursor.close();
		readableDb.close();
		return count;
	}

	/**
	 * 按页查询颜色信息
	 * @param page 页码，从1开始
	 * @param pageSize 每页的条数
	 * @return 颜色信息列表
	 */
	public List findPage(int page, int pageSize) {
		// page is 1-based; page 3 of size 20 gives offset
		// 40, limit 20.
		readableDb = dbHelper.getReadableDatabase();
		Cursor colorCursor = readableDb.rawQuery(
						"select * from color order by colorId asc limit ?,?",
						new String[] {
								String.valueOf((page - 1) * pageSize),
								String.valueOf(pageSize) });
		List items = new ArrayList();
		while (colorCursor.moveToNext()) {
			int colorId = colorCursor.getInt(colorCursor
					.getColumnIndex("colorId"));
			// Stored characters are XORed with 1988 again to give back the text save was given;
			// rows come out sorted by colorId.
			char detail[] = colorCursor.getString(
					colorCursor.getColumnIndex("detail")).toCharArray();
			String result = "";
			for (int i = 0; i < detail.length; i++) {
				detail[i] ^= 1988;
				result += detail[i];
			}
			items.add(new ColorItem(colorId, result));
		}
		colorCursor.close();
		readableDb.close();
		return items;
	}
	/**
	 * 按颜色描述查询
	 * @param detailSearch 包含所要查询的颜色名称的字符串列表
	 * @return 所要查询的颜色信息列表
	 */
	public List findByDetails(List detailSearch){
		readableDb = dbHelper.getReadableDatabase();
		String sql = "select * from color where ";
		List<String> args = new ArrayList<String>();
		// An empty list leaves the query unfiltered, so every row is returned; the loop below then
		// adds no terms.
		if(detailSearch.size()==0||detailSearch==null){
			sql = "select * from color";
		}
		// Each term becomes a "detail like ?" condition bound as %term% and joined with and, so a
		// row's stored detail must contain every term; e.g. ["red","dark"] gives "detail like ?
		// and detail like ?" with args "%red%" and "%dark%".
		if(detailSearch.size()==1){
			sql += "detail like ?";
			args.add("%"+(String)detailSearch.get(0)+"%");
		}else{
			for(int i=0;i<detailSearch.size();i++){
				if(i==0)
					sql += " detail like ?";
				else
					sql += " and detail like ?";
				args.add("%"+(String)detailSearch.get(i)+"%");
			}
		}
		LogUtil.log("chemicallog", "ColorService-->findByDetails:"+sql);
		Cursor colorCursor = readableDb.rawQuery(sql,args.toArray(new String[args.size()]));
		List items = new ArrayList();
		while (colorCursor.moveToNext()) {
			int colorId = colorCursor.getInt(colorCursor.getColumnIndex("colorId"));
			char detail[] = colorCursor.getString(colorCursor.getColumnIndex("detail")).toCharArray();
			String result = "";
			for(int i=0;i<detail.length;i++){
				detail[i] ^= 1988;
				result += detail[i];
			}
			items.add(new ColorItem(colorId, result));
		}
		colorCursor.close();
		readableDb.close();
		return items;
	}

	/**
	 * 保存颜色信息
	 * @param item 颜色信息对象
	 */
	public void save(ColorItem item) {
		writableDb = dbHelper.getWritableDatabase();
		// Encodes the detail before storage; findPage and findByDetails reverse it with the same
		// XOR.
		char detail[]=item.getDetail().toCharArray();
		String result = "";
		for(int i=0;i<detail.length;i++){
			detail[i] ^= 1988;
			result += detail[i];
		}
		// A null or 0 id marks a new row, so colorId is left to the table's autoincrement.
		if(item.getId()==null || item.getId()==0){
			writableDb.execSQL("insert into color (detail) values (?)",
					new Object[] { result });
		}else{
			// A given id updates the existing row, or if absent is inserted with that exact
			// colorId; the values follow the column order colorId, detail.
			if(existsById(item.getId())){
				writableDb.execSQL("update color set detail=? where colorId=?",
						new Object[] { result, item.getId() });
			}else{
			writableDb.execSQL("insert into color values (?,?)",
					new Object[] { item.getId(), result });
			}
		}
		writableDb.close();
	}

	/**
	 * 按id删除数据库中颜色信息表中的数据
	 */
	public void deleteById(Integer id) {
		// Deleting an id that has no row changes nothing.
		writableDb = dbHelper.getWritableDatabase();
		writableDb.execSQL("delete from color where colorId=?",
				new Object[] { id });
		writableDb.close();
	}
}
