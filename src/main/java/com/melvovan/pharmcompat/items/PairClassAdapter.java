/*
 * Feeds PairClass items to a RecyclerView, inflating pair_item for each row. Binding shows both
 * sell names and tints the row's colour view background by risk rating, picking a
 * BlendModeColorFilter on API 29 and later and a PorterDuffColorFilter before that, both in
 * SRC_ATOP mode. The list is held by reference, so getItemCount reflects caller changes.
 */
package com.melvovan.pharmcompat.items;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import graphics.BlendModeMapper;
import androidx.core.graphics.BlendModeCompat;

import com.melvovan.convipharm.R;

import adapter.OnPairClickListener;
import adapter.PairViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

@Keep public class PairClassAdapter extends RecyclerView.Adapter<PairViewHolder> {
    private LayoutInflater mInflater;
    private List<PairClass> mData;
    public OnPairClickListener listener;

    public PairClassAdapter(Context context, List<PairClass> data, OnPairClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        this.listener = listener;
    }

    @Override
    public PairViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.pair_item, parent, false);
        return new PairViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(PairViewHolder holder, int position) {
        PairClass obPairClass = mData.get(position);
        // A null entry is skipped, so a recycled holder then keeps the text and tint of its
        // previous row.
        if (obPairClass != null) {
            holder.nameView1.setText(obPairClass.getSellName1());
            holder.nameView2.setText(obPairClass.getSellName2());
            String nc = "#f3f6f4";
            // A null rating is replaced with 0 in the item itself, since switching on a null
            // Integer throws NullPointerException on unboxing.
            if (obPairClass.getRiskRating() == null) obPairClass.setRiskRating(0);
            // Ratings 1 to 4 pick a fixed colour; 0 and any other value keep the default #f3f6f4.
            switch (obPairClass.getRiskRating()) {
                case 1:
                    nc = "#119617";
                    break;
                case 2:
                    nc = "#ffa500";
                    break;
                case 3:
                    nc = "#cc0000";
                    break;
                case 4:
                    nc = "#bcbcbc";
                    break;
            }
            Drawable background = holder.colorView.getBackground();
            int color = Color.parseColor(nc);
            ColorFilter filter = null;
            // Blend mode filters exist from API 29; older versions use PorterDuff
            if (Build.VERSION.SDK_INT >= 29) {
                BlendMode mode = BlendModeMapper.toPlatform(BlendModeCompat.SRC_ATOP);
                // If the mapper yields null, filter stays null and setColorFilter(null) removes
                // any earlier tint.
                if (mode != null) filter = new BlendModeColorFilter(color, mode);
            } else {
                // SRC_ATOP draws the colour only over the drawable's non-transparent pixels, so
                // the background's shape is kept.
                filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            background.setColorFilter(filter);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
