// Stand-in for the B4A runtime's List.
package anywheresoftware.b4a.objects.collections;

/**
 * Holds items in an ArrayList that Initialize creates, and each method passes straight through to
 * it.
 */
public class List {
	private java.util.ArrayList<Object> items;

	public void Initialize() {
		items = new java.util.ArrayList<>();
	}

	public void Add(Object item) {
		items.add(item);
	}

	public Object Get(int index) {
		return items.get(index);
	}

	public void RemoveAt(int index) {
		items.remove(index);
	}

	public int getSize() {
		return items.size();
	}
}
