package ctv.com.lichviet.object;

/**
 * A quote category by name, and whether it is the one chosen for the daily quote.
 */
public class CategoryObject {
    String name;
    boolean selected;

    public CategoryObject(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
