package ads.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {

    public static List<View> findChilds(ViewGroup parent, ViewMatcher matcher, boolean exitFirstFind) {
        List<View> result = new ArrayList<View>();
        if (parent == null) return result;
        List<ViewGroup> queue = new ArrayList<ViewGroup>();
        queue.add(parent);
        while (queue.isEmpty() == false) {
            ViewGroup v = queue.remove(0);
            int count = v.getChildCount();
            for(int i = 0; i < count; i++) {
                View child = v.getChildAt(i);
                if(matcher.matches(child)) {
                    result.add(child);
                    if (exitFirstFind)
                        return result;
                }
                if (child instanceof ViewGroup)
                    queue.add((ViewGroup)child);
            }
        }
        return result;
    }

    public static interface ViewMatcher {
        boolean matches(View view);
    }

    public static List<View> getViewsByTag(ViewGroup root, final String tag){
        return findChilds(root, new ViewMatcher() {
            @Override
            public boolean matches(View view) {
                Object viewTag = view.getTag();
                return viewTag != null && viewTag.equals(tag);
            }
        }, false);
    }

    public static<T extends View> T getChild(ViewGroup parent, final Class<T> childClass) {
        List<View> result = findChilds(parent, new ViewMatcher() {
            @Override
            public boolean matches(View view) {
                return childClass.isAssignableFrom(view.getClass());
            }
        }, true);
        return result.isEmpty() ? null : (T) result.get(0);
    }


    public static boolean isKeyboardShowing(Activity context) {

        // Root View chứa toàn bộ màn hình
        View v = context.findViewById(android.R.id.content).getRootView();
        Rect r = new Rect();
        v.getWindowVisibleDisplayFrame(r);
        int screenHeight = v.getRootView().getHeight();
        int heightDiff = screenHeight - r.bottom;

        // Bàn phím được coi là đang hiện khi phần bị che lớn hơn 15% chiều cao màn hình
        return heightDiff > screenHeight * 0.15;
    }


    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
