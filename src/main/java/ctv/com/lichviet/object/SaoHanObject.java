/*
 * Holds four values passed in together, the arrayOld, male and female strings and an int type,
 * with plain getters and setters.
 */
package ctv.com.lichviet.object;

public class SaoHanObject {
    String arrayOld;
    String male;
    String female;
    int type;

    /**
     * Stores the arguments as given with no checks; nulls stay null.
     */
    public SaoHanObject(String arrayOld, String male, String female, int type) {
        this.arrayOld = arrayOld;
        this.male = male;
        this.female = female;
        this.type = type;
    }

    public String getArrayOld() {
        return arrayOld;
    }

    public void setArrayOld(String arrayOld) {
        this.arrayOld = arrayOld;
    }

    public String getMale() {
        return male;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public String getFemale() {
        return female;
    }

    public void setFemale(String female) {
        this.female = female;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
