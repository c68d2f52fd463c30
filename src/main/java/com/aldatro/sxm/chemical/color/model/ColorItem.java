/*
 * Holds one color entry, its colorId and its detail in plain text as ColorDao returns and accepts
 * it; ColorDao.save treats a null or 0 id as a new row.
 */
package com.aldatro.sxm.chemical.color.model;

/**
 * 颜色英文实体类
 */
public final class ColorItem {

	private Integer id;
	private String detail;

	public ColorItem() {
		super();
	}

	public ColorItem(Integer id, String detail) {
		super();
		this.id = id;
		this.detail = detail;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getDetail() {
		return detail;
	}

	@Override
	public String toString() {
		return "Color [id=" + id + ", detail=" + detail + "]";
	}

}
