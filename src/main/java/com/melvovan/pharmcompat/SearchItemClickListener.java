/*
 * Reacts to picking a search suggestion. It clears the search box, then either loads the chosen
 * drug through MainActivity.LoadShortCard or shows why it cannot, and finally tries to hide the
 * keyboard.
 */
package com.melvovan.pharmcompat;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity ;

    public SearchItemClickListener(MainActivity activity){

        this.activity = activity ;

    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        String selectedItemName = parent.getItemAtPosition(position).toString();

        activity.mSearchBoxEditText.getText().clear();
        String message;

        if (MainActivity.DRS_SELECTED.size() < 10) {

            // Removing the key listener stops the box from taking typed input.
            activity.mSearchBoxEditText.setKeyListener(null);
            int allowedSize = 5;
            if (activity.proEnabled == 1) {
                allowedSize = 11;
            }
            // Free users are capped at 5 drugs and pro users at 11; for example, a free user with
            // 5 already selected gets the snack bar instead of a new load.
            if (MainActivity.DRS_SELECTED.size() == allowedSize) {
                activity.showSnackBar();
            } else {
                message = "Ошибка при соединении с сервером";
                try {
                    activity.LoadShortCard(selectedItemName);
                } catch (Exception e) {
                    activity.showToast(message);
                }
            }
        } else {

            message = "Выбрано максимальное количество препаратов";
            activity.showToast(message);

        }

        try {

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Any failure here, such as having no focused view, is ignored, so the keyboard may
            // stay open.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

        } catch (Exception ignored) {}

    }

}
