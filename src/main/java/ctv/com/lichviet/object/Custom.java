package ctv.com.lichviet.object;

/**
 * One row of the phong_tuc table: a custom keyed by its alias.
 */
public class Custom {
    int id;
    String title;
    String content;
    String alias;

    public Custom(int id, String title, String content, String alias) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
