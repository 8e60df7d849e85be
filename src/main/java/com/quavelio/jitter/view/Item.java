package com.quavelio.jitter.view;

/**
 * One cell of a page; its id is the cell's index in the whole grid. The icon is not drawn.
 */
public class Item {
	private long id;
	private String name;

	public Item(long id, String name, int drawable) {
		this.id = id;
		this.name = name;
	}

	public long getId() {
		return id;
	}

	@Override
	public String toString() {
		return "Item [id=" + id + ", name=" + name + "]";
	}
}
