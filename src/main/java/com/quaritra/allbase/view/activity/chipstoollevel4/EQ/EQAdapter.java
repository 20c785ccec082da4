/*
 * The IIR EQ rows: each row's check, filter type, gain, frequency and Q are kept in its
 * EQListBeans as they are edited.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.EQ;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaritra.allbase.R;

import java.util.ArrayList;

/**
 * Shows one item_eq_iireq row per bean and writes every edit straight back into that bean, so the
 * list passed in is the live state the activity later sends or saves. Each holder wires its
 * listeners once, and they act on whatever bean the holder was last bound to.
 */
class EQAdapter extends RecyclerView.Adapter<EQAdapter.Holder> {
    private final ArrayList<EQListBeans> list;

    EQAdapter(ArrayList<EQListBeans> list) {
        this.list = list;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final RadioButton radioBtn;
        final Spinner enableFilterType;
        final EditText gain, freq, q;
        EQListBeans bean;

        Holder(View view) {
            super(view);
            radioBtn = view.findViewById(R.id.radioBtn);
            enableFilterType = view.findViewById(R.id.enableFilterType);
            gain = view.findViewById(R.id.gain_et);
            freq = view.findViewById(R.id.freq);
            q = view.findViewById(R.id.q);
            // A RadioButton cannot be unticked by a tap alone, so the bean's flag is flipped and
            // the button set from it, letting a second tap clear the row.
            radioBtn.setOnClickListener(v -> {
                bean.checked = !bean.checked;
                radioBtn.setChecked(bean.checked);
            });
            enableFilterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    bean.enableFilterType = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Text is stored as typed and unparsed; an emptied field stores an empty string.
            gain.addTextChangedListener(new Watcher(s -> bean.gain = s));
            freq.addTextChangedListener(new Watcher(s -> bean.freq = s));
            q.addTextChangedListener(new Watcher(s -> bean.q = s));
        }
    }

    /**
     * Hands the whole text to one bean field after every change.
     */
    private static class Watcher implements TextWatcher {
        private final java.util.function.Consumer<String> field;

        Watcher(java.util.function.Consumer<String> field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            field.accept(s.toString());
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eq_iireq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        EQListBeans bean = list.get(position);
        // The bean is set before the fields are filled because setText and setSelection fire the
        // listeners above; the other way round, a recycled holder would write this row's values
        // into the row it showed before.
        holder.bean = bean;
        holder.radioBtn.setChecked(bean.checked);
        holder.gain.setText(bean.gain);
        holder.freq.setText(bean.freq);
        holder.q.setText(bean.q);
        holder.enableFilterType.setSelection(bean.enableFilterType);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
