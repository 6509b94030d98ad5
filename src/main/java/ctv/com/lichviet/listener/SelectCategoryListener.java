package ctv.com.lichviet.listener;

/**
 * Receives the event category picked in PopupTypeEvent: 0 family, 1 individual, 2 work.
 */
public interface SelectCategoryListener {
    void onChoiseCategory(int category);
}
