/*
 * Reads and writes the chemical table in chemical.db for the chemistry screens. Each public method
 * opens the file read-write by its fixed path, runs one SQL statement with bound arguments, and
 * closes the database before returning, so no connection is held between calls. Queries turn rows
 * into ChemicalEntity objects through toList, always sorted by id ascending.
 */
package com.aldatro.sxm.chemical.chemical.prefs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.aldatro.sxm.chemical.chemical.model.ChemicalEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 化学反应数据库操作类
 *
 */
public final class ChemicalDao {

	/**
	 * The file ChemicalDbHelper copies in; it is opened by its path, not through the context.
	 */
	public ChemicalDao(Context context) {
		super();
	}

	/**
	 * openDatabase throws SQLiteException if the file cannot be opened, for example before
	 * ChemicalDbHelper has copied it.
	 */
	private SQLiteDatabase open() {
		return SQLiteDatabase.openDatabase(ChemicalDbHelper.DB_DIR
				+ ChemicalDbHelper.DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * 读出游标中的全部记录并关闭游标
	 */
	private List<ChemicalEntity> toList(Cursor c) {
		List<ChemicalEntity> list = new ArrayList<ChemicalEntity>();
		while (c.moveToNext()) {
			// Columns are looked up by name for each row, and the id is read as an int and boxed
			// into the entity.
			list.add(new ChemicalEntity(c.getInt(c.getColumnIndex("id")),
					c.getString(c.getColumnIndex("formula")),
					c.getString(c.getColumnIndex("condition")),
					c.getString(c.getColumnIndex("phenomenon"))));
		}
		c.close();
		return list;
	}

	/**
	 * 统计全部记录数
	 *
	 * @return 全部记录数
	 */
	public long getCount() {
		SQLiteDatabase db = open();
		Cursor cursor = db.rawQuery("select count(*) from chemical", null);
		// count(*) always returns one row, so moveToFirst succeeds even on an empty table and the
		// count is 0.
		cursor.moveToFirst();
		long count = cursor.getLong(0);
		cursor.close();
		db.close();
		return count;
	}

	/**
	 * 分页查询
	 *
	 * @param page 当前页数，从1开始
	 * @param pageSize 每页记录条数
	 * @return 每页的数据
	 */
	public List<ChemicalEntity> findByPage(int page, int pageSize) {
		SQLiteDatabase db = open();
		// The offset is (page - 1) * pageSize. Page 3 with 30 per page skips 60 rows and returns
		// rows 61 to 90 in id order.
		List<ChemicalEntity> list = toList(db.rawQuery(
				"select * from chemical order by id asc limit ?,?",
				new String[] { String.valueOf((page - 1) * pageSize),
						String.valueOf(pageSize) }));
		db.close();
		return list;
	}

	/**
	 * 查询全部记录
	 */
	public List<ChemicalEntity> findAll() {
		SQLiteDatabase db = open();
		List<ChemicalEntity> list = toList(db.rawQuery(
				"select * from chemical order by id asc", null));
		db.close();
		return list;
	}

	/**
	 * 按关键字查询，化学式须包含每一个关键字
	 *
	 * @param keywords 查询关键字
	 */
	public List<ChemicalEntity> search(List keywords) {
		String sql = "select * from chemical";
		List<String> args = new ArrayList<String>();
		// An empty list adds no condition, so every row is returned.
		for (int i = 0; i < keywords.size(); i++) {
			// Example: the keywords H2 and O give "select * from chemical where formula like ? and
			// formula like ?" with the args %H2% and %O%.
			sql += (i == 0 ? " where" : " and") + " formula like ?";
			args.add("%" + keywords.get(i) + "%");
		}
		SQLiteDatabase db = open();
		List<ChemicalEntity> list = toList(db.rawQuery(sql + " order by id asc",
				args.toArray(new String[args.size()])));
		db.close();
		return list;
	}

	/**
	 * 查询化学式完全相同的记录
	 */
	public List<ChemicalEntity> find(String formula) {
		SQLiteDatabase db = open();
		// Exact match on the whole formula, and every duplicate comes back.
		List<ChemicalEntity> list = toList(db.rawQuery(
				"select * from chemical where formula=? order by id asc",
				new String[] { formula }));
		db.close();
		return list;
	}

	/**
	 * 获取全部化学式
	 */
	public List<String> getAllFormulas() {
		SQLiteDatabase db = open();
		Cursor c = db.rawQuery("select formula from chemical order by id asc", null);
		List<String> list = new ArrayList<String>();
		while (c.moveToNext()) {
			// Column 0 is formula, the only column selected.
			list.add(c.getString(0));
		}
		c.close();
		db.close();
		return list;
	}

	/**
	 * 保存数据，id由数据库生成
	 */
	public void insert(ChemicalEntity entity) {
		SQLiteDatabase db = open();
		// id is left out of the column list, so the table assigns it; the entity's id is neither
		// read nor updated.
		db.execSQL("insert into chemical (formula,condition,phenomenon) values (?,?,?)",
				new Object[] { entity.getFormula(), entity.getCondition(),
						entity.getPhenomenon() });
		db.close();
	}

	/**
	 * 按id修改数据
	 */
	public void update(ChemicalEntity entity) {
		SQLiteDatabase db = open();
		db.execSQL("update chemical set formula=?,condition=?,phenomenon=? where id=?",
				new Object[] { entity.getFormula(), entity.getCondition(),
						entity.getPhenomenon(), entity.getId() });
		db.close();
	}

	/**
	 * 通过id删除数据
	 */
	public void delete(Integer id) {
		SQLiteDatabase db = open();
		db.execSQL("delete from chemical where id=?", new Object[] { id });
		db.close();
	}

	/**
	 * 删除全部数据
	 */
	public void deleteAll() {
		SQLiteDatabase db = open();
		db.execSQL("delete from chemical");
		db.close();
	}
}
