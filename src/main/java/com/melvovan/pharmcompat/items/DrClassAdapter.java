/*
 * Feeds a list of DrClass items to a RecyclerView: each row inflates dr_item, and binding formats
 * the name and class text before showing it. The list is held by reference, so getItemCount
 * follows any change the caller makes to it.
 */
package com.melvovan.pharmcompat.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.melvovan.convipharm.R;

import adapter.OnDrClickListener;
import adapter.DrViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

@Keep public class DrClassAdapter extends RecyclerView.Adapter<DrViewHolder> {
    private LayoutInflater mInflater;
    private List<DrClass> mData;
    public OnDrClickListener listener;

    public  DrClassAdapter(Context context, List<DrClass> data, OnDrClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        this.listener = listener;
    }

    @Override
    public DrViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.dr_item, parent, false);
        return new DrViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(DrViewHolder holder, int position) {
        DrClass obDrClass = mData.get(position);
        // Uppercases the first character, then normalizes plus signs: collapsing " + " to "+"
        // before re-expanding keeps already spaced signs from doubling, e.g. "a + b+c" becomes "A
        // + b+c", then "A+b+c", then "A + b + c". An empty name throws here.
        String temp = obDrClass.getDrname().substring(0, 1).toUpperCase() +
                obDrClass.getDrname().substring(1);
        String temp2 = temp.replace(" + ", "+");
        temp = temp2.replace("+", " + ");
        holder.nameView.setText(temp);
        // Visibility is set in both branches because recycled holders keep the state of their
        // previous row.
        if (obDrClass.getDrclass().length() > 0) {
            temp = obDrClass.getDrclass().substring(0, 1).toUpperCase() +
                    obDrClass.getDrclass().substring(1);
            temp2 = temp.replace(" + ", "+");
            temp = temp2.replace("+", " + ");
            holder.classView.setText(temp);
            holder.classView.setVisibility(View.VISIBLE);
        }
        else holder.classView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
