package ctv.com.lichviet.object;

/**
 * One row of the danh_ngon table: the quote text (may hold HTML) and its author.
 */
public class Quote {
    private String quote;
    private String author;

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
