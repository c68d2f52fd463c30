/*
 * Plain holder for one row of the chemical table: id, formula, condition and phenomenon, with no
 * checks on any value. ChemicalDao fills these from query rows and reads them back for insert and
 * update. Update matches rows by id, so an entity without an id changes nothing.
 */
package com.aldatro.sxm.chemical.chemical.model;

/**
 * 化学反应实体类
 */
public final class ChemicalEntity {

	/**
	 * Null until the row is stored; ChemicalDao.insert leaves it to the table.
	 */
	private Integer id;
	private String formula;
	private String condition;
	private String phenomenon;

	public ChemicalEntity() {
		super();
	}

	public ChemicalEntity(Integer id, String formula, String condition,
			String phenomenon) {
		super();
		this.id = id;
		this.formula = formula;
		this.condition = condition;
		this.phenomenon = phenomenon;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getPhenomenon() {
		return phenomenon;
	}

	public void setPhenomenon(String phenomenon) {
		this.phenomenon = phenomenon;
	}
}
