/*
 * Reads and writes rows of the trivial table through TrivialDbHelper. Each detail is stored with
 * every char XORed by 1988, and the same XOR is applied on read, which restores the original
 * chars. Each public method takes a database from the helper, runs its SQL and closes that
 * database before returning. save calls existsById to choose between update and insert.
 */
package com.aldatro.sxm.chemical.trivial.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.aldatro.sxm.chemical.global.LogUtil;
import com.aldatro.sxm.chemical.trivial.model.Trivial;

import java.util.ArrayList;
import java.util.List;

/**
 * 趣味数据库操作类
 * 
 */
public final class TrivialDao {
	private TrivialDbHelper dbHelper;
	private SQLiteDatabase writableDb;
	private SQLiteDatabase readableDb;

	public TrivialDao(Context context) {
		dbHelper = new TrivialDbHelper(context);
	}
	


	/**
	 * 判断指定id的记录是否存在
	 * 
	 * @param id
	 * @return 存在返回true
	 */
	private boolean existsById(Integer id) {
		// Compares every trivialId with id in Java and stops at the first match; id is unboxed, so
		// it must be non-null, which save checks before calling.
		readableDb = dbHelper.getReadableDatabase();
		Cursor c = readableDb.rawQuery("select trivialId from trivial", null);
		while (c.moveToNext()) {
			int trivialId = c.getInt(c.getColumnIndex("trivialId"));
			if (id == trivialId) {
				LogUtil.debug("chemicallog","TrivialService-->\u6570\u636e\u5e93\u4e2d\u5df2\u5b58\u5728id=" + id);
				c.close();
				return true;
			}
		}
		// The helper's database is the one save writes to next; save closes it.
		c.close();
		return false;
	}
	

	/**
	 * 统计全部记录数
	 * 
	 * @return 全部记录数
	 */
	public long countAll() {
		readableDb = dbHelper.getReadableDatabase();
		Cursor cursor = readableDb.rawQuery("select count(*) from trivial", null);
		// count(*) always returns exactly one row, so moveToFirst finds it and column 0 holds the
		// total.
		cursor.moveToFirst();
		long count = cursor.getLong(0);
		cursor.close();
		readableDb.close();
		return count;
	}


	/**
	 * 分页查询
	 * 
	 * @param startPage 当前页数
	 * @param pageSize 每页记录条数
	 * @return 每页的数据
	 */
	public List findPage(int startPage, int pageSize) {
		readableDb = dbHelper.getReadableDatabase();
		// Pages count from 1: page 3 with pageSize 10 gives offset 20, so rows 21 to 30 by
		// trivialId are returned.
		Cursor c = readableDb.rawQuery("select * from trivial order by trivialId asc limit ?,?", 
				new String[] { String.valueOf((startPage - 1) * pageSize), String.valueOf(pageSize) });	
		List list = new ArrayList();
		while (c.moveToNext()) {
			int trivialId = c.getInt(c.getColumnIndex("trivialId"));
			String detail = c.getString(c.getColumnIndex("detail"));
			char specialChar[] = detail.toCharArray();
			String finalChar="";
			// 存储内容按字符异或编码
			for (int i = 0; i < specialChar.length; i++) {
				// The same XOR that save applies, so applying it a second time gives back the
				// original char.
				specialChar[i] ^= 1988;
				finalChar += specialChar[i];
			}			
			list.add(new Trivial(trivialId,finalChar));
		}
		c.close();
		readableDb.close();
		return list;
	}
	

	/**
	 * 通过detail查找数据
	 * 
	 * @param details 查询关键字
	 * @return List<trivial>
	 */
	public List findByDetails(List details) {
		readableDb = dbHelper.getReadableDatabase();
		String sql="select * from trivial where ";
		List<String> args = new ArrayList<String>();
		
		// With an empty list the plain select runs, and the loop below adds no clause or argument.
		if(details.size()==0||details==null){
		    sql="select * from trivial";
		}
		
		// Each keyword becomes a "detail like ?" clause joined by and, with the keyword wrapped in
		// %, so [a, b] needs both a and b somewhere in detail.
		if(details.size()==1){
			sql+="detail like ?";
			args.add("%"+details.get(0)+"%");
		}else{
			for(int i=0;i<details.size();i++){
				if(i==0){
					sql+=" detail like ?";
				}else{
					sql+=" and detail like ?";
				}
				args.add("%"+details.get(i)+"%");
			}
		}
		LogUtil.debug("chemicallog","TrivialService-->findByDetails:"+sql);
		Cursor c = readableDb.rawQuery(sql, args.toArray(new String[args.size()]));
		List list = new ArrayList();
		while (c.moveToNext()) {
			int trivialId = c.getInt(c.getColumnIndex("trivialId"));
			String detail = c.getString(c.getColumnIndex("detail"));
			char specialChar[] = detail.toCharArray();
			String finalChar="";
			for (int i = 0; i < specialChar.length; i++) {
				specialChar[i] ^= 1988;
				finalChar += specialChar[i];
			}			
			list.add(new Trivial(trivialId,finalChar));
		}
		c.close();
		readableDb.close();
		return list;
	}
	
	
	/**
	 * 保存数据
	 */
	public void save(Trivial trivial){
		writableDb = dbHelper.getWritableDatabase();
		// Encodes with the same XOR that the read methods undo.
		char specialChar[] = trivial.getDetail().toCharArray();
		String finalChar="";
		for (int i = 0; i < specialChar.length; i++) {
			specialChar[i] ^= 1988;
			finalChar += specialChar[i];
		}	
		// A null or 0 id inserts only detail, letting autoincrement pick trivialId; any other id
		// updates its row if present, or inserts a row with that id.
		if(trivial.getId()!=null&&trivial.getId()!=0){
			if(existsById(trivial.getId())){
				writableDb.execSQL("update trivial set detail=? where trivialId=?",
						new Object[] { finalChar,trivial.getId()});
			}else{
				writableDb.execSQL("insert into trivial values (?,?)",new Object[]{ trivial.getId(),finalChar});
			}
		}else{
			writableDb.execSQL("insert into trivial (detail) values (?)",
					new Object[] { finalChar });
		}
		
		writableDb.close();
	}
	

	/**
	 * 通过id删除数据
	 * 
	 * @param id
	 */
	public void deleteById(Integer id) {
		writableDb = dbHelper.getWritableDatabase();
		// Deleting an id that has no row changes nothing and raises no error.
		writableDb.execSQL("delete from trivial where trivialId=?",
				new Object[] { id });
		writableDb.close();
	}

}
