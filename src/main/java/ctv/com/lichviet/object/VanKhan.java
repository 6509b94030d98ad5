package ctv.com.lichviet.object;

/**
 * A row of the prayer list: type 1 is a section header holding a title, type 2 a prayer holding
 * its name and the id of its page (assets vankhan/<id>.html).
 */
public class VanKhan {
    int type;
    String title;
    String name;
    String assetName;

    public VanKhan(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public VanKhan(int type, String name, String assetName) {
        this.type = type;
        this.name = name;
        this.assetName = assetName;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getAssetName() {
        return assetName;
    }
}
