/*
 * The DRC and limiter values: one slider row per EQSeekbarBeans, from its minimum to its maximum.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.EQ;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaritra.allbase.R;

import java.util.ArrayList;

/**
 * Shows one item_eq_drc row per slider bean and keeps each bean's position and shown value in step
 * with its bar. A bar position is an index into the bean's interval, so the bean's own strings,
 * not arithmetic on min, give the value shown and stored.
 */
class EQSeekbarAdapter extends RecyclerView.Adapter<EQSeekbarAdapter.Holder> {
    private final ArrayList<EQSeekbarBeans> list;

    EQSeekbarAdapter(ArrayList<EQSeekbarBeans> list) {
        this.list = list;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final RadioButton radio;
        final View radioView;
        final TextView title, min, max, real;
        final SeekBar seekbar;
        EQSeekbarBeans bean;

        Holder(View view) {
            super(view);
            radio = view.findViewById(R.id.seekbar_radio);
            radioView = view.findViewById(R.id.seekbar_radioview);
            title = view.findViewById(R.id.seekbar_title);
            min = view.findViewById(R.id.seekbar_min);
            max = view.findViewById(R.id.seekbar_max);
            real = view.findViewById(R.id.seekbar_real);
            seekbar = view.findViewById(R.id.seekbar);
            // The tick toggles through the bean's flag, since a RadioButton alone cannot be
            // unticked by a tap.
            radio.setOnClickListener(v -> {
                bean.radioCheck = !bean.radioCheck;
                radio.setChecked(bean.radioCheck);
            });
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    bean.seekbar_progress = progress;
                    // progress indexes the interval: for Threshold -60..0, progress 60 gives "0"
                    // and the label reads "0dB".
                    bean.seekbar_real = bean.seekbar_interval[progress];
                    real.setText(bean.seekbar_real + bean.seekbar_unit);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eq_drc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        EQSeekbarBeans bean = list.get(position);
        // Set first so the listener, fired by setMax and setProgress below, writes into this row's
        // bean.
        holder.bean = bean;
        holder.title.setText(bean.seekbar_title);
        holder.min.setText(bean.seekbar_min);
        holder.max.setText(bean.seekbar_max);
        // The tick shows only when hasRadio is 1, and seekbar_radioview shows only when canEdit is
        // false.
        holder.radio.setVisibility(bean.hasRadio == 1 ? View.VISIBLE : View.GONE);
        holder.radio.setChecked(bean.radioCheck);
        holder.radioView.setVisibility(bean.canEdit ? View.GONE : View.VISIBLE);
        // setMax reports the bar's old position to the listener, which writes it into the bean.
        int progress = bean.seekbar_progress;
        // Max is the last interval index, so every position maps to a value: Release 10..1000 has
        // 991 entries and a max of 990.
        holder.seekbar.setMax(bean.seekbar_interval.length - 1);
        holder.seekbar.setProgress(progress);
        holder.real.setText(bean.seekbar_interval[progress] + bean.seekbar_unit);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
