/*
 * Holds one list entry as a mutable pair of an Integer id and its detail text. TrivialListAdapter
 * displays only getDetail. Either field may be null, and toString then prints "null" for it.
 */
package com.aldatro.sxm.chemical.trivial.model;

//条目数据结构。
public final class Trivial {
	//标识符。
	private Integer id;
	//Trivial的描述。
	private String detail;
	//默认构造器。
	public Trivial() {super();}
	//带参数的构造器。
	public Trivial(Integer myId, String myDetail) {
		super();
		this.id = myId;
		this.detail = myDetail;
	}
	//获取标识符。
	public final Integer getId() {return this.id;}
	//设置标识符。
	public final void setId(Integer myId) {
		this.id = myId;
	}
	//设置描述。
	public final void setDetail(String myDetail) {
		this.detail = myDetail;
	}
	//获取描述。
	public final String getDetail() {return this.detail;}
	@Override
	public final String toString() {
		return "Trivial [id=" + this.id + ", detail=" + this.detail + "]";
	}
}
