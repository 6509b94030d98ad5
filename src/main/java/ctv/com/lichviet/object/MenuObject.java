package ctv.com.lichviet.object;

/**
 * A settings menu row: a drawable resource id for the icon and the label.
 */
public class MenuObject {
    int icon;
    String name;

    public MenuObject(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
