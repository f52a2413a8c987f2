/*
 * Map entry that is a node of a height-tracked binary tree (left, right, parent, height) and also
 * a member of a circular doubly linked list through next and prev. The no-argument constructor
 * makes a list head linked to itself. The other constructor links the new node between prev and
 * next with height 1. Equality and hashing follow the Map.Entry contract on key and value.
 */
package unnamed;

import java.util.Map;

/**
 * 树结点类，同时串在双向链表中。
 */
public final class TreeNode implements Map.Entry {
	public TreeNode left;
	public TreeNode parent;
	public TreeNode right;
	public TreeNode next;
	public TreeNode prev;
	public int height;
	public final Object key;
	public Object value;

	// 双向链表的头节点
	public TreeNode() {
		key = null;
		prev = this;
		next = this;
	}

	public TreeNode(TreeNode parent, Object key, TreeNode next, TreeNode prev) {
		this.parent = parent;
		this.key = key;
		this.height = 1;
		this.next = next;
		this.prev = prev;
		prev.next = this;
		next.prev = this;
	}

	public final Object getKey() {
		return key;
	}

	public final Object getValue() {
		return value;
	}

	public final Object setValue(Object value) {
		Object oldValue = this.value;
		this.value = value;
		return oldValue;
	}

	public final boolean equals(Object o) {
		if (o instanceof Map.Entry) {
			Map.Entry e = (Map.Entry) o;
			if ((key == null ? e.getKey() == null : key.equals(e.getKey())) && (value == null ? e.getValue() == null : value.equals(e.getValue()))) return true;
		}
		return false;
	}

	public final int hashCode() {
		return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
	}

	public final String toString() {
		return key + "=" + value;
	}
}
