/*
 * Adapter that answers from its own suggestions list instead of ArrayAdapter's stored items, and
 * hands out a new SuggestionFilter on each getFilter call.
 */
package com.melvovan.pharmcompat;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

public final class SuggestionAdapter extends ArrayAdapter implements Filterable {

    public ArrayList suggestions;
    public final MainActivity activity;

    public SuggestionAdapter(MainActivity mainActivity, Context context){

        super(context, android.R.layout.simple_list_item_1);

        this.activity = mainActivity;

    }

    @Override
    public final Object getItem(int index) {

        String result;

        try{

            // Any failure, such as a null list or an index past its end, yields an empty string
            // instead of an exception.
            result = (String)suggestions.get(index);

        } catch (Exception e){

            result = "";

        }

        return result;

    }

    @Override
    public final int getCount() {

        int result = 0;

        // A null list reports zero rows.
        if(suggestions != null){

            result = suggestions.size();

        }

        return result;

    }

    @Override
    public final Filter getFilter(){

        return new SuggestionFilter(this);

    }

}
