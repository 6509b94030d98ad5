package ctv.com.lichviet.object;

/**
 * One row of the horoscopes table: a zodiac sign keyed by its alias (e.g. "bachduong").
 */
public class CungHoangDaoObject {
    int id;
    String title;
    String alias;
    String period;
    String content;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
