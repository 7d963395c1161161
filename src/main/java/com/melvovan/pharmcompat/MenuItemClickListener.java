/*
 * Lets a plain view click trigger a menu item: onClick asks the owning menu to perform the item's
 * action by its id, with no flags.
 */
package com.melvovan.pharmcompat;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class MenuItemClickListener implements View.OnClickListener {
    public final Menu mMenu;
    public final MenuItem mItem;

    public MenuItemClickListener(Menu menu, MenuItem item) {

        mMenu = menu;
        mItem = item;

    }

    @Override
    public final void onClick(View v) {

        int id = mItem.getItemId();
        this.mMenu.performIdentifierAction(id, 0);

    }

}
